/*
 * Opens the my-alerts page in a separate WebViewPage activity, passing the page address and a
 * fixed title as the URL and TITLE extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.schedule.activity.LowPriceAlertActivity;

public class LowPriceMyAlertListener implements View.OnClickListener {

    final LowPriceAlertActivity activity;

    public LowPriceMyAlertListener(LowPriceAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, WebViewPage.class);
        // Logged-in members get their member id appended to the memberId query parameter;
        // otherwise the parameter is sent with no value.
        if (MemberState.current(activity.getApplicationContext()).isLogin(activity)) {
            intent.putExtra("URL", "http://www.lowfare.example/html/ticket/my_lowPro.html?memberId=" + activity.readMemberId());
        } else {
            intent.putExtra("URL", "http://www.lowfare.example/html/ticket/my_lowPro.html?memberId=");
        }
        intent.putExtra("TITLE", "我的低价提醒");
        activity.startActivity(intent);
    }
}
