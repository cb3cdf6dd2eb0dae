/*
 * Copies the account input into the reset page's account value on every edit and enables the next
 * button only while that value is valid.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.MemberReSetPwdPage;
import com.zentevio.apps.member.utils.StringUtil;

public class ResetPwdPasswordWatcher implements TextWatcher {

    public ResetPwdPasswordWatcher(MemberReSetPwdPage pwdPage) {
        page = pwdPage;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The stored account is updated before the check, so it matches the field after every
        // edit, even when the button is then disabled.
        MemberReSetPwdPage.setAccount(page, MemberReSetPwdPage.getAccountInput(page).getText().toString());
        if (!StringUtil.valid(MemberReSetPwdPage.getAccount(page))) {
            // An invalid account both blocks clicks and shows the gray background.
            MemberReSetPwdPage.getNextButton(page).setClickable(false);
            MemberReSetPwdPage.getNextButton(page).setBackgroundResource(R.drawable.common_button_bg_gray);
        } else {
            MemberReSetPwdPage.getNextButton(page).setClickable(true);
            MemberReSetPwdPage.getNextButton(page).setBackgroundResource(R.drawable.common_button_bg_selector);
        }
    }

    final MemberReSetPwdPage page;
}
