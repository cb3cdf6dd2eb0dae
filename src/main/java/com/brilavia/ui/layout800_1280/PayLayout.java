/*
 * Builds the SMS-code payment screen in code and returns its root RelativeLayout. A title bar from
 * TopLayout is pinned to the top, and a ScrollView fills the space below it with one
 * RelativeLayout. That layout stacks the message text, a row with the code input and the get-code
 * button, the pay button, and two lines of small note text. Each later block positions itself
 * against an earlier one by id, so the ids declared here both drive the layout and let other code
 * find the views. The message text contains a %1$s format specifier that shows as written unless
 * other code sets a formatted string.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class PayLayout {
	
	/**
	 * Ids in the 1600xx range; RelativeLayout rules and callers locate views by them.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 160001;
	public static final int SCROLL_VIEW_ID = 160002;
	public static final int TOP_TEXT_LAYOUT_ID = 160003;
	public static final int MIDDLE_SMS_INPUT_LAYOUT_ID = 160004;
	public static final int MIDDLE_SMS_INPUT_EDITTEXT_ID = 160005;
	public static final int MIDDLE_GET_SMS_BTN_ID = 160006;
	public static final int BOTTOM_PAY_BTN_ID = 160007;
	public static final int SMS_CODE_CLEAR_BTN_ID = 160008;
	public static final int GONGSHANG_FAQ_LABLE_ID = 160009;
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 1600010;
	
	public RelativeLayout getPayLayout(Activity activity){
		
		RelativeLayout.LayoutParams params = null;
		RelativeLayout payLayout = new RelativeLayout(activity);
		
		// Screen background image, loaded by MyGetPicture from FusionField.mResPath plus the asset
		// name.
		payLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bg"));
		
		//TITLE
		TopLayout topLayout = new TopLayout();
		RelativeLayout topTitleLayout = topLayout.getTopLayout(activity);
		// The scroll view's BELOW rule refers to this id.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		payLayout.addView(topTitleLayout,params);
		
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		// MATCH_PARENT height together with BELOW the title makes the scroll view take the
		// remaining height.
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		payLayout.addView(scrollView,params);
		
		//在ScrollView里面有个RELATIVE LAYOUT
		RelativeLayout horLayout = new RelativeLayout(activity);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		// ScrollView allows only one direct child, so all content goes into this inner
		// RelativeLayout.
		scrollView.addView(horLayout,params);
		
		//显示短信信息的TEXTVIEW
		TextView textView = new TextView(activity);
		textView.setId(TOP_TEXT_LAYOUT_ID);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证");
		textView.setTextColor(0xff404040);
		textView.setTextSize(18);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		textParams.leftMargin = 22;
		textParams.topMargin = 10;
		textParams.rightMargin = 22;
		horLayout.addView(textView,textParams);
		
		//手机验证码输入布局
		RelativeLayout linearLayout = new RelativeLayout(activity);
		linearLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		// Fixed 120 px row, 30 px below the message text. It takes the same left and right edges
		// as that text, so it shares its 22 px insets.
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,120);
		params.addRule(RelativeLayout.ALIGN_LEFT,TOP_TEXT_LAYOUT_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT,TOP_TEXT_LAYOUT_ID);
		params.topMargin = 30;
		params.addRule(RelativeLayout.BELOW,TOP_TEXT_LAYOUT_ID);
		horLayout.addView(linearLayout,params);
		
		// The input view built by CommonUtils accepts digits only, at most six characters, and
		// fills the left part of the row. Its width is FusionField.mScreenWidth/2-26: with a value
		// of 800 that is 400-26 = 374 px, and the button beside it gets the same width.
		linearLayout.addView(CommonUtils.getInputEditText(activity, new InputFilter[]{new InputFilter.LengthFilter(6)}, 
				MIDDLE_SMS_INPUT_EDITTEXT_ID, SMS_CODE_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER, "输入验证码", null, 
				"a00000single_input_bg_img"),
				new RelativeLayout.LayoutParams(FusionField.mScreenWidth/2-26,RelativeLayout.LayoutParams.MATCH_PARENT));
		
			
		Button btn = new Button(activity);
		btn.setId(MIDDLE_GET_SMS_BTN_ID);
		btn.setText("获取短信验证码");
		btn.setTextSize(18);
		btn.setTextColor(MySelector.createColorStateList(0xffffffff,0xffffffff,0xffffffff, 0xffa6a6a6));
		MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_press"), null, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey"));
		//初始显示为灰色背景
		btn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey"));
		// ALIGN_PARENT_RIGHT puts the button at the right end of the row. If the row is 756 px
		// wide (800 minus the two 22 px insets), two 374 px halves leave 8 px between input and
		// button.
		params = new RelativeLayout.LayoutParams(FusionField.mScreenWidth/2-26,RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		linearLayout.addView(btn, params);
		
		//确定支付按钮
		btn=new Button(activity);
		btn.setId(BOTTOM_PAY_BTN_ID);
		btn.setText("确定支付");
		btn.setTextSize(22);
		btn.setTextColor(MySelector.createColorStateList(0xffffffff,0xffffffff,0xffffffff, 0xffa6a6a6));
		// The background is a MySelector drawable built from the normal, _press and _grey images,
		// with null in the third slot.
		btn.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_press"), null, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey")));
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Same width as the message text and 32 px below the input row.
		params.addRule(RelativeLayout.ALIGN_LEFT,TOP_TEXT_LAYOUT_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT,TOP_TEXT_LAYOUT_ID);
		params.addRule(RelativeLayout.BELOW,MIDDLE_SMS_INPUT_LAYOUT_ID);
		params.topMargin = 32;
		horLayout.addView(btn, params);

		//已开通E支付，如果未开通，请点此开通
		textView = new TextView(activity);
		textView.setId(GONGSHANG_FAQ_LABLE_ID);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		textView.setTextColor(0xff404040);
		textView.setTextSize(12);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		textParams.leftMargin =  16;
		textParams.topMargin = 10;
		textParams.rightMargin = 16;
		// Placed under the pay button, spanning its width.
		params.addRule(RelativeLayout.BELOW,BOTTOM_PAY_BTN_ID);
		params.addRule(RelativeLayout.ALIGN_LEFT,BOTTOM_PAY_BTN_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT,BOTTOM_PAY_BTN_ID);
		horLayout.addView(textView,params);
		
		//点此开通按钮
		TextView faqBtn  = new TextView(activity);
		faqBtn.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		faqBtn.setGravity(Gravity.CENTER_VERTICAL);
		faqBtn.setText("点此开通");
		// Blue-toned text; no click handler is attached in this method.
		faqBtn.setTextColor(0xff6699cc);
		faqBtn.setTextSize(12);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Sits directly under the note line with the same edges, so the two lines read as one
		// sentence.
		params.addRule(RelativeLayout.BELOW,GONGSHANG_FAQ_LABLE_ID);
		params.addRule(RelativeLayout.ALIGN_LEFT,GONGSHANG_FAQ_LABLE_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT,GONGSHANG_FAQ_LABLE_ID);
		horLayout.addView(faqBtn,params);
		
		// Returned without a parent; callers look up the input, buttons and texts by the ids
		// above.
		return payLayout;
	}
}
