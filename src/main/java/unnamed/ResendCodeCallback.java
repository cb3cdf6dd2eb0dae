/*
 * Handles the reply to a resend-code request. Any reply shows its message and starts the resend
 * countdown. A transport failure is only logged, and no countdown starts.
 */
package unnamed;

import com.zentevio.apps.member.activity.RegisterPage;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class ResendCodeCallback extends RequestCallBack<String> {

	final RegisterPage page;
	
	public ResendCodeCallback(RegisterPage registerPage) {
		this.page = registerPage;
	}
	
	@Override
	public void onFailure(HttpException e, String msg) {
		LogUtils.e(msg, e);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		MemberResponse response = JsonUtil.json2RB(info.result, "NULL");
		// operationValid is not checked, so a rejected reply also starts the countdown.
		page.toastShort(response.message);
		RegisterPage.callStartCountdown(page);
	}

}
