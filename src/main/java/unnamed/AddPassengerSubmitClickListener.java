/*
 * Forwards a click on the passenger form's submit view to AddPassengerActivity.callSubmit; the
 * clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.AddPassengerActivity;

public class AddPassengerSubmitClickListener implements View.OnClickListener {
    final AddPassengerActivity activity;

    public AddPassengerSubmitClickListener(AddPassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddPassengerActivity.callSubmit(activity);
    }
}
