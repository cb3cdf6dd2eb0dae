/*
 * Edits one profile field. The launching Intent supplies the field's current value as "name" and
 * its caption as "label". The caption is used as both the window title and the heading above the
 * input, and the input is prefilled when the value is valid. Saving, typing and clearing are
 * handled by separate listener classes that receive this activity. Those listeners reach its
 * private views and state only through the static getters at the bottom. The clear icon starts
 * visible only when the prefilled input holds valid text.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.utils.GlobalUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import unnamed.SaveProfileClick;
import unnamed.ProfileEditWatcher;
import unnamed.ClearProfileEditClick;

@ContentView(R.layout.member_profile_editer_page)
public class MemberEditerPage extends BaseActivity {
	@ViewInject(R.id.member_profile_editing_input_id)
	private EditText nameInput;
	@ViewInject(R.id.member_profile_editing_title_id)
	private TextView labelView;
	@ViewInject(R.id.member_name_edit_clear_id)
	private ImageView clearIcon;
	/**
	 * Both values are read once from the Intent in onCreate and are not updated when the user
	 * types.
	 */
	private String name;
	private String label;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		initTitleBackView();

		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		label = intent.getStringExtra("label");

		setTitle(label);
		labelView.setText(label);

		// The "name" extra may be absent, so the input is filled only when StringUtil.valid
		// accepts the value.
		if (StringUtil.valid(name)) {
			nameInput.setText(name);
		}

		// The save handler gets this activity and works through the static getters below, such as
		// getNameInput and getLabel.
		enableRightButton("保存", new SaveProfileClick(MemberEditerPage.this));

		// This check must come after the prefill, because it reads the input's text rather than
		// the raw extra.
		if (StringUtil.valid(nameInput.getText().toString())) {
			clearIcon.setVisibility(View.VISIBLE);
		} else {
			clearIcon.setVisibility(View.GONE);
		}

		// The watcher is added after setText, so the prefill above does not trigger it.
		nameInput.addTextChangedListener(new ProfileEditWatcher(MemberEditerPage.this));
		clearIcon.setOnClickListener(new ClearProfileEditClick(MemberEditerPage.this));
	}

	/**
	 * These static accessors expose inherited and private state, such as memberState, globalUtils,
	 * http and the views, to the listener classes.
	 */
	public static MemberState getMemberState() {
		return memberState;
	}

	public static GlobalUtils getGlobalUtils(MemberEditerPage context) {
		return context.globalUtils;
	}

	public static HttpUtils getHttpUtils(MemberEditerPage context) {
		return context.http;
	}

	public static EditText getNameInput(MemberEditerPage context) {
		return context.nameInput;
	}

	public static ImageView getClearIcon(MemberEditerPage context) {
		return context.clearIcon;
	}

	public static String getLabel(MemberEditerPage context) {
		return context.label;
	}
}
