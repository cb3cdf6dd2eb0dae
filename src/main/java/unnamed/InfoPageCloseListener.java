/*
 * Click handler that closes MemberInformationPage with an OK result.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.zentevio.apps.member.activity.MemberInformationPage;

/**
 * 关闭详细信息页
 */
public class InfoPageCloseListener implements View.OnClickListener {

    final MemberInformationPage page;

    public InfoPageCloseListener(MemberInformationPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Set before finish so the caller's onActivityResult sees RESULT_OK.
        page.setResult(Activity.RESULT_OK);
        page.finish();
    }
}
