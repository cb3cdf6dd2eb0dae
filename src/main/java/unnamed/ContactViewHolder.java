/*
 * Caches the child views of one contact row. ContactSelectorAdapter fills it when the row is
 * inflated and reuses it when the row is recycled.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.schedule.activity.ContactSelectorActivity;

public class ContactViewHolder {
    TextView nameView;
    TextView phoneView;
    TextView emailView;
    LinearLayout layout;
    CheckBox checkBox;
    ImageButton deleteButton;
    final ContactSelectorActivity activity;
    ContactViewHolder(ContactSelectorActivity activity) {
        this.activity = activity;
    }
}
