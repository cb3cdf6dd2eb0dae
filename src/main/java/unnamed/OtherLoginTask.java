/*
 * AsynCallback for third-party login from OtherLoginPage. onWork runs doOtherAppLogin, which sends
 * the page's access token, login type and channel auth to the login service. onComplete passes the
 * returned EcashUser to onLoginResult. On code 1000 it turns auto login off, saves the email and
 * password as login data and finishes with RESULT_OK. Any other code shows the message and starts
 * ThirdPartyUserInfoTask, and a null result shows the wait string.
 */
package unnamed;

import android.app.Activity;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.ChannelAuth;
import com.zentevio.apps.member.activity.OtherLoginPage;
import com.zentevio.apps.member.bean.EcashUser;
import com.zentevio.apps.member.common.AsynCallback;

public class OtherLoginTask implements AsynCallback {
	final OtherLoginPage page;
	
	public OtherLoginTask(OtherLoginPage page) {
		this.page = page;
	}

	@Override
	public void onComplete(Object result) {
		onLoginResult((EcashUser) result);
	}

	@Override
	public Object onWork() {
		return doOtherAppLogin();
	}
	
	/**
	 * 开始登录
	 * 
	 * @return
	 */
	public EcashUser doOtherAppLogin() {
		ChannelAuth channelAuth = OtherLoginPage.getGlobalUtils(page).getChannelAuth(page);
		EcashUser result = OtherLoginPage.getLoginService().doLoginByOtherApp(OtherLoginPage.getAccessToken(page), OtherLoginPage.getLoginType(page), channelAuth);
		if (result != null) {
			result.code.equals("1000");
		}
		return result;

	}
	
	/**
	 * 登录之后的结果 根据code的不同，弹出不同的提示信息：失败成功等
	 * 
	 * @param result
	 */
	public void onLoginResult(EcashUser result) {
		if (result != null) {
			String code = result.code;
			if (code.equals("1000")) {// 登录成功
				// 设置是否自动登录
				OtherLoginPage.getUserService().setAutoLogin(false);
				// The account email becomes the saved login name and getPwd the saved password.
				String loginName = result.getEmail();
				String loginPsw = result.getPwd();
				OtherLoginPage.getUserService().setLoginName(loginName);
				OtherLoginPage.getUserService().setLoginPsw(loginPsw);
				OtherLoginPage.getUserService().saveLoginData(page);
				page.setResult(Activity.RESULT_OK);
				page.finish();
			} else { // 登录失败，提示错误信息
				page.toastShort(result.message);
				ThirdPartyUserInfoTask task = new ThirdPartyUserInfoTask(page);
				// The task is started with an empty String array as its arguments.
				task.execute(new String[0]);
			}
		} else {
			page.toastShort(page.getString(R.string.wait));
		}
	}
}
