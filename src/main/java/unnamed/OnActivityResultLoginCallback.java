/*
 * Completes a login request for the index page. A valid response turns on auto-login, stores the
 * returned user bean and its member id, saves the login data and refreshes the page. The loading
 * layout is dismissed on every response, and a failed request is only logged. An invalid response
 * changes nothing else.
 */
package unnamed;

import com.zentevio.apps.member.activity.MemberIndexPage;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class OnActivityResultLoginCallback extends RequestCallBack<String> {

    final MemberIndexPage page;

    public OnActivityResultLoginCallback(MemberIndexPage page) {
        this.page = page;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        LogUtils.e(arg1, arg0);
        page.dismissLoadingLayout();
    }

    @Override
    public void onSuccess(ResponseInfo<String> resI) {

        page.dismissLoadingLayout();

        // This response is parsed with JsonUtil, not JsonUtil.
        MemberResponse mR = JsonUtil.json2RB(resI.result, "GbsUserBean");

        if (mR.operationValid()) {

            MemberIndexPage.getMemberState().setAutoLogin(true);
            // The bean is set before saveLoginData so the saved data includes it, and refreshPage
            // runs last so the page reads the updated state.
            MemberIndexPage.getMemberState().setGbsUserBean(
                                             (GbsUserBean) mR
                                                     .get("user"));
            // This assumes the response holds a user, since getMemberId is called on it without a
            // check.
            AppData.memberId =
                    ((GbsUserBean) mR.get("user")).getMemberId();
            MemberIndexPage.getMemberState().saveLoginData(page.getApplicationContext());

            MemberIndexPage.refreshPage(page);
        }
    }
}
