/*
 * Keeps the mobile number stored on the register page in step with its input field. The register
 * button can be pressed only while that number passes StringUtil.valid.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.RegisterPage;
import com.zentevio.apps.member.utils.StringUtil;

public class MobileTextWatcher implements TextWatcher{

	final RegisterPage page;
	
	public MobileTextWatcher(RegisterPage registerPage) {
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
		// The whole field is reread on each change instead of using edit, so the stored number
		// always equals the field text.
		RegisterPage.setMobile(page, RegisterPage.getMobileEdit(page).getText().toString());
		// Clickability and background are switched together, so the button looks disabled exactly
		// when a tap does nothing.
		if(!StringUtil.valid(RegisterPage.getMobile(page))){
			RegisterPage.getRegisterButton(page).setClickable(false);
			RegisterPage.getRegisterButton(page).setBackgroundResource(R.drawable.user_login_unable_button);
		}else{
			RegisterPage.getRegisterButton(page).setClickable(true);
			RegisterPage.getRegisterButton(page).setBackgroundResource(R.drawable.h_button);
		}
	}
};
