/*
 * Builds the SMS-code payment screen in code: a header from TopLayout.getTopLayout pinned at the
 * top, and below it a ScrollView whose single RelativeLayout child holds the page. That child
 * stacks a hint text, a row with a six-digit numeric code field and a request-code button, a pay
 * button, and two lines of small print. Each view gets a public constant ID. The RelativeLayout
 * rules use these IDs to chain the rows one below another, and other code can use them to find the
 * views. The widths in the code row are computed from FusionField.mScreenWidth, so that value must
 * be set before getPayLayout runs.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 支付布局
 * 
 **/

public class PayLayout {
	
	/**
	 * 上部标题布局的ID
	 **/
	public static final int TOP_TITLE_LAYOUT_ID = 160001; 
	
	/**
	 * scroll页面视图的布局的ID
	 **/
	public static final int SCROLL_VIEW_ID = 160002; 
	
	/**
	 * 说明文字的ID
	 **/
	public static final int TOP_TEXT_LAYOUT_ID = 160003; 
	
	/**
	 * 短信验证码的输入框所在的布局的ID
	 **/
	public static final int MIDDLE_SMS_INPUT_LAYOUT_ID = 160004; 
	
	
	/**
	 * 短信验证码的输入框的ID
	 **/
	public static final int MIDDLE_SMS_INPUT_EDITTEXT_ID = 160005; 
	
	
	/**
	 * 获取短信验证码按钮的ID
	 **/
	public static final int MIDDLE_GET_SMS_BTN_ID = 160006;
	
	/**
	 * 确认支付按钮的ID
	 **/
	public static final int BOTTOM_PAY_BTN_ID = 160007; 
	
	/**
	 * 短信一键清除按钮的ID
	 **/
	public static final int SMS_CODE_CLEAR_BTN_ID = 160008; 
	
	/**
	 *	注label的ID 
	 **/
	public static final int GONGSHANG_FAQ_LABLE_ID = 160009;
	
	/**
	 *	点此开通文字的ID 
	 **/
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 1600010; 
	
	/**
	 * Creates a new view tree on each call and returns the outer RelativeLayout. Every image is a
	 * drawable obtained via MyGetPicture for FusionField.mResPath plus a resource name.
	 */
	public RelativeLayout getPayLayout(Activity mActivity){
		RelativeLayout layout = new RelativeLayout(mActivity);
		layout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000bg"));
		RelativeLayout topLayout = new TopLayout().getTopLayout(mActivity);
		// The ID is assigned after TopLayout builds the header, so the ScrollView's BELOW rule can
		// reference it. It replaces any ID the header already had.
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
		// FILL_PARENT height combined with BELOW fills the space from under the header to the
		// bottom of the outer layout. Only the content below scrolls, and the header stays fixed.
		scrollParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollParam.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		layout.addView(scrollView,scrollParam);//以下是页面布局
		RelativeLayout pageLayout = new RelativeLayout(mActivity);
		// A ScrollView accepts only one direct child, so every content view below goes into
		// pageLayout rather than into the ScrollView.
		scrollView.addView(pageLayout,new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		/**
		 * top content
		 */
		LayoutParams topContentParam = null;
		TextView topHintText = new TextView(mActivity);
		topHintText.setId(TOP_TEXT_LAYOUT_ID);
		topHintText.setGravity(Gravity.CENTER_VERTICAL);
		// The text contains a %1$s format slot, which is shown literally as set here. To show a
		// real number, code must format the string and set it again, e.g. via
		// findViewById(TOP_TEXT_LAYOUT_ID).
		topHintText.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证");
		topHintText.setTextColor(0xff404040);
		topHintText.setTextSize(14);
		// Margins are 10 px on all sides. Later rows align their left and right edges to this
		// view, so they inherit its 10 px horizontal inset.
		topContentParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topContentParam.leftMargin = 10;
		topContentParam.topMargin = 10;
		topContentParam.rightMargin = 10;
		topContentParam.bottomMargin = 10;
		pageLayout.addView(topHintText,topContentParam);
		
		/*
		 * 短信验证码
		 */
		RelativeLayout layoutSms = new RelativeLayout(mActivity);
		layoutSms.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		topContentParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topContentParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		topContentParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		topContentParam.topMargin = 6;
		topContentParam.addRule(RelativeLayout.BELOW, TOP_TEXT_LAYOUT_ID);
		pageLayout.addView(layoutSms,topContentParam);//短信输入框
		// InputFilter.LengthFilter(6) limits input to six characters, and
		// InputType.TYPE_CLASS_NUMBER requests numeric input.
		View editCode = CommonUtils.getInputEditText(
				mActivity
				,new InputFilter[]{new InputFilter.LengthFilter(6)}
				,MIDDLE_SMS_INPUT_EDITTEXT_ID
				,SMS_CODE_CLEAR_BTN_ID//一键清除按钮
				,InputType.TYPE_CLASS_NUMBER
				,"输入验证码"
				,null
				,"a00000single_input_bg_img"
				);
		// Width is half the screen minus 16 px, at a fixed 40 px height. With mScreenWidth 240
		// this gives 104 px.
		topContentParam = new LayoutParams(FusionField.mScreenWidth/2-16, 40);
		layoutSms.addView(editCode,topContentParam);
		Button getSmsCodeButton = new Button(mActivity);
		getSmsCodeButton.setId(MIDDLE_GET_SMS_BTN_ID);
		getSmsCodeButton.setText("获取短信验证码");
		getSmsCodeButton.setTextSize(12);
		getSmsCodeButton.setTextColor(MySelector.createColorStateList(0xffffffff,0xffffffff,0xffffffff,0xffa6a6a6));
		MySelector.newSelector(mActivity
				,MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000bottom")
				,MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000bottom_press")
				,null
				,MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000bottom_grey")
				);
		getSmsCodeButton.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000bottom_grey"));
		// Half the screen minus 20 px, pinned to the row's right edge. At mScreenWidth 240 the
		// button is 100 px. In a 220 px row (240 less two 10 px insets) beside the 104 px field,
		// that leaves a 16 px gap.
		topContentParam = new LayoutParams(FusionField.mScreenWidth/2-20, 40);
		topContentParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutSms.addView(getSmsCodeButton,topContentParam);
		
		Button payButton = new Button(mActivity);
		payButton.setId(BOTTOM_PAY_BTN_ID);
		payButton.setText("确定支付");
		payButton.setTextSize(14);
		payButton.setTextColor(MySelector.createColorStateList(0xffffffff,0xffffffff,0xffffffff,0xffa6a6a6));
		payButton.setBackgroundDrawable(MySelector.newSelector(mActivity
				,MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000bottom")
				,MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000bottom_press")
				,null
				,MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000bottom_grey")
				));
		// Fixed 40 px height. ALIGN_LEFT and ALIGN_RIGHT to the hint text make the button as wide
		// as the code row, and BELOW that row with a 22 px topMargin places it under the field and
		// button.
		topContentParam = new LayoutParams(LayoutParams.FILL_PARENT, 40);
		topContentParam.addRule(RelativeLayout.ALIGN_LEFT,TOP_TEXT_LAYOUT_ID);
		topContentParam.addRule(RelativeLayout.ALIGN_RIGHT,TOP_TEXT_LAYOUT_ID);
		topContentParam.addRule(RelativeLayout.BELOW,MIDDLE_SMS_INPUT_LAYOUT_ID);
		topContentParam.topMargin = 22;
		pageLayout.addView(payButton,topContentParam);
		
		/**
		 * 支付按钮下面的注文字
		 */
		TextView faq = new TextView(mActivity);
		faq.setId(GONGSHANG_FAQ_LABLE_ID);
		faq.setGravity(Gravity.CENTER_VERTICAL);
		faq.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		faq.setTextColor(0xff404040);
		faq.setTextSize(12);
		// With ALIGN_LEFT/ALIGN_RIGHT, the margins are measured from the anchor's edges. The note
		// therefore sits 8 px inside both edges of the pay button, 6 px below it.
		topContentParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topContentParam.leftMargin = 8;
		topContentParam.topMargin = 6;
		topContentParam.rightMargin = 8;
		topContentParam.addRule(RelativeLayout.BELOW,BOTTOM_PAY_BTN_ID);
		topContentParam.addRule(RelativeLayout.ALIGN_LEFT,BOTTOM_PAY_BTN_ID);
		topContentParam.addRule(RelativeLayout.ALIGN_RIGHT,BOTTOM_PAY_BTN_ID);
		pageLayout.addView(faq,topContentParam);
		
		
		/**
		 * 点此开通
		 */
		TextView kaitong = new TextView(mActivity);
		kaitong.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		kaitong.setGravity(Gravity.CENTER_VERTICAL);
		kaitong.setText("点此开通");
		kaitong.setTextColor(0xff6699CC);
		kaitong.setTextSize(12);
		topContentParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Chained BELOW the note and matched to its edges, so the link text inherits the note's 8
		// px inset. Its blue colour sets it apart from the grey body text. No click handling is
		// attached here.
		topContentParam.addRule(RelativeLayout.BELOW,GONGSHANG_FAQ_LABLE_ID);
		topContentParam.addRule(RelativeLayout.ALIGN_LEFT,GONGSHANG_FAQ_LABLE_ID);
		topContentParam.addRule(RelativeLayout.ALIGN_RIGHT,GONGSHANG_FAQ_LABLE_ID);
		pageLayout.addView(kaitong,topContentParam);
		// Returns the outer layout, not pageLayout, so callers reach inner views through the ID
		// constants.
		return layout;
	}
}
