/*
 * Resolves the third-party account for OtherLoginPage off the main thread. doInBackground picks an
 * endpoint and parameters by login type, "1" or "2", and posts them. onPostExecute then stores the
 * open id from the reply in the page, and for type 2 also a new access token. When an open id is
 * set, it starts a new AsyncRunner with the page's user info callback. A null reply shows the
 * network error toast.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.OtherLoginPage;
import com.zentevio.apps.member.common.AsyncRunner;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyTokenTask extends AsyncTask<String, Void, String>{
	@Override
	protected String doInBackground(String... params) {
		String token = null;
		String url = null;
		Map<String, String> paramsMap = new HashMap<String, String>();
		// Type 1 sends the page's current access token. Type 2 sends the page's auth code instead,
		// and its reply supplies the access token stored in onPostExecute.
		if (OtherLoginPage.getLoginType(page).equals("1")) {
			url ="https://graph.qq.com/oauth2.0/me";
			paramsMap.put("access_token", OtherLoginPage.getAccessToken(page));
		}else if (OtherLoginPage.getLoginType(page).equals("2")) {
			url = "https://api.weibo.com/oauth2/access_token";
			paramsMap.put("client_id", "YOUR_WEIBO_APP_KEY");
			paramsMap.put("client_secret", "YOUR_WEIBO_APP_SECRET");
			paramsMap.put("grant_type", "authorization_code");
			paramsMap.put("code", OtherLoginPage.getAuthCode(page));
			paramsMap.put("redirect_uri", "http://sns.whalecloud.com/tenc2/callback");
		}
		// A login type other than 1 or 2 reaches httpPost with a null url and an empty map.
		token = GlobalUtils.getGlobalUtils().httpPost(url, paramsMap);
		System.out.println("url-->"+url);
		return token;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (result!=null) {
			// the response carries the access token, so only its size is logged
			System.out.println("result-->"+result.length());
			try {
				if (OtherLoginPage.getLoginType(page).equals("1")) {
					// QQ answers as "callback( {...} );" followed by a line break
					String answer = result.substring("callback(".length());  
			        // The trim drops ");" plus one more trailing character. For example, callback(
			        // {"openid":"x"} ); followed by a newline leaves {"openid":"x"} with its
			        // surrounding spaces, which JSONObject accepts.
			        answer = answer.substring(0, answer.length() - ");".length() - 1);
			        JSONObject json = new JSONObject(answer);
			        OtherLoginPage.setOpenId(page,JsonUtil.getJsonStringByKey(json, "openid"));
				}else if (OtherLoginPage.getLoginType(page).equals("2")) {
					JSONObject json = new JSONObject(result);
					OtherLoginPage.setAccessToken(page, JsonUtil.getJsonStringByKey(json, "access_token"));
					OtherLoginPage.setOpenId(page, JsonUtil.getJsonStringByKey(json, "uid"));
				}
				// The check reads whatever open id the page now holds. With a type other than 1 or
				// 2, this is the value left from before.
				if (OtherLoginPage.getOpenId(page)!=null) {
					OtherLoginPage.setAsyncRunner(page,new AsyncRunner());
					OtherLoginPage.getAsyncRunner(page).execute(OtherLoginPage.getUserInfoCallback(page));
				}
			} catch (JSONException e) {
				// A malformed reply only prints the stack trace, so no user info request starts
				// and the user sees no toast.
				e.printStackTrace();
			}
		}else{
			page.toastShort(R.string.network_error);
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	/**
	 * The page whose login type, tokens and open id this task both reads and writes.
	 */
	final OtherLoginPage page;
	public ThirdPartyTokenTask(OtherLoginPage otherLoginPage){
		page = otherLoginPage;
	}
}
