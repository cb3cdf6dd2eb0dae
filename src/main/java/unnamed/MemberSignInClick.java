/*
 * Sign-in button listener for MemberIndexActivity. When requireLoginFor, given a prompt text,
 * returns false, it signs in the current member id and logs an analytics event. When it returns
 * true, nothing more happens here.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.MemberIndexActivity;
import com.umeng.analytics.MobclickAgent;

public class MemberSignInClick implements View.OnClickListener {

    final MemberIndexActivity activity;

    public MemberSignInClick(MemberIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!MemberIndexActivity.requireLoginFor(activity, "您尚未登录，无法签到，是否要登录？")) {
            MemberIndexActivity.signInFor(activity, MemberIndexActivity.getMemberId(activity));
            MobclickAgent.onEvent(activity, "member-register");
        }

    }

}
