/*
 * Applies a certificate type chosen from a dialog to the add-passenger form. The chosen name and a
 * numeric type code are stored on the activity, then field visibility and the allowed keyboard
 * characters are switched to suit that type, and the dialog is dismissed. Type "1" shows the
 * ID-card layout and hides gender, English name, nationality and birth date. Every other type
 * shows gender, English name and birth date instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.method.TextKeyListener;
import android.view.View;

import com.zentevio.apps.member.activity.DomesticAddPassengerActivity;
import com.zentevio.apps.utils.CustomDigitsKeyListener;

public class DomesticCertTypeListener implements DialogInterface.OnClickListener {
	final DomesticAddPassengerActivity activity;

	public DomesticCertTypeListener(DomesticAddPassengerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DomesticAddPassengerActivity.getCertTypeText(activity).setText(DomesticAddPassengerActivity.getCertTypeNames(activity)[which]);

		//确定证件类型
		DomesticAddPassengerActivity.setCertName(activity, DomesticAddPassengerActivity.getCertTypeNames(activity)[which]);
		// The code is the list index plus one, so the first entry (which 0) becomes "1" and the
		// second becomes "2"; the checks below depend on the order of getCertTypeNames.
		DomesticAddPassengerActivity.setCertType(activity, (which + 1) + "");

		//改变键盘类型，证件类型为身份证时仅允许输入数字及X
		if (DomesticAddPassengerActivity.getCertType(activity).equals("1")){
			DomesticAddPassengerActivity.getGenderArrow(activity).setVisibility(View.GONE);
			DomesticAddPassengerActivity.getGenderLayout(activity).setVisibility(View.GONE);

			// Gender is cleared here because it is hidden for type "1"; the surname, given name
			// and number fields are not cleared on this path.
			DomesticAddPassengerActivity.setGender(activity, null);
			DomesticAddPassengerActivity.getGenderText(activity).setText("");

			DomesticAddPassengerActivity.getEnglishNameLayout(activity).setVisibility(View.GONE);
			DomesticAddPassengerActivity.getNationalityLayout(activity).setVisibility(View.GONE);
			DomesticAddPassengerActivity.getIdCardLayout(activity).setVisibility(View.VISIBLE);
			DomesticAddPassengerActivity.getBirthDateLayout(activity).setVisibility(View.GONE);
			DomesticAddPassengerActivity.getBirthDateArrow(activity).setVisibility(View.GONE);
			DomesticAddPassengerActivity.getCertNoInput(activity).setKeyListener(CustomDigitsKeyListener.getInstance("1234567890xX"));

		} else {
			DomesticAddPassengerActivity.getGenderArrow(activity).setVisibility(View.VISIBLE);
			DomesticAddPassengerActivity.getGenderLayout(activity).setVisibility(View.VISIBLE);
			DomesticAddPassengerActivity.getEnglishNameLayout(activity).setVisibility(View.VISIBLE);
			if (DomesticAddPassengerActivity.getCertType(activity).equals("2")) {
				DomesticAddPassengerActivity.getNationalityLayout(activity).setVisibility(View.VISIBLE);
			} else {
				DomesticAddPassengerActivity.getNationalityLayout(activity).setVisibility(View.GONE);
			}
			// Types "3" and "4" get the standard text key listener, so any characters may be
			// typed. Other types apart from "1" accept only ASCII letters in the name fields and
			// letters or digits in the number field.
			if (DomesticAddPassengerActivity.getCertType(activity).equals("3") ||
					DomesticAddPassengerActivity.getCertType(activity).equals("4")) {
				DomesticAddPassengerActivity.getSurnameInput(activity).setKeyListener(TextKeyListener.getInstance());
				DomesticAddPassengerActivity.getGivenNameInput(activity).setKeyListener(TextKeyListener.getInstance());
				DomesticAddPassengerActivity.getCertNoInput(activity).setKeyListener(TextKeyListener.getInstance());
			} else {
				DomesticAddPassengerActivity.getSurnameInput(activity).setKeyListener(
					CustomDigitsKeyListener.getInstance("qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM"));
				DomesticAddPassengerActivity.getGivenNameInput(activity).setKeyListener(
					CustomDigitsKeyListener.getInstance("qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM"));
				DomesticAddPassengerActivity.getCertNoInput(activity).setKeyListener(
					CustomDigitsKeyListener.getInstance("qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890"));
			}
			//然后清空姓名及证件号输入框
			DomesticAddPassengerActivity.getSurnameInput(activity).setText("");
			DomesticAddPassengerActivity.getGivenNameInput(activity).setText("");
			DomesticAddPassengerActivity.getCertNoInput(activity).setText("");
			DomesticAddPassengerActivity.getIdCardLayout(activity).setVisibility(View.GONE);
			DomesticAddPassengerActivity.getBirthDateLayout(activity).setVisibility(View.VISIBLE);
			DomesticAddPassengerActivity.getBirthDateArrow(activity).setVisibility(View.VISIBLE);

		}
		dialog.dismiss();
	}
}
