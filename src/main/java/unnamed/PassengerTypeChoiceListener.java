/*
 * Applies a passenger type picked in a list dialog. The text shows the name at the chosen index,
 * index 0 stores "ADT" and index 1 stores "CHD".
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.member.activity.AddPassengerActivity;

public class PassengerTypeChoiceListener implements DialogInterface.OnClickListener {
    final AddPassengerActivity activity;

    public PassengerTypeChoiceListener(AddPassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddPassengerActivity.getTypeText(activity).setText(AddPassengerActivity.getPassengerTypeNames(activity)[which]);
        if (which == 0) {
            AddPassengerActivity.setPassengerType(activity, "ADT");
        } else if (which == 1) {
            AddPassengerActivity.setPassengerType(activity, "CHD");
        }
        dialog.dismiss();
    }
}
