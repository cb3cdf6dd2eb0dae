/*
 * Turns a sign-status response into a launch of MemberSignPage with request code 1, after
 * dismissing the loading layout. A valid operation passes "unSign" as the "sign" extra, and code
 * "2003" passes "sign". Any other result shows the message as a toast and opens the page without
 * the extra. A failed request only dismisses the layout and logs.
 */
package unnamed;

import android.content.Intent;

import com.zentevio.apps.member.activity.MemberIndexPage;
import com.zentevio.apps.member.activity.MemberSignPage;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class SignCallback extends RequestCallBack<String> {

    final MemberIndexPage page;

    public SignCallback(MemberIndexPage page) {
        this.page = page;
    }

    @Override
    public void onFailure(HttpException e, String arg1) {
        page.dismissLoadingLayout();
        LogUtils.e(arg1, e);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        page.dismissLoadingLayout();

        MemberResponse mR = JsonUtil.json2RB(responseInfo.result, "NULL");

        Intent i = new Intent();
        String s = "";
        if (mR.operationValid()) {
            s = "unSign";
        } else if ("2003".equals(mR.code)) {
            s = "sign";
        } else {
            page.toastShort(mR.message);
        }
        // This repeats the first two branch conditions, so the extra is added only when s was set.
        if (mR.operationValid() || "2003".equals(mR.code))
            i.putExtra("sign", s);
        i.setClass(page, MemberSignPage.class);
        page.startActivityForResult(i, 1);
    }
}
