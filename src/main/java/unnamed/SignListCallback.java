/*
 * Receives the sign-record list for MemberSignDetailPage: a valid reply's "gbsUserSignList" entry
 * is stored on the page and the page's list is refreshed, a rejected operation shows the server
 * message, and a network failure is only logged.
 */
package unnamed;

import android.util.Log;

import com.zentevio.apps.member.activity.MemberSignDetailPage;
import com.zentevio.apps.member.bean.GbsUserSignBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class SignListCallback extends RequestCallBack<String> {

    public SignListCallback(MemberSignDetailPage memberSignDetailPage) {
        this.page = memberSignDetailPage;
    }

    @Override
    public void onSuccess(ResponseInfo<String> resp) {
        MemberResponse response = JsonUtil.json2RB(resp.result, "gbsUserSignList");
        // call success handle method
        if (response.operationValid()) {
            List<GbsUserSignBean> retrievedList = (List<GbsUserSignBean>) response.get("gbsUserSignList");
            // Stored before the refresh call, so SignDetailAdapter, which reads the list from the
            // page, sees the new records.
            MemberSignDetailPage.setSignList(page, retrievedList);
            Log.v("signs", "" + MemberSignDetailPage.getSignList(page));
            MemberSignDetailPage.refreshSignList(page);
        } else {
            // call failure handle method
            page.toastShort(response.message);
        }
    }

    @Override
    public void onFailure(HttpException ex, String resp) {
        // A network failure leaves the current list in place and shows nothing to the user.
        LogUtils.e(resp, ex);
    }

    final MemberSignDetailPage page;
}
