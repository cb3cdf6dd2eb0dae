/*
 * Builds the credit-card payment screen entirely in code and returns its root RelativeLayout. A
 * title bar is pinned to the top of the root, and a ScrollView fills the rest. Inside the
 * ScrollView, one content RelativeLayout stacks these in order: a card summary, five input rows,
 * an agreement row, two note labels, the next button and a spacer, each placed BELOW the one
 * before it by id. A keypad is pinned to the root's bottom, drawn over the scroll area, and a
 * hidden blank area waits in the scroll content. The public id constants are how the layout rules,
 * and any code holding the returned tree, find these views.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds no fields, so each call to getCreditCardPayLayout builds a separate view tree.
 */
public class CreditCardPayLayout {

	/**
	 * Ids run from 120001 to 120033 in steps of one with no repeats. RelativeLayout rules such as
	 * BELOW and ALIGN_LEFT find siblings by these values, so a duplicate within one parent could
	 * attach a rule to the wrong view.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 120001;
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
	
	public static final int BOTTOM_NEXT_BTN_ID = 120023;
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 120024;
	
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 120025;
	
	/**
	 * One clear-button id is handed to CommonUtils.getInputEditText for each of the five input
	 * rows.
	 */
	public static final int NAME_CLEAR_BTN_ID = 120026;
	public static final int PAPERS_CLEAR_BTN_ID = 120027;
	public static final int VALID_DATA_CLEAR_BTN_ID = 120028;
	public static final int CVV2_CLEAR_BTN_ID = 120029;
	public static final int PHONE_NUM_CLEAR_BTN_ID = 120030;
	/**
	 * Set on the wrapper returned for the CVV2 field, not on the field itself, so the tip image
	 * can be placed RIGHT_OF that wrapper.
	 */
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 120031;
	
	//开通工行E支付
	public static final int GONGSHANG_FAQ_LABLE_ID = 120032;
	/**
	 * Ids for the note label under the agreement row and for the link-styled label under that
	 * note.
	 */
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 120033;
	
	/**
	 * Every view and drawable is created against the given Activity. FusionField.mResPath and
	 * FusionField.mScreenHeight are read at call time, so their values then decide which image
	 * paths are requested and how tall the hidden blank area is.
	 */
	public RelativeLayout getCreditCardPayLayout(Activity activity){
		//主界面Layout
		RelativeLayout payLayout = new RelativeLayout(activity);
		// Drawables are looked up by the shared path prefix plus a fixed file name; the same
		// prefix is used for every image in this method.
		Drawable bmpdraw = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg");
		payLayout.setBackgroundDrawable(bmpdraw);
		
		//顶部Layout
		RelativeLayout topLayout = new TopLayout().getTopLayout(activity);
		// The id must be on the title bar before layout, because the ScrollView's BELOW rule
		// resolves it by this value.
		topLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topLayoutLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		topLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		payLayout.addView(topLayout, topLayoutLayoutParams);
		
		//滚动scrollView
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		// The height is MATCH_PARENT but placed BELOW the title, so the ScrollView takes the
		// remaining height. The keypad added later is pinned to the same root's bottom and
		// overlaps its lower part.
		RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		payLayout.addView(scrollView, scrollViewLayoutParams);
		
		//scrollView里的layout
		RelativeLayout scrollViewContentLayout = new RelativeLayout(activity);
		// ScrollView measures its child's height without limit, so the content grows to fit the
		// stacked rows and scrolls once it is taller than the viewport.
		RelativeLayout.LayoutParams scrollViewContentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollView.addView(scrollViewContentLayout, scrollViewContentLayoutParams);
		
		//中部上方的当前使用的卡的信息--开始-------------------------------
		RelativeLayout topInfoLayout = new RelativeLayout(activity);
		// This card-summary block is the width anchor for the form. Every later row uses
		// ALIGN_LEFT and ALIGN_RIGHT on this id, so its 16 px side margins set the form width. For
		// example, in an 800 px wide content area, each row is 800 - 16 - 16 = 768 px wide.
		topInfoLayout.setId(TOP_CARD_INFO_LAYOUT_ID);
		// Centres the logo and the two text lines vertically within this block.
		topInfoLayout.setGravity(Gravity.CENTER_VERTICAL);        //内容垂直居中
		RelativeLayout.LayoutParams topInfoLayoutLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		topInfoLayoutLayoutParams.leftMargin = 16;
		topInfoLayoutLayoutParams.topMargin = 10;
		topInfoLayoutLayoutParams.rightMargin = 16;
		topInfoLayoutLayoutParams.bottomMargin = 5;
		scrollViewContentLayout.addView(topInfoLayout, topInfoLayoutLayoutParams);
		
		ImageView cardLogoImg = new ImageView(activity);
		cardLogoImg.setId(TOP_CARD_INFO_LOGO_ID);
		// No drawable is set on the logo here; the view exists so the name label has an anchor to
		// sit RIGHT_OF.
		LayoutParams cardLogoImgLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		topInfoLayout.addView(cardLogoImg, cardLogoImgLayoutParams);
		TextView cardNameText = new TextView(activity);
		cardNameText.setId(TOP_CARD_INFO_NAME_ID);
		cardNameText.setText("中国农业银行信用卡");
		cardNameText.setTextColor(0xff404040);
		cardNameText.setTextSize(18f);
		RelativeLayout.LayoutParams cardNameTextLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cardNameTextLayoutParams.leftMargin = 20;
		// Leaves a 20 px gap between the logo and the card name.
		cardNameTextLayoutParams.addRule(RelativeLayout.RIGHT_OF, TOP_CARD_INFO_LOGO_ID);
		topInfoLayout.addView(cardNameText, cardNameTextLayoutParams);
		
		TextView cardNumText = new TextView(activity);
		cardNumText.setId(TOP_CARD_INFO_NUM_ID);
		cardNumText.setText("6228480000000000");
		cardNumText.setTextColor(0xff404040);
		cardNumText.setTextSize(18f);
		RelativeLayout.LayoutParams cardNumTextLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Sharing ALIGN_LEFT with the name makes the card number start at the same x, directly
		// under it.
		cardNumTextLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_NAME_ID);
		cardNumTextLayoutParams.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_NAME_ID);
		topInfoLayout.addView(cardNumText, cardNumTextLayoutParams);
		
		//中部上方的当前使用的卡的信息--结束-------------------------------
				
		//中部中间位置的姓名 身份证号码输入框--开始-------------------------------
		//姓名布局
		RelativeLayout nameInputLayout = new RelativeLayout(activity);
		nameInputLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
		Drawable namInputBitmapDrawableBg = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000single_input_bg_img");
		nameInputLayout.setBackgroundDrawable(namInputBitmapDrawableBg);	
		// Every input row gets a fixed height of 120 px and the same background image name.
		RelativeLayout.LayoutParams nameInputLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120);
		nameInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		nameInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		// No top margin is set here, so the gap above this first row comes only from the summary
		// block's 5 px bottom margin.
		nameInputLayoutParams.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_LAYOUT_ID);
		scrollViewContentLayout.addView(nameInputLayout, nameInputLayoutParams);
		
		//姓名编辑输入框
		RelativeLayout nameInputEditText = CommonUtils.getInputEditText(activity, new InputFilter[]{new LengthFilter(16)}, MIDDLE_NAME_INPUT_EDITTEXT_ID, 
																		 NAME_CLEAR_BTN_ID, -1, "姓名", null, null);
		// The wrapper built above limits the name to 16 characters and passes -1 where other rows
		// pass an InputType value. Giving it MATCH_PARENT in both directions makes it fill the 120
		// px row background.
		LayoutParams nameInputEditTextLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		nameInputLayout.addView(nameInputEditText, nameInputEditTextLayoutParams);
		
		//身份证号码布局layout
		RelativeLayout idInputLayout = new RelativeLayout(activity);
		idInputLayout.setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		Drawable idInputBitmapDrawableBg = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000single_input_bg_img");
		idInputLayout.setBackgroundDrawable(idInputBitmapDrawableBg);
		RelativeLayout.LayoutParams idInputLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120);
		// The vertical gaps between rows differ: 18 px here, 12 px before the expiry row, 18 px
		// before the CVV2 and phone rows, and 0 before the agreement row.
		idInputLayoutParams.topMargin = 18;
		idInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		idInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		// Each row hangs BELOW the previous row's id. Inserting or reordering a row therefore also
		// means changing the BELOW rule of the row that follows it.
		idInputLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_NAME_INPUT_LAYOUT_ID);
		scrollViewContentLayout.addView(idInputLayout, idInputLayoutParams);
		
		//身份证号编辑输入框
		RelativeLayout idInputEditText = CommonUtils.getInputEditText(activity, new InputFilter[]{new LengthFilter(18)}, MIDDLE_ID_NUM_INPUT_EDITTEXT_ID, 
																		 PAPERS_CLEAR_BTN_ID, -1, "身份证号码", null, null);
		// The ID-number field is capped at 18 characters by its LengthFilter and, like the name
		// field, is built with -1 as its input type.
		LayoutParams idInputEditTextLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		idInputLayout.addView(idInputEditText, idInputEditTextLayoutParams);
		
		//中部中间位置的姓名输入框--结束-------------------------------
		
		//中部中间位置有效期布局--开始-------------------------------
		RelativeLayout validInputLayout = new RelativeLayout(activity);
		validInputLayout.setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		Drawable validInputBitmapDrawableBg = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000single_input_bg_img");
		validInputLayout.setBackgroundDrawable(validInputBitmapDrawableBg);		
		RelativeLayout.LayoutParams validInputLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120);
		validInputLayoutParams.topMargin = 12;
		validInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		validInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		validInputLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		scrollViewContentLayout.addView(validInputLayout, validInputLayoutParams);
				
		//有效期编辑框
		RelativeLayout validEditText = CommonUtils.getInputEditText(activity, new InputFilter[]{new LengthFilter(4)}, MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID, 
				 													VALID_DATA_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER, "卡正面有效期，如05/15就输入0515", null, null);
		// The expiry field takes digits only through TYPE_CLASS_NUMBER, and its LengthFilter(4)
		// matches the month-year format in the hint. For example, a card showing 05/15 is entered
		// as 0515, exactly four characters.
		LayoutParams validEditTextLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		validInputLayout.addView(validEditText, validEditTextLayoutParams);
		//中部中间位置有效期布局--结束-------------------------------	
		
		//中部中间位置CVV2布局--开始-------------------------------
		RelativeLayout cvv2InputLayout = new RelativeLayout(activity);
		cvv2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		// The CVV2 row sets no background of its own. Instead, the background image name is passed
		// as the helper's last argument, where the other rows pass null.
		RelativeLayout.LayoutParams cvv2InputLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120);
		cvv2InputLayoutParams.topMargin = 18;
		cvv2InputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		cvv2InputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		cvv2InputLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		scrollViewContentLayout.addView(cvv2InputLayout, cvv2InputLayoutParams);
		
		//CVV2编辑框
		DigitsKeyListener myKeyListener = new DigitsKeyListener(false, false);
		RelativeLayout cvv2EditTextLayout = CommonUtils.getInputEditText(activity, new InputFilter[]{new LengthFilter(4)}, MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, 
				  								      InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT, "CVV2", myKeyListener, "a00000single_input_bg_img");
		// The wrapper combines a 4-character LengthFilter with the password text variation and the
		// digit listener, so the entry is masked while staying numeric. The id is set after the
		// helper returns, and before the tip image's RIGHT_OF rule needs it.
		cvv2EditTextLayout.setId(CVV2_EDITTEXT_LAYOUT_ID);
		// The row splits into three parts: a 200 px field on the left, a 280 px tip text on the
		// right, and the image filling the space between after a 16 px margin. For example, in a
		// 768 px row, the image gets 768 - 200 - 16 - 280 = 272 px.
		LayoutParams cvv2EditTextLayoutParams = new LayoutParams(200, LayoutParams.MATCH_PARENT);
		cvv2InputLayout.addView(cvv2EditTextLayout, cvv2EditTextLayoutParams);
		
		//CVV2提示文字
		TextView tipCvv2Text = new TextView(activity);
		tipCvv2Text.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		tipCvv2Text.setText("卡背面签名栏\n后三位数字");
		RelativeLayout.LayoutParams tipCvv2TextParams = new RelativeLayout.LayoutParams(280, LayoutParams.MATCH_PARENT);
		tipCvv2Text.setTextColor(0xff7f7f7f);
		tipCvv2Text.setTextSize(16f);
		tipCvv2Text.setGravity(Gravity.CENTER_VERTICAL);
		// The single-argument addRule sets this rule to true, pinning the tip text to the row's
		// right edge.
		tipCvv2TextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cvv2InputLayout.addView(tipCvv2Text, tipCvv2TextParams);
		
		//CVV2提示图片
		ImageView tipCvv2Img = new ImageView(activity);
		tipCvv2Img.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		Drawable cvvTipbitmapDrawable = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000cvv2_tips_img");
		tipCvv2Img.setBackgroundDrawable(cvvTipbitmapDrawable);
		RelativeLayout.LayoutParams tipCvv2ImgParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		tipCvv2ImgParams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		// With both RIGHT_OF and LEFT_OF set, the MATCH_PARENT width resolves to the gap between
		// the field and the tip text. The picture is a background, so it is stretched to fill that
		// gap.
		tipCvv2ImgParams.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		tipCvv2ImgParams.leftMargin = 16;
		cvv2InputLayout.addView(tipCvv2Img, tipCvv2ImgParams);
		//中部中间位置CVV2布局--结束-------------------------------	
		
		//中部中间位置预留手机号布局--开始-------------------------------
		RelativeLayout phoneNumInputLayout = new RelativeLayout(activity);
		phoneNumInputLayout.setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		Drawable phoneNumInputBitmapDrawableBg = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000single_input_bg_img");
		phoneNumInputLayout.setBackgroundDrawable(phoneNumInputBitmapDrawableBg);
		RelativeLayout.LayoutParams phoneNumInputLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120);
		phoneNumInputLayoutParams.topMargin = 18;
		phoneNumInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		phoneNumInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		phoneNumInputLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		scrollViewContentLayout.addView(phoneNumInputLayout, phoneNumInputLayoutParams);
		
		//手机预留号码输入框
		RelativeLayout phoneNumEditText = CommonUtils.getInputEditText(activity, new InputFilter[]{new LengthFilter(11)}, MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID, 
																		PHONE_NUM_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER, "银行预留手机号", null, null);
		// The phone field is limited to 11 characters and uses the number input class.
		LayoutParams phoneNumEditTextLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		phoneNumInputLayout.addView(phoneNumEditText, phoneNumEditTextLayoutParams);
		//中部中间位置预留手机号布局--结束-------------------------------	
		
		//协议同意一栏--开始----------------------------------------
		RelativeLayout agreenmentLayout = new RelativeLayout(activity);
		agreenmentLayout.setId(MIDDLE_AGREEMENT_LAYOUT_ID);
		// The agreement row reuses the 120 px height but has no background and no top margin.
		RelativeLayout.LayoutParams agreenmentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120);
		agreenmentLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		agreenmentLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		agreenmentLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		scrollViewContentLayout.addView(agreenmentLayout, agreenmentLayoutParams);
		//左边的“同意”文字
		TextView agreeText = new TextView(activity);
		agreeText.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		agreeText.setText("同意");
		agreeText.setTextSize(20f);
		agreeText.setTextColor(0xff404040);
		agreeText.setGravity(Gravity.CENTER_VERTICAL);
		// A full row height plus CENTER_VERTICAL gravity puts the word in the middle of the 120 px
		// row; the agreement title below uses the same setup.
		LayoutParams agreeTextLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		agreenmentLayout.addView(agreeText, agreeTextLayoutParams);
		
		//中间的 协议文字
		TextView agreeName = new TextView(activity);
		agreeName.setId(MIDDLE_AGREEMENT_TEXT_ID);
		agreeName.setText("《快钱快捷支付协议》");
		agreeName.setTextSize(20f);
		agreeName.setTextColor(0xff106ab2);
		agreeName.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams agreeNameLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		agreeNameLayoutParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		agreeNameLayoutParams.leftMargin = 10;
		agreenmentLayout.addView(agreeName, agreeNameLayoutParams);
		
		CheckBox agreeCheckBox = new CheckBox(activity);
		agreeCheckBox.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
		// The agreement checkbox starts checked, so the form opens already agreed.
		agreeCheckBox.setChecked(true);
		RelativeLayout.LayoutParams agreeCheckBoxLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		agreeCheckBoxLayoutParams.leftMargin = 18;
		agreeCheckBoxLayoutParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_ID);
		agreenmentLayout.addView(agreeCheckBox, agreeCheckBoxLayoutParams);	
		
		//协议同意一栏--一栏结束----------------------------------------	
		
		//开通工行E支付说明文字
		TextView openGongshangTextTip = new TextView(activity);
		openGongshangTextTip.setId(GONGSHANG_FAQ_LABLE_ID);
		openGongshangTextTip.setGravity(Gravity.CENTER_VERTICAL);
		openGongshangTextTip.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		openGongshangTextTip.setTextColor(0xff404040);
		openGongshangTextTip.setTextSize(12f);
		RelativeLayout.LayoutParams openGongshangTextTipParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		openGongshangTextTipParams.addRule(RelativeLayout.BELOW, MIDDLE_AGREEMENT_LAYOUT_ID);
		openGongshangTextTipParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_AGREEMENT_LAYOUT_ID);
		// The note is stretched to the agreement row's width and sits directly below it. Its
		// sentence ends unfinished and is continued by the link-styled label placed under it.
		openGongshangTextTipParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_AGREEMENT_LAYOUT_ID);
		scrollViewContentLayout.addView(openGongshangTextTip, openGongshangTextTipParams);
		
		//点此开通button
		TextView openGongshangButton = new TextView(activity);
		// This is a plain TextView coloured like a link. No click listener is attached to it here.
		openGongshangButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		openGongshangButton.setGravity(Gravity.CENTER_VERTICAL);
		openGongshangButton.setText("点此开通");
		openGongshangButton.setTextColor(0xff6699cc);
		openGongshangButton.setTextSize(12f);
		RelativeLayout.LayoutParams openGongshangButtonParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		openGongshangButtonParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		openGongshangButtonParams.addRule(RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
		openGongshangButtonParams.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
		scrollViewContentLayout.addView(openGongshangButton, openGongshangButtonParams);
		
		//下面“下一步”按钮
		final Button nextButton = new Button(activity);
		nextButton.setId(BOTTOM_NEXT_BTN_ID);
		nextButton.setText("下一步");
		nextButton.setTextSize(22f);
		// Four text colours are passed; only the last one is grey, matching the fourth drawable
		// below, which is the disabled (grey) background.
		nextButton.setTextColor(MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6));
		Drawable normalBgDrawable =  MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom");
		Drawable pressedBgDrawable = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_press");
		Drawable disabledBgDrawable = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_grey");
		// The background selector receives normal, pressed, null and disabled drawables in that
		// order.
		nextButton.setBackgroundDrawable(MySelector.newSelector(activity,normalBgDrawable, pressedBgDrawable, null, disabledBgDrawable));
		RelativeLayout.LayoutParams nextButtonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		nextButtonLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		nextButtonLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		// The next button hangs below the link label with a 22 px gap and shares the form width
		// through the summary block's edges.
		nextButtonLayoutParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_BUTTON_ID);
		nextButtonLayoutParams.topMargin = 22;
		scrollViewContentLayout.addView(nextButton, nextButtonLayoutParams);
		
		//“下一步”按键下面留白的区域
		RelativeLayout belowRightBottomLayout = new RelativeLayout(activity);
		belowRightBottomLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		// A 20 px strip below the button keeps it from sitting flush against the end of the scroll
		// content.
		RelativeLayout.LayoutParams belowRightBottomLayoutLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 20);
		belowRightBottomLayoutLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		scrollViewContentLayout.addView(belowRightBottomLayout, belowRightBottomLayoutLayoutParams);
		
		//摆放键盘	
		LinearLayout softKeyBoardLayout_CVV2 = new KeyBoardLayout().getKeyBoardCVV2Layout(activity);
		// The keypad is added to the root rather than to the scroll content, so it does not
		// scroll. Because it is added after the ScrollView, it is drawn on top of it at the
		// bottom.
		softKeyBoardLayout_CVV2.setBackgroundColor(0xff000000);
		RelativeLayout.LayoutParams softKeyBoardParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); 
		softKeyBoardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		payLayout.addView(softKeyBoardLayout_CVV2, softKeyBoardParams);
		
		//键盘按下时候的空白区域
		RelativeLayout belowBlankLayout = new RelativeLayout(activity);
		belowBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The integer division runs before the multiplication. For example, a height of 1280 gives
		// 1280/5*2 = 512, and 1283 also gives 512, whereas 1283*2/5 would give 513.
		RelativeLayout.LayoutParams belowBlankLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, FusionField.mScreenHeight/5*2 );
		// This blank area shares the BELOW rule of the 20 px spacer, so both start right under the
		// button. While GONE it takes no space; once made VISIBLE it lengthens the scroll content
		// by its height, so the rows can be scrolled clear of the bottom-pinned keypad.
		belowBlankLayoutParams.addRule(RelativeLayout.BELOW,  BOTTOM_NEXT_BTN_ID);
		scrollViewContentLayout.addView(belowBlankLayout, belowBlankLayoutParams);
		belowBlankLayout.setVisibility(View.GONE);
				
		// Nothing here attaches the returned tree to the Activity.
		return payLayout;
	}
	
}
