/*
 * Dialog button handler that finishes the given Pay activity, whichever button it is attached to
 * and whatever arguments it receives.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.schedule.activity.Pay;

public class FinishClickListener implements DialogInterface.OnClickListener{
	
	final Pay activity;
	
	public FinishClickListener(Pay activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		activity.finish();
	}
}
