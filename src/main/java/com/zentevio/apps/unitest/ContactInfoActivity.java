/*
 * Lets the user pick a phone entry from the system contacts and reads it back. The button handler
 * starts the picker with request code 0x400, and onActivityResult accepts only that code with
 * RESULT_OK. It then queries the returned URI twice: queryContact builds a ContactProfile and logs
 * it, and showContactNameAndPhone shows the name and a digits-only number in a toast. Both look up
 * every phone row of the picked contact and prefer the first number that CommonUtil.isValidMobile
 * accepts.
 */
package com.zentevio.apps.unitest;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.util.CommonUtil;
import com.lidroid.xutils.util.LogUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ContactInfoActivity extends FinalActivity {

	/**
	 * The afinal annotation binds this field to pick_button and routes its clicks to onButtonClick
	 * by name, so renaming that method breaks the wiring.
	 */
	@ViewInject(click = "onButtonClick", id = R.id.pick_button)
	private Button pickContactButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_info);
	}

	public void onButtonClick(View view) {
		// Create an intent to "pick" a phone entry
		Intent intent = new Intent(Intent.ACTION_PICK);
		// This MIME type limits the picker to phone rows, so the returned URI points at a row with
		// NUMBER, CONTACT_ID and DISPLAY_NAME columns.
		intent.setType("vnd.android.cursor.dir/phone");
		startActivityForResult(intent, 0x400);
	}

	private ContactProfile queryContact(Uri contactUri) {
		LogUtils.e("Query Uri=" + contactUri);
		ContactProfile contact = null;
		// Get a content resolver instance
		ContentResolver cr = getContentResolver();
		// Execute a query with the content URI
		Cursor cursor = cr.query(contactUri, null, null, null, null);
		if (cursor != null) {
			// Each row overwrites contact, so with several rows the last one wins, and with no
			// rows the method returns null.
			while (cursor.moveToNext()) {
				contact = new ContactProfile();
				// 联系人ID
				int contactId = cursor.getInt(cursor
						.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
				String number = cursor
						.getString(cursor
								.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
				contact.setDisplayName(cursor
						.getString(cursor
								.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)));
				contact.setId(String.valueOf(contactId));
				contact.setNumber(number);
				// This second query gathers all phone rows of the same contact. The first number
				// that passes the mobile check becomes phone; if none passes, phone stays unset
				// while number keeps the picked entry.
				Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null,
						null);
				while (phones.moveToNext()) {
					String phone = phones.getString(phones
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					if (CommonUtil.isValidMobile(phone)) {
						contact.setPhone(phone);
						break;
					}
				}
				phones.close();
			}
			cursor.close();
		}
		return contact;
	}

	private String showContactNameAndPhone(Uri contactUri) {
		String phoneNo = "";
		String contactName = "";
		String contactId = "";
		Cursor c = null;
		try {
			c = getContentResolver().query(contactUri, null, null, null, null);
			if (c.moveToFirst()) {
				contactName = c.getString(c
						.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			}

			contactId = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
			Cursor phones = getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
					null, null);
			while (phones.moveToNext()) {
				phoneNo = phones.getString(phones
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				if (CommonUtil.isValidMobile(phoneNo)) {
					break;
				}
			}
			phones.close();

			// Spaces and hyphens are stripped, e.g. "123 45-67" becomes "1234567". If no row
			// passes the mobile check, the last row's number is shown instead.
			phoneNo = phoneNo.replace(" ", "");
			phoneNo = phoneNo.replace("-", "");
			Toast.makeText(this, contactName + ":" + phoneNo, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			contactName = "";
			e.printStackTrace();
		} finally {
			if (c != null)
				c.close();
		}

		return contactName;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// If the request went well (OK) and it was the pick request
		if (resultCode == RESULT_OK && requestCode == 0x400) {
			// Perform a query to the contact's content provider for the contact's name
			Uri uri = intent.getData();
			LogUtils.e(queryContact(uri).toString());
			showContactNameAndPhone(uri);
		}
	}
}
