/*
 * Enables the reset page's next button only while both the new-password and confirm-password
 * fields hold valid text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.MemberReSetPwdPage;
import com.zentevio.apps.member.utils.StringUtil;

public class ResetPwdDualFieldWatcher implements TextWatcher {

    public ResetPwdDualFieldWatcher(MemberReSetPwdPage pwdPage) {
        this.page = pwdPage;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read from the page each time rather than from the edited text, so the
        // outcome is the same whichever field triggered the call.
        if (StringUtil.valid(MemberReSetPwdPage.getNewPwdInput(page).getText().toString())
                && StringUtil.valid(MemberReSetPwdPage.getConfirmPwdInput(page).getText()
                .toString())) {
            // Clickability and background change together: the selector background when enabled,
            // the gray one when disabled.
            MemberReSetPwdPage.getNextButton(page).setClickable(true);

            MemberReSetPwdPage.getNextButton(page).setBackgroundResource(R.drawable.common_button_bg_selector);
        } else {
            MemberReSetPwdPage.getNextButton(page).setClickable(false);
            MemberReSetPwdPage.getNextButton(page).setBackgroundResource(R.drawable.common_button_bg_gray);
        }
    }

    final MemberReSetPwdPage page;
}
