/*
 * Applies a choice from a gender list dialog. The text view shows the label at the chosen index of
 * the activity's gender array, index 0 stores "Male" and index 1 stores "Female".
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.member.activity.AddPassengerActivity;

public class GenderChoiceListener implements DialogInterface.OnClickListener {
    final AddPassengerActivity activity;

    public GenderChoiceListener(AddPassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddPassengerActivity.getGenderText(activity).setText(AddPassengerActivity.getGenders(activity)[which]);
        if (which == 0) {
            AddPassengerActivity.setGender(activity, "Male");
        } else if (which == 1) {
            AddPassengerActivity.setGender(activity, "Female");
        }
        dialog.dismiss();
    }
}
