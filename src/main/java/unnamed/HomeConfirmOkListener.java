/*
 * Confirm handler that takes the user from the Pay screen back to TabMain.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentevio.apps.home.activity.TabMain;

class HomeConfirmOkListener implements DialogInterface.OnClickListener{
	
	final HomeConfirmClickListener listener;
	
	HomeConfirmOkListener(HomeConfirmClickListener listener){
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Intent it = new Intent();
		it.setClass(listener.activity, TabMain.class);
		// CLEAR_TOP closes the activities above an existing TabMain in the task, Pay included,
		// instead of stacking another copy on top.
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		listener.activity.startActivity(it);
	}
	
}
