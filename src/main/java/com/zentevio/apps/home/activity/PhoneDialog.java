/*
 * Lists one or more phone numbers as tappable rows and passes the tapped number to the system
 * dialer. The list is chosen once in onCreate from the constructor argument. Every row and the
 * cancel button close the dialog.
 */
package com.zentevio.apps.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;

/**
 * 拨打电话的对话框：给了号码就列这个号码，否则列客服热线；点号码进入拨号
 */
public class PhoneDialog extends Dialog {

	/**
	 * Null means the dialog shows the two hotline strings from resources instead of this number.
	 */
	private final String phone;

	public PhoneDialog(Context context, String phone) {
		super(context);
		this.phone = phone;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.tel_title);
		setContentView(R.layout.phone_dialog_layout);
		LinearLayout list = (LinearLayout) findViewById(R.id.phone_dialog_list);
		// Only null triggers the fallback; an empty string still produces one empty row.
		String[] numbers = phone != null ? new String[] { phone }
				: new String[] { getContext().getString(R.string.tel_ch), getContext().getString(R.string.tel_hk) };
		for (final String number : numbers) {
			// Inflated against the list to get its layout params but not attached, so addView
			// below adds it exactly once.
			TextView item = (TextView) getLayoutInflater().inflate(R.layout.phone_dialog_item, list, false);
			item.setText(number);
			item.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Everything except digits and '+' is stripped before the tel: URI is built,
					// e.g. "+86 (21) 1234-5678" becomes "tel:+862112345678". ACTION_DIAL only
					// opens the dialer with the number filled in.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.replaceAll("[^0-9+]", "")));
					// The dialog's context need not be an Activity, and starting an activity from
					// a non-Activity context requires a new task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getContext().startActivity(intent);
					dismiss();
				}
			});
			list.addView(item);
		}
		findViewById(R.id.phone_dialog_cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
