/*
 * Confirms the contact chosen in ContactSelectorActivity. With no contact selected, it only shows
 * a please-select toast and the screen stays open. Otherwise it returns the contact under the key
 * "commonContactInfo" with RESULT_OK and finishes the activity.
 */
package unnamed;

import com.zentevio.apps.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.ContactSelectorActivity;

public class ContactSelectorConfirmListener implements View.OnClickListener {
    final ContactSelectorActivity activity;

    public ContactSelectorConfirmListener(ContactSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // 确定
        if (ContactSelectorActivity.getSelectedContact(activity) == null) { // 未选中联系人
            activity.toastShort(R.string.please_select_contact);
        } else { // 已选中联系人
            Intent intent = new Intent();
            intent.putExtra("commonContactInfo", ContactSelectorActivity.getSelectedContact(activity));

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
