/*
 * Handles the server reply to an account-and-password login from LoginPage, and both outcomes hide
 * the loading layout first. On a valid reply it copies the account, the password, the auto-login
 * flag and the returned user into the shared member state. It then records the member id in
 * LoginPage and AppData, saves, sets the activity result, logs an analytics event and closes the
 * page. Otherwise it logs a failure event and shows the server message.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class LoginResultCallback extends RequestCallBack<String> {

    final LoginPage page;

    public LoginResultCallback(LoginPage page) {
        this.page = page;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // On a transport failure the error text from the request library is both logged and shown
        // as a toast.
        LogUtils.e(arg1, arg0);
        page.dismissLoadingLayout();
        page.toastShort(arg1);
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        page.dismissLoadingLayout();
        // The reply is parsed with user type GbsUserBean, which is why response.get("user") is
        // cast to that bean below.
        MemberResponse response = JsonUtil.json2RB(arg0.result, "GbsUserBean");
        if (response.operationValid()) {
            LoginPage.currentMemberState().setLoginName(LoginPage.getAccount(page));
            LoginPage.currentMemberState().setLoginPsw(LoginPage.getPassword(page));
            LoginPage.currentMemberState().setAutoLogin(true);
            LoginPage.currentMemberState().setGbsUserBean((GbsUserBean) response.get("user"));
            String nowId = ((GbsUserBean) response.get("user")).getMemberId();
            LoginPage.updateMemberId(page, nowId);
            AppData.memberId = nowId;
            // The save runs after every member-state field has been set.
            LoginPage.currentMemberState().saveLoginData(page.getApplicationContext());
            // RESULT_OK is the default result. When the page was opened with ISFROMTAB true, the
            // tab extra replaces it; for example, tab 2 gives result code 2, and a missing tab
            // reads as 0.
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
            // refreshPushAlias runs after finish. finish only schedules the activity to close, so
            // the page can still be used in this call.
            page.finish();
            LoginPage.refreshPushAlias(page);
        } else {
            MobclickAgent.onEvent(page, "visitor-signin-nopass");
            page.toastShort(response.message);
        }
    }
}
