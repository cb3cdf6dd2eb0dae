/*
 * Feeds the activity's contact list to a list view and wires each row to its handlers. A row tap
 * selects through ContactSelectListener, the row's button opens the edit screen through
 * ContactEditListener, and a long press offers deletion through ContactLongClickListener. The list
 * and the current view holder live on the activity and are read through its static accessors, so
 * the adapter keeps only the activity reference.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.ContactSelectorActivity;
import com.zentevio.apps.schedule.bean.CommonContactInfo;

public class ContactSelectorAdapter extends BaseAdapter {
    final ContactSelectorActivity activity;

    public ContactSelectorAdapter( ContactSelectorActivity context) {
        this.activity = context;
    }

    @Override
    public int getCount() {
        // The count is read from the activity's list on each call, so changes show after
        // notifyDataSetChanged.
        return ContactSelectorActivity.getContacts(activity).size();
    }

    @Override
    public Object getItem(int position) {
        // Rows take their contact straight from the list rather than through getItem or getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonContactInfo commonContactInfo = ContactSelectorActivity.getContacts(activity).get(position);
        // A fresh row is inflated and its child views are cached in a new holder, which is stored
        // as the row's tag. A recycled row gets its holder back from that tag, so findViewById
        // runs once per row. The holder is also saved on the activity, replacing the one from the
        // previous call.
        if (convertView == null) {
            ContactSelectorActivity.setViewHolder(activity, new ContactViewHolder(activity));
            convertView = ContactSelectorActivity.getInflater(activity).inflate(R.layout.contact_select_item, null);
            ContactSelectorActivity.getViewHolder(activity).nameView = (TextView) convertView.findViewById(R.id.nameView);
            ContactSelectorActivity.getViewHolder(activity).phoneView = (TextView) convertView.findViewById(R.id.phoneView);
            ContactSelectorActivity.getViewHolder(activity).emailView = (TextView) convertView.findViewById(R.id.emailView);
            ContactSelectorActivity.getViewHolder(activity).layout = (LinearLayout) convertView.findViewById(R.id.contactInnerContainer);
            ContactSelectorActivity.getViewHolder(activity).checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            ContactSelectorActivity. getViewHolder(activity).deleteButton = (ImageButton) convertView.findViewById(R.id.deleteButton);
            convertView.setTag(ContactSelectorActivity.getViewHolder(activity));
        } else {
            ContactSelectorActivity.setViewHolder(activity,(ContactViewHolder) convertView.getTag());
        }
        ContactSelectorActivity.getViewHolder(activity).nameView.setText(commonContactInfo.name);

        // Shows the area code as converted by the activity's helper, then a dash, then the number.
        ContactSelectorActivity.getViewHolder(activity).phoneView.setText(ContactSelectorActivity.getAreaCodeHelper(activity).transferAreaCode(commonContactInfo.areaCode) + "-" + commonContactInfo.phone);
        ContactSelectorActivity.getViewHolder(activity).emailView.setText(commonContactInfo.email);
        // Email is shown only in the isInter case; otherwise it is hidden and takes no space.
        if (ContactSelectorActivity.isInter(activity)) {
            ContactSelectorActivity.getViewHolder(activity).emailView.setVisibility(View.VISIBLE);
        } else {
            ContactSelectorActivity.getViewHolder(activity).emailView.setVisibility(View.GONE);
        }
        // Tags are reset on every bind because a recycled row still carries the previous row's
        // position and contact.
        ContactSelectorActivity.getViewHolder(activity).deleteButton.setTag(position);
        ContactSelectorActivity.getViewHolder(activity).deleteButton.setOnClickListener(new ContactEditListener(this));

        ContactSelectorActivity.getViewHolder(activity).checkBox.setChecked(commonContactInfo.isSelected);
        ContactSelectorActivity.getViewHolder(activity).layout.setTag(commonContactInfo);
        ContactSelectorActivity.getViewHolder(activity).layout.setTag(R.id.key_tag_id, position);
        ContactSelectorActivity.getViewHolder(activity).layout.setOnClickListener(new ContactSelectListener(this));

        // The id goes under key_tag_id, so it sits beside the holder in the default tag instead of
        // replacing it.
        convertView.setTag(R.id.key_tag_id,commonContactInfo.id);
        convertView.setOnLongClickListener(new ContactLongClickListener(this));
        return convertView;
    }
}
