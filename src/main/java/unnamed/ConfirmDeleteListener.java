/*
 * Handles the confirm button of the delete dialog by starting DeletePsrTask for the record page,
 * which already holds the chosen row position.
 */
package unnamed;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

	final RecordDeleteClickListener listener;

	ConfirmDeleteListener(RecordDeleteClickListener recorddeleteclicklistener) {
		listener = recorddeleteclicklistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		(new DeletePsrTask(listener.adapter.page)).execute(new String[0]);
	}
}
