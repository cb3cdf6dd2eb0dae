/*
 * Asks, in the same warn dialog used for exiting, whether to leave the payment-type page.
 * Confirming returns to TabMain through PayTypeHomeOkListener; cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.PayTypePage;

public class PayTypeHomeListener implements View.OnClickListener {

	final PayTypePage page;
	
	public PayTypeHomeListener(PayTypePage page){
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder=new AlertDialog.Builder(page);
        builder.setTitle(page.getString(R.string.warn));
        builder.setMessage(page.getString(R.string.pay_exit_confirm));
        builder.setPositiveButton(page.getString(R.string.leave), new PayTypeHomeOkListener(this));
        builder.setNegativeButton(page.getString(R.string.cancel), null);
        builder.create().show();
	}
}
