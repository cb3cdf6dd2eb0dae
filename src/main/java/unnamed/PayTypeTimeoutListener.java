/*
 * Only button of the payment-type timeout dialog. It returns to TabMain with CLEAR_TOP and puts
 * the extra from set to PAY_TIME_OUT on the intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentevio.apps.home.activity.TabMain;

class PayTypeTimeoutListener implements DialogInterface.OnClickListener{
	final PayTypeTimeoutHandler handler;

	PayTypeTimeoutListener(PayTypeTimeoutHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent it = new Intent();
		it.setClass(handler.page, TabMain.class);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		it.putExtra("from", "PAY_TIME_OUT");
		handler.page.startActivity(it);
	}
	
}
