/*
 * Handles the response to saving member information from MemberInformationPage. The loading layout
 * is dismissed first on both success and failure. A valid response stores the returned user bean
 * through initTvRightWord(), refreshes the nickname view and shows the success toast. A page whose
 * saveType is not 0 then closes. An invalid response shows the server message.
 */
package unnamed;

import android.util.Log;

import com.zentevio.apps.member.activity.MemberInformationPage;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/**
 * 信息编辑页  Callback
 */
public class MemberInfoPageCallback extends RequestCallBack<String> {

    final MemberInformationPage page;

    public MemberInfoPageCallback(MemberInformationPage page) {
        this.page = page;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        page.dismissLoadingLayout();
        LogUtils.e(arg1, arg0);
    }

    @Override
    public void onSuccess(ResponseInfo<String> resI) {


        page.dismissLoadingLayout();

        MemberResponse mR = JsonUtil.json2RB(resI.result, "GbsUserBean");
        if (mR.operationValid()) {
            Log.v("avatar", "" + resI);
            GbsUserBean user = (GbsUserBean) mR.get("user");
            // Without a user in the response, the state and view keep their old values, but the
            // success toast and the close still happen.
            if (user != null) {
                MemberInformationPage.initTvRightWord().setGbsUserBean(user);

                MemberInformationPage.getNickNameView(page).setText(
                                                  StringUtil.trimNull(user
                                                          .getNickName()));
            }
            page.toastShort("保存成功");
            // With saveType 0 the page stays open after a successful save.
            if (page.saveType != 0) {
                page.finish();
            }
        } else {
            page.toastShort(mR.message);
        }
    }

}
