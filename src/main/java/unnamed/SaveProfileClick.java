/*
 * Save-button listener for MemberEditerPage. It rejects input that StringUtil.valid refuses, then
 * writes the input into the first name or the nick name of the member state's user bean. It POSTs
 * the bean's profile fields to the update endpoint, with the loading layout shown and
 * SaveProfileCallback handling the reply.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.member.activity.MemberEditerPage;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.http.client.HttpRequest;

public class SaveProfileClick implements View.OnClickListener {

	final MemberEditerPage page;
	private GbsUserBean user;

	public SaveProfileClick(MemberEditerPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Invalid input only shows a toast and returns, so no request is sent and the bean is not
		// touched.
		if (!StringUtil.valid(MemberEditerPage.getNameInput(page).getText().toString())) {
			page.toastShort("输入不可为空");
			return;
		}

        user = MemberEditerPage.getMemberState().getGbsUserBean();
        // The page's label picks the field: the label "姓名" edits the first name, and any other
        // label edits the nick name.
        if("姓名".equals(MemberEditerPage.getLabel(page))){
            user.setFirstname(""+MemberEditerPage.getNameInput(page).getText());
        }else {
            user.setNickName(""+MemberEditerPage.getNameInput(page).getText());
        }

        HQTRequestParams params = new HQTRequestParams(page.getApplicationContext());
        params.addBodyParameter("firstname", user.getFirstname());
        params.addBodyParameter("nickName", user.getNickName());
        params.addBodyParameter("sex", user.getSex());
        // memberId carries the mobile when it is valid and the email otherwise; for example, an
        // empty mobile sends the email.
        params.addBodyParameter("memberId", StringUtil.valid(user.getMobile()) ? user.getMobile() : user.getEmail());
        params.addBodyParameter("birthday", user.getBirthday());
        params.addBodyParameter("language", "CN");
        params.addBodyParameter("auth.language", MemberEditerPage.getGlobalUtils(page).getChannelAuth(page.getApplicationContext()).getLanguage());

        // The loading layout is shown before sending, and SaveProfileCallback hides it on both
        // success and failure.
        page.showLoadingLayout();
        MemberEditerPage.getHttpUtils(page).send(HttpRequest.HttpMethod.POST, "https://api.example/rest/gbsUser/updateUserInfo", params,
                new SaveProfileCallback(this));
    }

}
