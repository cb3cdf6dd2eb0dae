/*
 * Confirm handler that takes the user from the payment-type page back to TabMain.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentevio.apps.home.activity.TabMain;

class PayTypeHomeOkListener implements DialogInterface.OnClickListener{
	
	final PayTypeHomeListener listener;
	
	PayTypeHomeOkListener(PayTypeHomeListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent it = new Intent();
		it.setClass(listener.page, TabMain.class);
		// CLEAR_TOP closes the activities above an existing TabMain, this page included, instead
		// of stacking a new copy on top.
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		listener.page.startActivity(it);
	}
}
