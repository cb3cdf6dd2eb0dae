/*
 * Opens AreaCodeSelector to pick a phone area code for AddContactActivity, passing the "type"
 * extra as "phone".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AddContactActivity;
import com.zentevio.apps.member.activity.AreaCodeSelector;

public class AreaCodeSelectorClickListener implements View.OnClickListener {
    final AddContactActivity activity;

    public AreaCodeSelectorClickListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(activity, AreaCodeSelector.class);
        mIntent.putExtra("type", "phone");
        // The selector's result comes back to the activity's onActivityResult under request code
        // 1000, which is how that pick is told apart from others.
        activity.startActivityForResult(mIntent, 1000);
    }
}
