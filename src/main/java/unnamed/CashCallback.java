/*
 * Parses the score response into a MemberResponse and shows the in-use score in the activity's
 * cash view, or shows the response message as a toast otherwise.
 */
package unnamed;

import com.zentevio.apps.member.activity.MemberIndexActivity;
import com.zentevio.apps.member.bean.GbsScore;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/**
 * Shows the member's usable score once it is loaded.
 */
public class CashCallback extends RequestCallBack<String> {

    final MemberIndexActivity activity;

    public CashCallback(MemberIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Failures are only logged, and the cash view keeps its previous text.
        LogUtils.e(msg, error);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        MemberResponse rb = JsonUtil.json2RB(responseInfo.result, "GbsScore");
        GbsScore score = (GbsScore) rb.get("score");
        // The score is shown only for a valid response that contains a score object. A trailing
        // ".0" is removed, so "12.0" shows as "￥12", while "12.50" stays unchanged.
        if (rb.operationValid() && score != null) {
            String socre = score.getInuseScore();
            MemberIndexActivity.getCashView(activity).setText("￥" + StringUtil.trimAllNull(socre).replaceAll("\\.0$", ""));
        } else {
            activity.toastShort("" + rb.message);
        }
    }
}
