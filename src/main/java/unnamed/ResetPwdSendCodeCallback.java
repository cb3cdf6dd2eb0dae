/*
 * Handles the reply to a MemberReSetPwdPage request: a valid operation moves the view on through
 * initImageRight, while a network failure or a rejected operation steps the shared static state
 * back by one.
 */
package unnamed;

import com.zentevio.apps.member.activity.MemberReSetPwdPage;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class ResetPwdSendCodeCallback extends RequestCallBack<String> {

    public ResetPwdSendCodeCallback(MemberReSetPwdPage pwdPage) {
        page = pwdPage;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // accident occured. change back.
        --MemberReSetPwdPage.state;
        page.dismissLoadingLayout();
        LogUtils.e(msg, error);

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseBean) {
        page.dismissLoadingLayout();
        String result = responseBean.result;
        // Parsed with the type name "NULL"; only the validity check and message of the result are
        // used here.
        MemberResponse jsonBean = JsonUtil.json2RB(result, "NULL");
        // call success handle method
        if (jsonBean.operationValid()) {
            MemberReSetPwdPage.initImageRight(page);
        } else {
            // call failure handle method
            --MemberReSetPwdPage.state;
            // On a rejected operation the loading layout is already gone and the server message is
            // shown as a short toast.
            page.toastShort(jsonBean.message);
        }
    }

    final MemberReSetPwdPage page;
}
