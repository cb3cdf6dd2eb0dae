/*
 * Dismisses the AlertDialog given at construction whenever the view it is attached to is clicked;
 * the clicked view itself is not inspected.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.brilavia.ui.MyPayResultDialog;

public class PayResultDismissListener implements android.view.View.OnClickListener {

	final MyPayResultDialog dialog;
	
	private final AlertDialog alertDialog;
	
	public PayResultDismissListener(MyPayResultDialog dialog, AlertDialog alertDialog) {
		this.dialog = dialog;
		this.alertDialog = alertDialog;
	}
	
	@Override
	public void onClick(View v) {
		alertDialog.dismiss();
	}

}
