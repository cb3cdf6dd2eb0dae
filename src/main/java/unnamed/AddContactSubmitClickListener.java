/*
 * Forwards a click on the contact form's submit view to AddContactActivity.callSubmit, ignoring
 * which view was clicked.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.AddContactActivity;

public class AddContactSubmitClickListener implements View.OnClickListener {
    final AddContactActivity activity;

    public AddContactSubmitClickListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddContactActivity.callSubmit(activity);
    }
}
