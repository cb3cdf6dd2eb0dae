/*
 * Asks the user to confirm leaving the order confirmation screen. Clicking shows a dialog whose
 * positive button finishes the activity through ExitConfirmDialogListener. Its negative button
 * keeps the user on the page.
 */
package unnamed;

import com.zentevio.apps.R;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticOrderConfirmActivity;

public class ExitConfirmClickListener2 implements View.OnClickListener
{

	final DomesticOrderConfirmActivity activity;
	
	public ExitConfirmClickListener2(DomesticOrderConfirmActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		AlertDialog.Builder dialogBuilder_orderConfirm = new AlertDialog.Builder(activity);
		dialogBuilder_orderConfirm.setTitle(activity.getString(R.string.msg_exit));
		dialogBuilder_orderConfirm.setMessage(activity.getString(R.string.msg_comfirm_exit_order));
		dialogBuilder_orderConfirm.setPositiveButton(activity.getString(R.string.exit_now), new ExitConfirmDialogListener(this));
		// A null listener means this button only closes the dialog.
		dialogBuilder_orderConfirm.setNegativeButton(activity.getString(R.string.continue_booking), null);
		dialogBuilder_orderConfirm.create().show();
	}
}
