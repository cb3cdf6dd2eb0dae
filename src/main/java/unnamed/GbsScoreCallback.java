/*
 * Handles the score response for the member index screen. The JSON is parsed into a
 * MemberResponse, and its score entry sets either the score view text or a grade extra on the edit
 * intent, both reached through static accessors on the activity. A failed request is only logged.
 */
package unnamed;

import com.zentevio.apps.member.activity.MemberIndexActivity;
import com.zentevio.apps.member.bean.GbsScore;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class GbsScoreCallback extends RequestCallBack<String> {
	final MemberIndexActivity activity;
	
	public GbsScoreCallback (MemberIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		LogUtils.e(msg, exception);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		MemberResponse gsRb = JsonUtil.json2RB(responseInfo.result, "GbsScore");
		GbsScore gs = (GbsScore) gsRb.get("score");
		if (gsRb.operationValid() && gs != null) {
			String totalscore = gs.getTotalScore();
			String grade = gs.getGrade() + "";
			if (totalscore != null && !totalscore.equals(""))
			{
				try {
					// Truncates toward zero, so "87.9" shows as 87; a non-numeric value falls into
					// the catch below and clears the view.
					int intscore = (int) Float.parseFloat(totalscore);
					MemberIndexActivity.getScoreView(activity).setText("" + intscore);
				} catch (Exception e) {
					MemberIndexActivity.getScoreView(activity).setText("");
				}
			} else {
				// Only reached when the total score is null or empty; the grade is passed on as a
				// string extra.
				MemberIndexActivity.getEditIntent(activity).putExtra("grade", grade);
			}
		} else {
			activity.toastShort(""+gsRb.message);
		}
	}
}
