/*
 * Builds a full-screen agreement page with three parts: a TopLayout title bar pinned to the top, a
 * fixed-height heading below it, and a ScrollView that fills the rest with the agreement text from
 * StringClass.pay_agreement. Children of the root RelativeLayout are placed by BELOW rules that
 * name sibling ids, so each anchor view must carry the id those rules name. The root is returned
 * for the caller to display.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

public class AgreementLayout {
	
	public final static int TOP_TITLE_LAYOUT_ID = 200001;
	public final static int SCROLL_VIEW_ID = 200002;
	public final static int MIDDLE_AGREEMENT_TEXT_ID = 200003;
	public final static int AGREEMENT_TITLE_ID = 200004;
	
	@SuppressWarnings("deprecation")
	public RelativeLayout getArrgementLayout(Activity activity){
		RelativeLayout mainView = new RelativeLayout(activity);
		mainView.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bg"));
		
		// Given TOP_TITLE_LAYOUT_ID so the heading below can anchor to it.
		RelativeLayout topTitleView = new TopLayout().getTopLayout(activity);
		topTitleView.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams params1 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);	
		mainView.addView(topTitleView, params1);
		

		TextView textTitleView = new TextView(activity);
		textTitleView.setId(AGREEMENT_TITLE_ID);
		textTitleView.setText("快捷支付协议");
		textTitleView.setTextSize(26);
		textTitleView.setTextColor(Color.rgb(64, 64, 64));
		textTitleView.setGravity(Gravity.CENTER);
		// The heading is a fixed 100 pixels tall rather than wrapping its 26sp text.
		LayoutParams textParams = new LayoutParams(LayoutParams.FILL_PARENT, 100);
		textParams.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		mainView.addView(textTitleView, textParams);
		
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		// With FILL_PARENT height and placed below the heading, the scroll area takes all
		// remaining space down to the bottom of the root.
		LayoutParams scrollViewParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewParams.addRule(RelativeLayout.BELOW,AGREEMENT_TITLE_ID);
		mainView.addView(scrollView,scrollViewParams);
		
		// A ScrollView accepts only one direct child, so the text goes inside this wrapper layout.
		RelativeLayout scrollLayout = new RelativeLayout(activity);
		LayoutParams scrollLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollView.addView(scrollLayout,scrollLayoutParams);
		
		
		TextView agreement = new TextView(activity);
		agreement.setId(MIDDLE_AGREEMENT_TEXT_ID);
		agreement.setText(StringClass.pay_agreement);
		agreement.setTextSize(18);
		// 22-pixel side padding keeps the long text off the screen edges, with no padding above or
		// below.
		agreement.setPadding(22, 0, 22, 0);
		agreement.setGravity(Gravity.CENTER_VERTICAL);
		agreement.setTextColor(Color.rgb(64, 64, 64));
		LayoutParams agreementParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollLayout.addView(agreement,agreementParams);
		
		return mainView;
	}
	
}
