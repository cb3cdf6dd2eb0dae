/*
 * Passes the tapped contact to AddCommonContactActivity as the serializable extra "bean", with
 * "flag" set to false, and starts it under request code DETELEPASSENG_CODE.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.member.activity.AddCommonContactActivity;
import com.zentevio.apps.member.activity.CommonContactorListActivity;

import java.io.Serializable;

/**
 * Opens the contact editor for the tapped contact, waiting for a result.
 */
public class ContactorItemClickListener implements AdapterView.OnItemClickListener {
	final CommonContactorListActivity activity;
	public ContactorItemClickListener(final CommonContactorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity,
				AddCommonContactActivity.class);
		// The list position is shifted down by one before indexing the contacts, so row 1 opens
		// contact 0 and row 0 is never looked up here.
		intent.putExtra("bean", (Serializable) activity.getContacts().get(position - 1));
		intent.putExtra("flag", false);
		activity.startActivityForResult(intent, CommonContactorListActivity.DETELEPASSENG_CODE);

	}

}
