/*
 * Passes each JSON result delivered through BaseUiListener to LoginPage.fetchQqUserInfo, together
 * with the page.
 */
package unnamed;

import com.zentevio.apps.member.activity.LoginPage;

import org.json.JSONObject;

public class LoginJsonCallback extends BaseUiListener {

	@Override
	protected void onJsonResult(JSONObject response) {
		LoginPage.fetchQqUserInfo(loginPage, response);
	}

	final LoginPage loginPage;
	
	public LoginJsonCallback(LoginPage loginPage) {
		super(loginPage);
		this.loginPage = loginPage;
	}

}
