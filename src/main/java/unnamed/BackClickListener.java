/*
 * Click handler that closes MemberInformationActivity with an OK result.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.zentevio.apps.member.activity.MemberInformationActivity;

public class BackClickListener implements View.OnClickListener {

    final MemberInformationActivity activity;

    public BackClickListener(MemberInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result must be set before finish so the caller's onActivityResult receives
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
