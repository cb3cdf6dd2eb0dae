/*
 * Builds, in code, the screen that shows the quick-pay agreement. It is a background-filled
 * RelativeLayout with the shared top bar pinned at the top, a fixed-height centred title under it,
 * and a ScrollView filling the remaining height that holds the agreement text. Each view is placed
 * by RelativeLayout rules that name a sibling's ID, so each constant below must stay unique within
 * its parent and stay set on its view.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

/**
 * 协议
 */
public class AgreementLayout {

	/**
	 * TopTitleLayout
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 200001;

	/**
	 * Scrollview
	 */
	public static final int SCROLL_VIEW_ID = 200002;

	/**
	 * AGREEMENT_TEXT
	 */
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003;

	/**
	 * TITLE
	 */
	public static final int AGREEMENT_TITLE_ID = 200004;

	/**
	 * Builds a new view tree on every call and keeps nothing, so each caller gets its own copy and
	 * can find the title and text again by these IDs.
	 */
	public RelativeLayout getArrgementLayout(Activity activity) {

		RelativeLayout rootLayout = new RelativeLayout(activity);
		rootLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bg"));

		// Top
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topTitleLp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		topTitleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		rootLayout.addView(topTitleLayout, topTitleLp);

		// 快捷支付协议 Title
		TextView titleTv = new TextView(activity);
		titleTv.setId(AGREEMENT_TITLE_ID);
		titleTv.setText("快捷支付协议");
		titleTv.setTextSize(16);
		titleTv.setTextColor(0xff404040);
		titleTv.setGravity(Gravity.CENTER);
		// The 40 here is a raw pixel height, not density-scaled, while setTextSize(16) above is in
		// scaled pixels.
		RelativeLayout.LayoutParams agreementLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 40);
		agreementLp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		rootLayout.addView(titleTv, agreementLp);

		// Scrollview
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// With BELOW the title and MATCH_PARENT height, RelativeLayout stretches the scroll area
		// from the title's bottom edge down to the root's bottom edge.
		scrollViewLp.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);
		rootLayout.addView(scrollView, scrollViewLp);

		// AgreementLayout
		RelativeLayout agreementLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams agreementLayoutLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// A ScrollView takes only one direct child, so the text goes into this wrapper rather than
		// straight into the ScrollView.
		scrollView.addView(agreementLayout, agreementLayoutLp);

		// AgreementText
		TextView pay_agreement_tv = new TextView(activity);
		pay_agreement_tv.setId(MIDDLE_AGREEMENT_TEXT_ID);
		pay_agreement_tv.setText(StringClass.pay_agreement);
		pay_agreement_tv.setTextSize(14);
		// Only 10 px of side padding and none top or bottom, so the text starts right under the
		// title.
		pay_agreement_tv.setPadding(10, 0, 10, 0);
		pay_agreement_tv.setGravity(Gravity.CENTER_VERTICAL);
		pay_agreement_tv.setTextColor(0xff404040);
		RelativeLayout.LayoutParams tv_lp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		agreementLayout.addView(pay_agreement_tv, tv_lp);

		return rootLayout;
	}

}
