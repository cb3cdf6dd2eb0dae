/*
 * Click listener that empties the confirm-password field of the MemberChangePwdPage it was built
 * with, by setting its text to an empty string.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.MemberChangePwdPage;

public class ClearConfirmPwdClick implements View.OnClickListener {

    final MemberChangePwdPage page;

    public ClearConfirmPwdClick(MemberChangePwdPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        MemberChangePwdPage.getConfirmPasswordEdit(page).setText("");
    }

}
