/*
 * Handles the reply to the profile update sent by SaveProfileClick, reaching the page through that
 * click's page field. Both outcomes hide the loading layout. A failed request shows the error text
 * as a toast. A valid reply stores any returned user bean in the shared member state, sets
 * RESULT_OK, closes the page and shows a toast; an invalid reply shows the server message.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.zentevio.apps.member.activity.MemberEditerPage;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class SaveProfileCallback extends RequestCallBack<String> {

    final SaveProfileClick profileClick;

    SaveProfileCallback(SaveProfileClick profileClick) {
        this.profileClick = profileClick;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        LogUtils.e(arg1, arg0);
        profileClick.page.dismissLoadingLayout();
        profileClick.page.toastShort(arg1);
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        profileClick.page.dismissLoadingLayout();
        // The reply is parsed with user type GbsUserBean, so the "user" entry is cast to that bean
        // below.
        MemberResponse response = JsonUtil.json2RB(arg0.result, "GbsUserBean");
        if (response.operationValid()) {
            Log.v("avatar", "" + arg0);
            GbsUserBean bean = (GbsUserBean) response.get("user");
            // A valid reply without a user object leaves the bean already in the member state
            // unchanged.
            if (bean != null) {
                MemberEditerPage.getMemberState().setGbsUserBean(bean);
            }
            profileClick.page.setResult(Activity.RESULT_OK);
            profileClick.page.finish();
            profileClick.page.toastShort("保存成功");
        } else {
            profileClick.page.toastShort(response.message);
        }
    }
}
