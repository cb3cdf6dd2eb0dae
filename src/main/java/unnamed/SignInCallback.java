/*
 * Reports the result of a daily sign-in request as a toast placed from the bottom of the
 * activity's member panel. Success shows the points earned, code 2003 gives a once-per-day notice,
 * and anything else shows the server message.
 */
package unnamed;

import android.content.Intent;

import com.zentevio.apps.member.activity.MemberIndexActivity;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class SignInCallback extends RequestCallBack<String> {
	final MemberIndexActivity activity;
	
	public SignInCallback (MemberIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		LogUtils.e(msg, exception);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		MemberResponse rb = JsonUtil.json2RB(responseInfo.result, "SIGN");
		Intent intent = new Intent();
		if (rb.operationValid()) {
			// The cast unboxes, so a score entry that is null or not an Integer throws here.
			int score = (Integer) rb.get("score");
			activity.toastVL("签到成功，积分+" + score, activity.memberPanel.getBottom() - 20);
		} else if ("2003".equals(rb.code)) {
			activity.toastVL("亲，每天只能签到一次哦~", activity.memberPanel.getBottom() - 20);
		} else {
			// Concatenating with "" shows the text null when the message is null.
			activity.toastVL("" + rb.message, activity.memberPanel.getBottom() - 20);
		}
	}
}
