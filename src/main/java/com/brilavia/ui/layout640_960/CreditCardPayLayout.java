/*
 * Builds, entirely in code, the view tree of a credit-card payment form: a title bar at the top,
 * then a scrolling column, and a keyboard panel pinned to the bottom of the root. The scrolling
 * column holds card details, five input boxes, an agreement row, a two-line note, a next button
 * and spacer rows. Every view that another view anchors to, or that callers may look up, gets a
 * fixed numeric id from the constants below, and the RelativeLayout rules chain each row under the
 * one before it. Input boxes come from CommonUtils.getInputEditText and images from MyGetPicture
 * under FusionField.mResPath. The class holds no state, so each call returns a new, independent
 * tree.
 */
package com.brilavia.ui.layout640_960;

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
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds only id constants and one builder method; it has no instance fields, so one instance can
 * build any number of layouts.
 */
public class CreditCardPayLayout {

	/**
	 * Ids for the title bar, scroll view and card-detail row. All ids in this class run from
	 * 120001 to 120033 with no repeats, because RelativeLayout resolves anchors by id inside one
	 * parent and a clash would attach a rule to the wrong view.
	 */
	final public static int TOP_TITLE_LAYOUT_ID = 120001;
	final public static int SCROLL_VIEW_ID = 120002;
	final public static int TOP_CARD_INFO_LAYOUT_ID = 120003;
	final public static int TOP_CARD_INFO_LOGO_ID = 120004;
	final public static int TOP_CARD_INFO_NAME_ID = 120005;
	final public static int TOP_CARD_INFO_NUM_ID = 120006;
	
	/**
	 * Ids for the input rows and their inner edit texts, the agreement row, the next button and
	 * the two spacer rows; the edit-text ids are passed into CommonUtils.getInputEditText rather
	 * than set here.
	 */
	final public static int MIDDLE_NAME_INPUT_LAYOUT_ID = 120007;
	final public static int MIDDLE_NAME_INPUT_EDITTEXT_ID = 120008;
	final public static int MIDDLE_ID_NUM_INPUT_LAYOUT_ID = 120009;
	final public static int MIDDLE_ID_NUM_INPUT_EDITTEXT_ID = 120010;
	final public static int MIDDLE_VALID_DATE_INPUT_LAYOUT_ID = 120011;
	final public static int MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID = 120012;
	final public static int MIDDLE_CVV2_INPUT_LAYOUT_ID = 120013;
	final public static int MIDDLE_CVV2_EDITTEXT_ID = 120014;
	final public static int MIDDLE_CVV2_IMG_TIPS_ID = 120015;
	final public static int MIDDLE_CVV2_TEXT_TIPS_ID = 120016;
	final public static int MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID = 120017;
	final public static int MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID = 120018;
	final public static int MIDDLE_AGREEMENT_LAYOUT_ID = 120019;
	final public static int MIDDLE_AGREEMENT_TEXT_AGREE_ID = 120020;
	final public static int MIDDLE_AGREEMENT_TEXT_ID = 120021;
	final public static int MIDDLE_AGREEMENT_CHECKBOX_ID = 120022;
	final public static int BOTTOM_NEXT_BTN_ID = 120023;
	final public static int BOTTOM_BLOW_BLANK_LAYOUT_ID = 120024;
	final public static int KEYBOARD_BLANK_LAYOUT_ID = 120025;
	
	/**
	 * Ids handed to CommonUtils.getInputEditText as the clear-button id of each box, plus the id
	 * given to the CVV2 box wrapper so the tip image can sit to its right.
	 */
	final public static int NAME_CLEAR_BTN_ID = 120026;
	final public static int PAPERS_CLEAR_BTN_ID = 120027;
	final public static int VALID_DATA_CLEAR_BTN_ID = 120028;
	final public static int CVV2_CLEAR_BTN_ID = 120029;
	final public static int PHONE_NUM_CLEAR_BTN_ID = 120030;
	final public static int CVV2_EDITTEXT_LAYOUT_ID = 120031;
	
	/**
	 * Ids for the note text under the agreement row and the link-style text under it, which the
	 * next button anchors to.
	 */
	final public static int GONGSHANG_FAQ_LABLE_ID = 120032;
	final public static int GONGSHANG_FAQ_LABLE_BUTTON_ID = 120033;
	
	/**
	 * Creates the root, adds views top to bottom, and returns the root without attaching it to the
	 * activity, so the caller must set it as content or add it elsewhere. Integer widths, heights
	 * and margins are raw pixels, while setTextSize(float) values are scaled pixels.
	 */
	public RelativeLayout getCreditCardPayLayout(Activity activity){
		RelativeLayout creditCardPayLayout = new RelativeLayout(activity);
		// The drawable name is appended to FusionField.mResPath, so that path must be set before
		// this runs; every image in this method is loaded the same way.
		creditCardPayLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bg"));
		
		TopLayout topLayout = new TopLayout();
		RelativeLayout topTitleLayout = topLayout.getTopLayout(activity);
		// The id has to be set before the scroll view's BELOW rule can find the title bar.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topTitleLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		// Other rules in this file take a sibling id instead.
		topTitleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		creditCardPayLayout.addView(topTitleLayout,topTitleLayoutParams);
		
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		// Fills the rest of the root under the title bar; the keyboard panel added later is drawn
		// over the bottom of this area.
		LayoutParams scrollViewParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		scrollViewParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		creditCardPayLayout.addView(scrollView,scrollViewParams);
		
		RelativeLayout scrollViewChildLayout = new RelativeLayout(activity);
		LayoutParams scrollViewChildLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		// A ScrollView accepts one direct child, so every scrolling row is added to this
		// RelativeLayout instead of to the ScrollView.
		scrollView.addView(scrollViewChildLayout,scrollViewChildLayoutParams);
		
		//上面卡信息
		RelativeLayout cardInfoLayout = new RelativeLayout(activity);
		cardInfoLayout.setId(TOP_CARD_INFO_LAYOUT_ID);
		// Centres the logo and the two text lines vertically within the row.
		cardInfoLayout.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams cardInfoLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		// The 16-pixel side margins set the column width: most later rows and the next button copy
		// this row's left and right edges through ALIGN_LEFT and ALIGN_RIGHT.
		cardInfoLayoutParams.leftMargin = 16;
		cardInfoLayoutParams.topMargin = 10;
		cardInfoLayoutParams.rightMargin = 16;
		cardInfoLayoutParams.bottomMargin = 5;
		scrollViewChildLayout.addView(cardInfoLayout, cardInfoLayoutParams);
		
		ImageView cardInfoLogo = new ImageView(activity);
		cardInfoLogo.setId(TOP_CARD_INFO_LOGO_ID);
		// A 54 by 54 pixel slot; no image is set here, so the logo shows nothing until a caller
		// fills it through TOP_CARD_INFO_LOGO_ID.
		LayoutParams cardInfoLogoParams = new LayoutParams(54,54);
		cardInfoLayout.addView(cardInfoLogo, cardInfoLogoParams);
		
		TextView cardInfoName = new TextView(activity);
		cardInfoName.setId(TOP_CARD_INFO_NAME_ID);
		cardInfoName.setText("中国农业银行信用卡");
		cardInfoName.setTextColor(0xff404040);
		cardInfoName.setTextSize(18.0f);
		LayoutParams cardInfoNameParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		cardInfoNameParams.leftMargin = 14;
		cardInfoNameParams.addRule(RelativeLayout.RIGHT_OF, TOP_CARD_INFO_LOGO_ID);
		cardInfoLayout.addView(cardInfoName, cardInfoNameParams);
		
		TextView cardInfoNum = new TextView(activity);
		cardInfoNum.setId(TOP_CARD_INFO_NUM_ID);
		cardInfoNum.setText("6228480000000000");
		cardInfoNum.setTextColor(0xff404040);
		cardInfoNum.setTextSize(16.0f);
		LayoutParams cardInfoNumParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Sits under the name and starts at the same left edge, so both lines form one column to
		// the right of the logo.
		cardInfoNumParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_NAME_ID);
		cardInfoNumParams.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_NAME_ID);
		cardInfoLayout.addView(cardInfoNum, cardInfoNumParams);
		
		//第一个输入框，姓名
		RelativeLayout nameInputLayout = new RelativeLayout(activity);
		nameInputLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
		nameInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000single_input_bg_img"));
		// Each input row is 82 pixels tall. FILL_PARENT is narrowed by the align rules to the card
		// row's edges.
		LayoutParams nameInputLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,82);
		nameInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		nameInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		nameInputLayoutParams.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_LAYOUT_ID);
		scrollViewChildLayout.addView(nameInputLayout, nameInputLayoutParams);
		
		// Caps the name at 16 characters. It passes -1 where other boxes pass an InputType, and
		// null for both the key listener and the box background, leaving those to
		// CommonUtils.getInputEditText.
		RelativeLayout nameInputEditText= CommonUtils.getInputEditText(activity,new InputFilter[]{new InputFilter.LengthFilter(16)},MIDDLE_NAME_INPUT_EDITTEXT_ID,NAME_CLEAR_BTN_ID,-1,"姓名",null,null);
		LayoutParams nameInputEditTextParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		nameInputLayout.addView(nameInputEditText,nameInputEditTextParams);
		
		//第二个输入框，证件号码
		RelativeLayout paperNumInputLayout = new RelativeLayout(activity);
		paperNumInputLayout.setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		paperNumInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000single_input_bg_img"));
		LayoutParams paperNumInputLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,82);
		// A 12-pixel gap separates each input row from the one above; only the first input row and
		// the agreement row have no top margin.
		paperNumInputLayoutParams.topMargin = 12;
		paperNumInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		paperNumInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		paperNumInputLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_NAME_INPUT_LAYOUT_ID);
		scrollViewChildLayout.addView(paperNumInputLayout, paperNumInputLayoutParams);
		
		// Caps the ID number at 18 characters with no input type restriction, so letters can also
		// be typed.
		RelativeLayout paperNumInputEditText= CommonUtils.getInputEditText(activity,new InputFilter[]{new InputFilter.LengthFilter(18)},MIDDLE_ID_NUM_INPUT_EDITTEXT_ID,PAPERS_CLEAR_BTN_ID,-1,"身份证号码",null,null);
		LayoutParams paperNumInputEditTextParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		paperNumInputLayout.addView(paperNumInputEditText,paperNumInputEditTextParams);
		
		//第三个输入框，有效期
		RelativeLayout validDateInputLayout = new RelativeLayout(activity);
		validDateInputLayout.setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		validDateInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000single_input_bg_img"));
		LayoutParams validDateInputLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,82);
		validDateInputLayoutParams.topMargin = 12;
		validDateInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		validDateInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		validDateInputLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		scrollViewChildLayout.addView(validDateInputLayout, validDateInputLayoutParams);
		
		// Four digits by the hint's rule, month then year: 05/15 is typed as 0515. LengthFilter(4)
		// stops a fifth digit, and TYPE_CLASS_NUMBER asks the soft keyboard for digits.
		RelativeLayout validDateInputEditText= CommonUtils.getInputEditText(activity,new InputFilter[]{new InputFilter.LengthFilter(4)},MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID,VALID_DATA_CLEAR_BTN_ID,InputType.TYPE_CLASS_NUMBER,"卡正面有效期，如05/15就输入0515",null,null);
		LayoutParams validDateInputEditTextParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		validDateInputLayout.addView(validDateInputEditText,validDateInputEditTextParams);
		
		//第四个输入框，cvv2
		RelativeLayout cvv2InputLayout = new RelativeLayout(activity);
		cvv2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		LayoutParams cvv2InputLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,82);
		cvv2InputLayoutParams.topMargin = 12;
		cvv2InputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		cvv2InputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		cvv2InputLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		scrollViewChildLayout.addView(cvv2InputLayout, cvv2InputLayoutParams);
		
		// Password type masks the typed characters, while DigitsKeyListener(false, false) accepts
		// only the digits 0 to 9, with no sign and no decimal point. The length cap is 4. It is
		// the only box that passes a background name.
		RelativeLayout cvv2InputEditText= CommonUtils.getInputEditText(activity,new InputFilter[]{new InputFilter.LengthFilter(4)},MIDDLE_CVV2_EDITTEXT_ID,CVV2_CLEAR_BTN_ID,InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,"CVV2",new DigitsKeyListener(false,false),"a00000single_input_bg_img");
		LayoutParams cvv2InputEditTextParams = new LayoutParams(160,LayoutParams.FILL_PARENT);
		// The wrapper gets its own id, separate from MIDDLE_CVV2_EDITTEXT_ID, so the tip image can
		// anchor RIGHT_OF it.
		cvv2InputEditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
		cvv2InputLayout.addView(cvv2InputEditText,cvv2InputEditTextParams);
		
		TextView cvv2InputTipsText = new TextView(activity);
		cvv2InputTipsText.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2InputTipsText.setText("卡背面签名栏\n后三位数字");
		// Fixed at 200 pixels and pinned to the row's right edge. The tip image fills the space
		// between this text and the 160-pixel box.
		LayoutParams cvv2InputTipsTextParams = new LayoutParams(200,LayoutParams.FILL_PARENT);
		cvv2InputTipsText.setTextColor(0xff7f7f7f);
		cvv2InputTipsText.setTextSize(16.0f);
		cvv2InputTipsText.setGravity(Gravity.CENTER_VERTICAL);
		cvv2InputTipsTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		cvv2InputLayout.addView(cvv2InputTipsText,cvv2InputTipsTextParams);
		
		ImageView cvv2InputImageView = new ImageView(activity);
		cvv2InputImageView.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		cvv2InputImageView.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000cvv2_tips_img"));
		LayoutParams cvv2InputImageViewParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		// The image is added after the tip text, but RelativeLayout sorts rules by dependency, so
		// add order does not matter as long as both anchor ids are siblings in this row.
		cvv2InputImageViewParams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		cvv2InputImageViewParams.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		// The 16-pixel left margin keeps the image clear of the box; the image's width is whatever
		// is left after 160 + 16 + 200 pixels.
		cvv2InputImageViewParams.leftMargin = 16;
		cvv2InputLayout.addView(cvv2InputImageView,cvv2InputImageViewParams);
		
		//第五个输入框，银行预留手机号
		RelativeLayout bankPhoneNumInputLayout = new RelativeLayout(activity);
		bankPhoneNumInputLayout.setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		bankPhoneNumInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000single_input_bg_img"));
		LayoutParams bankPhoneNumInputLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,82);
		bankPhoneNumInputLayoutParams.topMargin = 12;
		bankPhoneNumInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		bankPhoneNumInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		bankPhoneNumInputLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		scrollViewChildLayout.addView(bankPhoneNumInputLayout, bankPhoneNumInputLayoutParams);
		
		// Caps the phone number at 11 digits with a numeric soft keyboard.
		RelativeLayout bankPhoneNumInputEditText= CommonUtils.getInputEditText(activity,new InputFilter[]{new InputFilter.LengthFilter(11)},MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID,PHONE_NUM_CLEAR_BTN_ID,InputType.TYPE_CLASS_NUMBER,"银行预留手机号",null,null);
		LayoutParams bankPhoneNumInputEditTextParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		bankPhoneNumInputLayout.addView(bankPhoneNumInputEditText,bankPhoneNumInputEditTextParams);
		
		//协议
		RelativeLayout protocolCheckBoxLayout = new RelativeLayout(activity);
		protocolCheckBoxLayout.setId(MIDDLE_AGREEMENT_LAYOUT_ID);
		// The agreement row has no background, so it reads as plain text rather than an input box.
		LayoutParams protocolCheckBoxLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,82);
		protocolCheckBoxLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		protocolCheckBoxLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		protocolCheckBoxLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		scrollViewChildLayout.addView(protocolCheckBoxLayout, protocolCheckBoxLayoutParams);
		
		TextView protocolCheckBoxLayoutText = new TextView(activity);
		protocolCheckBoxLayoutText.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		protocolCheckBoxLayoutText.setText("同意");
		// The three parts sit left to right: the short label, then the agreement title 10 pixels
		// after it, then the checkbox 18 pixels after the title, each anchored RIGHT_OF the
		// previous id.
		LayoutParams protocolCheckBoxLayoutTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
		protocolCheckBoxLayoutText.setTextSize(20.0f);
		protocolCheckBoxLayoutText.setTextColor(0xff404040);
		protocolCheckBoxLayoutText.setGravity(Gravity.CENTER_VERTICAL);
		protocolCheckBoxLayout.addView(protocolCheckBoxLayoutText,protocolCheckBoxLayoutTextParams);
		
		TextView protocolCheckBoxLayoutText2 = new TextView(activity);
		protocolCheckBoxLayoutText2.setId(MIDDLE_AGREEMENT_TEXT_ID);
		protocolCheckBoxLayoutText2.setText("《易付快捷支付协议》");
		LayoutParams protocolCheckBoxLayoutText2Params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
		protocolCheckBoxLayoutText2.setTextSize(20.0f);
		protocolCheckBoxLayoutText2.setTextColor(0xff106ab2);
		protocolCheckBoxLayoutText2.setGravity(Gravity.CENTER_VERTICAL);
		protocolCheckBoxLayoutText2Params.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		protocolCheckBoxLayoutText2Params.leftMargin = 10;
		protocolCheckBoxLayout.addView(protocolCheckBoxLayoutText2,protocolCheckBoxLayoutText2Params);
		
		CheckBox protocolCheckBox = new CheckBox(activity);
		protocolCheckBox.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
		// Starts checked; any code that blocks the next step on this box must read it through
		// MIDDLE_AGREEMENT_CHECKBOX_ID.
		protocolCheckBox.setChecked(true);
		LayoutParams protocolCheckBoxParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		protocolCheckBoxParams.addRule(RelativeLayout.RIGHT_OF,MIDDLE_AGREEMENT_TEXT_ID);
		protocolCheckBoxParams.leftMargin = 18;
		protocolCheckBoxLayout.addView(protocolCheckBox,protocolCheckBoxParams);
		
		// A note line spanning the agreement row's width at 12sp, placed in the scrolling column
		// rather than inside the agreement row.
		TextView gongfafa = new TextView(activity);
		gongfafa.setId(GONGSHANG_FAQ_LABLE_ID);
		
		gongfafa.setGravity(Gravity.CENTER_VERTICAL);
		gongfafa.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongfafa.setTextColor(0xff404040);
		
		gongfafa.setTextSize(12.0f);
		LayoutParams protocolFaqTextParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		protocolFaqTextParams.addRule(RelativeLayout.BELOW,  MIDDLE_AGREEMENT_LAYOUT_ID);
		protocolFaqTextParams.addRule(RelativeLayout.ALIGN_LEFT,  MIDDLE_AGREEMENT_LAYOUT_ID);
		protocolFaqTextParams.addRule(RelativeLayout.ALIGN_RIGHT,  MIDDLE_AGREEMENT_LAYOUT_ID);
		scrollViewChildLayout.addView(gongfafa,protocolFaqTextParams);
		
		// Styled in a link colour, but this method sets no click listener, so any action must be
		// attached through GONGSHANG_FAQ_LABLE_BUTTON_ID.
		TextView gongfafa_btn = new TextView(activity);
		gongfafa_btn.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongfafa_btn.setGravity(Gravity.CENTER_VERTICAL);
		gongfafa_btn.setText("点此开通");
		gongfafa_btn.setTextColor(0xff6699cc);
		
		gongfafa_btn.setTextSize(12.0f);
		LayoutParams gongfafa_btnParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		// Stacks under the note with the same edges, so note and link read as two lines.
		gongfafa_btnParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		gongfafa_btnParams.addRule(RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
		gongfafa_btnParams.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
		scrollViewChildLayout.addView(gongfafa_btn,gongfafa_btnParams);
	
		//下一步按钮
		Button nextButton = new Button(activity);
		nextButton.setId(BOTTOM_NEXT_BTN_ID);
		nextButton.setText("下一步");
		nextButton.setTextSize(22.0f);
		// Three white states and one grey. The background selector also puts its grey drawable in
		// the fourth slot and null in the third, so text colour and background change together in
		// whatever state MySelector maps to the fourth slot.
		nextButton.setTextColor(MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff,0xffa6a6a6));
		nextButton.setBackgroundDrawable(MySelector.newSelector(activity,
										MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bottom"),
										MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bottom_press"),
										null,
										MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bottom_grey")));
		LayoutParams nextButtonParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		nextButtonParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		nextButtonParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		// Anchored under the link text, not the agreement row, so removing either note view
		// requires moving this rule to the row above.
		nextButtonParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_BUTTON_ID);
		nextButtonParams.topMargin = 22;
		scrollViewChildLayout.addView(nextButton, nextButtonParams);
		
		RelativeLayout buttomBlankLayout = new RelativeLayout(activity);
		buttomBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		// A 20-pixel empty row under the button keeps a gap at the bottom of the scroll range.
		LayoutParams buttomBlankLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,20);
		buttomBlankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		scrollViewChildLayout.addView(buttomBlankLayout, buttomBlankLayoutParams);
		
		// Added to the root, not to the scrolling column, so it stays at the bottom of the screen
		// while the column scrolls beneath it; this method does not change the visibility it comes
		// with.
		LinearLayout keyboardLayout = new KeyBoardLayout().getKeyBoardCVV2Layout(activity);
		keyboardLayout.setBackgroundColor(0xff000000);
		LayoutParams keyboardLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		keyboardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		creditCardPayLayout.addView(keyboardLayout, keyboardLayoutParams);
		
		RelativeLayout keyboardBlankLayout = new RelativeLayout(activity);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The division runs before the multiply and truncates: with mScreenHeight 960, 960/5 = 192
		// and 192*2 = 384 pixels; with 962 it is still 384.
		LayoutParams keyboardBlankLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,FusionField.mScreenHeight/5*2);
		// Occupies the same place as the 20-pixel spacer; made visible, it lengthens the scroll
		// range by the height above so the lower rows can scroll up past the bottom panel.
		keyboardBlankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		scrollViewChildLayout.addView(keyboardBlankLayout, keyboardBlankLayoutParams);
		// Hidden at first, so it takes no space until some caller sets it visible through
		// KEYBOARD_BLANK_LAYOUT_ID.
		keyboardBlankLayout.setVisibility(View.GONE);
		return creditCardPayLayout;
	}
	
}
