/*
 * Loads the registration agreement text, first hiding the loading layout on every path. A valid
 * reply, parsed with the RegisterAgreenment tag, puts its conditionContent value into the
 * agreement text view. A failure or rejection shows a short toast.
 */
package unnamed;

import com.zentevio.apps.member.activity.RegisterAgreementPage;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class RegisterAgreementCallback extends RequestCallBack<String> {

	final RegisterAgreementPage page;
	
	public RegisterAgreementCallback(RegisterAgreementPage registerAgreementPage) {
		this.page = registerAgreementPage;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		LogUtils.e(msg, e);
		page.dismissLoadingLayout();
		page.toastShort("错误！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		page.dismissLoadingLayout();
		MemberResponse response = JsonUtil.json2RB(info.result, "RegisterAgreenment");
		if (response.operationValid()) {
			RegisterAgreementPage.getAgreementTextView(page).setText(response.get("conditionContent").toString());
		} else {
			// With no usable server message, this falls back to the same generic error text the
			// transport-failure path shows.
			if (StringUtil.valid(response.message)) {
				page.toastShort(response.message);
			} else {
				page.toastShort("错误！");
			}
		}
		
	}

}
