/*
 * Builds an agreement screen as a RelativeLayout stacked from top to bottom. The stack is a
 * TopLayout title bar, a fixed-height heading, and a ScrollView holding StringClass.pay_agreement.
 * Each piece is placed with a BELOW rule that names the ID of the piece above it. Those IDs must
 * therefore be set on the views and must match the constants used in the rules.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

public class AgreementLayout {

	/**
	 * Besides identifying views, these IDs anchor the BELOW rules in getArrgementLayout. Changing
	 * one constant changes both a view's ID and every rule that points at it.
	 */
	public static final int SCROLL_VIEW_ID = 200002;

	public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003;

	public static final int TOP_TITLE_LAYOUT_ID = 200001;

	public static final int AGREEMENT_TITLE_ID = 200004;

	/**
	 * Builds a fresh, unattached view tree on each call.
	 */
	public RelativeLayout getArrgementLayout(Activity activity) {

		RelativeLayout agreementLayout = new RelativeLayout(activity);
		agreementLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bg"));

		TopLayout topLayout = new TopLayout();
		RelativeLayout layout = topLayout.getTopLayout(activity);
		// Without this ID, the heading's BELOW rule would find no anchor. The heading would then
		// sit at the top, overlapping the bar.
		layout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				LayoutParams.FILL_PARENT);
		agreementLayout.addView(layout, topLayoutParams);
		
		TextView title = new TextView(activity);
		title.setId(AGREEMENT_TITLE_ID);
		title.setText("快捷支付协议");
		title.setTextSize(24.0f);
		title.setTextColor(0xff404040);
		title.setGravity(Gravity.CENTER);
		// The heading height is a fixed 80 pixels and is not scaled by screen size the way the bar
		// is.
		LayoutParams titleParams = new LayoutParams(LayoutParams.FILL_PARENT ,80);
		titleParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		agreementLayout.addView(title,titleParams);
		
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		// A FILL_PARENT height combined with the BELOW rule makes the scroll view take all the
		// space left under the heading.
		LayoutParams scrollViewParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewParams.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);
		agreementLayout.addView(scrollView, scrollViewParams);

		RelativeLayout scrollViewContainer = new RelativeLayout(activity);
		// A ScrollView accepts only one direct child, so the text is wrapped in this container.
		scrollView.addView(scrollViewContainer, new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		TextView agreementText = new TextView(activity);
		agreementText.setId(MIDDLE_AGREEMENT_TEXT_ID);
		agreementText.setText(StringClass.pay_agreement);
		agreementText.setTextSize(18.0f);
		agreementText.setPadding(16, 0, 16, 0);
		agreementText.setGravity(Gravity.CENTER_VERTICAL);
		agreementText.setTextColor(0xff404040);
		scrollViewContainer.addView(agreementText, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		return agreementLayout;
	}

}
