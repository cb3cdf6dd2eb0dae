/*
 * Confirms a seat choice: the dialog's positive button starts CheckInSubmitTask for the seat page
 * that owns the dialog.
 */
package unnamed;

import android.content.DialogInterface;

	class ConfirmSeatListener implements DialogInterface.OnClickListener {
		
		final SeatConfirmClickListener parent;

		ConfirmSeatListener(SeatConfirmClickListener parent) {
			this.parent = parent;
		}

		@Override
		public void onClick(DialogInterface dialog,
				int which) {
			new CheckInSubmitTask(parent.page).execute(new String[0]);
		}
	}
