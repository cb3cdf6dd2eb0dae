/*
 * Click listener that forwards a tap to the page's nextBtn method, passing the tapped view along.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.MemberChangePwdPage;

public class ChangePwdNextClick implements View.OnClickListener {

    final MemberChangePwdPage page;

    public ChangePwdNextClick(MemberChangePwdPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.nextBtn(view);
    }
}
