/*
 * Bottom dialog that shows the "categoryFixID" extra after a claim-coupon label and closes on its
 * close button; a missing extra shows as "null".
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

/**
 * 立即领取优惠券（categoryFixID）
 */
public class WebViewPageForCouponCodeBottomDialog extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_coupon_bottom_dialog);
		((TextView) findViewById(R.id.member_coupon_dialog_text)).setText("领取优惠券：" + getIntent().getStringExtra("categoryFixID"));
		// Closing only finishes the activity and sets no result for the caller.
		findViewById(R.id.member_coupon_dialog_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
