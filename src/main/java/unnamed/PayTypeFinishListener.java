/*
 * Dialog button handler that finishes the given PayTypePage, whichever button it is attached to
 * and whatever arguments it receives.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.schedule.activity.PayTypePage;

public class PayTypeFinishListener implements DialogInterface.OnClickListener{
	
	final PayTypePage page;
	
	public PayTypeFinishListener(PayTypePage page){
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		page.finish();
	}
}
