package com.zentevio.apps.yizhouyou.scenic.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zentevio.apps.R;

/**
 * Dialog offering to call by phone; the yes button starts a call, the no button closes the dialog.
 */
public class CallDialog extends Dialog implements View.OnClickListener {
	Context context;
	String tel;

	/**
	 * The tel argument is stored and is the number that is dialled. An empty or null tel, as the
	 * hotel screens pass, dials the fixed number 010-55550123.
	 */
	public CallDialog(Context context, String tel) {
		super(context, R.style.mydialog);

		this.context = context;
		this.tel = tel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenicdetails_callscenic);

		Button btn_callscenic_yes = (Button) findViewById(R.id.btn_callscenic_yes);
		btn_callscenic_yes.setOnClickListener(this);
		Button btn_callscenic_no = (Button) findViewById(R.id.btn_callscenic_no);
		btn_callscenic_no.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_callscenic_no: {
			this.dismiss();
			break;
		}
		case R.id.btn_callscenic_yes: {
			// ACTION_CALL dials straight away without showing the dialer, so the app needs the
			// CALL_PHONE permission. The number is the one given to the constructor, or the fixed
			// one when none was given.
			Intent intent = new Intent("android.intent.action.CALL",
					Uri.parse("tel:" + (tel == null || tel.length() == 0 ? "010-55550123" : tel)));
			context.startActivity(intent);
			break;
		}
		default:
			;
		}
	}
}
