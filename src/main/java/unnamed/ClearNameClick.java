/*
 * Click listener that clears the login-name field on LoginPage by setting its text to an empty
 * string.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.LoginPage;

public class ClearNameClick implements View.OnClickListener {

    final LoginPage page;

    public ClearNameClick(LoginPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        LoginPage.getLoginNameEdit(page).setText("");
    }

}
