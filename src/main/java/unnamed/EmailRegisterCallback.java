/*
 * Handles the reply to an email registration request. Both paths first hide the loading layout. A
 * valid reply then finishes registration through callFinishWithSuccess, while a failure or
 * rejection shows a short toast.
 */
package unnamed;

import com.zentevio.apps.member.activity.RegisterPage;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class EmailRegisterCallback extends RequestCallBack<String> {

	final RegisterPage page;
	
	public EmailRegisterCallback(RegisterPage registerPage) {
		this.page = registerPage;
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
		MemberResponse response = JsonUtil.json2RB(info.result, "NULL");
		if (response.operationValid()) {
			RegisterPage.callFinishWithSuccess(page);
		} else {
			// A rejection with no usable message falls back to the same generic error text the
			// failure path shows, so the user always sees a toast.
			if (StringUtil.valid(response.message)) {
				page.toastShort(response.message);
			} else {
				page.toastShort("错误！");
			}
		}
	}
}
