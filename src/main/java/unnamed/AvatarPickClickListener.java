/*
 * Click handler that calls MemberInformationPage.isPageEditLocked for its page.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.MemberInformationPage;

public class AvatarPickClickListener implements View.OnClickListener {

    final MemberInformationPage page;

    public AvatarPickClickListener(MemberInformationPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The returned value is ignored; any effect comes from that method itself.
        MemberInformationPage.isPageEditLocked(page);
    }
}
