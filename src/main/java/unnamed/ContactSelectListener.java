/*
 * Handles a tap on a contact row so that at most one contact is selected. It clears every flag,
 * flips the tapped contact from its earlier state, records the choice on the activity and redraws
 * the list.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.ContactSelectorActivity;
import com.zentevio.apps.schedule.bean.CommonContactInfo;

class ContactSelectListener implements View.OnClickListener {
    final ContactSelectorAdapter adapter;
    ContactSelectListener(ContactSelectorAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        //only one contact can be selected
        boolean wasSelected = ((CommonContactInfo) view.getTag()).isSelected;
        for (CommonContactInfo commonContactInfo : ContactSelectorActivity.getContacts(adapter.activity)) {
            commonContactInfo.isSelected = false;
        }

        // The row layout carries the contact as its plain tag and its position under key_tag_id,
        // both set by ContactSelectorAdapter on each bind.
        CommonContactInfo commonContactInfo = (CommonContactInfo) view.getTag();
        int position = (Integer) view.getTag(R.id.key_tag_id);
        // The flag was read before the loop cleared it, so tapping the selected contact clears the
        // selection.
        if (wasSelected) {
            ContactSelectorActivity.setSelectedContact(adapter.activity, null);
        } else {
            ContactSelectorActivity.setSelectedContact(adapter.activity, commonContactInfo);
        }
        commonContactInfo.isSelected = !wasSelected;
        ContactSelectorActivity.getContacts(adapter.activity).set(position, commonContactInfo);
        // Rebinding every row makes each checkbox show the new flags.
        ContactSelectorActivity.getContactAdapter(adapter.activity).notifyDataSetChanged();
    }
}
