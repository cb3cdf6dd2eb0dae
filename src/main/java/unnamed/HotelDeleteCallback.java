/*
 * Handles the server reply to a hotel-order delete request sent by HotelOrderDeleteListener. When
 * the reply code is "1000", it removes the row at the captured position from the shared adapter.
 * Any non-empty message in the reply is shown as a toast, whether or not the delete succeeded.
 */
package unnamed;

import android.widget.Toast;

import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.order.bean.MyOrderHotelAdapter;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除协议.
 */
class HotelDeleteCallback extends RequestCallBack<String> {

    final HotelOrderDeleteListener owner;
	/**  数据. */
	private final int position;

	/**
	 * 删除协议.
	 *
	 * @param owner the owner
	 * @param position the position
	 */
	HotelDeleteCallback(HotelOrderDeleteListener owner, int position) {
		super();
        this.owner= owner;
		// The row index is fixed when the request is sent and is used unchanged when the reply
		// arrives.
		this.position = position;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> jsonArrayObject) {
		LogUtils.e("---" + jsonArrayObject.result);
		// A null or empty body is ignored without any toast.
		if (jsonArrayObject.result == null || jsonArrayObject.result.equals(""))
			return;
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(jsonArrayObject.result);
				final String status = jsonObject.getString("code");
				String message =jsonObject.getString("message");
				if (status.equals("1000")) {
					MyOrderHotelAdapter.getItems(this.owner.adapter).remove(position);
					this.owner.adapter.notifyDataSetChanged();
				} 
				if (StringUtil.valid(message)) {
					Toast.makeText(MyOrderHotelAdapter.getContext(this.owner.adapter), message, Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// Malformed JSON, or a missing code or message field, is only printed, and the
				// list stays as it was.
				e.printStackTrace();
			}
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	/**
	 * Network failures are ignored, so the row stays and no message is shown.
	 */
	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}
}
