/*
 * Closes MemberSignPage with RESULT_OK and no result data when the bound view is clicked.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.zentevio.apps.member.activity.MemberSignPage;

public class SignPageCloseListener implements View.OnClickListener {

    public SignPageCloseListener(MemberSignPage memberSignPage) {
        page = memberSignPage;
    }

    @Override
    public void onClick(View v) {
        // The result is set before finish so the caller receives RESULT_OK.
        page.setResult(Activity.RESULT_OK);
        page.finish();
    }

    final MemberSignPage page;
}
