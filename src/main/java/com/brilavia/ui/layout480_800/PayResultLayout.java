/*
 * Builds the payment-result screen in code and returns its root RelativeLayout. It uses the same
 * frame as PayLayout: a header pinned to the top, and a ScrollView filling the rest with one
 * RelativeLayout child. The header here comes from the TopLayout in the layout320_480 package.
 * Inside, a fixed-height row shows an icon beside a message, and a confirm button below copies
 * that row's left and right edges.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.graphics.Color;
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

public class PayResultLayout {
	
	public static final int TOP_TITLE_LAYOUT_ID = 170001;
	public static final int SCROLL_VIEW_ID = 170002;
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	public static final int BOTTOM_SURE_BTN_ID = 170006;

	public RelativeLayout getPayResultLayout(Activity context){
		RelativeLayout rootLayout = new RelativeLayout(context);
		rootLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));
		
		// top
		com.brilavia.ui.layout320_480.TopLayout topLayout = new com.brilavia.ui.layout320_480.TopLayout();
		RelativeLayout topLinearLayout = topLayout.getTopLayout(context);
		topLinearLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		rootLayout.addView(topLinearLayout, topLayoutParams);
		
		// scrollView
		ScrollView sv = new ScrollView(context);
		sv.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams svLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		svLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		rootLayout.addView(sv,svLayoutParams);
		
		// 相对布局嵌套
		RelativeLayout childRelativeLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		sv.addView(childRelativeLayout, relativeLayoutParams1);
		
		// 1.现金支付结果
		RelativeLayout payResultLayout = new RelativeLayout(context);
		payResultLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		// Padding of 20 px inside plus margins of 16 px outside put the icon 36 px from the
		// content's edge. The row height is fixed at 138 px and does not grow with the message.
		payResultLayout.setPadding(20, 0, 20, 0);
		RelativeLayout.LayoutParams payResultLayoutParams = 
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,138); 
		payResultLayoutParams.leftMargin = 16;
		payResultLayoutParams.rightMargin = 16;
		
		childRelativeLayout.addView(payResultLayout,payResultLayoutParams);
		
		// 1.现金支付结果图标
		ImageView payResultLogoImageView = new ImageView(context);
		payResultLogoImageView.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		payResultLogoImageView.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000pay_result_logo_img"));
		RelativeLayout.LayoutParams payResultLogoLayoutParams = 
				new RelativeLayout.LayoutParams(60,60);
		payResultLogoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		
		payResultLayout.addView(payResultLogoImageView,payResultLogoLayoutParams);
		
		// 1.现金支付结果提示
		TextView payResultTextView = new TextView(context);
		payResultTextView.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		// %1$s is a positional format slot that setText shows literally; the amount appears only
		// if the text is formatted and set again later.
		payResultTextView.setText("您已经成功支付%1$s感谢您使用快钱支付");
		payResultTextView.setTextSize(16);
		payResultTextView.setGravity(Gravity.CENTER_VERTICAL);
		payResultTextView.setTextColor(Color.rgb(64,64,64));
		
		RelativeLayout.LayoutParams payResultTextLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// MATCH_PARENT with RIGHT_OF makes the text fill from 12 px right of the icon to the row's
		// padded right edge. CENTER_VERTICAL gravity centres its lines in the full 138 px height.
		payResultTextLayoutParams.addRule(RelativeLayout.RIGHT_OF,MIDDLE_PAY_RESULT_LOGO_ID);
		payResultTextLayoutParams.leftMargin = 12;
		
		payResultLayout.addView(payResultTextView,payResultTextLayoutParams);
		
		// 1.确定按钮
		Button sureButton = new Button(context);
		sureButton.setId(BOTTOM_SURE_BTN_ID);
		sureButton.setText("确定");
		sureButton.setTextSize(20);
		sureButton.setTextColor(MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 
				Color.rgb(166, 166, 166)));
		
		// Background is the MySelector result from three images with null as the third, built the
		// same way as PayLayout's pay button.
		sureButton.setBackgroundDrawable(MySelector.newSelector(context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_press"),
				null,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey")));
		
		RelativeLayout.LayoutParams sureButtonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// Copies the result row's left and right edges, including its 16 px margins, and sits 22
		// px below it.
		sureButtonLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_PAY_RESULT_LAYOUT_ID);
		sureButtonLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_PAY_RESULT_LAYOUT_ID);
		sureButtonLayoutParams.addRule(RelativeLayout.BELOW,MIDDLE_PAY_RESULT_LAYOUT_ID);
		sureButtonLayoutParams.topMargin = 22;
		childRelativeLayout.addView(sureButton,sureButtonLayoutParams);
		
		return rootLayout;
	}
}
