/*
 * Handles the HTTP response of the save-contact request by reading the JSON "code" field. "1000"
 * returns RESULT_OK and closes the screen, and the other known codes show toasts.
 */
package unnamed;

import android.app.Activity;

import com.zentevio.apps.member.activity.AddCommonContactActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveContactCallback extends RequestCallBack<String> {
	final AddCommonContactActivity activity;
	public SaveContactCallback(AddCommonContactActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.e(msg, error);
		// On failure only the loading layout is hidden and the error is logged. The user gets no
		// message.
		activity.dismissLoadingLayout();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.e("请求数据的结果是--------" + responseInfo.result);// 会被转为String
		activity.dismissLoadingLayout();
		try {
			JSONObject obj = new JSONObject(responseInfo.result);
			// A missing "code" gives an empty string, which matches no branch.
			String code = obj.optString("code");
			// Unrecognised codes fall through every branch silently and leave the screen open.
			if (code.equals("1000")) {
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else if (code.equals("1001")) {
				activity.toastShort("参数为空");
			} else if (code.equals("1002")) {
				activity.toastShort("联系人已存在");
			} else if (code.equals("9999")) {
				activity.toastShort("添加失败");
			}
		} catch (JSONException e) {
			// Malformed JSON is only printed as a stack trace.
			e.printStackTrace();
		}
	}
}
