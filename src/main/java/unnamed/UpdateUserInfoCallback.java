/*
 * Applies the result of a user-info update on MemberInformationActivity. A valid response copies
 * the returned user bean into the shared member state and reloads the activity's user info. An
 * invalid one shows the server message, and a failed request is only logged.
 */
package unnamed;

import android.util.Log;

import com.zentevio.apps.member.activity.MemberInformationActivity;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class UpdateUserInfoCallback extends RequestCallBack<String> {


    final MemberInformationActivity activity;

    public UpdateUserInfoCallback(MemberInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        LogUtils.e(arg1, arg0);
    }

    @Override
    public void onSuccess(ResponseInfo<String> resI) {
        MemberResponse mR = JsonUtil.json2RB(resI.result, "GbsUserBean");
        if (mR.operationValid()) {
            Log.v("avatar", "" + resI);
            GbsUserBean user = (GbsUserBean) mR.get("user");
            if (user != null)
                MemberInformationActivity.initTvRightWord().setGbsUserBean(user);

            // Runs even when the response has no user, so the reload then shows the state as it
            // was.
            MemberInformationActivity.reloadUserInfo(activity);
        } else {
            activity.toastShort(mR.message);
        }
    }

}
