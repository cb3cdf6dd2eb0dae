/*
 * Receives one page of hotel orders for either the valid tab ("1") or the other tab. It appends
 * the parsed orders to that tab's accumulated list and rebuilds the displayed list from it. It
 * shows and dismisses the activity's loading layout around the request, advances the tab's page
 * counter after a non-empty page, and then asks the activity to refresh that tab's view.
 */
package unnamed;

import com.zentevio.apps.order.activity.HotelOrderListActivity;
import com.zentevio.apps.order.bean.HotelListBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelOrderListCallback extends RequestCallBack<String> {

	final HotelOrderListActivity activity;
	
	/**  tab 标记*/
	private final String tabType;

	public HotelOrderListCallback(HotelOrderListActivity activity, String tabType) {
		super();
		this.activity = activity;
		this.tabType = tabType;
	}

	@Override
	public void onSuccess(ResponseInfo<String> resultsJson) {
		this.activity.dismissLoadingLayout();
		LogUtils.e("---" + resultsJson.result);
		if (resultsJson.result == null || resultsJson.result.equals("")) {
			return;
		}
		try {
			JSONObject content = new JSONObject(resultsJson.result);
			// Any code other than "1000" stops here, with the loading layout already dismissed and
			// the view left unrefreshed.
			if (!content.getString("code").equals("1000")) {
				return;
			}
			JSONArray array = content.getJSONObject("data").getJSONArray(
					"hotels");// 找到 hotels 字段数据
			for (int i = 0; i < array.length(); i++) {
				HotelListBean member = new HotelListBean();
				// optString gives an empty string for absent fields, but getString throws when
				// showStatus is missing; the catch then sets showStatus to null and keeps the
				// fields already read.
				try {
					JSONObject json = array.getJSONObject(i);
					member.id = json.optString("id");// 订单号
					member.createdate = json.optString("createdate");// 下单日期
					member.name = json.optString("name");// 酒店名称
					member.count = json.optString("count");// 房间数
					member.total = json.optString("total");
					member.status = json.optString("status");// 状态
					member.date = json.optString("date");
					member.actualprice = json.optString("actualprice");
					member.currency = json.optString("currency");// 货币类型
					member.dORg = json.optString("dORg");
					
					member.showStatus = json.getString("showStatus");
				} catch (JSONException e) {
					member.showStatus = null;
				}
				if (this.tabType.equals("1")){//有效订单列表
					HotelOrderListActivity.getValidOrders(activity).add(member);
				} else {//无效订单列表
					HotelOrderListActivity.getInvalidOrders(activity).add(member);
				}
			}
			// An empty page leaves both the displayed list and the page counter unchanged.
			// Example: pages of 10 and then 5 orders give 10 and then 15 displayed rows, and move
			// the page from 1 to 2 to 3.
			if (array.length() != 0) {//如果返回来有数据
				HotelOrderListActivity.getDisplayedOrders(activity).clear();// 数据清空

				if (this.tabType.equals("1")){// 有效订单列表
					HotelOrderListActivity.getDisplayedOrders(activity).addAll(HotelOrderListActivity.getValidOrders(activity));
					HotelOrderListActivity.setValidPage(this.activity, HotelOrderListActivity.getValidPage(this.activity) + 1);// 自动加一页
				} else {// 无效订单列表
					HotelOrderListActivity.getDisplayedOrders(activity).addAll(HotelOrderListActivity.getInvalidOrders(activity));
					HotelOrderListActivity.setInvalidPage(this.activity, HotelOrderListActivity.getInvalidPage(this.activity) + 1);// 自动加一页
				}
			} 
			// 刷新加载
			HotelOrderListActivity.refreshOrderViewOf(this.activity, this.tabType);
		} catch (JSONException e) {
			// A missing code, data or hotels field ends parsing here without the view refresh.
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		this.activity.showLoadingLayout();
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		this.activity.dismissLoadingLayout();
	}
}
