/*
 * Handles a MemberReSetPwdPage reply parsed with the type name "NULL": a valid operation moves the
 * view on through initImageRightSecond, and a rejected operation or network failure steps the
 * shared static state back by one.
 */
package unnamed;

import com.zentevio.apps.member.activity.MemberReSetPwdPage;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class ResetPwdVerifyCallback extends RequestCallBack<String> {

    public ResetPwdVerifyCallback(MemberReSetPwdPage pwdPage) {
        page = pwdPage;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The loading layout is dismissed on a network failure as well as on a response.
        page.dismissLoadingLayout();
        --MemberReSetPwdPage.state;
        LogUtils.e(msg, error);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseBean) {
        page.dismissLoadingLayout();
        String result = responseBean.result;
        // Only the validity check and message of the parsed result are used.
        MemberResponse jsonBean = JsonUtil.json2RB(result, "NULL");
        // call success handle method
        if (jsonBean.operationValid()) {
            MemberReSetPwdPage.initImageRightSecond(page);

        } else {
            // call failure handle method
            --MemberReSetPwdPage.state;
            // The state is decremented before the server message is toasted; the loading layout
            // was already dismissed at the top.
            page.toastShort(jsonBean.message);
        }
    }

    final MemberReSetPwdPage page;
}
