/*
 * Handles the reply to the final password step of registration. A valid reply always closes the
 * page. A rejection instead rolls the shared register state back by one and shows the server
 * message. Only a valid reply with no message counts as full success: it saves the mobile number
 * and password as login data with auto-login on, and sets RESULT_OK.
 */
package unnamed;

import android.app.Activity;

import com.zentevio.apps.member.activity.RegisterPage;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class UpdatePasswordCallback extends RequestCallBack<String> {
	
	final RegisterPage page;
	
	public UpdatePasswordCallback(RegisterPage registerPage) {
		this.page = registerPage;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		// A transport failure is only logged, leaving the state and the page unchanged.
		LogUtils.e(msg, e);
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		MemberResponse response = JsonUtil.json2RB(info.result, "NULL");
		if (response.operationValid()) {
			// A valid reply that carries a message shows it, then finishes without saving the
			// login or setting a result.
			if (StringUtil.valid(response.message)) {
				page.toastShort(response.message);
			} else {
				page.toastShort("注册成功！");
				RegisterPage.getMemberState().setLoginName(RegisterPage.getMobile(page));
				RegisterPage.getMemberState().setLoginPsw(RegisterPage.getPassword(page));
				RegisterPage.getMemberState().setAutoLogin(true);
				RegisterPage.getMemberState().saveLoginData(page.getApplicationContext());
				page.setResult(Activity.RESULT_OK);
			}
			page.finish();
		} else {
			RegisterPage.setRegisterState(RegisterPage.getRegisterState() - 1);
			page.toastShort(response.message);
		}
	}

}
