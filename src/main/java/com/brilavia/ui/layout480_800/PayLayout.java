/*
 * Builds the SMS-verification payment screen in code and returns its root RelativeLayout. A header
 * from TopLayout is pinned to the top, and a ScrollView fills the space under it. The ScrollView's
 * single child RelativeLayout stacks, top to bottom: a prompt text, a row with a code input and a
 * request-code button, a full-width pay button, and two small tip texts. Rows are chained with
 * BELOW rules by id and aligned to the prompt's left and right edges, so the prompt's margins set
 * the width of everything beneath it. No listeners are attached here.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
	 * Ids used by the RelativeLayout rules below and passed to CommonUtils.getInputEditText, which
	 * receives the edit-text and clear-button ids as arguments.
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
	
	/**
	 * Covers the deprecated setBackgroundDrawable calls in this method.
	 */
	@SuppressWarnings("deprecation")
	public RelativeLayout getPayLayout(Activity context){
		
		RelativeLayout rootLayout = new RelativeLayout(context);
		rootLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));
		
		// top
		TopLayout topLayout = new TopLayout();
		// TopLayout supplies the header's own view tree; only its id and placement are set here,
		// and the ScrollView's BELOW rule depends on this id.
		RelativeLayout topLinearLayout = topLayout.getTopLayout(context);
		topLinearLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		rootLayout.addView(topLinearLayout, topLayoutParams);
		
		// scrollView
		ScrollView sv = new ScrollView(context);
		sv.setId(SCROLL_VIEW_ID);
		// MATCH_PARENT height together with BELOW makes the ScrollView take all the height from
		// the header's bottom to the root's bottom. Content taller than that scrolls.
		RelativeLayout.LayoutParams svLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		svLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		rootLayout.addView(sv,svLayoutParams);
		
		// 相对布局嵌套
		RelativeLayout childRelativeLayout = new RelativeLayout(context);	
		RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			
		// A ScrollView accepts only one direct child, so every widget below is added to this
		// RelativeLayout instead of to the ScrollView.
		sv.addView(childRelativeLayout, relativeLayoutParams1);
		
		// 1.已向手机发送验证码那里
		TextView midlleTextTips = new TextView(context);
		midlleTextTips.setId(TOP_TEXT_LAYOUT_ID);
		midlleTextTips.setGravity(Gravity.CENTER_VERTICAL);
		
		// %1$s is a positional format slot, and setText shows it literally. The phone number
		// appears only if the text is formatted and set again after this method returns.
		CharSequence textContent = "已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证";
		midlleTextTips.setText(textContent);
		midlleTextTips.setTextColor(Color.rgb(64,64,64));
		midlleTextTips.setTextSize(18);
		// Fixed 96 px height with vertically centred text. The prompt's 16 px left and right
		// margins become the column edges that the input row, pay button and tips all align to.
		RelativeLayout.LayoutParams midlleTextLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,96);
		
		// 设置内外边距
		midlleTextLayoutParams.leftMargin = 16;
		midlleTextLayoutParams.topMargin = 10;
		midlleTextLayoutParams.rightMargin = 16;
		childRelativeLayout.addView(midlleTextTips,midlleTextLayoutParams);
		
		// 2.输入短信验证码  + 获取短信验证码
		
		// 短信横向布局     输入短信验证码 + 获取短信验证码
		RelativeLayout  smsInputLayout = new RelativeLayout(context);
		smsInputLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);		
		RelativeLayout.LayoutParams smsInputLayoutParams = new 
				RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,72);
			
		// ALIGN_LEFT and ALIGN_RIGHT to the prompt give this row the prompt's width; topMargin 30
		// spaces it below the prompt.
		smsInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_TEXT_LAYOUT_ID);
		smsInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,TOP_TEXT_LAYOUT_ID);
		smsInputLayoutParams.topMargin = 30;
		smsInputLayoutParams.addRule(RelativeLayout.BELOW,TOP_TEXT_LAYOUT_ID);
		childRelativeLayout.addView(smsInputLayout,smsInputLayoutParams);
		
		//1.获取短信校验码输入编辑框
		InputFilter[] filtersSmsEdit = {
			    new InputFilter.LengthFilter(6)
			  };
		
		// The input view comes from CommonUtils.getInputEditText, which is given the filter, the
		// edit-text and clear-button ids, a numeric input type, a prompt string, a null argument
		// and a background image name.
		View smsEditText = CommonUtils.getInputEditText(context, filtersSmsEdit, 
				MIDDLE_SMS_INPUT_EDITTEXT_ID, SMS_CODE_CLEAR_BTN_ID,InputType.TYPE_CLASS_NUMBER, "输入验证码" ,
				null,"a00000single_input_bg_img");
		
		// Width FusionField.mScreenWidth/2-26 is shared with the button. On a 480 px screen each
		// is 240-26 = 214 px, and a row of 480-32 = 448 px leaves 448-428 = 20 px between them.
		// The input has no rule, so it sits at the row's left.
		RelativeLayout.LayoutParams smsEditTextLayoutParams = new RelativeLayout.LayoutParams(FusionField.mScreenWidth/2-26,LayoutParams.MATCH_PARENT);
		smsInputLayout.addView(smsEditText,smsEditTextLayoutParams);

		//2.获取短信校验码按钮
		Button  getSmsButton = new Button(context);
		getSmsButton.setId(MIDDLE_GET_SMS_BTN_ID);
		getSmsButton.setText("获取短信验证码");
		getSmsButton.setTextSize(16);
		// Text colors come from a MySelector state list of three white values and one grey,
		// rgb(166,166,166).
		getSmsButton.setTextColor(
				MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 
				 Color.rgb(166, 166, 166)));
		
		// Three drawables loaded by name from FusionField.mResPath: bottom, bottom_press and
		// bottom_grey.
		Drawable normaldrawable = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom");
		Drawable pressdrawable = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_press");
		Drawable disenabledrawable = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey");
		
		// 生成的选择器未被使用
		MySelector.newSelector(context,normaldrawable,pressdrawable,null,disenabledrawable);
		// 超时后要显示的背景图
		getSmsButton.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey"));
		
		
		RelativeLayout.LayoutParams smsButtonLayoutParams = new RelativeLayout.LayoutParams(FusionField.mScreenWidth/2-26,
				LayoutParams.MATCH_PARENT);
		// ALIGN_PARENT_RIGHT puts the button at the row's right edge, opposite the input on the
		// left.
		smsButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		smsInputLayout.addView(getSmsButton,smsButtonLayoutParams);

		// 3.最底下确定按钮
		Button payButton = new Button(context);
		payButton.setId(BOTTOM_PAY_BTN_ID);
		payButton.setText("确定支付");
		payButton.setTextSize(22);
		payButton.setTextColor(MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 
				Color.rgb(166, 166, 166)));
		
		// Unlike the code button, this background is the MySelector result built from the three
		// images, with null as the third drawable.
		payButton.setBackgroundDrawable(MySelector.newSelector(context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_press"),
				null,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey")));
		
		// Takes the prompt's left and right edges and sits BELOW the input row with a 32 px gap;
		// its WRAP_CONTENT height follows the background and text size.
		RelativeLayout.LayoutParams payButtonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		payButtonLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_TEXT_LAYOUT_ID);
		payButtonLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,TOP_TEXT_LAYOUT_ID);
		payButtonLayoutParams.addRule(RelativeLayout.BELOW,MIDDLE_SMS_INPUT_LAYOUT_ID);
		payButtonLayoutParams.topMargin = 32;
		childRelativeLayout.addView(payButton,payButtonLayoutParams);
		
		// 4.提示
		TextView bottomTextTips1 = new TextView(context);
		bottomTextTips1.setId(GONGSHANG_FAQ_LABLE_ID);
		bottomTextTips1.setGravity(Gravity.CENTER_VERTICAL);
		
		CharSequence textContentTips1 = "注：首次支付请确认已开通工银E支付，如果未开通";
		bottomTextTips1.setText(textContentTips1);
		bottomTextTips1.setTextColor(Color.rgb(64,64,64));
		bottomTextTips1.setTextSize(12);
		RelativeLayout.LayoutParams gongshangTipsLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		
		// 设置内外边距
		midlleTextLayoutParams.leftMargin = 16;
		midlleTextLayoutParams.topMargin = 10;
		midlleTextLayoutParams.rightMargin = 16;
		
		// The first tip hangs under the pay button and copies its left and right edges, so it
		// wraps within the same column width.
		gongshangTipsLayoutParams.addRule(RelativeLayout.BELOW,BOTTOM_PAY_BTN_ID);
		gongshangTipsLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,BOTTOM_PAY_BTN_ID);
		gongshangTipsLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,BOTTOM_PAY_BTN_ID);
		
		childRelativeLayout.addView(bottomTextTips1,gongshangTipsLayoutParams);
		
		// 5.点击开通用户
		TextView bottomTextTipsButton = new TextView(context);
		bottomTextTipsButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		bottomTextTipsButton.setGravity(Gravity.CENTER_VERTICAL);
		
		CharSequence textContentTips1Button = "点此开通";
		bottomTextTipsButton.setText(textContentTips1Button);
		bottomTextTipsButton.setTextColor(Color.rgb(102,153,204));
		bottomTextTipsButton.setTextSize(12);
		RelativeLayout.LayoutParams gongshangTipsButtonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		
		// Sits under the first tip with the same edges. It is a plain TextView, so this method
		// gives it no press state or click handling.
		gongshangTipsButtonLayoutParams.addRule(RelativeLayout.BELOW,GONGSHANG_FAQ_LABLE_ID);
		gongshangTipsButtonLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,GONGSHANG_FAQ_LABLE_ID);
		gongshangTipsButtonLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,GONGSHANG_FAQ_LABLE_ID);
		
		childRelativeLayout.addView(bottomTextTipsButton,gongshangTipsButtonLayoutParams);
		
		return rootLayout;
	}
}
