/*
 * Receives the server reply to a password-change request from MemberChangePwdPage. Both outcomes
 * first hide the page's loading layout. Only a reply that JsonUtil reports as valid stores the new
 * password in the shared login state, saves it, shows a toast and closes the page.
 */
package unnamed;

import com.zentevio.apps.member.activity.MemberChangePwdPage;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class ChangePwdCallback extends RequestCallBack<String> {

    /**
     * The new password as the user entered it, kept so the stored login data can be updated once
     * the server accepts the change.
     */
    private final String password;
    final MemberChangePwdPage page;

    public ChangePwdCallback(MemberChangePwdPage page, String password) {
        this.page = page;
        this.password = password;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        LogUtils.e(arg1, arg0);
        page.dismissLoadingLayout();

    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        page.dismissLoadingLayout();
        // An invalid reply leaves the page open and shows no message.
        if (JsonUtil.json2RB(arg0.result, "NULL").operationValid()) {
            MemberChangePwdPage.initTvRightWord().setLoginPsw(password);
            MemberChangePwdPage.initTvRightWord().saveLoginData(page.getApplicationContext());
            page.toastShort("密码修改成功");
            page.finish();
        }
    }
}
