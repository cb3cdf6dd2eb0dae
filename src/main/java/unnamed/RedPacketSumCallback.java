/*
 * Sums the quotAmount fields of the redPacketOrderListBean array in a JSON response and shows the
 * total in the activity's red packet view. Any code other than 1000 shows the server message as a
 * toast. Request failures are logged and JSON parse errors are printed.
 */
package unnamed;

import com.zentevio.apps.member.activity.MemberIndexActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketSumCallback extends RequestCallBack<String> {
	final MemberIndexActivity activity;
	
	public RedPacketSumCallback (MemberIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		LogUtils.e(msg, exception);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject jsonobj = new JSONObject(responseInfo.result);
			String code = jsonobj.optString("code");
			String message = jsonobj.optString("message");
			if (code.equals("1000")) { // json optString取不到值时返回""
				JSONArray quotAmountArray = jsonobj.optJSONArray("redPacketOrderListBean");
				if (quotAmountArray != null) {
					int totalquotAmount = 0;
					for (int i = 0; i < quotAmountArray.length(); i++) {
						// Throws JSONException if an entry is not an object, which ends the loop
						// without updating the view.
						JSONObject item = quotAmountArray.getJSONObject(i);
						// optInt yields 0 when the field is missing or not a number, so amounts 5,
						// absent and 10 give a total of 15.
						int quotAmount = item.optInt("quotAmount");
						totalquotAmount += quotAmount;
					}
					MemberIndexActivity.getRedPacketView(activity).setText("" + totalquotAmount);
				} else {
					// A missing array still resets the display to 0.
					MemberIndexActivity.getRedPacketView(activity).setText("" + 0);
				}
			} else {
				activity.toastShort(message);
			}			
		} catch (JSONException e) {
			e.printStackTrace();
		}		
	}

}
