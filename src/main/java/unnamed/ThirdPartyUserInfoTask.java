/*
 * Fetches the third-party user profile for OtherLoginPage off the main thread, then always opens
 * RegisterPage for a result. The launch carries login_flag OtherApp, the open id and the login
 * type. Type "1" posts the access token, app id and open id, while type "2" sends a GET with the
 * token and open id in the query string. The reply itself is not parsed. It only decides the
 * nickName extra: the page's nick name when a reply arrived, and an empty string otherwise.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.OtherLoginPage;
import com.zentevio.apps.member.activity.RegisterPage;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyUserInfoTask extends AsyncTask<String,Void,String>{
	final OtherLoginPage page;
	ThirdPartyUserInfoTask(OtherLoginPage otherLoginPage){
		page = otherLoginPage;
	}
	/**
	 * Request code 0 tags the RegisterPage launch in the page's activity-result callback.
	 */
	private static final int REGISTER_REQUEST_CODE = 0;
	@Override
	protected String doInBackground(String... params) {
		String url = null;
		String userInfoResult = null;

		Map<String, String> map = new HashMap<String, String>();
		if (OtherLoginPage.getLoginType(page).equals("1")) {
			map.put("access_token", OtherLoginPage.getAccessToken(page));
			map.put("oauth_consumer_key", "YOUR_QQ_APP_ID");
			map.put("openid", OtherLoginPage.getOpenId(page));
			map.put("format", "json");
			
			url = "https://openmobile.qq.com/user/get_simple_userinfo";
			userInfoResult = GlobalUtils.getGlobalUtils().httpPost(url,map);
			
		} else if (OtherLoginPage.getLoginType(page).equals("2")) {
			url = "https://api.weibo.com/2/users/show.json?"+"access_token="
					 + OtherLoginPage.getAccessToken(page) + "&uid=" + OtherLoginPage.getOpenId(page);
			// A login type other than 1 or 2 returns null, which onPostExecute handles like a
			// failed request.
			userInfoResult = GlobalUtils.getGlobalUtils().httpGet(url);
		}
		 
		return userInfoResult;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		System.out.println("result-->" + result);

		if (result != null) {
			try{
				if (OtherLoginPage.getLoginType(page).equals("1")) {
				} else if (OtherLoginPage.getLoginType(page).equals("2")) {
				}
				Intent intent = new Intent(page, RegisterPage.class);
				intent.putExtra("login_flag", "OtherApp");
				intent.putExtra("openId", OtherLoginPage.getOpenId(page));
				intent.putExtra("loginByOtherApp", OtherLoginPage.getLoginType(page));
				intent.putExtra("nickName", OtherLoginPage.getNickName(page));
				page.startActivityForResult(intent, REGISTER_REQUEST_CODE);
			}catch(Exception e){
				// If building or starting the intent throws, the launch is retried with an empty
				// nickName, matching the null-reply path.
				e.printStackTrace();
				Intent intent = new Intent(page, RegisterPage.class);
				intent.putExtra("login_flag", "OtherApp");
				intent.putExtra("openId", OtherLoginPage.getOpenId(page));
				intent.putExtra("loginByOtherApp", OtherLoginPage.getLoginType(page));
				intent.putExtra("nickName", "");
				page.startActivityForResult(intent, REGISTER_REQUEST_CODE);
			}
		}else{
			Intent intent = new Intent(page, RegisterPage.class);
			intent.putExtra("login_flag", "OtherApp");
			intent.putExtra("openId", OtherLoginPage.getOpenId(page));
			intent.putExtra("loginByOtherApp", OtherLoginPage.getLoginType(page));
			intent.putExtra("nickName", "");
			page.startActivityForResult(intent, REGISTER_REQUEST_CODE);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	
}
