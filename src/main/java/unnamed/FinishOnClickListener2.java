/*
 * Closes the payment activity when the view this listener is set on is clicked.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.YeePayPage;

public class FinishOnClickListener2 implements View.OnClickListener {
	final YeePayPage activity;

	public FinishOnClickListener2(YeePayPage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
