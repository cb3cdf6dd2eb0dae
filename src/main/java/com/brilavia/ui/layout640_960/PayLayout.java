/*
 * Builds a payment confirmation screen in code. A title bar from TopLayout sits at the top, and
 * under it a ScrollView holds one content panel with, in order, an explanatory text, a row pairing
 * a code input with a request button, a confirm button, and two small note lines. Every content
 * view takes its left and right edges from the explanatory text, directly or through the confirm
 * button, so that text's margins set the column width. The method only builds and returns the
 * tree, and the public IDs let the code holding it find the input, buttons and texts.
 */
package com.brilavia.ui.layout640_960;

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

/**
 * Keeps no state, so each call returns a new tree for the given Activity.
 */
public class PayLayout {

	// 滚动视图ID
	public final static int SCROLL_VIEW_ID = 160002;
	// 顶部标题界面布局ID
	public final static int TOP_TITLE_LAYOUT_ID = 160001;
	// 顶部文字说明ID
	public final static int TOP_TEXT_LAYOUT_ID = 160003;
	// 中间界面短信输入布局ID
	public final static int MIDDLE_SMS_INPUT_LAYOUT_ID = 160004;
	// 中间界面短信编辑框ID
	public final static int MIDDLE_SMS_INPUT_EDITTEXT_ID = 160005;
	// 中间界面获取短信按钮ID
	public final static int MIDDLE_GET_SMS_BTN_ID = 160006;
	// 底部界面支付按钮ID
	public final static int BOTTOM_PAY_BTN_ID = 160007;
	// 工行快E支付提示语标签Id
	public static final int GONGSHANG_FAQ_LABLE_ID = 160009;
	// 清除按钮ID
	public final static int SMS_CODE_CLEAR_BTN_ID = 160008;
	// 工行快E支付开通链接标签Id
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 1600010;

	public RelativeLayout getPayLayout(Activity activity) {
		RelativeLayout mainLayout = new RelativeLayout(activity);
		// 设置背景
		mainLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bg"));

		// 顶部标题布局
		RelativeLayout top_title_layout = new TopLayout()
				.getTopLayout(activity);
		// The ID is set after TopLayout returns the bar, replacing any ID it had, so that the
		// ScrollView's BELOW rule can find it.
		top_title_layout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams top_title_layout_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		top_title_layout_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mainLayout.addView(top_title_layout, top_title_layout_params);

		// 滚动界面
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		// MATCH_PARENT height combined with BELOW the title makes the scroll area fill whatever
		// space remains under the bar. Taller content then scrolls instead of running off screen.
		RelativeLayout.LayoutParams scrollViewPara = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollViewPara.addRule(RelativeLayout.BELOW,
				PayLayout.TOP_TITLE_LAYOUT_ID);
		mainLayout.addView(scrollView, scrollViewPara);

		RelativeLayout contentLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// A ScrollView takes a single direct child, so every content view goes into this
		// RelativeLayout.
		scrollView.addView(contentLayout, contentLayoutParams);

		// 上半部分显示文字说明布局
		TextView top_title_text = new TextView(activity);
		top_title_text.setId(TOP_TEXT_LAYOUT_ID);
		top_title_text.setGravity(Gravity.CENTER_VERTICAL);
		// %1$s is a format slot that setText displays literally. It becomes a phone number only if
		// this text is replaced with a formatted string.
		top_title_text.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证");
		top_title_text.setTextColor(0xff404040);
		top_title_text.setTextSize(18);
		RelativeLayout.LayoutParams top_title_text_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		top_title_text_params.leftMargin = 22;
		top_title_text_params.topMargin = 10;
		top_title_text_params.rightMargin = 22;
		contentLayout.addView(top_title_text, top_title_text_params);

		// 中间短信输入部分布局
		RelativeLayout middle_sms_input_layout = new RelativeLayout(activity);
		middle_sms_input_layout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		// The row has a fixed height of 82 px. The input and the button inside both use
		// MATCH_PARENT height, so each is exactly 82 px tall.
		RelativeLayout.LayoutParams middle_sms_input_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				82);
		// Aligning both edges to the text gives the row the text's 22 px side margins. For
		// example, in a 640 px wide content panel the row is 640 − 44 = 596 px wide.
		middle_sms_input_params.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_TEXT_LAYOUT_ID);
		middle_sms_input_params.addRule(RelativeLayout.ALIGN_RIGHT,
				TOP_TEXT_LAYOUT_ID);
		middle_sms_input_params.topMargin = 30;
		middle_sms_input_params.addRule(RelativeLayout.BELOW,
				TOP_TEXT_LAYOUT_ID);
		contentLayout.addView(middle_sms_input_layout, middle_sms_input_params);

		// 短信输入框
		InputFilter[] smsCodeFilters = new InputFilter[] { new InputFilter.LengthFilter(
				6) };
		View middle_sms_input_edittext = CommonUtils.getInputEditText(
				activity, smsCodeFilters, MIDDLE_SMS_INPUT_EDITTEXT_ID,
				SMS_CODE_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER, "输入验证码",
				null, "a00000single_input_bg_img");
		// Each half is mScreenWidth / 2 − 26. With a width of 640 that is 294 px, and two halves
		// in the 596 px row leave an 8 px gap between the input on the left and the right-aligned
		// button.
		RelativeLayout.LayoutParams middle_sms_input_edittext_params = new RelativeLayout.LayoutParams(
				FusionField.mScreenWidth / 2 - 26,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		middle_sms_input_layout.addView(middle_sms_input_edittext,
				middle_sms_input_edittext_params);

		// 获取短信按钮
		Button middle_get_sms_btn = new Button(activity);
		middle_get_sms_btn.setId(MIDDLE_GET_SMS_BTN_ID);
		middle_get_sms_btn.setText("获取短信验证码");
		middle_get_sms_btn.setTextSize(18);
		middle_get_sms_btn
				.setTextColor(MySelector.createColorStateList(0xffffffff,
						0xffffffff, 0xffffffff, 0xffa6a6a6));
		Drawable bottomBtnDrawable = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom_press"), null,
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom_grey"));
		// This button gets the grey image directly rather than the selector built above, so its
		// background does not change with its state. The selector is used only by the pay button.
		middle_get_sms_btn.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_grey"));
		RelativeLayout.LayoutParams middle_get_sms_btn_params = new RelativeLayout.LayoutParams(
				FusionField.mScreenWidth / 2 - 26,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		middle_get_sms_btn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		middle_sms_input_layout.addView(middle_get_sms_btn,
				middle_get_sms_btn_params);

		// 确定支付按钮
		Button bottom_pay_btn = new Button(activity);
		bottom_pay_btn.setId(BOTTOM_PAY_BTN_ID);
		bottom_pay_btn.setText("确定支付");
		bottom_pay_btn.setTextSize(22);
		bottom_pay_btn.setTextColor(MySelector.createColorStateList(0xffffffff,
				0xffffffff, 0xffffffff, 0xffa6a6a6));
		bottom_pay_btn.setBackgroundDrawable(bottomBtnDrawable);
		RelativeLayout.LayoutParams bottom_pay_btn_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		bottom_pay_btn_params.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_TEXT_LAYOUT_ID);
		bottom_pay_btn_params.addRule(RelativeLayout.ALIGN_RIGHT,
				TOP_TEXT_LAYOUT_ID);
		bottom_pay_btn_params.addRule(RelativeLayout.BELOW,
				MIDDLE_SMS_INPUT_LAYOUT_ID);
		// The pay button sits 32 px below the code row and spans the text's width through both
		// edge rules.
		bottom_pay_btn_params.topMargin = 32;
		contentLayout.addView(bottom_pay_btn, bottom_pay_btn_params);

		// 提示语
		TextView gongshang_fag_label = new TextView(activity);
		gongshang_fag_label.setId(GONGSHANG_FAQ_LABLE_ID);
		gongshang_fag_label.setGravity(Gravity.CENTER_VERTICAL);
		gongshang_fag_label.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongshang_fag_label.setTextColor(0xff404040);
		gongshang_fag_label.setTextSize(12);
		RelativeLayout.LayoutParams gongshang_fag_label_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		top_title_text_params.leftMargin = 16;
		top_title_text_params.topMargin = 10;
		top_title_text_params.rightMargin = 16;
		// The note hangs below the pay button and copies its edges. The second line copies the
		// note's edges in turn, so both stay inside the column.
		gongshang_fag_label_params.addRule(RelativeLayout.BELOW,
				BOTTOM_PAY_BTN_ID);
		gongshang_fag_label_params.addRule(RelativeLayout.ALIGN_LEFT,
				BOTTOM_PAY_BTN_ID);
		gongshang_fag_label_params.addRule(RelativeLayout.ALIGN_RIGHT,
				BOTTOM_PAY_BTN_ID);
		contentLayout.addView(gongshang_fag_label, gongshang_fag_label_params);

		// This line has its own text color but is a plain TextView; this method attaches no click
		// handling to it.
		TextView gongshang_fag_lable_button = new TextView(activity);
		gongshang_fag_lable_button.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongshang_fag_lable_button.setGravity(Gravity.CENTER_VERTICAL);
		gongshang_fag_lable_button.setText("点此开通");
		gongshang_fag_lable_button.setTextColor(0xff6699cc);
		gongshang_fag_lable_button.setTextSize(12);
		RelativeLayout.LayoutParams gongshang_fag_lable_button_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		gongshang_fag_lable_button_params.addRule(RelativeLayout.BELOW,
				GONGSHANG_FAQ_LABLE_ID);
		gongshang_fag_lable_button_params.addRule(RelativeLayout.ALIGN_LEFT,
				GONGSHANG_FAQ_LABLE_ID);
		gongshang_fag_lable_button_params.addRule(RelativeLayout.ALIGN_RIGHT,
				GONGSHANG_FAQ_LABLE_ID);
		contentLayout.addView(gongshang_fag_lable_button,
				gongshang_fag_lable_button_params);

		// The root is returned with no LayoutParams; the scroll content is reached through
		// SCROLL_VIEW_ID and the other IDs.
		return mainLayout;
	}
}
