/*
 * Handles the reply to a send-verification-code request. Code 1000 toasts success and starts a
 * CountdownRunnable thread for the resend countdown. Code 2023 shows a dialog saying the number is
 * already bound to another account. Other codes, failures and a null body show nothing.
 */
package unnamed;

import android.app.AlertDialog;

import com.zentevio.apps.member.activity.OtherLoginCheckActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONObject;

/**
 * 发送验证码回调
 *
 */
public class SendCodeCallback extends RequestCallBack<String>{
	
	final OtherLoginCheckActivity activity;
	
	public SendCodeCallback(OtherLoginCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		LogUtils.e("arg0.resul1t");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.e("arg0.result" + arg0.result);
		if(arg0.result!=null){
			// Parse errors and a missing "code" key are swallowed, leaving the UI unchanged.
			try{
				String resultCode = "";
				JSONObject json = new JSONObject(arg0.result);
				resultCode = json.getString("code");
				if(resultCode.equals("1000")) {
					activity.toastShort("短信发送成功");
					//发送短信重试倒计时
					new Thread(new CountdownRunnable(this)).start();
				} else if(resultCode.equals("2023")){
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage("该手机号已被其它微信/QQ账户绑定，请换个手机号码绑定。");
					builder.setTitle("温馨提示");
					// With a null listener the close button simply dismisses the dialog.
					builder.setNeutralButton("关闭",null);
					builder.show();
				}
			}catch (Exception e) {
			}
		}
		
	}

	
}
