/*
 * Opens the contact edit screen for the tapped row. It passes that contact, its list position and
 * the activity's isInter flag, and waits for a result under request code 1001.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AddContactActivity;
import com.zentevio.apps.schedule.activity.ContactSelectorActivity;

class ContactEditListener implements View.OnClickListener {
    final ContactSelectorAdapter adapter;
    ContactEditListener(ContactSelectorAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        // ContactSelectorAdapter tags the row's deleteButton with its position as an Integer on
        // each bind, and this cast relies on that.
        int position = (Integer) view.getTag();
        Intent intent = new Intent(adapter.activity, AddContactActivity.class);
        intent.putExtra("commonContactInfo", ContactSelectorActivity.getContacts(adapter.activity).get(position));
        intent.putExtra("position", position);
        intent.putExtra("isInter", ContactSelectorActivity.isInter(adapter.activity));
        adapter.activity.startActivityForResult(intent, 1001);
    }
}
