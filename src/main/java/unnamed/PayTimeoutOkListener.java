/*
 * OK handler of the payment time-out alert. It returns to TabMain with FLAG_ACTIVITY_CLEAR_TOP and
 * a "from" extra of PAY_TIME_OUT, which tells the receiving screen how the user left.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.zentevio.apps.home.activity.TabMain;

class PayTimeoutOkListener implements OnClickListener {

	final PayHandler handler;

	PayTimeoutOkListener(PayHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(this.handler.pay, TabMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("from", "PAY_TIME_OUT");
		this.handler.pay.startActivity(intent);

	}

}
