/*
 * A dialog button listener that finishes the given order confirmation activity, whichever button
 * it is attached to. The dialog and button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.schedule.activity.DomesticOrderConfirmActivity;

public class FinishOnClickListener implements DialogInterface.OnClickListener
{
	final DomesticOrderConfirmActivity activity;
	
	public FinishOnClickListener(DomesticOrderConfirmActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog,	int which)
	{
		activity.finish();
	}
	
}
