package unnamed;

import android.view.View;

import com.zentevio.apps.checkin.activity.CheckInRecordPage;

/**
 * Asks for confirmation before deleting a record.
 */
class RecordDeleteClickListener implements android.view.View.OnClickListener {

	final CheckInRecordAdapter adapter;

	RecordDeleteClickListener(CheckInRecordAdapter checkinrecordadapter) {
		adapter = checkinrecordadapter;
	}

	@Override
	public void onClick(View view) {
		// The position is stored on the page before the dialog opens, so the delete task reads it
		// from the page, not from this view.
		CheckInRecordPage.setDeletePosition(adapter.page, ((Integer) view.getTag()).intValue());
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(adapter.page);
		builder.setTitle(adapter.page.getString(2131167180));
		builder.setMessage(adapter.page.getString(2131166790));
		builder.setPositiveButton(adapter.page.getString(2131167184), new ConfirmDeleteListener(this));
		// Cancelling only closes the dialog; the stored position stays set.
		builder.setNegativeButton(adapter.page.getString(2131167183), null);
		builder.create().show();
	}
}
