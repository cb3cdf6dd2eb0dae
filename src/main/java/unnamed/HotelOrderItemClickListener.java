/*
 * Opens the hotel order details screen for a tapped row, passing the order ID, a dontback flag of
 * false and a STATUS flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.order.activity.HotelOrderListActivity;
import com.zentevio.apps.yizhouyou.pay.HotelsOrderDetailsActivity;

/**
 * 酒店订单列表的点击监听.
 *
 */
public class HotelOrderItemClickListener implements AdapterView.OnItemClickListener {

	final HotelOrderListActivity activity;

	public HotelOrderItemClickListener(HotelOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final Intent intent = new Intent(this.activity, HotelsOrderDetailsActivity.class);// 创建Intent
		// The position is reduced by one before indexing the displayed orders, so row 1 opens
		// order 0, while row 0 would index -1 and throw.
		intent.putExtra("orderid",HotelOrderListActivity.getDisplayedOrders(activity).get(position - 1).id);// 设置值
		intent.putExtra("dontback", false);
		// STATUS is true unless the current status equals "1".
		intent.putExtra("STATUS",!HotelOrderListActivity.getCurrentStatus(activity).equals("1"));
		this.activity.startActivity(intent);// 启动
	}
}
