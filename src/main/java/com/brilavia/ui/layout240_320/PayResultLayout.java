/*
 * Builds the payment result screen in code, using the same frame as the payment screen: a header
 * from TopLayout.getTopLayout pinned at the top, and a ScrollView below holding one
 * RelativeLayout. Inside, a box of fixed height shows an icon centred vertically at its left, with
 * a message to its right. A confirm button is chained below the box and matched to its edges. The
 * constants' IDs link the RelativeLayout rules and let other code reach the views, for example to
 * set the message text or a click listener.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 支付结果页面布局
 **/
public class PayResultLayout {

	/**
	 * 上部标题布局的ID
	 **/
	public static final int TOP_TITLE_LAYOUT_ID = 170001; 
	
	/**
	 * scroll页面视图的布局的ID
	 **/
	public static final int SCROLL_VIEW_ID = 170002; 
	
	/**
	 * 支付结果布局的ID
	 **/
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003; 
	
	/**
	 * 支付结果logo的ID
	 **/
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004; 
	
	/**
	 * 支付结果内容的ID
	 */
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005; 
	
	/**
	 * 确定按钮
	 */
	public static final int BOTTOM_SURE_BTN_ID = 170006; 
	
	/**
	 * Each call returns a new view tree, with the Activity as the Context for every view and for
	 * loading drawables.
	 */
	public RelativeLayout getPayResultLayout(Activity mActivity){
		
		RelativeLayout layout = new RelativeLayout(mActivity);
		layout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000bg"));
		RelativeLayout topLayout = new TopLayout().getTopLayout(mActivity);
		topLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		layout.addView(topLayout,topLayoutParams);
		
		/**
		 * ScrollView
		 */
		LayoutParams scrollParam = null;
		ScrollView scrollView = new ScrollView(mActivity);
		scrollView.setId(SCROLL_VIEW_ID);
		scrollParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollParam.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		layout.addView(scrollView,scrollParam);//以下是页面布局
		RelativeLayout pageLayout = new RelativeLayout(mActivity);
		scrollView.addView(pageLayout,new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		/*
		 *支付结果
		 */
		LayoutParams payResultParam = null;
		RelativeLayout payResult = new RelativeLayout(mActivity);
		payResult.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		// The 20 px horizontal padding inside the box plus the 16 px margins outside it place the
		// icon 36 px from the page edge.
		payResult.setPadding(20,0,20,0);
		payResultParam = new LayoutParams(LayoutParams.FILL_PARENT, 138);
		payResultParam.leftMargin = 16; 
		payResultParam.rightMargin = 16; 
		pageLayout.addView(payResult,payResultParam);
		
		/**
		 * 支付结果Icon
		 */
		LayoutParams resultLogoParam = null;
		ImageView payResultLogo = new ImageView(mActivity);
		payResultLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		payResultLogo.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000pay_result_logo_img"));
		// 45 x 45 px, and CENTER_VERTICAL centres it in the 138 px box, leaving about 46 px above
		// and below ((138 - 45) / 2 = 46.5).
		resultLogoParam = new LayoutParams(45,45);
		resultLogoParam.addRule(RelativeLayout.CENTER_VERTICAL);
		payResult.addView(payResultLogo,resultLogoParam);
		
		/**
		 * 支付结果内容
		 */
		
		LayoutParams resultParam = null;
		TextView payResultText = new TextView(mActivity);
		payResultText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		// The text contains a %1$s format slot, which is shown literally as set here. Code that
		// has the amount must format the string and set it again, e.g. via
		// findViewById(MIDDLE_PAY_RESULT_TEXT_ID).
		payResultText.setText("您已经成功支付%1$s感谢您使用快钱支付");
		payResultText.setTextSize(14);
		payResultText.setGravity(Gravity.CENTER_VERTICAL);
		payResultText.setTextColor(0xff404040);
		// FILL_PARENT height together with Gravity.CENTER_VERTICAL centres the text on the same
		// axis as the icon. RIGHT_OF plus the 12 px leftMargin keeps it clear of the icon.
		resultParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		resultParam.addRule(RelativeLayout.RIGHT_OF,MIDDLE_PAY_RESULT_LOGO_ID);
		resultParam.leftMargin = 12;
		payResult.addView(payResultText,resultParam);
		
		LayoutParams buttonParam;
		Button button = new Button(mActivity);
		button.setId(BOTTOM_SURE_BTN_ID);
		button.setText("确定");
		button.setTextSize(14);
		button.setTextColor(MySelector.createColorStateList(0xffffffff,0xffffffff,0xffffffff,0xffa6a6a6));
		button.setBackgroundDrawable(MySelector.newSelector(mActivity
				,MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000bottom")
				,MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000bottom_press")
				,null
				,MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000bottom_grey")
				));
		buttonParam = new LayoutParams(LayoutParams.FILL_PARENT, 40);
		// ALIGN_LEFT/ALIGN_RIGHT to the result box give the button the box's width, which is the
		// page width less 32 px of margins, e.g. 208 px at 240. BELOW with an 18 px topMargin
		// places it under the box.
		buttonParam.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		buttonParam.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		buttonParam.addRule(RelativeLayout.BELOW,MIDDLE_PAY_RESULT_LAYOUT_ID);
		buttonParam.topMargin = 18;
		pageLayout.addView(button,buttonParam);
		// Returns the outer layout, header included, and sets no click listener on the button.
		return layout;
	}

}
