/*
 * Click handler that asks for a verification code to be sent by calling
 * OtherLoginCheckActivity.sendVerifyCode with its activity.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.OtherLoginCheckActivity;

public class SubmitClickListener implements View.OnClickListener{

	final OtherLoginCheckActivity activity;
	
	public SubmitClickListener(OtherLoginCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OtherLoginCheckActivity.sendVerifyCode(activity);
	}
}
