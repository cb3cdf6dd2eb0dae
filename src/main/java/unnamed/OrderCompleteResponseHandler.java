/*
 * Routes responses on the order completion screen by URL. The reservation-info response goes to
 * the activity's static dispatchResponse, and the reservation response is parsed as JSON. A
 * nonzero retcode shows a fully-booked toast; zero reads data.id and opens the payment activity
 * with that id and the stay's first and last days. Exceptions are ignored.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalOrderCompleteActivity;
import com.zentevio.apps.yizhouyou.pay.HotelsPayActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCompleteResponseHandler implements IResponse {

	HotelInternalOrderCompleteActivity activity;

	public OrderCompleteResponseHandler(HotelInternalOrderCompleteActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.zentevio.apps.yizhouyou.request.IResponse#handleMessage(com
	 * .zentevio.apps.yizhouyou.request.ResponseInfo)
	 */
	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		// Substring matching, so query parameters after either endpoint path still match.
		if (responseInfo.getUrl().contains("http://booking.example/trip/hotel/reserveinfo.json")) {
			HotelInternalOrderCompleteActivity.dispatchResponse(activity, responseInfo);
		} else if (responseInfo.getUrl().contains("http://booking.example/trip/hotel/reserve.json")) {
			try {
				JSONObject json = new JSONObject(responseInfo.getResult());
				int retcode = json.getInt("retcode");
				// Any nonzero code shows the fully-booked message; only 0 continues to payment.
				if (retcode != 0) {
					Toast.makeText(activity, "已满房", Toast.LENGTH_LONG).show();
				} else {
					JSONObject data = json.getJSONObject("data");
					// getString throws JSONException if id is missing, so control jumps to the
					// catch and no payment screen opens.
					String id = data.getString("id");
					Log.v("leo", "id:"+id);
					Intent it = new Intent(activity, HotelsPayActivity.class);
					it.putExtra("id", id);
					// The stay days come from the activity's state, not from the response.
					it.putExtra("idate", HotelInternalOrderCompleteActivity.getFirstDay(activity));
					it.putExtra("odate", HotelInternalOrderCompleteActivity.getLastDay(activity));
					activity.startActivity(it);
				}
			} catch (JSONException e) {
				// Malformed JSON or a missing retcode, data or id only prints the stack trace; the
				// user sees nothing.
				e.printStackTrace();
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.zentevio.apps.yizhouyou.request.IResponse#handleException()
	 */
	@Override
	public void handleException()
	{

	}

}
