package unnamed;

import com.zentevio.apps.member.activity.MemberIndexPage;
import com.zentevio.apps.member.bean.GbsScore;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class CashCallback2 extends RequestCallBack<String> {

    final MemberIndexPage page;

    public CashCallback2(MemberIndexPage page) {
        this.page = page;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        LogUtils.e(arg1, arg0);
    }

    @Override
    public void onSuccess(ResponseInfo<String> resI) {
        // The response is parsed as a GbsScore, as for the score callback, but only the in-use
        // score is read here.
        MemberResponse mRes = JsonUtil.json2RB(resI.result, "GbsScore");
        GbsScore score = mRes.<GbsScore> get("score");
        if (mRes.operationValid() && score != null) {
            // 设置抵用券
            String cash = score.getInuseScore();
            // The ￥ prefix is always shown. The text after it comes from StringUtil.trimAllNull.
            MemberIndexPage.getCashText(page).setText("￥" + StringUtil.trimAllNull(cash));
        } else {
            // A null message shows as the text "null".
            page.toastShort(mRes.message + "");
        }
    }
}
