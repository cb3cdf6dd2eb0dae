/*
 * Applies a choice from the certificate-type list dialog. It shows the chosen name, records both
 * name and type on the passenger bean, and notifies the activity of the new type.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.member.activity.AddCommonPassengerActivity;

public class CertTypeSelectListener implements DialogInterface.OnClickListener {
	final AddCommonPassengerActivity activity;
	public CertTypeSelectListener(AddCommonPassengerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The same index is used in the names array and the types array, so the two arrays must
		// stay in the same order and have the same length.
		AddCommonPassengerActivity.getCertText(activity).setText(AddCommonPassengerActivity.getCertNames(activity)[which]);
		AddCommonPassengerActivity.getPassengerBean(activity).certName = AddCommonPassengerActivity.getCertNames(activity)[which];
		AddCommonPassengerActivity.getPassengerBean(activity).certType = AddCommonPassengerActivity.getCertTypes(activity)[which];
		dialog.dismiss();
		// The dialog is dismissed before the activity reacts to the new type.
		AddCommonPassengerActivity.onCertTypeChanged(activity, AddCommonPassengerActivity.getPassengerBean(activity).certType);
	}

}
