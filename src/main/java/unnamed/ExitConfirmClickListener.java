/*
 * Shows a warn dialog asking the user to confirm leaving the Pay screen. The leave button hands
 * off to ExitConfirmOkListener, which finishes the activity. The cancel button has no listener, so
 * it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.Pay;

public class ExitConfirmClickListener implements View.OnClickListener{
	
	final Pay activity;
	
	public ExitConfirmClickListener(Pay activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.warn));
        builder.setMessage(activity.getString(R.string.pay_exit_confirm));
        builder.setPositiveButton(activity.getString(R.string.leave), new ExitConfirmOkListener(this));
        builder.setNegativeButton(activity.getString(R.string.cancel), null);
        builder.create().show();
	}
}
