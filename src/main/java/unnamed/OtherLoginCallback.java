/*
 * Handles a reply whose success toast reports the password as set for OtherLoginCheckActivity. The
 * loading layout is shown on start and dismissed on failure or success, then the JSON "code"
 * decides the outcome. Code 1000 copies the returned user into a GbsUserBean, stores the member id
 * in the activity and AppData, saves login data and finishes with RESULT_OK. Code 2002 toasts that
 * the user does not exist, and anything else toasts the server's message.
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
 * 其它登录回调
 */
public class OtherLoginCallback extends RequestCallBack<String>{
	
	final OtherLoginCheckActivity activity;
	
	public OtherLoginCallback(OtherLoginCheckActivity activity) {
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
		if(arg0.result!=null){
			// Any JSON error, including a missing "code", "message" or "user" key, is caught and
			// dropped without feedback.
			try {
				String resultCode="";
				JSONObject json = new JSONObject(arg0.result);
				resultCode = json.getString("code");
				if(resultCode.equals("2002")){
					activity.toastShort("用户不存在");
				} else if(resultCode.equals("1000")){
					activity.toastShort("密码设置成功");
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
					String memerId = user.getMemberId();
					OtherLoginCheckActivity.setMemberId(activity, memerId);
					AppData.memberId = memerId;
					OtherLoginCheckActivity.getUserService().setLoginName(userJSON.optString("memberId",""));
					// The mobile number is the last login name set before saveLoginData runs.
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
					// RESULT_OK is set after the tab check on every success path, and finish
					// returns it to the caller.
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				} else {
					activity.toastShort(json.getString("message"));
				}
			} catch (Exception e) {
			}
		}
	}
}
