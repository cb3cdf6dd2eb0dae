/*
 * Text watcher for the confirm-password field of MemberChangePwdPage. After each edit it shows the
 * field's toggle only while the field holds text that StringUtil.valid accepts. It then enables
 * the next button only when all three password fields pass that check. OldPwdWatcher and
 * NewPwdWatcher repeat the same button rule, so the button is right whichever field changed last.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.MemberChangePwdPage;
import com.zentevio.apps.member.utils.StringUtil;

public class ConfirmPwdWatcher implements TextWatcher {
    final MemberChangePwdPage page;

    public ConfirmPwdWatcher(MemberChangePwdPage page) {
        this.page = page;
    }


    /**
     * Only afterTextChanged reacts to edits; this callback and beforeTextChanged are left empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtil.valid(MemberChangePwdPage.getConfirmPasswordEdit(page).getText().toString())) {
            MemberChangePwdPage.getConfirmPasswordToggle(page).setVisibility(View.VISIBLE);
        } else {
            MemberChangePwdPage.getConfirmPasswordToggle(page).setVisibility(View.GONE);
        }

        // All three fields are read, not only this one. For example, an empty old password keeps
        // the button grey even when new and confirm are filled.
        if (StringUtil.valid(MemberChangePwdPage.getOldPasswordEdit(page).getText().toString()) && StringUtil.valid(MemberChangePwdPage.getNewPasswordEdit(page).getText().toString()) && StringUtil.valid(MemberChangePwdPage.getConfirmPasswordEdit(page).getText().toString())) {
            // The enabled state is a clickable button with the selector background; the else
            // branch makes it unclickable and grey.
            page.nextButton.setClickable(true);
            page.nextButton.setBackgroundResource(R.drawable.common_button_bg_selector);
        } else {
            page.nextButton.setClickable(false);
            page.nextButton.setBackgroundResource(R.drawable.common_button_bg_gray);
        }
    }
}
