/*
 * Keeps the reset page's next button enabled only while the code input holds text that
 * StringUtil.valid accepts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.MemberReSetPwdPage;
import com.zentevio.apps.member.utils.StringUtil;

public class ResetPwdFirstFieldWatcher implements TextWatcher {

    public ResetPwdFirstFieldWatcher(MemberReSetPwdPage pwdPage) {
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
        // The code field is read from the page, not from the edited text, so the check gives the
        // same answer whichever field fired; a failing check also swaps in the gray background.
        if (!StringUtil.valid(MemberReSetPwdPage.getCodeInput(page).getText().toString())) {
            MemberReSetPwdPage.getNextButton(page).setClickable(false);
            MemberReSetPwdPage.getNextButton(page).setBackgroundResource(R.drawable.common_button_bg_gray);
        } else {
            MemberReSetPwdPage.getNextButton(page).setClickable(true);
            MemberReSetPwdPage.getNextButton(page).setBackgroundResource(R.drawable.common_button_bg_selector);
        }
    }

    final MemberReSetPwdPage page;
}
