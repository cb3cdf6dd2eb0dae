/*
 * Click listener that empties the password field of LoginPage, whichever view was tapped.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.LoginPage;

public class ClearPasswordClick implements View.OnClickListener {

    final LoginPage page;

    public ClearPasswordClick(LoginPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        LoginPage.getPasswordEdit(page).setText("");
    }
}
