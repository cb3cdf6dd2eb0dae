/*
 * Click handler that calls OtherLoginCheckActivity.submit with true when setPasswordLayout is
 * visible and false otherwise, so one button serves both states of the form.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.OtherLoginCheckActivity;

/**
 * 按设置密码布局是否可见来提交
 *
 */
public class TogglePasswordClickListener implements View.OnClickListener{

	final OtherLoginCheckActivity activity;
	public TogglePasswordClickListener(OtherLoginCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only VISIBLE counts here; INVISIBLE and GONE both lead to submit with false.
		if(activity.setPasswordLayout.getVisibility() == View.VISIBLE) {
			OtherLoginCheckActivity.submit(activity, true);
		}else {
			OtherLoginCheckActivity.submit(activity, false);
		}
	}

}
