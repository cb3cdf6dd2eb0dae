/*
 * Watches both password fields on the register page. After any change it copies the password and
 * its confirmation into the page. The register button is enabled only when both values pass
 * StringUtil.valid.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.RegisterPage;
import com.zentevio.apps.member.utils.StringUtil;

public class PasswordTextWatcher implements TextWatcher{
	
	final RegisterPage page;
	
	public PasswordTextWatcher(RegisterPage registerPage) {
		this.page = registerPage;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public void afterTextChanged(Editable edit) {
		// Both fields are reread on every change, so the same watcher can sit on either field and
		// still see the current pair.
		RegisterPage.setPassword(page, RegisterPage.getPasswordField(page).getText().toString());
		RegisterPage.setConfirmPassword(page, RegisterPage.getConfirmPasswordField(page).getText().toString());
		// Either value failing the check greys out the button, for example a filled password with
		// an empty confirmation.
		if(StringUtil.valid(RegisterPage.getPassword(page))&&StringUtil.valid(RegisterPage.getConfirmPassword(page))){
			RegisterPage.getRegisterButton(page).setClickable(true);
			RegisterPage.getRegisterButton(page).setBackgroundResource(R.drawable.h_button);
		}else{
			RegisterPage.getRegisterButton(page).setClickable(false);
			RegisterPage.getRegisterButton(page).setBackgroundResource(R.drawable.user_login_unable_button);
		}
	}
};
