/*
 * Handles a MemberReSetPwdPage reply parsed as GbsUserBean: a valid reply carrying a user stores
 * its member id on the page and moves the view on through initBtnRightWord, while a rejected
 * operation or a network failure steps the shared static state back by one.
 */
package unnamed;

import com.zentevio.apps.member.activity.MemberReSetPwdPage;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class ResetPwdUserLookupCallback extends RequestCallBack<String> {

    public ResetPwdUserLookupCallback(MemberReSetPwdPage pwdPage) {
        page = pwdPage;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A network failure steps the state back, like the other reset callbacks.
        --MemberReSetPwdPage.state;
        page.dismissLoadingLayout();
        LogUtils.e(msg, error);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseBean) {
        page.dismissLoadingLayout();
        String result = responseBean.result;
        // Parsed with the type name "GbsUserBean" so the "user" entry can be cast to GbsUserBean.
        MemberResponse jsonBean = JsonUtil.json2RB(result, "GbsUserBean");
        // call success handle method
        if (jsonBean.operationValid()) {
            // switch to next state. prepare the view.
            GbsUserBean userBean = (GbsUserBean) jsonBean.get("user");
            // A valid reply without a user changes nothing: the state is not decremented, no view
            // is updated and no toast is shown.
            if (null != userBean) {
                MemberReSetPwdPage.setMemberId(page, userBean.getMemberId());
                MemberReSetPwdPage.initBtnRightWord(page);
            }
        } else {
            --MemberReSetPwdPage.state;
            page.toastShort(jsonBean.message);
        }
    }

    final MemberReSetPwdPage page;
}
