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
		int stage = RegisterPage.getStep();
		RegisterPage.setStep(stage - 1);
		switch (RegisterPage.getStep()) {
		case 0:
			RegisterPage.showFirstStep(page);
			break;
		case 1:
			RegisterPage.showVerifyStep(page);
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
