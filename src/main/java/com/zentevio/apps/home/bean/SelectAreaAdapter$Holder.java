package com.zentevio.apps.home.bean;

import android.widget.TextView;

/**
 * View holder for one area row, stored as the row view's tag.
 */
public class SelectAreaAdapter$Holder {
	final SelectAreaAdapter adapter;
	public TextView tv;
	public SelectAreaAdapter$Holder(SelectAreaAdapter adapter) {
		this.adapter = adapter;
	}
}
