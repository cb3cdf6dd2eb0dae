/*
 * Finishes the order confirmation activity held by the originating click listener when the dialog
 * button is pressed. The button index is not checked.
 */
package unnamed;

import android.content.DialogInterface;

class ExitConfirmDialogListener implements DialogInterface.OnClickListener
{
	final ExitConfirmClickListener2 clickHandler;
	
	ExitConfirmDialogListener(ExitConfirmClickListener2 clickHandler)
	{
		this.clickHandler = clickHandler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		clickHandler.activity.finish();
	}
}
