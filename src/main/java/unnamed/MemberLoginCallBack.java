/*
 * Completes the member login started by WelcomeActivity. A valid response stores the returned user
 * in the shared memberState, copies its member ID into AppData and persists the login data. An
 * invalid response shows the server message as a short toast. Transport failures are only logged.
 */
package unnamed;

import com.zentevio.apps.home.activity.WelcomeActivity;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class MemberLoginCallBack extends RequestCallBack<String> {
	final WelcomeActivity activity;

	public MemberLoginCallBack(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.e(msg, error);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		MemberResponse res = JsonUtil.json2RB(responseInfo.result, "GbsUserBean");
		if (res.operationValid()) {
			// The same "user" entry feeds both memberState and AppData.memberId, so both refer to
			// one login.
			WelcomeActivity.memberState.setGbsUserBean((GbsUserBean) res.get("user"));
			AppData.memberId = ((GbsUserBean) res.get("user")).getMemberId();
			WelcomeActivity.memberState.saveLoginData(activity.getApplicationContext());
		} else {
			activity.toastShort(res.message);
		}
	}
}
