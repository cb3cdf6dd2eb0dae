/*
 * On a long press of a contact row, asks the user to confirm, and on agreement hands the row's
 * contact id to DeleteConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.R;

class ContactLongClickListener implements View.OnLongClickListener {
    final ContactSelectorAdapter adapter;
    ContactLongClickListener(ContactSelectorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        // The id is the key_tag_id tag that ContactSelectorAdapter puts on the row view on each
        // bind.
        String id = (String) view.getTag(R.id.key_tag_id);
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle(adapter.activity.getString(R.string.friendly_tips));
        builder.setMessage(adapter.activity.getString(R.string.delete_contact_alert));
        builder.setPositiveButton(adapter.activity.getString(R.string.ng_ok), new DeleteConfirmListener(this, id));
        builder.setNegativeButton(adapter.activity.getString(R.string.ng_cancel), null);
        builder.create().show();
        // Returning true consumes the long press.
        return true;
    }
}
