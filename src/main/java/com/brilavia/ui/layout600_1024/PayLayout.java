/*
 * Builds the SMS code payment screen in code and returns its root. A title bar from TopLayout is
 * pinned to the top, and a ScrollView fills the space below it. Inside the scroll view, one
 * RelativeLayout stacks a prompt, a row holding a numeric code input beside a send-code button, a
 * full-width pay button, and two small note lines. Every child is placed by RelativeLayout rules
 * that name sibling IDs, and the public constants let callers find the views. No listeners are
 * attached here.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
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
	 * Rules below anchor to the title, prompt, code row, pay button and first note by these
	 * values, so each must stay unique among its siblings.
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
	 * Stateless: each call builds a new tree, and mContext is used as the Context and for image
	 * loading. Margins and fixed heights are raw pixels; text sizes are sp.
	 */
	public RelativeLayout getPayLayout(Activity mContext) {
		RelativeLayout main_layout = new RelativeLayout(mContext);
		Drawable drawable = MyGetPicture.getDrawablePicture(mContext,
				FusionField.mResPath + "a00000bg");
		main_layout.setBackgroundDrawable(drawable);
		
		TopLayout topLayout = new TopLayout();
		RelativeLayout top_layout = topLayout.getTopLayout(mContext);
		// The scroll view's BELOW rule refers to this ID. Without it, the rule finds no anchor and
		// the scroll view starts at the top, overlapping the bar.
		top_layout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams top_layout_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		top_layout_params.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				RelativeLayout.TRUE);
		main_layout.addView(top_layout, top_layout_params);
		
		ScrollView scroll_view = new ScrollView(mContext);
		scroll_view.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scroll_view_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// MATCH_PARENT height together with BELOW the title gives the scroll view the rest of the
		// root under the bar.
		scroll_view_params.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		main_layout.addView(scroll_view, scroll_view_params);
		
		RelativeLayout scroll_main_layout = new RelativeLayout(mContext);
		RelativeLayout.LayoutParams scroll_main_layout_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// ScrollView allows only one direct child, so all content goes into this RelativeLayout.
		scroll_view.addView(scroll_main_layout, scroll_main_layout_params);
		
		TextView top_tip = new TextView(mContext);
		top_tip.setId(TOP_TEXT_LAYOUT_ID);
		top_tip.setGravity(Gravity.CENTER_VERTICAL);
		// setText does not apply format specifiers, so %1$s appears literally unless the text is
		// replaced with an already formatted string.
		top_tip.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证");
		top_tip.setTextColor(0xff404040);
		top_tip.setTextSize(18);
		RelativeLayout.LayoutParams top_tip_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// These 22 px side margins set the content width, because the code row and the pay button
		// copy the prompt's left and right edges.
		top_tip_params.leftMargin = 22;
		top_tip_params.topMargin = 10;
		top_tip_params.rightMargin = 22;
		scroll_main_layout.addView(top_tip, top_tip_params);
		
		// 输入短信验证码布局
		RelativeLayout middle_sms_layout = new RelativeLayout(mContext);
		middle_sms_layout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		RelativeLayout.LayoutParams middle_sms_layout_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 82);
		middle_sms_layout_params.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		middle_sms_layout_params.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		middle_sms_layout_params.topMargin = 30;
		middle_sms_layout_params.addRule(RelativeLayout.BELOW, TOP_TEXT_LAYOUT_ID);
		scroll_main_layout.addView(middle_sms_layout, middle_sms_layout_params);
		
		// LengthFilter(6) stops input beyond six characters, and TYPE_CLASS_NUMBER requests a
		// numeric keyboard. The two IDs passed to the helper are the ones named for the input and
		// its clear button.
		InputFilter[] filters1 = {new InputFilter.LengthFilter(6)};
		View edit_text_sms_code = CommonUtils.getInputEditText(mContext, filters1,
				MIDDLE_SMS_INPUT_EDITTEXT_ID, SMS_CODE_CLEAR_BTN_ID,
				InputType.TYPE_CLASS_NUMBER, "输入验证码", null, "a00000single_input_bg_img");
		RelativeLayout.LayoutParams edit_text_sms_code_params = new RelativeLayout.LayoutParams(
				FusionField.mScreenWidth / 2 - 26, LayoutParams.MATCH_PARENT);
		middle_sms_layout.addView(edit_text_sms_code, edit_text_sms_code_params);

		// 获取短信验证码按钮，初始为灰色背景，位于输入框右侧
		Button getSmsStateButton = new Button(mContext);
		getSmsStateButton.setId(MIDDLE_GET_SMS_BTN_ID);
		getSmsStateButton.setText("获取短信验证码");
		getSmsStateButton.setTextSize(18);
		getSmsStateButton
				.setTextColor(MySelector.createColorStateList(0xffffffff,
						0xffffffff, 0xffffffff, 0xffa6a6a6));
		Drawable correctFocused = MyGetPicture.getDrawablePicture(
				mContext, FusionField.mResPath + "a00000bottom");
		Drawable correctUnFocused = MyGetPicture.getDrawablePicture(
				mContext, FusionField.mResPath + "a00000bottom_press");
		Drawable correctPressed = null;
		Drawable correctDisabled = MyGetPicture.getDrawablePicture(
				mContext, FusionField.mResPath + "a00000bottom_grey");
		MySelector.newSelector(mContext, correctFocused,
				correctUnFocused, correctPressed, correctDisabled);
		correctDisabled = MyGetPicture.getDrawablePicture(
				mContext, FusionField.mResPath + "a00000bottom_grey");
		// Only the grey image is set, as one plain drawable, so this background does not change
		// with pressed, focused or enabled state. The text colour list still does change with
		// state.
		getSmsStateButton.setBackgroundDrawable(correctDisabled);
		RelativeLayout.LayoutParams getSmsStateButton_params = new RelativeLayout.LayoutParams(
				FusionField.mScreenWidth / 2 - 26, LayoutParams.MATCH_PARENT);
		// ALIGN_PARENT_RIGHT puts the button at the row's right edge. The input has no rule, so it
		// sits at the left.
		getSmsStateButton_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		middle_sms_layout.addView(getSmsStateButton, getSmsStateButton_params);
		
		Button pay_btn = new Button(mContext);
		pay_btn.setId(BOTTOM_PAY_BTN_ID);
		pay_btn.setText("确定支付");
		pay_btn.setTextSize(22);
		pay_btn.setTextColor(MySelector.createColorStateList(0xffffffff,
				0xffffffff, 0xffffffff, 0xffa6a6a6));
		correctFocused = MyGetPicture.getDrawablePicture(mContext,
				FusionField.mResPath + "a00000bottom");
		correctUnFocused = MyGetPicture.getDrawablePicture(mContext,
				FusionField.mResPath + "a00000bottom_press");
		correctPressed = null;
		correctDisabled = MyGetPicture.getDrawablePicture(mContext,
				FusionField.mResPath + "a00000bottom_grey");
		// Unlike the send-code button, the pay button gets a state selector built by MySelector
		// from the four drawables, with null passed for the pressed entry.
		pay_btn.setBackgroundDrawable(MySelector.newSelector(mContext,
				correctFocused, correctUnFocused, correctPressed,
				correctDisabled));
		RelativeLayout.LayoutParams pay_btn_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		pay_btn_params.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		pay_btn_params.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		// The pay button goes below the code row with a 32 px gap and shares the prompt's left and
		// right edges.
		pay_btn_params.addRule(RelativeLayout.BELOW, MIDDLE_SMS_INPUT_LAYOUT_ID);
		pay_btn_params.topMargin = 32;
		scroll_main_layout.addView(pay_btn, pay_btn_params);

		TextView gongshanga_tip = new TextView(mContext);
		gongshanga_tip.setId(GONGSHANG_FAQ_LABLE_ID);
		gongshanga_tip.setGravity(Gravity.CENTER_VERTICAL);
		gongshanga_tip.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongshanga_tip.setTextColor(0xff404040);
		gongshanga_tip.setTextSize(12);
		RelativeLayout.LayoutParams gongshanga_faq_lable_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// With ALIGN_LEFT and ALIGN_RIGHT, these 16 px margins are counted inward from the
		// anchor's edges. The note is therefore inset 16 px from each side of the pay button.
		gongshanga_faq_lable_params.leftMargin = 16;
		gongshanga_faq_lable_params.topMargin = 10;
		gongshanga_faq_lable_params.rightMargin = 16;
		gongshanga_faq_lable_params.addRule(RelativeLayout.BELOW, BOTTOM_PAY_BTN_ID);
		gongshanga_faq_lable_params.addRule(RelativeLayout.ALIGN_LEFT, BOTTOM_PAY_BTN_ID);
		gongshanga_faq_lable_params.addRule(RelativeLayout.ALIGN_RIGHT, BOTTOM_PAY_BTN_ID);
		scroll_main_layout.addView(gongshanga_tip, gongshanga_faq_lable_params);

		TextView gongshanga_tip_button = new TextView(mContext);
		gongshanga_tip_button.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongshanga_tip_button.setGravity(Gravity.CENTER_VERTICAL);
		gongshanga_tip_button.setText("点此开通");
		// Only its colour sets it apart from the note above, and no click listener is attached in
		// this method. It copies the note's inset edges and sits directly below it with no gap.
		gongshanga_tip_button.setTextColor(0xff6699cc);
		gongshanga_tip_button.setTextSize(12);
		RelativeLayout.LayoutParams gongshanga_faq_lable_button_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		gongshanga_faq_lable_button_params.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		gongshanga_faq_lable_button_params.addRule(RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
		gongshanga_faq_lable_button_params.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
		scroll_main_layout.addView(gongshanga_tip_button, gongshanga_faq_lable_button_params);
		
		return main_layout;
	}
}
