/*
 * Button handler for a bind-pay alert: it closes the dialog and then puts focus on the CVV input,
 * whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class AlertClickListener implements DialogInterface.OnClickListener {
	
	final BrilaviaBindPayActivity activity;
	
	public AlertClickListener(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BrilaviaBindPayActivity.getCvvInput(activity).requestFocus();
	}

}
