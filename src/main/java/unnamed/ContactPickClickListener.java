/*
 * Starts the system contact picker for AddContactActivity and keeps the activity so that the
 * result is delivered to it.
 */
package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.zentevio.apps.member.activity.AddContactActivity;

public class ContactPickClickListener implements View.OnClickListener {
    final AddContactActivity activity;

    public ContactPickClickListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the phone's contact picker. The pick comes back to the activity's
        // onActivityResult with request code 1001.
        Intent mIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // For ACTION_PICK, the chosen contact comes back as the URI in the result Intent's data,
        // not in an extra.
        activity.startActivityForResult(mIntent, 1001);
    }
}
