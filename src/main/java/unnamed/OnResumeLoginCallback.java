/*
 * Handles the login response like the create-time callback, and also records the previous login
 * name before storing the new user. The loading layout is dismissed on both success and failure,
 * and only a valid response changes member state, AppData.memberId, the saved login data and the
 * page.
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

/**
 * Stores the logged-in member and the login name after the login request succeeds.
 */
public class OnResumeLoginCallback extends RequestCallBack<String> {

    final MemberIndexPage page;

    public OnResumeLoginCallback(MemberIndexPage _page) {
        page = _page;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failure dismisses the loading layout and is logged, and no member state is changed.
        page.dismissLoadingLayout();
        LogUtils.e(msg, error);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        page.dismissLoadingLayout();
        MemberResponse r = JsonUtil.json2RB(responseInfo.result, "GbsUserBean");
        if (r.operationValid()) {
            // The last login name is read from the member state before the new user is stored, so
            // it is the name that state already held.
            MemberIndexPage.setLastLoginName(MemberIndexPage.getMemberState().getLoginName());
            MemberIndexPage.getMemberState().setAutoLogin(true);
            MemberIndexPage.getMemberState().setGbsUserBean((GbsUserBean) r.get("user"));
            // The user is read from the response a second time, so a valid response must carry a
            // non-null user.
            AppData.memberId=((GbsUserBean) r.get("user")).getMemberId();
            MemberIndexPage.getMemberState().saveLoginData(page.getApplicationContext());
            MemberIndexPage.refreshPage(page);
        }

    }

}
