/*
 * Handles the reply to the mobile-number submission. A valid reply shows the code step. A
 * rejection or failure rolls the shared register state back by one. Every path re-enables the
 * mobile input.
 */
package unnamed;

import com.zentevio.apps.member.activity.RegisterPage;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class MobileRegisterCallback extends RequestCallBack<String> {

	final RegisterPage page;
	
	public MobileRegisterCallback(RegisterPage registerPage) {
		this.page = registerPage;
	}
	
	@Override
	public void onFailure(HttpException e, String msg) {
		// A transport failure logs the error but shows no toast, unlike a server rejection.
		RegisterPage.callSetMobileInputEnabled(page, true);
		RegisterPage.setRegisterState(RegisterPage.getRegisterState() - 1);
		LogUtils.e(msg, e);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		MemberResponse response = JsonUtil.json2RB(info.result, "NULL");
		if (response.operationValid()) {
			//接口正常返回，进入下一步流程
			RegisterPage.callShowCodeStep(page);
		} else {
			RegisterPage.setRegisterState(RegisterPage.getRegisterState() - 1);
			page.toastShort(response.message);
		}
		// Re-enabling after both branches leaves the input usable whether the flow moved on to the
		// code step or stayed.
		RegisterPage.callSetMobileInputEnabled(page, true);
	}

}
