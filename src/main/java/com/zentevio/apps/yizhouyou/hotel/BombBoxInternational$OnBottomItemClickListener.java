package com.zentevio.apps.yizhouyou.hotel;

/**
 * id is the clicked row position. type is the box's mode: 1, 2 or 3.
 */
public interface BombBoxInternational$OnBottomItemClickListener {
	public void onBottomClick(int id, int type);
}
