/*
 * Handles the server reply to a third-party login by open id started from LoginPage, and each
 * outcome first hides the loading layout. The reply's code field picks the path. For "1000" it
 * builds a GbsUserBean from the user object, records the member id, stores the mobile as login
 * name, saves, sets the result and closes the page. For "2017" it opens OtherLoginCheckActivity
 * for a result. Any other code, a null body or a parse failure ends with no visible change.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.activity.OtherLoginCheckActivity;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenIdLoginCallback extends RequestCallBack<String> {
    /**
     * The open id given at construction; it is forwarded only to OtherLoginCheckActivity on the
     * "2017" path.
     */
    private final String openId;
    final LoginPage page;

    public OpenIdLoginCallback(LoginPage page, String str) {
        this.page = page;
        openId = str;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        LogUtils.e("arg0.resul1t");
        page.dismissLoadingLayout();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        page.dismissLoadingLayout();
        LogUtils.e("arg0.result");
        if (arg0.result != null) {
            LogUtils.e("arg0.result-1");
            JSONObject jsonObject = null;
            // Starts empty so that if parsing fails, code matches neither branch below and the
            // reply is dropped instead of reaching code.equals on null.
            String code = "";
            try {
                jsonObject = new JSONObject(arg0.result);
                code = jsonObject.getString("code");
                LogUtils.e("arg0.result0");
            } catch (JSONException e) {
                LogUtils.e("arg0.result-2");
                e.printStackTrace();
            }
            if (code.equals("1000")) {
                LogUtils.e("arg0.result1");
                try {
                    GbsUserBean bean = new GbsUserBean();
                    // getJSONObject throws if user is missing, and the catch below swallows that,
                    // so the page stays open. The optString calls instead default each absent
                    // field to an empty string.
                    JSONObject userJson = jsonObject.getJSONObject("user");
                    bean.setFirstname(userJson.optString("firstname", ""));
                    bean.setLastname(userJson.optString("lastname", ""));
                    bean.setNickName(userJson.optString("nickName", ""));
                    bean.setEmail(userJson.optString("email", ""));
                    bean.setPassword(userJson.optString("password", ""));
                    bean.setSex(userJson.optString("sex", ""));
                    bean.setLanguage(userJson.optString("language", ""));
                    bean.setBirthday(userJson.optString("birthday", ""));
                    bean.setMobile(userJson.optString("mobile", ""));
                    bean.setAreaCode(userJson.optString("areaCode", ""));
                    bean.setMemberId(userJson.optString("memberId", ""));
                    bean.avatarUrl = userJson.optString("avatarUrl", "");
                    String nowId = bean.getMemberId();
                    LoginPage.updateMemberId(page, nowId);
                    AppData.memberId = nowId;
                    // The mobile number from the reply becomes the login name; saveLoginData runs
                    // right after so the stored data includes it.
                    LoginPage.currentMemberState().setLoginName(userJson.optString("mobile", ""));
                    LoginPage.currentMemberState().saveLoginData(page.getApplicationContext());
                    // This follows the same result rule as the password login: RESULT_OK, unless
                    // ISFROMTAB is true. In that case the tab extra, 0 if absent, becomes the
                    // result code.
                    page.setResult(Activity.RESULT_OK);
                    Bundle bundle = page.getIntent().getExtras();
                    if (bundle != null) {
                        boolean isFromTab = bundle.getBoolean("ISFROMTAB");
                        int tabId = bundle.getInt("tab");
                        if (isFromTab) {
                            page.setResult(tabId);
                        }
                    }
                    MobclickAgent.onEvent(page, "visitor-signin-success");
                    LogUtils.e("arg0.result2");
                    page.finish();
                    // refreshPushAlias comes after finish, which only schedules the close, so the
                    // page is still usable here.
                    LoginPage.refreshPushAlias(page);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (code.equals("2017")) {

                LogUtils.e("arg0.result3");
                // The toast asks a first-time user to verify a phone number before the login can
                // go on.
                page.toastShort("尊敬的用户，由于您是初次登入，请验证手机号码");
                Intent in = new Intent(page, OtherLoginCheckActivity.class);
                in.putExtra("userinfo", LoginPage.getUserInfo(page));
                LogUtils.e("openid" + openId);
                in.putExtra("openid", openId);
                // The user info and the open id travel as extras. The check screen's result
                // returns to the page with request code 0x1000.
                page.startActivityForResult(in, 0x1000);
            }
        }
    }
}
