package unnamed;

import com.zentevio.apps.member.activity.MemberIndexPage;
import com.zentevio.apps.member.bean.GbsScore;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/**
 * 获取积分Callback回调
 */
public class ScoreCallback extends RequestCallBack<String> {

    final MemberIndexPage page;

    public ScoreCallback(MemberIndexPage page) {
        this.page = page;
    }

    @Override
    public void onFailure(HttpException arg0, String msg) {
        LogUtils.e(msg, arg0);
    }

    @Override
    public void onSuccess(ResponseInfo<String> resInfo) {
        MemberResponse mRes = JsonUtil.json2RB(resInfo.result, "GbsScore");
        GbsScore score = mRes.<GbsScore> get("score");
        // Both a valid operation and a non-null score are needed. Otherwise only the message is
        // shown.
        if (mRes.operationValid() && score != null) {
            // 设置积分
            String s = score.getTotalScore();
            String g = score.getGrade() + "";
            // An empty total score fills the grade text instead of the score text. Either way, the
            // grade is put into the member intent below.
            if (s == null || s.equals("")) {
                MemberIndexPage.getGradeText(page).setText(g);
            } else {
                try {
                    // The score is parsed as a float and truncated, so "1234.9" shows 1234. Any
                    // value that cannot be parsed blanks the score text.
                    int result = (int) Float.parseFloat(s);
                    MemberIndexPage.getScoreText(page).setText(result + "");
                } catch (Exception e) {
                    MemberIndexPage.getScoreText(page).setText("");
                }
            }
            MemberIndexPage.getMemberIntent(page).putExtra("grade", g);
        } else {
            // Appending "" turns a null message into the text "null" instead of passing null.
            page.toastShort(mRes.message + "");
        }
    }
}
