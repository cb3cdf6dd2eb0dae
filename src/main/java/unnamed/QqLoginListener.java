/*
 * Listener for the QQ login UI. On completion it stores the result's string form as the open id on
 * LoginPage, logs the page's user info and posts a third-party login tagged "QQ" with that open
 * id. Cancel and error are ignored.
 */
package unnamed;

import com.zentevio.apps.member.activity.LoginPage;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QqLoginListener implements IUiListener {

    final LoginPage page;

    public QqLoginListener(LoginPage page) {
        this.page = page;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object arg0) {
        LoginPage.setOpenId(page, arg0.toString());
        LogUtils.e("QQuser" + LoginPage.getUserInfo(page));
        LoginPage.postOtherAppLogin(page, LoginPage.getOpenId(page), "QQ");
    }

    @Override
    public void onError(UiError arg0) {

    }
}
