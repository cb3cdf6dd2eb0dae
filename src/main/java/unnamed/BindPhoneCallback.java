/*
 * Handles the server reply to a phone-binding request from OtherLoginCheckActivity. A loading
 * layout is shown on start and dismissed on both failure and success, then the JSON "code" field
 * picks the outcome. One code completes login: the user fields go into a GbsUserBean, the member
 * id is stored in the activity and AppData, login data is saved and the activity finishes with
 * RESULT_OK. Another code stores the member id and hands over to the activity's password-setting
 * step. Two codes report a wrong or expired verification code, and any other code toasts the
 * server's message.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.zentevio.apps.member.activity.OtherLoginCheckActivity;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONObject;

/**
 * 绑定手机号回调
 */
public class BindPhoneCallback extends RequestCallBack<String> {

	final OtherLoginCheckActivity activity;
	
	public BindPhoneCallback(OtherLoginCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingLayout();
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		LogUtils.e("arg0.resul1t");
		activity.dismissLoadingLayout();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.dismissLoadingLayout();
		LogUtils.e("arg0.result");
		// A null body is ignored, leaving the screen as it was once the loading layout is gone.
		if(arg0.result!=null){
			try {
				String resultCode="";
				// A parse error or a missing "code", "message" or "user" key throws here or below
				// and is swallowed by the empty catch, so no toast appears in that case.
				JSONObject json = new JSONObject(arg0.result);
				resultCode = json.getString("code");
				if(resultCode.equals("2009")) {
					activity.toastShort("验证码错误或已失效");
				} else if(resultCode.equals("2024")){
					activity.toastShort("验证码错误或已失效");
				} else if(resultCode.equals("2025")){
					activity.toastShort("手机号码绑定成功");
					GbsUserBean user = new GbsUserBean();
					// Every user field falls back to an empty string through optString, so a
					// partial user object does not throw.
					JSONObject userJSON = json.getJSONObject("user");
					user.setFirstname(userJSON.optString("firstname",""));
					user.setLastname(userJSON.optString("lastname",""));
					user.setNickName(userJSON.optString("nickName",""));
					user.setEmail(userJSON.optString("email",""));
					user.setPassword(userJSON.optString("password", ""));
					user.setSex(userJSON.optString("sex", ""));
					user.setLanguage(userJSON.optString("language", ""));
					user.setBirthday(userJSON.optString("birthday", ""));
					user.setMobile(userJSON.optString("mobile", ""));
					user.setAreaCode(userJSON.optString("areaCode", ""));
					user.setMemberId(userJSON.optString("memberId", ""));
					user.avatarUrl = userJSON.optString("avatarUrl", "");
					String memberId = user.getMemberId();
					OtherLoginCheckActivity.setMemberId(activity, memberId);
					AppData.memberId = memberId;
					// The login name saved is the returned mobile number, and saveLoginData is
					// given the application context rather than the activity.
					OtherLoginCheckActivity.getUserService().setLoginName(userJSON.optString("mobile",""));
					OtherLoginCheckActivity.getUserService().saveLoginData(activity.getApplicationContext());
					Bundle bundle = activity.getIntent().getExtras();
					if(bundle != null){
						boolean isFromTab = bundle.getBoolean("ISFROMTAB");
						int tabIndex = bundle.getInt("tab");
						if(isFromTab){
							activity.setResult(tabIndex);
						}
					}
					// RESULT_OK is set after the tab check on this path, and finish then returns
					// to the caller.
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				}else if(resultCode.equals("2026")) {
					activity.toastShort("新注册用户，需设置密码");
					GbsUserBean user = new GbsUserBean();
					JSONObject userJSON = json.getJSONObject("user");
					user.setFirstname(userJSON.optString("firstname",""));
					user.setLastname(userJSON.optString("lastname",""));
					user.setNickName(userJSON.optString("nickName",""));
					user.setEmail(userJSON.optString("email",""));
					user.setPassword(userJSON.optString("password", ""));
					user.setSex(userJSON.optString("sex", ""));
					user.setLanguage(userJSON.optString("language", ""));
					user.setBirthday(userJSON.optString("birthday", ""));
					user.setMobile(userJSON.optString("mobile", ""));
					user.setAreaCode(userJSON.optString("areaCode", ""));
					user.setMemberId(userJSON.optString("memberId", ""));
					user.avatarUrl = userJSON.optString("avatarUrl", "");
					String memberId = user.getMemberId();
					OtherLoginCheckActivity.setMemberId(activity, memberId);
					AppData.memberId = memberId;
					// Unlike code 2025, this path neither saves login data nor finishes, so the
					// activity stays open for the user to set a password.
					activity.setPassword();
				}else {
					activity.toastShort(json.getString("message"));
				}
			} catch (Exception e) {
			}
		}
		
	}

}
