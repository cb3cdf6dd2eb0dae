/*
 * Shows a toast for each outcome of a Tencent login UI on a LoginPage. A completed login is also
 * logged and passed on as a JSONObject to onJsonResult.
 */
package unnamed;

import com.zentevio.apps.member.activity.LoginPage;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseUiListener implements IUiListener {

    final LoginPage page;

    BaseUiListener(LoginPage page) {
        this.page = page;
    }

    @Override
    public void onComplete(Object arg0) {
        page.toastShort("登录成功");
        LogUtils.e("登陆成功" + arg0.toString());
        // The cast throws ClassCastException if the completed result is not a JSONObject.
        onJsonResult((JSONObject) arg0);

    }

    /**
     * Does nothing here, so a completed login only toasts and logs unless a subclass overrides
     * this hook.
     */
    protected void onJsonResult(JSONObject resuObject) {

    }

    @Override
    public void onError(UiError arg0) {
        page.toastShort(arg0.errorDetail);
    }

    @Override
    public void onCancel() {
        page.toastShort("取消登录");
    }

}
