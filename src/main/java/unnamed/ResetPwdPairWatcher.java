/*
 * Tracks the new-password and confirm-password inputs and toggles the reset page's next button to
 * match.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.MemberReSetPwdPage;
import com.zentevio.apps.member.utils.StringUtil;

public class ResetPwdPairWatcher implements TextWatcher {

    public ResetPwdPairWatcher(MemberReSetPwdPage pwdPage) {
        this.page = pwdPage;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads both fields straight from the page on every edit, ignoring the Editable argument.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Both values must pass StringUtil.valid; if either fails, including after one field is
        // emptied, the button becomes unclickable and gray.
        if (StringUtil.valid(MemberReSetPwdPage.getNewPwdInput(page).getText().toString())
                && StringUtil.valid(MemberReSetPwdPage.getConfirmPwdInput(page).getText()
                .toString())) {
            MemberReSetPwdPage.getNextButton(page).setClickable(true);

            MemberReSetPwdPage.getNextButton(page).setBackgroundResource(R.drawable.common_button_bg_selector);
        } else {
            MemberReSetPwdPage.getNextButton(page).setClickable(false);
            MemberReSetPwdPage.getNextButton(page).setBackgroundResource(R.drawable.common_button_bg_gray);
        }
    }

    final MemberReSetPwdPage page;
}
