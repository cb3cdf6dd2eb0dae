/*
 * Text watcher for the password field of LoginPage. After each edit it shows the clear-password
 * button while the trimmed password is non-empty. It enables the login button only when both
 * trimmed fields are non-empty. This is the same rule LoginNameWatcher applies, so both fields
 * drive one consistent button state.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.LoginPage;

public class LoginPasswordWatcher implements TextWatcher {

    final LoginPage page;

    public LoginPasswordWatcher(LoginPage page) {
        this.page = page;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void afterTextChanged(Editable s) {
        // Trimming first means a password of only spaces, for example three blanks, counts as
        // empty and keeps the clear button hidden.
        if (LoginPage.getPasswordEdit(page).getText().toString().trim() != null && !LoginPage.getPasswordEdit(page).getText().toString().trim().equals("")) {
            LoginPage.getClearPasswordButton(page).setVisibility(View.VISIBLE);
        } else {
            LoginPage.getClearPasswordButton(page).setVisibility(View.GONE);
        }
        // The name field is read too, so clearing the password greys the button even when a name
        // is present.
        if (!LoginPage.getPasswordEdit(page).getText().toString().trim().equals("") && !LoginPage.getLoginNameEdit(page).getText().toString().trim().equals("")
                && !LoginPage.getPasswordEdit(page).equals(page.getString(R.string.hint_password))
                && !LoginPage.getLoginNameEdit(page).equals(page.getString(R.string.hint_phone_email))) {
            LoginPage.getLoginButton(page).setClickable(true);
            LoginPage.getLoginButton(page).setBackgroundResource(R.drawable.common_button_bg_selector);

        } else {
            // Disabled means unclickable and grey, so taps on the button are not handled as clicks
            // until both fields are filled.
            LoginPage.getLoginButton(page).setClickable(false);
            LoginPage.getLoginButton(page).setBackgroundResource(R.drawable.common_button_bg_gray);
        }
    }
}
