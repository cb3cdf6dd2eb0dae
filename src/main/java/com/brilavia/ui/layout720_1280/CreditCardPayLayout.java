/*
 * Builds the credit card payment screen in code as a view tree and returns its root. A title bar
 * from TopLayout sits at the top and a ScrollView fills the rest below it. A keyboard panel from
 * KeyBoardLayout is pinned to the bottom of the same root. Inside the scroll view a single
 * RelativeLayout stacks card info, five input rows, an agreement row, two notice lines, a next
 * button and spacers, each tied to the one above by a BELOW rule on its ID. The ID constants are
 * public, so views in the returned tree can be looked up by ID.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds no state, so each call of getCreditCardPayLayout builds a fresh, independent tree, and two
 * calls give two separate sets of views that share the same IDs.
 */
public class CreditCardPayLayout {
	/**
	 * View IDs used as anchors for the RelativeLayout rules below; within one parent they must
	 * stay distinct, or a BELOW or ALIGN rule resolves against the wrong view.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 120001;
	// mid
	public static final int SCROLL_VIEW_ID = 120002;
	public static final int TOP_CARD_INFO_LAYOUT_ID = 120003;
	public static final int TOP_CARD_INFO_LOGO_ID = 120004;
	public static final int TOP_CARD_INFO_NAME_ID = 120005;
	public static final int TOP_CARD_INFO_NUM_ID = 120006;
	public static final int MIDDLE_NAME_INPUT_LAYOUT_ID = 120007;
	public static final int MIDDLE_NAME_INPUT_EDITTEXT_ID = 120008;
	public static final int MIDDLE_ID_NUM_INPUT_LAYOUT_ID = 120009;
	public static final int MIDDLE_ID_NUM_INPUT_EDITTEXT_ID = 120010;
	public static final int MIDDLE_VALID_DATE_INPUT_LAYOUT_ID = 120011;
	public static final int MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID = 120012;
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 120013;
	public static final int MIDDLE_CVV2_EDITTEXT_ID = 120014;
	public static final int MIDDLE_CVV2_IMG_TIPS_ID = 120015;
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 120016;
	public static final int MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID = 120017;
	public static final int MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID = 120018;
	public static final int MIDDLE_AGREEMENT_LAYOUT_ID = 120019;
	public static final int MIDDLE_AGREEMENT_TEXT_AGREE_ID = 120020;
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 120021;
	public static final int MIDDLE_AGREEMENT_CHECKBOX_ID = 120022;
	// bottom
	public static final int BOTTOM_NEXT_BTN_ID = 120023;
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 120024;
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 120025;

	/**
	 * Passed to CommonUtils.getInputEditText as the clear-button ID, one for each of the five
	 * input rows.
	 */
	public static final int NAME_CLEAR_BTN_ID = 120026;// 清除ID
	public static final int PAPERS_CLEAR_BTN_ID = 120027;
	public static final int VALID_DATA_CLEAR_BTN_ID = 120028;
	public static final int CVV2_CLEAR_BTN_ID = 120029;
	public static final int PHONE_NUM_CLEAR_BTN_ID = 120030;
	
	/**
	 * Set on the CVV2 input group itself so that the tip image can be placed RIGHT_OF it; the two
	 * FAQ IDs anchor the notice line and the line under it.
	 */
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 120031;
	public static final int GONGSHANG_FAQ_LABLE_ID = 120032;
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 120033;
	

	/**
	 * Creates every view with the activity as its context and returns the root RelativeLayout;
	 * nothing is cached, so each call rebuilds the whole screen.
	 */
	public RelativeLayout getCreditCardPayLayout(Activity activity) {
		RelativeLayout layout = new RelativeLayout(activity);
		// Every image path on this screen is FusionField.mResPath followed by a fixed name, so all
		// of them depend on that prefix.
		layout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg"));

		// top
		TopLayout mTopLayout = new TopLayout();
		RelativeLayout topLayout = mTopLayout.getTopLayout(activity);
		// The ID is needed because the scroll view's BELOW rule names it.
		topLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topLayout_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		topLayout_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		layout.addView(topLayout, topLayout_lp);
		// mid
		ScrollView midLayout = new ScrollView(activity);
		midLayout.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams midLayout_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// A MATCH_PARENT height under the title makes the scroll view take all remaining height of
		// the root.
		midLayout_lp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		layout.addView(midLayout, midLayout_lp);

		// ScrollView accepts only one direct child, so every form row goes into this one
		// RelativeLayout.
		RelativeLayout mid_layout = new RelativeLayout(activity);
		midLayout.addView(mid_layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		RelativeLayout mid_top_card_info_layout = new RelativeLayout(activity);
		mid_top_card_info_layout.setId(TOP_CARD_INFO_LAYOUT_ID);
		mid_top_card_info_layout.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams mid_top_card_info_layout_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// These margins are raw pixels. Every later row aligns left and right to this block, so
		// its 16-pixel side insets carry down to all rows and to the button.
		mid_top_card_info_layout_lp.leftMargin = 16;
		mid_top_card_info_layout_lp.topMargin = 10;
		mid_top_card_info_layout_lp.rightMargin = 16;
		mid_top_card_info_layout_lp.bottomMargin = 5;
		mid_layout.addView(mid_top_card_info_layout, mid_top_card_info_layout_lp);

		ImageView mid_card_info_img_id = new ImageView(activity);
		mid_card_info_img_id.setId(TOP_CARD_INFO_LOGO_ID);
		// The logo is 54 by 54 pixels and gets no image here; the name text is positioned RIGHT_OF
		// it, 14 pixels away.
		mid_top_card_info_layout.addView(mid_card_info_img_id, new RelativeLayout.LayoutParams(54, 54));

		TextView mid_card_info_name_id = new TextView(activity);
		mid_card_info_name_id.setId(TOP_CARD_INFO_NAME_ID);
		mid_card_info_name_id.setText("中国农业银行信用卡");
		mid_card_info_name_id.setTextColor(0xFF404040);
		mid_card_info_name_id.setTextSize(18.0F);
		RelativeLayout.LayoutParams mid_card_info_name_id_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mid_card_info_name_id_lp.leftMargin = 14;
		mid_card_info_name_id_lp.addRule(RelativeLayout.RIGHT_OF, TOP_CARD_INFO_LOGO_ID);
		mid_top_card_info_layout.addView(mid_card_info_name_id, mid_card_info_name_id_lp);

		TextView mid_card_num_id = new TextView(activity);
		mid_card_num_id.setId(TOP_CARD_INFO_NUM_ID);
		// The number line sits BELOW the name line and shares its left edge through ALIGN_LEFT.
		mid_card_num_id.setText("6228480000000000");
		mid_card_num_id.setTextColor(0xFF404040);
		mid_card_num_id.setTextSize(16.0F);
		RelativeLayout.LayoutParams mid_card_num_id_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mid_card_num_id_lp.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_NAME_ID);
		mid_card_num_id_lp.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_NAME_ID);
		mid_top_card_info_layout.addView(mid_card_num_id, mid_card_num_id_lp);
		/**
		 * 姓名
		 */
		RelativeLayout midNameInputLayout = new RelativeLayout(activity);
		midNameInputLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
		midNameInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000single_input_bg_img"));
		RelativeLayout.LayoutParams midNameInputLayout_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 82);
		midNameInputLayout_lp.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		midNameInputLayout_lp.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		midNameInputLayout_lp.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_LAYOUT_ID);
		mid_layout.addView(midNameInputLayout, midNameInputLayout_lp);
		// The helper builds the edit box together with its clear button. The filter caps input at
		// 16 characters, and this row passes -1 where the numeric rows pass an InputType constant.
		RelativeLayout icn_name = CommonUtils.getInputEditText(activity,
				new InputFilter[] { new InputFilter.LengthFilter(16) }, MIDDLE_NAME_INPUT_EDITTEXT_ID,
				NAME_CLEAR_BTN_ID, -1, "姓名", null, null);
		midNameInputLayout.addView(icn_name, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		/**
		 * 身份证号
		 */
		RelativeLayout midIdNumInputLayout = new RelativeLayout(activity);
		midIdNumInputLayout.setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		midIdNumInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000single_input_bg_img"));
		RelativeLayout.LayoutParams midIdNumInputLayout_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 82);
		// This row and every row after it leave a 12-pixel gap above, except the agreement row.
		midIdNumInputLayout_lp.topMargin = 12;
		midIdNumInputLayout_lp.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		midIdNumInputLayout_lp.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		midIdNumInputLayout_lp.addRule(RelativeLayout.BELOW, MIDDLE_NAME_INPUT_LAYOUT_ID);
		mid_layout.addView(midIdNumInputLayout, midIdNumInputLayout_lp);
		// Capped at 18 characters, and like the name row it passes -1 for the input type.
		RelativeLayout icn_pwd = CommonUtils.getInputEditText(activity,
				new InputFilter[] { new InputFilter.LengthFilter(18) }, MIDDLE_ID_NUM_INPUT_EDITTEXT_ID,
				PAPERS_CLEAR_BTN_ID, -1, "身份证号码", null, null);
		midIdNumInputLayout.addView(icn_pwd, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		/**
		 * 有效期
		 */
		RelativeLayout midValidDateInputLayout = new RelativeLayout(activity);
		midValidDateInputLayout.setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		midValidDateInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000single_input_bg_img"));
		RelativeLayout.LayoutParams midValidDateInputLayout_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 82);
		midValidDateInputLayout_lp.topMargin = 12;
		midValidDateInputLayout_lp.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		midValidDateInputLayout_lp.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		midValidDateInputLayout_lp.addRule(RelativeLayout.BELOW, MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		mid_layout.addView(midValidDateInputLayout, midValidDateInputLayout_lp);
		// Numeric input capped at 4 characters, which matches the hint's example of typing 05/15
		// as 0515.
		RelativeLayout icn_security_date = CommonUtils.getInputEditText(
				activity,
				new InputFilter[] { new InputFilter.LengthFilter(4) },
				MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID,
				VALID_DATA_CLEAR_BTN_ID,
				InputType.TYPE_CLASS_NUMBER,
				"卡正面有效期，如05/15就输入0515",
				null, null);
		midValidDateInputLayout.addView(icn_security_date, new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		/**
		 * cvv2
		 */
		RelativeLayout midCvv2InputLayout = new RelativeLayout(activity);
		// Unlike the other rows, this outer layout gets no background. The background name is
		// passed into the helper as its last argument instead.
		midCvv2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		RelativeLayout.LayoutParams midCvv2InputLayout_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 82);
		midCvv2InputLayout_lp.topMargin = 12;
		midCvv2InputLayout_lp.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		midCvv2InputLayout_lp.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		midCvv2InputLayout_lp.addRule(RelativeLayout.BELOW, MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		mid_layout.addView(midCvv2InputLayout, midCvv2InputLayout_lp);
		// The password variation masks what is typed, DigitsKeyListener(false, false) accepts only
		// the digits 0 to 9 with no sign or decimal point, and the filter stops input at 4
		// characters.
		RelativeLayout icn_cvv2 = CommonUtils.getInputEditText(activity, new InputFilter[] { new InputFilter.LengthFilter(
				4) }, MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2", new DigitsKeyListener(
				false, false), "a00000single_input_bg_img");
		// This ID, set on the returned group, is what the tip image's RIGHT_OF rule looks for; it
		// replaces any ID the helper may have given the group.
		icn_cvv2.setId(CVV2_EDITTEXT_LAYOUT_ID);
		// The fixed 180-pixel width leaves the rest of the row free for the tip image and the tip
		// text.
		midCvv2InputLayout.addView(icn_cvv2, new RelativeLayout.LayoutParams(180, LinearLayout.LayoutParams.MATCH_PARENT));
		/**
		 * cvv2_tips
		 */

		TextView midCvv2Tips1Text = new TextView(activity);
		midCvv2Tips1Text.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		midCvv2Tips1Text.setText("卡背面签名栏\n后三位数字");
		RelativeLayout.LayoutParams midCvv2Tips1Text_lp = new RelativeLayout.LayoutParams(200,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		midCvv2Tips1Text.setTextColor(0xFF7F7F7F);
		midCvv2Tips1Text.setTextSize(16.0F);
		midCvv2Tips1Text.setGravity(Gravity.CENTER_VERTICAL);
		// The tip text is 200 pixels wide, pinned to the row's right edge, full row height, and
		// vertically centred.
		midCvv2Tips1Text_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		midCvv2InputLayout.addView(midCvv2Tips1Text, midCvv2Tips1Text_lp);

		ImageView midCvv2Tips1LImg = new ImageView(activity);
		midCvv2Tips1LImg.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		midCvv2Tips1LImg.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000cvv2_tips_img"));
		RelativeLayout.LayoutParams midCvv2Tips1LImg_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// MATCH_PARENT width is bounded by the RIGHT_OF and LEFT_OF rules, so the image fills the
		// gap between the input and the text, less its 16-pixel left margin. For a 688-pixel row
		// that is 688 - 180 - 200 - 16 = 292 pixels.
		midCvv2Tips1LImg_lp.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		midCvv2Tips1LImg_lp.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		midCvv2Tips1LImg_lp.leftMargin = 16;
		midCvv2InputLayout.addView(midCvv2Tips1LImg, midCvv2Tips1LImg_lp);
		/**
		 * 手机号
		 */
		RelativeLayout midPhoneNumInputLayout = new RelativeLayout(activity);
		midPhoneNumInputLayout.setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		midPhoneNumInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000single_input_bg_img"));
		RelativeLayout.LayoutParams midPhoneNumInputLayout_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 82);
		midPhoneNumInputLayout_lp.topMargin = 12;
		midPhoneNumInputLayout_lp.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		midPhoneNumInputLayout_lp.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		midPhoneNumInputLayout_lp.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		mid_layout.addView(midPhoneNumInputLayout, midPhoneNumInputLayout_lp);

		// Numeric input capped at 11 characters.
		RelativeLayout icn_phone = CommonUtils.getInputEditText(activity,
				new InputFilter[] { new InputFilter.LengthFilter(11) }, MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID,
				PHONE_NUM_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER, "银行预留手机号", null, null);
		midPhoneNumInputLayout.addView(icn_phone, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		/**
		 * 同意协议
		 */
		RelativeLayout midAgreementLayout = new RelativeLayout(activity);
		// The agreement row is 82 pixels tall with no top margin, directly under the phone row.
		// Its three children run left to right, each placed RIGHT_OF the one before.
		midAgreementLayout.setId(MIDDLE_AGREEMENT_LAYOUT_ID);
		RelativeLayout.LayoutParams midAgreementLayout_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 82);
		midAgreementLayout_lp.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		midAgreementLayout_lp.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		midAgreementLayout_lp.addRule(RelativeLayout.BELOW, MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		mid_layout.addView(midAgreementLayout, midAgreementLayout_lp);

		TextView agreementAgreeTextView = new TextView(activity);
		agreementAgreeTextView.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		agreementAgreeTextView.setText("同意");
		agreementAgreeTextView.setTextSize(20.0F);
		agreementAgreeTextView.setTextColor(0xFF404040);
		agreementAgreeTextView.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams agreementAgreeTextView_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		midAgreementLayout.addView(agreementAgreeTextView, agreementAgreeTextView_lp);

		TextView agreementTextView = new TextView(activity);
		agreementTextView.setId(MIDDLE_AGREEMENT_TEXT_ID);
		agreementTextView.setText("《快钱快捷支付协议》");
		agreementTextView.setTextSize(20.0F);
		agreementTextView.setTextColor(0xFF106AB2);
		agreementTextView.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams agreementTextView_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		agreementTextView_lp.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		agreementTextView_lp.leftMargin = 10;
		midAgreementLayout.addView(agreementTextView, agreementTextView_lp);

		CheckBox agreementCheckBox = new CheckBox(activity);
		agreementCheckBox.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
		// The checkbox starts ticked; no listener is attached to it in this method.
		agreementCheckBox.setChecked(true);
		RelativeLayout.LayoutParams agreementCheckBox_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		agreementCheckBox_lp.leftMargin = 18;
		// Because it is placed RIGHT_OF the agreement text, longer text pushes the checkbox
		// further right.
		agreementCheckBox_lp.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_ID);
		midAgreementLayout.addView(agreementCheckBox, agreementCheckBox_lp);
		/**
		 * 工商银行FQA
		 */
		TextView agreementTipsTextView = new TextView(activity);
		agreementTipsTextView.setId(GONGSHANG_FAQ_LABLE_ID);
		agreementTipsTextView.setGravity(Gravity.CENTER_VERTICAL);
		agreementTipsTextView.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		agreementTipsTextView.setTextColor(0xFF404040);
		agreementTipsTextView.setTextSize(12.0F);
		RelativeLayout.LayoutParams agreementTipsTextView_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The notice line spans the agreement row's width directly below it, in 12 sp text.
		agreementTipsTextView_lp.addRule(RelativeLayout.BELOW, MIDDLE_AGREEMENT_LAYOUT_ID);
		agreementTipsTextView_lp.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_AGREEMENT_LAYOUT_ID);
		agreementTipsTextView_lp.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_AGREEMENT_LAYOUT_ID);
		mid_layout.addView(agreementTipsTextView, agreementTipsTextView_lp);

		// A TextView coloured like a link; no click handling is attached to it in this method.
		TextView agreementTipsButton = new TextView(activity);
		agreementTipsButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		agreementTipsButton.setGravity(Gravity.CENTER_VERTICAL);
		agreementTipsButton.setText("点此开通");
		agreementTipsButton.setTextColor(0xFF6699CC);
		agreementTipsButton.setTextSize(12.0F);
		RelativeLayout.LayoutParams agreementTipsButton_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The notice line below takes the same width as the first one. The next button anchors
		// BELOW this view, so it is the last link in the chain before the button.
		agreementTipsButton_lp.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		agreementTipsButton_lp.addRule(RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
		agreementTipsButton_lp.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
		mid_layout.addView(agreementTipsButton, agreementTipsButton_lp);
		/**
		 * bottom 下一步
		 */
		Button bottomNextButton = new Button(activity);
		bottomNextButton.setId(BOTTOM_NEXT_BTN_ID);
		bottomNextButton.setText("下一步");
		bottomNextButton.setTextSize(22.0F);
		// Text colours and background drawables are both passed to MySelector in the same
		// four-slot order. The fourth slots pair a grey text colour with the a00000bottom_grey
		// image, and the third background slot is null, so keep both lists aligned when changing a
		// state.
		bottomNextButton.setTextColor(MySelector.createColorStateList(0xFFFFFFFF, 0xFFFFFFFF,
				0xFFFFFFFF, 0xFFA6A6A6));
		bottomNextButton.setBackgroundDrawable(
				MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_press"),
				null,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_grey"))

		);
		RelativeLayout.LayoutParams bottomNextButton_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bottomNextButton_lp.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		bottomNextButton_lp.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		bottomNextButton_lp.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_BUTTON_ID);
		// A 22-pixel gap above the button. The button lives inside the scroll view, so it scrolls
		// with the form rather than staying fixed.
		bottomNextButton_lp.topMargin = 22;
		mid_layout.addView(bottomNextButton, bottomNextButton_lp);
		// blank layout below the button
		RelativeLayout bottomBlowBlankLayout = new RelativeLayout(activity);
		// A 20-pixel spacer, so the button does not sit flush against the bottom of the scrolled
		// content.
		bottomBlowBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams bottomBlowBlankLayout_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 20);
		bottomBlowBlankLayout_lp.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		mid_layout.addView(bottomBlowBlankLayout, bottomBlowBlankLayout_lp);
		// key board
		KeyBoardLayout keyboardLayout = new KeyBoardLayout();
		LinearLayout result = keyboardLayout.getKeyBoardCVV2Layout(activity);
		// The opaque black background keeps the form scrolling behind the panel from showing
		// through.
		result.setBackgroundColor(0xFF000000);
		RelativeLayout.LayoutParams result_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The panel is added to the root rather than to the scroll view, and it is added after the
		// scroll view. It therefore overlaps the bottom of the scroll view and is drawn on top of
		// it instead of shrinking it.
		result_lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		layout.addView(result, result_lp);

		RelativeLayout.LayoutParams keyBoardBlankLayout_lp;
		RelativeLayout keyBoardBlankLayout = new RelativeLayout(activity);
		keyBoardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		keyBoardBlankLayout_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				FusionField.mScreenHeight / 5 * 2);
		// This spacer sits BELOW the button, in the same place as the 20-pixel spacer. When
		// visible, it adds its height to the scrollable content under the button.
		keyBoardBlankLayout_lp.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		mid_layout.addView(keyBoardBlankLayout, keyBoardBlankLayout_lp);
		// Starting GONE means it takes no space and adds no scroll height until its visibility is
		// changed.
		keyBoardBlankLayout.setVisibility(View.GONE);

		// The returned root holds the title, the scroll view and the keyboard panel; the views
		// inside are reached through the ID constants.
		return layout;
	}
}
