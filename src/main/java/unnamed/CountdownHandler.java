/*
 * Renders the resend countdown on the send-code button. A nonzero msg.arg1 shows that many seconds
 * and greys out and locks the button. An arg1 of 0 restores the original label and makes the
 * button clickable again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.OtherLoginCheckActivity;

/**
 * 倒计时Handler
 *
 */
public class CountdownHandler implements Handler.Callback{
	
	final OtherLoginCheckActivity activity;
	
	public CountdownHandler(OtherLoginCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if(msg.arg1 != 0){
			activity.sendCodeButton.setText("已发送（" + msg.arg1 + "）s");
			activity.sendCodeButton.setClickable(false);
			activity.sendCodeButton.setBackgroundResource(R.drawable.btn_hui_normal);
		}else{
			activity.sendCodeButton.setText("获取验证码");
			activity.sendCodeButton.setClickable(true);
			activity.sendCodeButton.setBackgroundResource(R.drawable.btn_red_selector);
		}
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}

}
