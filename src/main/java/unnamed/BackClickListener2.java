/*
 * Steps registration back one stage: it lowers the shared register state by one and shows the
 * matching step, for example the code step when going from 2 to 1. A state of -1 or -2 closes the
 * page, and other values do nothing.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.RegisterPage;

public class BackClickListener2 implements View.OnClickListener{

	final RegisterPage page;
	
	public BackClickListener2(RegisterPage registerPage) {
		this.page = registerPage;
	}
	
	@Override
	public void onClick(View v) {
		int stage = RegisterPage.getRegisterState();
		RegisterPage.setRegisterState(stage - 1);
		switch (RegisterPage.getRegisterState()) {
		case 0:
			RegisterPage.callShowMobileStep(page);
			break;
		case 1:
			RegisterPage.callShowCodeStep(page);
			break;
		case -1:
		case -2:
			//退出整个注册流程
			page.finish();
			break;
		default:
		}
	}
}
