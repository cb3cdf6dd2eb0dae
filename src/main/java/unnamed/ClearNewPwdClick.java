/*
 * Click listener that empties the new-password field of the MemberChangePwdPage it was built with,
 * replacing its text with an empty string.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.MemberChangePwdPage;

public class ClearNewPwdClick implements View.OnClickListener {

    final MemberChangePwdPage page;

    public ClearNewPwdClick(MemberChangePwdPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        MemberChangePwdPage.getNewPasswordEdit(page).setText("");
    }

}
