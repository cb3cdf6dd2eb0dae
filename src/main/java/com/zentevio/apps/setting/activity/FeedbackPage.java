/*
 * Feedback form screen. onCreate sets the layout and adds a submit button to the title bar, backed
 * by a listener built on this activity. init then looks up the input fields and shows the OS
 * release and app version. Static accessors give code outside the class the content and email
 * fields, the feedback type and a parameter map. params starts null and holds whatever map
 * setParams last stored.
 */
package com.zentevio.apps.setting.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.utils.SystemUtils;

import java.util.HashMap;

import unnamed.FeedbackClickListener;

public class FeedbackPage extends BaseActivity {
	private TextView deviceInfoText;
	private EditText contentEdit;
	private EditText contactEdit;
	private EditText emailEdit;
	private final String feedbackUrl = "http://api.example/rest/common/feedback";
	private MemberState memberState;
	private String feedbackType;
	private HashMap<String, String> params = null;

	@Override
	public void onCreate(Bundle mSavedInstanceState) {
		super.onCreate(mSavedInstanceState);
		setContentView(R.layout.member_feedback);
		setTitle("意见反馈");
		initTitleBackView();
		enableRightButton(getString(R.string.member_submit),
				new FeedbackClickListener(this));
		init();

	}

	public void init() {
		// memberState is reloaded from MemberState.current each time init runs.
		memberState = MemberState.current(this);
		deviceInfoText = (TextView) getViewById(R.id.tvInfos);
		contentEdit = (EditText) getViewById(R.id.txtContext);
		contactEdit = (EditText) getViewById(R.id.txtName);
		emailEdit = (EditText) getViewById(R.id.txtEmail);
		
		// Example: on OS release 9 with app version 2.1 the label reads "Android9-2.1", with no
		// space after Android.
		deviceInfoText.setText("Android" + Build.VERSION.RELEASE
				+ "-" + SystemUtils.getAppVersion(this));

	}

	/**
	 * These are static and take the activity as their first argument, so a caller holding a
	 * FeedbackPage can read or set private fields. feedbackType stays null until it is set here.
	 */
	public static void setFeedbackType(FeedbackPage feedbackPage,
			String feedbackType) {
		feedbackPage.feedbackType = feedbackType;
	}

	public static String getFeedbackType(FeedbackPage feedbackPage) {
		return feedbackPage.feedbackType;
	}

	public static String getMemberId(FeedbackPage activity) {
		return activity.memberId;
	}

	public static EditText getContentEdit(FeedbackPage feedBack) {
		return feedBack.contentEdit;
	}

	public static EditText getEmailEdit(FeedbackPage feedBack) {
		return feedBack.emailEdit;
	}

	/**
	 * Returns a raw HashMap and gives null until setParams has stored a map.
	 */
	public static HashMap getParams(FeedbackPage activity) {
		return activity.params;
	}

	public static void setParams(FeedbackPage activity, HashMap params) {
		activity.params = params;
	}

}
