/*
 * Copies a picked contact's name, email and phone into the order form fields; MessageHandler posts
 * it to the UI thread once the contact query has returned a profile.
 */
package unnamed;

import android.text.TextUtils;

import com.zentevio.apps.unitest.ContactProfile;
import com.zentevio.apps.unitest.HotelInternalOrderComplete;

class ContactFillRunnable implements Runnable {
	final MessageHandler handler;
	private final ContactProfile profile;
	
	ContactFillRunnable(MessageHandler theHandler, ContactProfile theProfile) {
		handler = theHandler;
		profile = theProfile;
	}
	
	@Override
	public void run() {
		HotelInternalOrderComplete.getContactNameEdit(handler.activity).setText(profile.getDisplayName());
		HotelInternalOrderComplete.getEmailEdit(handler.activity).setText(profile.getEmail());
		// Prefers getNumber() and falls back to getPhone() when it is null or empty; if both are
		// empty, the phone field keeps its old text.
		String phone = TextUtils.isEmpty(profile.getNumber()) ? profile.getPhone() : profile.getNumber();
		if (!TextUtils.isEmpty(phone)) {
			// Strips every run of spaces and hyphens, e.g. "138 0013-8000" becomes "13800138000".
			HotelInternalOrderComplete.getPhoneEdit(handler.activity).setText(phone.replaceAll("[ \\-]+", ""));
		}
	}
}
