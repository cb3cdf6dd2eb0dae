/*
 * Dialog-styled activity that shows the fixed check-in message and title. It hides both action
 * buttons and leaves only the cancel text, labelled with the iknow_text string, which finishes the
 * activity when tapped.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.member_success_dialog)
public class MemberSignDialog extends BaseActivity {

	@ViewInject(R.id.member_errortext2)
	private TextView messageText;

	@ViewInject(R.id.error_text1)
	private TextView titleText;

	@ViewInject(R.id.negative_next_btn)
	private Button leftButton;

	@ViewInject(R.id.positive_next_btn)
	private Button rightButton;

	@ViewInject(R.id.negative_exit_btn)
	private TextView cancelText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		messageText.setText(R.string.sign_dialog_text);
		titleText.setText(R.string.sign_dialog_title_text);
		// With both buttons hidden, the cancel text is the only on-screen way to close it.
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		cancelText.setVisibility(View.VISIBLE);
		cancelText.setText(getResources().getString(R.string.iknow_text));
	}

	public View createContentView() {
		return null;
	}

	/**
	 * Bound to the cancel text by ViewUtils.inject, and only closes the dialog.
	 */
	@OnClick(R.id.negative_exit_btn)
	public void cancel(View view) {
		finish();
	}
}
