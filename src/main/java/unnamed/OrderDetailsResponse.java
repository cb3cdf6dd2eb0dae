/*
 * Handles replies on the hotel order details screen and picks the work by which endpoint path the
 * reply URL contains. An order-info reply copies fields of the ready-parsed HotelOrder into the
 * screen's text views. A cancel-order reply is parsed for its result code, and a toast reports the
 * outcome. After a success, the activity's shared RequestInfo is rewritten into a GET for the
 * order info and sent again through RequestManager, with activity.responseCallback as the
 * receiver.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.HotelOrder;
import com.zentevio.apps.yizhouyou.entity.User;
import com.zentevio.apps.yizhouyou.pay.HotelsOrderDetailsActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import org.json.JSONObject;

public class OrderDetailsResponse implements IResponse {
	final HotelsOrderDetailsActivity activity;
	public OrderDetailsResponse(HotelsOrderDetailsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleException() {
		
		
	}

	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		// Matching uses contains, so the URL built further down, with its userid and id query
		// appended, still lands in this branch.
		if (responseInfo.getUrl().contains(
				"http://travel.example/app/hotel/orderinfo.json")) {
			Log.d("=======", responseInfo.getResult());

			// The HotelOrder arrives already parsed on the response object, so this branch does no
			// JSON work itself.
			HotelOrder hotelOrder = responseInfo.getHotelOrder();
			TextView tv_createdate = (TextView) activity.findViewById(R.id.tv_createdate);
			tv_createdate.setText(hotelOrder.createdate);
			TextView tv_order_number = (TextView) activity.findViewById(R.id.tv_order_number);
			tv_order_number.setText(hotelOrder.id);
			TextView tv_status = (TextView) activity.findViewById(R.id.tv_status);
			TextView tv_hotelname = (TextView) activity.findViewById(R.id.tv_hotelname);
			tv_hotelname.setText(hotelOrder.name);
			TextView tv_checkin = (TextView) activity.findViewById(R.id.tv_checkin);
			tv_checkin.setText(hotelOrder.checkin);
			TextView tv_guestname = (TextView) activity.findViewById(R.id.tv_guestname);
			tv_guestname.setText(hotelOrder.custumername);
			TextView tv_room = (TextView) activity.findViewById(R.id.tv_room);
			tv_room.setText(hotelOrder.roomtype);
			TextView tv_count = (TextView) activity.findViewById(R.id.tv_count);
			// The room count gets the suffix 间, so 2 shows as 2间.
			tv_count.setText(hotelOrder.count + "间");
			TextView tv_contact = (TextView) activity.findViewById(R.id.tv_contact);
			// The contact name and phone are joined with no separator between them.
			tv_contact.setText(hotelOrder.contact + hotelOrder.phone);
			TextView tv_charge = (TextView) activity.findViewById(R.id.tv_charge);
			tv_charge.setText(hotelOrder.charge);
			TextView tv_used = (TextView) activity.findViewById(R.id.tv_used);
			tv_used.setText(hotelOrder.use);
			TextView tv_money = (TextView) activity.findViewById(R.id.tv_money);
			// The total is shown with a ￥ prefix here and again in tv_money2 below.
			tv_money.setText("￥" + hotelOrder.total);
			TextView tv_note = (TextView) activity.findViewById(R.id.tv_note);
			tv_note.setText(hotelOrder.note);
			
			TextView tv_money2 = (TextView) activity.findViewById(R.id.tv_money2);
			tv_money2.setText("￥" + hotelOrder.total);
			TextView tv_show_status = (TextView) activity.findViewById(R.id.tv_show_status);
			TextView tv_money3 = (TextView) activity.findViewById(R.id.tv_money3);
			tv_money3.setText(hotelOrder.actualprice + "");
			activity.findViewById(R.id.ll_action);
			
			
		}
		else if (responseInfo.getUrl().contains(
				"http://travel.example/web/phone/prod/hotelNew/order/cancelOrder.jsp")) {
			String result = responseInfo.getResult();
			try {
				JSONObject jsonObject = new JSONObject(result);
				// The code and message sit in a nested result object. getString throws if either
				// key is missing, and the catch then only prints the trace, so no toast appears.
				JSONObject jsonResult = jsonObject.getJSONObject("result");
				String resultCode = jsonResult.getString("resultCode");
				String message = jsonResult.getString("message");
				
				// One Toast is created on first use and kept on the activity; later replies reuse
				// it through setText.
				if (activity.toast == null) {
					activity.toast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
				}
				
				// A non-empty resultCode marks a failure, as RequestTask reads the same reply.
				if (!TextUtils.isEmpty(resultCode)) {
					activity.toast.setText("取消订单失败");
					activity.toast.show();
					
				} else {
					activity.toast.setText("取消订单成功");
					activity.toast.show();
					
					// The shared RequestInfo is rewritten rather than rebuilt. Its url is reset
					// before the query is appended below, so repeated cancels do not stack query
					// strings.
					HotelsOrderDetailsActivity.getRequestInfo(activity).url = "http://travel.example/app/hotel/orderinfo.json";
					HotelsOrderDetailsActivity.getRequestInfo(activity).showDialog = true;
					HotelsOrderDetailsActivity.getRequestInfo(activity).method = "GET";
					User user = AppData.getUser(activity);
					// When AppData returns no user, nothing is requested again, although the
					// success toast has already shown.
					if (user != null) {
						RequestInfo requestInfo = HotelsOrderDetailsActivity.getRequestInfo(activity);
						// For example, userid 7 and order id 42 append ?userid=7&id=42 to the
						// order-info URL.
						requestInfo.url += "?userid=" + user.userid + "&id=" + HotelsOrderDetailsActivity.getOrderId(activity);
						RequestManager.newInstance().requestData(activity, HotelsOrderDetailsActivity.getRequestInfo(activity), activity.responseCallback);
					}
				}
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}

		
	}
}
