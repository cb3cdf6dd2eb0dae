/*
 * Runs when the user confirms deletion in the long-press dialog, starting the activity's
 * DeleteContact with the contact id captured at long-press time.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.schedule.activity.ContactSelectorActivity.DeleteContact;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final String contactId;
    final ContactLongClickListener longClickListener;
    DeleteConfirmListener(ContactLongClickListener longClickListener, String contactId) {
        this.longClickListener = longClickListener;
        this.contactId = contactId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored; the dialog attaches this listener only to its positive
        // button.
        new DeleteContact(longClickListener.adapter.activity).execute(contactId);
    }
}
