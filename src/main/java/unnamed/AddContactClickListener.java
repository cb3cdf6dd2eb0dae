/*
 * Opens the add-contact screen from the contact selector when clicked. It passes along whether the
 * selector is in its international mode, and it waits for a result under request code 1000.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AddContactActivity;
import com.zentevio.apps.schedule.activity.ContactSelectorActivity;

public class AddContactClickListener implements View.OnClickListener {

    final ContactSelectorActivity activity;

    public AddContactClickListener(ContactSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(activity, AddContactActivity.class);
        intent.putExtra("isInter", ContactSelectorActivity.isInter(activity));
        // 添加联系人的请求码
        activity.startActivityForResult(intent, 1000);
    }

}
