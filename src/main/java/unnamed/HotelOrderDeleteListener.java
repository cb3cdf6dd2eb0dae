/*
 * Row-level delete button for the hotel order list. A click opens a dialog naming the hotel, and
 * its confirm button calls deleteOrder through DeleteConfirmListener3. deleteOrder posts the
 * member ID and order number, and HotelDeleteCallback then removes the row at this listener's
 * position from the adapter they share.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.order.bean.HotelListBean;
import com.zentevio.apps.order.bean.MyOrderHotelAdapter;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

/**
 * 订单删除监听.
 *
 */
public class HotelOrderDeleteListener implements View.OnClickListener {

	final MyOrderHotelAdapter adapter;
	
	/** 页面上行数. */
	private final int position;
	
	private final HotelListBean bean;
	
	/**
	 * 订单删除监听.
	 *
	 * @param adapter the adapter
	 * @param bean the bean
	 * @param position the position
	 */
	public HotelOrderDeleteListener(MyOrderHotelAdapter adapter, HotelListBean bean, int position) {
		this.adapter = adapter;
		this.bean = bean;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyOrderHotelAdapter.getContext(this.adapter));
		builder.setTitle(R.string.warn);
		builder.setMessage("确认删除 " + this.bean.name + " 吗?");
		// Cancel has no listener, so it only closes the dialog and nothing is sent.
		builder.setNegativeButton(R.string.cancel, null);
		builder.setPositiveButton(R.string.confirm_button, new DeleteConfirmListener3(this, bean));
		builder.show();
	}
	
	/** Http client. */
	private HttpUtils http;
	/**
	 * 删除订单.
	 *
	 * @param bean 数据
	 */
	final void deleteOrder(HotelListBean bean) {
		// A new client, with 30000 passed as its timeout, is built on every delete and replaces
		// the one held in the field.
		this.http = new HttpUtils(30000);
		
		HQTRequestParams params = new HQTRequestParams(MyOrderHotelAdapter.getContext(this.adapter));
		params.addBodyParameter("auth.memberId", AppData.memberId);// 会员ID
		params.addBodyParameter("orderNum", bean.id);// 订单号
		LogUtils.v("orderNum" + bean.id);

		this.http.send(HttpRequest.HttpMethod.POST,
				"https://tbs.travel-api.example/rest/ehotel/orderDelete", params,
				new HotelDeleteCallback(this, this.position));

	}
	
}
