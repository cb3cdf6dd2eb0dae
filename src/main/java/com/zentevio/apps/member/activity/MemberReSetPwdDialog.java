/*
 * Shows the reset-password result text with characters 11 to 14 colored red, then posts
 * DialogFinishRunnable on a Handler to run after 3000 ms.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import unnamed.DialogFinishRunnable;

//重新设置密码的提示信息页面


@ContentView(R.layout.member_reset_pwd_result)
public class MemberReSetPwdDialog extends BaseActivity{
	@ViewInject(R.id.title) private TextView messageView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.member_reset_pwd_result1));
		// The span runs from index 11 up to, but not including, index 15; a string shorter than 15
		// characters makes setSpan throw.
		ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 11, 15,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		messageView.setText(ssb);

		// A no-argument Handler posts to the looper of the thread running onCreate, which is the
		// main thread here.
		new Handler().postDelayed(new DialogFinishRunnable(this), 3000);
	}
	public View createContentView() {
		return null;
	}
}
