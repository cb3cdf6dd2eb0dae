/*
 * Applies a pick from a document type list dialog. The same index selects the shown name and the
 * stored value, so the names and values arrays must keep the same order and length.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.member.activity.AddPassengerActivity;

public class PassengerFieldChoiceListener implements DialogInterface.OnClickListener {
    final AddPassengerActivity activity;

    public PassengerFieldChoiceListener(AddPassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddPassengerActivity.getDocTypeText(activity).setText(AddPassengerActivity.getDocTypeNames(activity)[which]);
        AddPassengerActivity.setDocType(activity, AddPassengerActivity.getDocTypeValues(activity)[which]);
        dialog.dismiss();
    }
}
