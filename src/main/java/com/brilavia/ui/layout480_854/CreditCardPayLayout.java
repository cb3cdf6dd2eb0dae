/*
 * Builds, in code rather than XML, the whole view tree of a credit-card payment form and returns
 * its root RelativeLayout. The root holds a title bar at the top, a ScrollView below it holding
 * the form, and a digit keyboard panel pinned to the bottom over the form. Inside the scroll area
 * each block is placed by a BELOW rule that names the block before it, so the public id constants
 * serve both as layout anchors and as handles that other code can pass to findViewById to fill in
 * card details, read inputs or show the keyboard spacer. Widths, heights and margins are raw pixel
 * values, while text sizes are in sp.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.graphics.Color;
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
 * Holds no instance state, so every call to getCreditCardPayLayout builds a fresh, independent
 * view tree and one instance can be reused or dropped freely.
 */
public class CreditCardPayLayout {
	/**
	 * View ids for the form. RelativeLayout rules below find siblings by these values, so each
	 * must stay distinct; two views sharing an id would let a BELOW or ALIGN rule attach to the
	 * wrong one. Their numeric order does not follow screen order: the title bar is 120001 and the
	 * scroll view 120002.
	 */
	public final static int SCROLL_VIEW_ID = 120002;
	public final static int TOP_CARD_INFO_LAYOUT_ID = 120003;
	public final static int TOP_CARD_INFO_LOGO_ID = 120004;
	public final static int TOP_CARD_INFO_NAME_ID = 120005;
	public final static int TOP_CARD_INFO_NUM_ID = 120006;
	public final static int TOP_TITLE_LAYOUT_ID = 120001;
	public final static int MIDDLE_NAME_INPUT_LAYOUT_ID = 120007;
	public final static int MIDDLE_NAME_INPUT_EDITTEXT_ID = 120008;
	public final static int MIDDLE_ID_NUM_INPUT_LAYOUT_ID = 120009;
	public final static int MIDDLE_ID_NUM_INPUT_EDITTEXT_ID = 120010;
	public final static int MIDDLE_VALID_DATE_INPUT_LAYOUT_ID = 120011;
	public final static int MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID = 120012;
	public final static int MIDDLE_CVV2_INPUT_LAYOUT_ID = 120013;
	public final static int MIDDLE_CVV2_EDITTEXT_ID = 120014;
	public final static int MIDDLE_CVV2_IMG_TIPS_ID = 120015;
	public final static int MIDDLE_CVV2_TEXT_TIPS_ID = 120016;
	public final static int MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID = 120017;
	public final static int MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID = 120018;
	public final static int MIDDLE_AGREEMENT_LAYOUT_ID = 120019;
	public final static int MIDDLE_AGREEMENT_TEXT_AGREE_ID = 120020;
	public final static int MIDDLE_AGREEMENT_TEXT_ID = 120021;
	public final static int MIDDLE_AGREEMENT_CHECKBOX_ID = 120022;
	/**
	 * Numbered after the clear-button ids rather than next to the agreement ids; its value only
	 * has to be unique.
	 */
	public final static int GONGSHANG_FAQ_LABLE_ID = 120032;
	public final static int BOTTOM_NEXT_BTN_ID = 120023;
	
	/**
	 * Clear-button ids, one per input row, each passed to CommonUtils.getInputEditText together
	 * with that row's edit text id.
	 */
	public final static int VALID_DATA_CLEAR_BTN_ID = 120028;

	public final static int NAME_CLEAR_BTN_ID = 120026;
	public final static int PHONE_NUM_CLEAR_BTN_ID = 120030;
	public final static int PAPERS_CLEAR_BTN_ID = 120027;
	public final static int CVV2_CLEAR_BTN_ID = 120029;
	public final static int GONGSHANG_FAQ_LABLE_BUTTON_ID = 120033;
	/**
	 * Set on the whole CVV2 input widget returned by CommonUtils, not on its edit text, so the
	 * tips image has something to sit RIGHT_OF.
	 */
	public final static int CVV2_EDITTEXT_LAYOUT_ID = 120031;
	
	
	
	/**
	 * Both spacers are anchored BELOW the next button, so they overlap; the keyboard spacer starts
	 * GONE and adds height only when made visible.
	 */
	public final static int BOTTOM_BLOW_BLANK_LAYOUT_ID = 120024;
	public final static int KEYBOARD_BLANK_LAYOUT_ID = 120025;

	/**
	 * Uses the Activity both to construct views and to load drawables through MyGetPicture, with
	 * every image name prefixed by FusionField.mResPath. The returned root is not attached to any
	 * parent here.
	 */
	public RelativeLayout getCreditCardPayLayout(Activity act) {
		RelativeLayout topLayout = new RelativeLayout(act);
		topLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000bg"));
		/*************** 绘制顶部菜单栏 ***************/
		TopLayout mTopLayout = new TopLayout();
		RelativeLayout mRelativeLayout = mTopLayout.getTopLayout(act);
		// This id must match the BELOW rule on the scroll view; without it the scroll view would
		// start at the top and sit under the title bar.
		mRelativeLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams layoutparams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// MATCH_PARENT is -1, the same value as RelativeLayout.TRUE, so this call just switches
		// ALIGN_PARENT_TOP on.
		layoutparams.addRule(RelativeLayout.ALIGN_PARENT_TOP, LayoutParams.MATCH_PARENT);
		topLayout.addView(mRelativeLayout, layoutparams);
		
		ScrollView scrollView = new ScrollView(act);
		scrollView.setId(CreditCardPayLayout.SCROLL_VIEW_ID);
		// Fills everything under the title bar, including the strip that the keyboard panel later
		// covers.
		LayoutParams ScrollViewParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		ScrollViewParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.TOP_TITLE_LAYOUT_ID);
		topLayout.addView(scrollView, ScrollViewParams);
		
		// ScrollView accepts only one direct child, so every form block is added to this
		// RelativeLayout instead of to the scroll view itself.
		RelativeLayout scrollLayout = new RelativeLayout(act);
		LayoutParams scrollLayoutParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollView.addView(scrollLayout, scrollLayoutParams);
		
		/*************** 绘制滑动区域 ***************/
		/*************** 绘制顶部银行卡信息 ***************/
		RelativeLayout cardInfoLayout = new RelativeLayout(act);
		cardInfoLayout.setId(CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		// 82 px tall with 16 px side margins. Every later row aligns its left and right edges to
		// this block, so changing these margins narrows or widens the whole form.
		LayoutParams cardInfoLayoutParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, 82);
		cardInfoLayoutParams.leftMargin = 16;
		cardInfoLayoutParams.rightMargin = 16;
		cardInfoLayoutParams.topMargin = 10;
		cardInfoLayoutParams.bottomMargin = 5;
		scrollLayout.addView(cardInfoLayout, cardInfoLayoutParams);
		
		// No image is set here. A WRAP_CONTENT ImageView with no drawable measures to zero width,
		// so until a logo is set the card name starts just 14 px from the block's left edge.
		ImageView CardLogoImg = new ImageView(act);
		CardLogoImg.setId(CreditCardPayLayout.TOP_CARD_INFO_LOGO_ID);
		LayoutParams CardLogoImgParams =  new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		CardLogoImgParams.topMargin = 12;
		cardInfoLayout.addView(CardLogoImg, CardLogoImgParams);
		
		TextView cardNameText = new TextView(act);
		cardNameText.setId(CreditCardPayLayout.TOP_CARD_INFO_NAME_ID);
		// Initial text only; the name and number views can be updated later through their ids.
		cardNameText.setText("中国农业银行信用卡");
		cardNameText.setTextColor(0xff404040);
		// setTextSize with a bare number uses sp, whereas every width, height and margin in this
		// method is in pixels.
		cardNameText.setTextSize(20);
		LayoutParams cardNameTextParams =  new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cardNameTextParams.leftMargin = 14;
		cardNameTextParams.addRule(RelativeLayout.RIGHT_OF, CreditCardPayLayout.TOP_CARD_INFO_LOGO_ID);
		cardInfoLayout.addView(cardNameText, cardNameTextParams);
		
		TextView cardNumText = new TextView(act);
		cardNumText.setId(CreditCardPayLayout.TOP_CARD_INFO_NUM_ID);
		cardNumText.setText("6228480000000000");
		cardNumText.setTextColor(0xff404040);
		cardNumText.setTextSize(18);
		LayoutParams cardNumTextParams =  new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Aligning to the name's left edge and placing it below the name gives the number the same
		// 14 px offset from the logo without repeating that margin.
		cardNumTextParams.addRule(RelativeLayout.ALIGN_LEFT, CreditCardPayLayout.TOP_CARD_INFO_NAME_ID);
		cardNumTextParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.TOP_CARD_INFO_NAME_ID);
		cardInfoLayout.addView(cardNumText, cardNumTextParams);		
		
		/*************** 持卡人 ***************/
		RelativeLayout nameInputLayout = new RelativeLayout(act);
		nameInputLayout.setId(CreditCardPayLayout.MIDDLE_NAME_INPUT_LAYOUT_ID);
		nameInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000single_input_bg_img"));
		// Each input row follows the same recipe: a 72 px container with the shared input
		// background, aligned to the card block's edges and placed BELOW the previous row, holding
		// the widget built by CommonUtils.getInputEditText. To insert a row, point its BELOW at
		// the row above and repoint the row below it at the new one.
		LayoutParams nameInputLayoutParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, 72);
		nameInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		nameInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		nameInputLayoutParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		scrollLayout.addView(nameInputLayout, nameInputLayoutParams);	
		
		InputFilter[] nameFilters = new InputFilter[1];  
		// Caps the holder name at 16 characters; any typed or pasted text beyond that is cut off
		// by the filter.
		nameFilters[0] = new InputFilter.LengthFilter(16);
		// The name and ID rows pass -1 where the numeric rows pass an InputType constant.
		RelativeLayout nameInputLayoutEditText = CommonUtils.getInputEditText(act, nameFilters, 
				CreditCardPayLayout.MIDDLE_NAME_INPUT_EDITTEXT_ID, CreditCardPayLayout.NAME_CLEAR_BTN_ID, 
				-1, "姓名", null, null);
		nameInputLayout.addView(nameInputLayoutEditText, 
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		/*************** 证件号码 ***************/
		RelativeLayout IdNumInputLayout = new RelativeLayout(act);
		IdNumInputLayout.setId(CreditCardPayLayout.MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		IdNumInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000single_input_bg_img"));
		LayoutParams IdNumInputLayoutParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, 72);
		// From this row on, a 12 px top margin separates each input row from the one above; the
		// name row has none and sits directly under the card block's 5 px bottom margin.
		IdNumInputLayoutParams.topMargin = 12;
		IdNumInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		IdNumInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		IdNumInputLayoutParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.MIDDLE_NAME_INPUT_LAYOUT_ID);
		scrollLayout.addView(IdNumInputLayout, IdNumInputLayoutParams);	
		
		InputFilter[] IdNumFilters = new InputFilter[1];  
		IdNumFilters[0] = new InputFilter.LengthFilter(18);
		RelativeLayout IdNumInputLayoutEditText = CommonUtils.getInputEditText(act, IdNumFilters, 
				CreditCardPayLayout.MIDDLE_ID_NUM_INPUT_EDITTEXT_ID, CreditCardPayLayout.PAPERS_CLEAR_BTN_ID, 
				-1, "身份证号码", null, null);
		IdNumInputLayout.addView(IdNumInputLayoutEditText, 
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		/*************** 有效期 ***************/
		RelativeLayout dateInputLayout = new RelativeLayout(act);
		dateInputLayout.setId(CreditCardPayLayout.MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		dateInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000single_input_bg_img"));
		LayoutParams dateInputLayoutParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, 72);
		dateInputLayoutParams.topMargin = 12;
		dateInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		dateInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		dateInputLayoutParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		scrollLayout.addView(dateInputLayout, dateInputLayoutParams);
		
		InputFilter[] mDateFilters = new InputFilter[1];  
		// Four characters, month then year with no slash, as the hint shows: an expiry printed as
		// 05/15 is typed as 0515, which fills the filter exactly.
		mDateFilters[0] = new InputFilter.LengthFilter(4);
		RelativeLayout dateInputLayoutEditText = CommonUtils.getInputEditText(act, mDateFilters, 
				CreditCardPayLayout.MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID, CreditCardPayLayout.VALID_DATA_CLEAR_BTN_ID, 
				InputType.TYPE_CLASS_NUMBER, "卡正面有效期，如05/15就输入0515", null, null);
		dateInputLayout.addView(dateInputLayoutEditText, 
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		/*************** CVV2 ***************/
		RelativeLayout CVV2InputLayout = new RelativeLayout(act);
		CVV2InputLayout.setId(CreditCardPayLayout.MIDDLE_CVV2_INPUT_LAYOUT_ID);
		// Unlike the other input rows, this container gets no background. The background image
		// name is passed to getInputEditText instead of being set here.
		LayoutParams CVV2InputLayoutParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, 72);
		CVV2InputLayoutParams.topMargin = 12;
		CVV2InputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		CVV2InputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		CVV2InputLayoutParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		scrollLayout.addView(CVV2InputLayout, CVV2InputLayoutParams);
		
		InputFilter[] CVV2Filters = new InputFilter[1];  
		CVV2Filters[0] = new InputFilter.LengthFilter(4);
		
		// Requests a password-style text field and passes a DigitsKeyListener(false, false), which
		// accepts only digits, with no sign or decimal point.
		RelativeLayout CVV2InputLayoutEditText = CommonUtils.getInputEditText(act, CVV2Filters, 
				CreditCardPayLayout.MIDDLE_CVV2_EDITTEXT_ID, CreditCardPayLayout.CVV2_CLEAR_BTN_ID, 
				InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, 
				"CVV2", new DigitsKeyListener(false, false), "a00000single_input_bg_img");
		// Gives the returned container its own id so the tips image can anchor RIGHT_OF it;
		// MIDDLE_CVV2_EDITTEXT_ID is passed separately above for the edit text.
		CVV2InputLayoutEditText.setId(CreditCardPayLayout.CVV2_EDITTEXT_LAYOUT_ID);
		CVV2InputLayout.addView(CVV2InputLayoutEditText, 
				new RelativeLayout.LayoutParams(120, LayoutParams.MATCH_PARENT));
		
		TextView CVV2tips_text = new TextView(act);
		CVV2tips_text.setId(CreditCardPayLayout.MIDDLE_CVV2_TEXT_TIPS_ID);
		CVV2tips_text.setText("卡背面签名栏\n后三位数字");
		// 126 px wide and pinned to the right edge, with its two-line text centred vertically in
		// the row.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				126, LayoutParams.MATCH_PARENT);
        CVV2tips_text.setTextColor(0xff7f7f7f);
        CVV2tips_text.setTextSize(14);
        CVV2tips_text.setGravity(Gravity.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		CVV2InputLayout.addView(CVV2tips_text, params);
				
		ImageView CVV2tipsImg = new ImageView(act);
		CVV2tipsImg.setId(CreditCardPayLayout.MIDDLE_CVV2_IMG_TIPS_ID);
		CVV2tipsImg.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000cvv2_tips_img"));
		// The MATCH_PARENT width is trimmed by the RIGHT_OF and LEFT_OF rules, so the image fills
		// exactly the gap between the 120 px input and the 126 px text, less a 16 px left margin.
		// Both anchor ids must belong to views inside this same container.
		params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.RIGHT_OF, CreditCardPayLayout.CVV2_EDITTEXT_LAYOUT_ID);
		params.addRule(RelativeLayout.LEFT_OF, CreditCardPayLayout.MIDDLE_CVV2_TEXT_TIPS_ID);
		params.leftMargin = 16;
		CVV2InputLayout.addView(CVV2tipsImg, params); 
		
		/*************** 银行预留手机 ***************/
		RelativeLayout phoneNumInputLayout = new RelativeLayout(act);
		phoneNumInputLayout.setId(CreditCardPayLayout.MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		phoneNumInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000single_input_bg_img"));
		LayoutParams phoneNumInputLayoutParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, 72);
		phoneNumInputLayoutParams.topMargin = 12;
		phoneNumInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		phoneNumInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		phoneNumInputLayoutParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.MIDDLE_CVV2_INPUT_LAYOUT_ID);
		scrollLayout.addView(phoneNumInputLayout, phoneNumInputLayoutParams);	
		
		InputFilter[] phonenumFilters = new InputFilter[1];  
		// Up to 11 characters, with a numeric input type.
		phonenumFilters[0] = new InputFilter.LengthFilter(11);
		RelativeLayout phoneNumInputLayoutEditText = CommonUtils.getInputEditText(act, phonenumFilters, 
				CreditCardPayLayout.MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID, CreditCardPayLayout.PHONE_NUM_CLEAR_BTN_ID, 
				InputType.TYPE_CLASS_NUMBER, "银行预留手机号", null, null);
		phoneNumInputLayout.addView(phoneNumInputLayoutEditText, 
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		
		/*************** 协议 ***************/
		RelativeLayout AgreementLayout = new RelativeLayout(act);
		AgreementLayout.setId(CreditCardPayLayout.MIDDLE_AGREEMENT_LAYOUT_ID);
		// Uses the same width rules as the input rows but has no background and no top margin, so
		// it shows as plain text directly under the phone row.
		LayoutParams AgreementLayoutParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, 72);
		AgreementLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		AgreementLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		AgreementLayoutParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		scrollLayout.addView(AgreementLayout, AgreementLayoutParams);	
		
		
		// Read left to right, the row shows the word for agree, then the agreement title in blue,
		// then the checkbox. Each piece is placed RIGHT_OF the one before, so this chain of ids
		// must stay intact.
		TextView AgreementText1 = new TextView(act);
		AgreementText1.setId(CreditCardPayLayout.MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		AgreementText1.setText("同意");
		AgreementText1.setTextSize(18);
		AgreementText1.setTextColor(0xff404040);
		AgreementText1.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams AgreementText1Params = 
			new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		AgreementLayout.addView(AgreementText1, AgreementText1Params);
		
		TextView AgreementText2 = new TextView(act);
		AgreementText2.setId(CreditCardPayLayout.MIDDLE_AGREEMENT_TEXT_ID);
		AgreementText2.setText("《快钱快捷支付协议》");
		AgreementText2.setTextSize(18);
		AgreementText2.setTextColor(0xff106ab2);
		AgreementText2.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams AgreementText2Params = 
			new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		AgreementText2Params.addRule(RelativeLayout.RIGHT_OF, CreditCardPayLayout.MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		AgreementText2Params.leftMargin = 10;
		AgreementLayout.addView(AgreementText2, AgreementText2Params);
		
		CheckBox mCheckBox = new CheckBox(act);
		mCheckBox.setId(CreditCardPayLayout.MIDDLE_AGREEMENT_CHECKBOX_ID);
		// Starts checked; its state can be read through MIDDLE_AGREEMENT_CHECKBOX_ID.
		mCheckBox.setChecked(true);
		RelativeLayout.LayoutParams mCheckBoxParams = 
			new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mCheckBoxParams.addRule(RelativeLayout.RIGHT_OF, CreditCardPayLayout.MIDDLE_AGREEMENT_TEXT_ID);
		mCheckBoxParams.leftMargin = 18;
		AgreementLayout.addView(mCheckBox, mCheckBoxParams);
		
		/*************** 工银E支付开通说明 ***************/
		TextView faqText = new TextView(act);
		// A 12 sp note placed under the agreement row and given the same width; the blue label
		// below it finishes the sentence.
		faqText.setId(CreditCardPayLayout.GONGSHANG_FAQ_LABLE_ID);
		faqText.setGravity(Gravity.CENTER_VERTICAL);
		faqText.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		faqText.setTextColor(0xff404040);
		faqText.setTextSize(12);
		LayoutParams faqTextParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT ,LayoutParams.WRAP_CONTENT);
		faqTextParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.MIDDLE_AGREEMENT_LAYOUT_ID);
		faqTextParams.addRule(RelativeLayout.ALIGN_LEFT, CreditCardPayLayout.MIDDLE_AGREEMENT_LAYOUT_ID);
		faqTextParams.addRule(RelativeLayout.ALIGN_RIGHT, CreditCardPayLayout.MIDDLE_AGREEMENT_LAYOUT_ID);
		scrollLayout.addView(faqText, faqTextParams);
		
		TextView faqTextBut = new TextView(act);
		// Although coloured like a link, this is a plain TextView with no listener set here, so
		// any click handling must be attached through GONGSHANG_FAQ_LABLE_BUTTON_ID. Its
		// MATCH_PARENT width stretches it across the whole row.
		faqTextBut.setId(CreditCardPayLayout.GONGSHANG_FAQ_LABLE_BUTTON_ID);
		faqTextBut.setGravity(Gravity.CENTER_VERTICAL);
		faqTextBut.setText("点此开通");
		faqTextBut.setTextColor(0xff6699cc);
		faqTextBut.setTextSize(12);
		LayoutParams faqTextButParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT ,LayoutParams.WRAP_CONTENT);
		faqTextButParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.GONGSHANG_FAQ_LABLE_ID);
		faqTextButParams.addRule(RelativeLayout.ALIGN_LEFT, CreditCardPayLayout.GONGSHANG_FAQ_LABLE_ID);
		faqTextButParams.addRule(RelativeLayout.ALIGN_RIGHT, CreditCardPayLayout.GONGSHANG_FAQ_LABLE_ID);
		scrollLayout.addView(faqTextBut, faqTextButParams);
		
		/*************** 下一步按钮 ***************/
		Button nextBtn = new Button(act);
		nextBtn.setId(CreditCardPayLayout.BOTTOM_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(22);
		// The fourth colour is grey, matching the grey image given fourth to the background
		// selector below; the other three colours are white.
		nextBtn.setTextColor(MySelector.createColorStateList(
				Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6));
		
		nextBtn.setBackgroundDrawable(MySelector.newSelector(
				act,  
			MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000bottom"),  
			MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000bottom_press"),  
			null,  
			MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000bottom_grey") 
		));
		LayoutParams nextBtnParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnParams.addRule(RelativeLayout.ALIGN_LEFT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		nextBtnParams.addRule(RelativeLayout.ALIGN_RIGHT, CreditCardPayLayout.TOP_CARD_INFO_LAYOUT_ID);
		// Anchored below the blue label rather than the agreement row, so adding or removing the
		// note lines means updating this anchor.
		nextBtnParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.GONGSHANG_FAQ_LABLE_BUTTON_ID);
		nextBtnParams.topMargin = 12;
		scrollLayout.addView(nextBtn, nextBtnParams);
		
		/*************** 下一步按钮下方空白 ***************/
		RelativeLayout bottomBlowBlank = new RelativeLayout(act);
		bottomBlowBlank.setId(CreditCardPayLayout.BOTTOM_BLOW_BLANK_LAYOUT_ID);
		// A 20 px empty strip under the button leaves some space at the bottom end of the scroll
		// content.
		LayoutParams bottomBlowBlankParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, 20);
		bottomBlowBlankParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.BOTTOM_NEXT_BTN_ID);
		scrollLayout.addView(bottomBlowBlank, bottomBlowBlankParams);
		
		/*************** 弹出键盘 ***************/
		LinearLayout cvv2KeyBord = new com.brilavia.ui.layout480_800.KeyBoardLayout().getKeyBoardCVV2Layout(act);
		cvv2KeyBord.setBackgroundColor(Color.BLACK);
		LayoutParams cvv2KeyBordParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Same trick as the title bar: MATCH_PARENT acts as TRUE, so the keyboard is pinned to the
		// bottom of topLayout. It is added after the scroll view, so it draws on top of the form
		// instead of pushing it up.
		cvv2KeyBordParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, LayoutParams.MATCH_PARENT);
		// The panel is left visible; nothing in this method hides it.
		topLayout.addView(cvv2KeyBord, cvv2KeyBordParams);
		
		/*************** 键盘下方空白 ***************/
		RelativeLayout keyBoardBlankLayout = new RelativeLayout(act);
		keyBoardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		LayoutParams keyBoardBlankLayoutParams =  new LayoutParams(
				LayoutParams.MATCH_PARENT, FusionField.mScreenHeight/5*2);
		keyBoardBlankLayoutParams.addRule(RelativeLayout.BELOW, CreditCardPayLayout.BOTTOM_NEXT_BTN_ID);
		scrollLayout.addView(keyBoardBlankLayout, keyBoardBlankLayoutParams);
		// Starts GONE so it takes no space. When shown, it extends the scroll content below the
		// button by that height, so the form can scroll further up while the keyboard panel covers
		// the bottom.
		keyBoardBlankLayout.setVisibility(View.GONE);
		
		
		
		// Only the root is returned; this method attaches no listeners to any of the views.
		return topLayout;
	}
}
