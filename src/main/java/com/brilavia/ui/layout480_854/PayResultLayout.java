/*
 * Builds the payment result screen. It places the shared top bar, then a ScrollView holding a
 * fixed-height row with a 60 px logo and a message, and below that a full-width confirm button.
 * Views are linked through the ID constants. Those IDs also let callers look up the message and
 * the button to fill in text and attach a click action, since none is set here.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 支付结果显示布局
 *
 */
public class PayResultLayout {

	/*****************标题区域BEGIN********************/
	public static final int TOP_TITLE_LAYOUT_ID = 170001;
	
	/**
	 * The middle row's ID anchors the confirm button's left, right and top rules, so it must stay
	 * set on that row.
	 */
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	public static final int SCROLL_VIEW_ID = 170002;
	public static final int BOTTOM_SURE_BTN_ID = 170006;
	/*****************标题区域END********************/
	
	public RelativeLayout getPayResultLayout(Activity activity) {
		// 根布局
		RelativeLayout payResultRootLayout = new RelativeLayout(activity);
		// The background image is loaded by file name from FusionField.mResPath through
		// MyGetPicture.
		payResultRootLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000bg"));
		
		// 顶栏布局
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		// Overrides whatever ID TopLayout gave the bar, so the ScrollView's BELOW rule can find
		// it.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		topTitleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		payResultRootLayout.addView(topTitleLayout, topTitleLayoutParams);
		
		// Scroll
		ScrollView scrollLayout = new ScrollView(activity);
		scrollLayout.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		scrollLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		payResultRootLayout.addView(scrollLayout, scrollLayoutParams);
		// A ScrollView takes a single direct child, so the row and the button both live in this
		// RelativeLayout.
		RelativeLayout scrollChildLayout = new RelativeLayout(activity);
		scrollLayout.addView(scrollChildLayout, 
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		// 中间提示语布局
		RelativeLayout middlePayResultLayout = new RelativeLayout(activity);
		middlePayResultLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		// 20 px of padding on the left and right sits inside the row, on top of the 16 px outer
		// margins set below.
		middlePayResultLayout.setPadding(20, 0, 20, 0);
		RelativeLayout.LayoutParams middlePayResultLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 138);
		int rightAndLeftMargin = 16;
		middlePayResultLayoutParams.leftMargin = rightAndLeftMargin;
		middlePayResultLayoutParams.rightMargin = rightAndLeftMargin;
		scrollChildLayout.addView(middlePayResultLayout, middlePayResultLayoutParams);
		// 支付成功logo
		ImageView middlePayResultLogo = new ImageView(activity);
		middlePayResultLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		middlePayResultLogo.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000pay_result_logo_img"));
		RelativeLayout.LayoutParams middlePayResultLogoParams = new RelativeLayout.LayoutParams(60,
				60);
		// Vertically centred in the 138 px row, the 60 px logo starts (138 - 60) / 2 = 39 px from
		// the top.
		middlePayResultLogoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		middlePayResultLayout.addView(middlePayResultLogo, middlePayResultLogoParams);
		// 文字
		TextView middlePayResultTextLabel = new TextView(activity);
		middlePayResultTextLabel.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		// %1$s is a Formatter specifier and is shown literally unless the text is replaced with a
		// formatted string.
		middlePayResultTextLabel.setText("您已经成功支付%1$s感谢您使用快钱支付");
		middlePayResultTextLabel.setTextSize((float)16);
		middlePayResultTextLabel.setGravity(Gravity.CENTER_VERTICAL);
		middlePayResultTextLabel.setTextColor(0xFF404040);
		RelativeLayout.LayoutParams middlePayResultTextLabelParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The text fills the row right of the logo. It starts 20 + 60 + 12 = 92 px from the row's
		// left edge, and its MATCH_PARENT height with CENTER_VERTICAL gravity centres it within
		// the 138 px.
		middlePayResultTextLabelParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_PAY_RESULT_LOGO_ID);
		middlePayResultTextLabelParams.leftMargin = 12;
		middlePayResultLayout.addView(middlePayResultTextLabel, middlePayResultTextLabelParams);
		
		// “确定”按钮
		Button sureButton = new Button(activity);
		sureButton.setId(BOTTOM_SURE_BTN_ID);
		sureButton.setText("确定");
		sureButton.setTextSize((float) 20);
		sureButton.setTextColor(MySelector.createColorStateList(
				Color.WHITE, Color.WHITE, Color.WHITE, Color.rgb(166, 166, 166)));
		Drawable sureButtonBackPic = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000bottom");
		Drawable sureButtonDownPic = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000bottom_press");
		Drawable sureButtonGreyPic = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000bottom_grey");
		Drawable sureButtonBackground = MySelector.newSelector(activity, sureButtonBackPic,
				sureButtonDownPic, null, sureButtonGreyPic);
		sureButton.setBackgroundDrawable(sureButtonBackground);
		RelativeLayout.LayoutParams sureButtonParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Aligned to the row's outer edges (its margins, not its padding), so the button is 16 px
		// in from each side and 22 px below the row.
		sureButtonParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		sureButtonParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		sureButtonParams.addRule(RelativeLayout.BELOW, MIDDLE_PAY_RESULT_LAYOUT_ID);
		int marginTopAndSure = 22;
		sureButtonParams.topMargin = marginTopAndSure;
		scrollChildLayout.addView(sureButton, sureButtonParams);		

		return payResultRootLayout;
	}
	
}
