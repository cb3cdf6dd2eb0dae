/*
 * Click listener that empties the old-password field of the MemberChangePwdPage it was built with.
 * The view argument is ignored, so any view can carry this listener.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.MemberChangePwdPage;

public class ClearOldPwdClick implements View.OnClickListener {

    final MemberChangePwdPage page;

    public ClearOldPwdClick(MemberChangePwdPage page) {
        this.page = page;
    }

    /**
     * @see {android.view.View.OnClickListener.onClick}
     */
    @Override
    public void onClick(View view) {
        MemberChangePwdPage.getOldPasswordEdit(page).setText("");

    }

}
