/*
 * Asks the user to confirm deleting a check-in record row before anything is removed.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInRecordPage;

class RecordDeleteClickListener implements android.view.View.OnClickListener {

	final CheckInRecordAdapter adapter;

	RecordDeleteClickListener(CheckInRecordAdapter checkinrecordadapter) {
		adapter = checkinrecordadapter;
	}

	@Override
	public void onClick(View view) {
		// The position comes from the tag set in getView. It is stored on the page before the
		// dialog opens, so the task started on confirm can find it; cancel only closes the dialog.
		CheckInRecordPage.setDeletePosition(adapter.page, ((Integer) view.getTag()).intValue());
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(adapter.page);
		builder.setTitle(adapter.page.getString(R.string.warn));
		builder.setMessage(adapter.page.getString(R.string.checkin_record_delete_message));
		builder.setPositiveButton(adapter.page.getString(R.string.confirm_button), new ConfirmDeleteListener(this));
		builder.setNegativeButton(adapter.page.getString(R.string.cancel), null);
		builder.create().show();
	}
}
