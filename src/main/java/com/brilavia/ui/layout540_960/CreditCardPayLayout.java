/*
 * Builds the credit-card payment form entirely in code as one RelativeLayout tree and returns its
 * root to the caller. A title bar is pinned to the top. A ScrollView below it holds a single
 * RelativeLayout in which the card header, five input rows, the agreement row, two note lines, the
 * next button and blank spacers are chained top to bottom with BELOW rules. A CVV2 keyboard strip
 * is pinned to the bottom of the root, and a hidden spacer can lengthen the scroll content. The
 * public int constants are the view IDs that every positioning rule in the tree points at.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
 * 信用卡支付信息填写页面布局
 */
public class CreditCardPayLayout {
	
	/**
	 * The view IDs run consecutively from 120001 to 120033. Each must stay distinct within the
	 * tree, because RelativeLayout rules such as BELOW and RIGHT_OF find their anchor by ID. A
	 * duplicate would make a rule anchor to the wrong view.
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
									   
	public static final int NAME_CLEAR_BTN_ID = 120026;
									   
	public static final int PAPERS_CLEAR_BTN_ID = 120027;
									   
	public static final int VALID_DATA_CLEAR_BTN_ID = 120028;
									   
	public static final int CVV2_CLEAR_BTN_ID = 120029;
									   
	public static final int PHONE_NUM_CLEAR_BTN_ID = 120030;
									   
	/**
	 * Given to the CVV2 input wrapper that the helper returns, so the tip image can be placed
	 * RIGHT_OF it. The EditText inside that wrapper keeps its own ID, MIDDLE_CVV2_EDITTEXT_ID.
	 */
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 120031;
									   
	public static final int GONGSHANG_FAQ_LABLE_ID = 120032;
									   
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 120033;
	
	/**
	 * Creates a new view tree on every call and stores none of it in fields, so each caller gets
	 * its own independent instance. Sizes and margins are raw pixel values, because
	 * RelativeLayout.LayoutParams takes pixels and nothing here converts from dp.
	 */
	public RelativeLayout getCreditCardPayLayout(Activity act)
	{
		RelativeLayout mainLayout = new RelativeLayout(act);
		// Image names are joined onto FusionField.mResPath before loading, so each drawable comes
		// from whatever location that shared field holds when this runs.
		mainLayout.setBackgroundDrawable( MyGetPicture.getDrawablePicture(act, FusionField.mResPath + 
						"a00000bg"));
		
		// One variable is reused throughout, but a new LayoutParams object is assigned before
		// every addView. A params object stays attached to the view it was added with, so sharing
		// one would let rules set for a later view change the earlier one.
		android.widget.RelativeLayout.LayoutParams layoutParams = null;
		
		TopLayout topLayout = new TopLayout();
		RelativeLayout topTitleLayout = topLayout.getTopLayout(act);
		// The ID has to be set before the scroll view below refers to it through BELOW, or that
		// rule would have no anchor.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mainLayout.addView(topTitleLayout, layoutParams);
		
		// Only the ScrollView scrolls. The title bar above it and the keyboard strip added later
		// are children of mainLayout and stay fixed.
		ScrollView creditCardPayScroll = new ScrollView( act);
		creditCardPayScroll.setId(SCROLL_VIEW_ID);
		layoutParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		layoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		mainLayout.addView(creditCardPayScroll, layoutParams);
		
		// A ScrollView accepts only one direct child, so every form element goes into this
		// RelativeLayout instead of into the ScrollView.
		RelativeLayout svRL = new RelativeLayout(act);
		layoutParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		creditCardPayScroll.addView(svRL, layoutParams);
		
		// This header sets the horizontal extent for the whole form. Every later row uses
		// ALIGN_LEFT and ALIGN_RIGHT on this ID, so they all inherit its 16 px side margins.
		// Changing these margins moves every row.
		RelativeLayout topCardInfoLayout = new RelativeLayout(act);
		topCardInfoLayout.setId(TOP_CARD_INFO_LAYOUT_ID);
		topCardInfoLayout.setGravity(Gravity.CENTER_VERTICAL);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 16;
		layoutParams.topMargin = 10;
		layoutParams.rightMargin = 16;
		layoutParams.bottomMargin = 5;
		svRL.addView(topCardInfoLayout, layoutParams);
		
		ImageView topCardInfoLogo = new ImageView(act);
		topCardInfoLogo.setId(TOP_CARD_INFO_LOGO_ID);
		// The logo is a fixed 54 by 54 pixel box. The name sits 14 px to its right, and the number
		// sits under the name with its left edge aligned to the name's, so both text lines start
		// at the same x position.
		layoutParams = new RelativeLayout.LayoutParams(54, 54);
		topCardInfoLayout.addView(topCardInfoLogo, layoutParams);
		
		TextView topCardInfoName = new TextView(act);
		topCardInfoName.setId(TOP_CARD_INFO_NAME_ID);
		topCardInfoName.setText("中国农业银行信用卡");
		topCardInfoName.setTextColor(0xff404040);
		topCardInfoName.setTextSize(18f);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 14;
		layoutParams.addRule(RelativeLayout.RIGHT_OF, TOP_CARD_INFO_LOGO_ID);
		topCardInfoLayout.addView(topCardInfoName, layoutParams);
		
		TextView topCardInfoNum = new TextView(act);
		topCardInfoNum.setId(TOP_CARD_INFO_NUM_ID);
		topCardInfoNum.setText("6228480000000000");
		topCardInfoNum.setTextColor(0xff404040);
		topCardInfoNum.setTextSize(16f);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_NAME_ID);
		layoutParams.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_NAME_ID);
		topCardInfoLayout.addView(topCardInfoNum, layoutParams);
		
		// Each input row follows the same pattern: a bordered container 82 px high, aligned to the
		// header's edges and placed BELOW the previous row. The field comes from
		// CommonUtils.getInputEditText and fills the container. The chain runs header, name, ID
		// number, expiry, CVV2, phone.
		RelativeLayout nameInputLayout = new RelativeLayout( act);
		nameInputLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
		nameInputLayout.setBackgroundDrawable( MyGetPicture.getDrawablePicture(act, FusionField.mResPath + 
						"a00000single_input_bg_img"));
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 82);
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_LAYOUT_ID);
		svRL.addView(nameInputLayout, layoutParams);
		
			// The length filter caps the name at 16 characters. The helper also receives the
			// EditText ID, the clear-button ID, the hint and an input-type argument, which is -1
			// here and for the ID-number row.
			InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(16)};//限制16个字符
			RelativeLayout name = CommonUtils.getInputEditText(act, filters, MIDDLE_NAME_INPUT_EDITTEXT_ID,
					NAME_CLEAR_BTN_ID, -1 , "姓名", null, null);
		
			layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			nameInputLayout.addView(name, layoutParams);
		 
		RelativeLayout idnumInputLayout = new RelativeLayout( act);
		idnumInputLayout.setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		idnumInputLayout.setBackgroundDrawable( MyGetPicture.getDrawablePicture(act, FusionField.mResPath + 
						"a00000single_input_bg_img"));
		// From this row on, each input row has a 12 px top margin. The name row has none, so its
		// gap below the header comes only from the header's 5 px bottom margin.
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 82);
		layoutParams.topMargin = 12;
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.BELOW, MIDDLE_NAME_INPUT_LAYOUT_ID);
		svRL.addView(idnumInputLayout, layoutParams);
		
			 
			// Caps the ID-number field at 18 characters.
			InputFilter[] filters_id = new InputFilter[]{new InputFilter.LengthFilter(18)};//限制18个字符
			RelativeLayout idNumber = CommonUtils.getInputEditText(act, filters_id, MIDDLE_ID_NUM_INPUT_EDITTEXT_ID,
					PAPERS_CLEAR_BTN_ID, -1 , "身份证号码", null, null);
		
			layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			idnumInputLayout.addView(idNumber, layoutParams);
		 
		RelativeLayout validDateInputLayout = new RelativeLayout( act);
		validDateInputLayout.setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		validDateInputLayout.setBackgroundDrawable( MyGetPicture.getDrawablePicture(act, FusionField.mResPath + 
						"a00000single_input_bg_img"));
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 82);
		layoutParams.topMargin = 12;
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.BELOW, MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		svRL.addView(validDateInputLayout, layoutParams);
		
			 
			// Expiry is entered as four bare digits in month-then-year order, as the hint shows:
			// 05/15 is typed as 0515. The length filter stops input at four characters, and
			// TYPE_CLASS_NUMBER asks for a numeric keyboard.
			InputFilter[] filters_valid = new InputFilter[]{new InputFilter.LengthFilter(4)};//限制4个字符
			RelativeLayout validDate = CommonUtils.getInputEditText(act, filters_valid, MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID,
					VALID_DATA_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER , "卡正面有效期，如05/15就输入0515", null, null);
		
			layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			validDateInputLayout.addView(validDate, layoutParams);
		 
		// Unlike the other rows, this container gets no background. The background image name is
		// passed to the helper instead, so only the 150 px input area is drawn bordered, and the
		// tips to its right sit on the page background.
		RelativeLayout cvv2InputLayout = new RelativeLayout( act);
		cvv2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 82);
		layoutParams.topMargin = 12;
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.BELOW, MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		svRL.addView(cvv2InputLayout, layoutParams);
		
				 
			InputFilter[] filters_cvv2 = new InputFilter[]{new InputFilter.LengthFilter(4)};//限制4个字符
			// The password variation masks what is typed. DigitsKeyListener(false, false) accepts
			// only the digits 0 to 9, with no sign and no decimal point, and the length filter
			// allows at most four of them.
			RelativeLayout cvv2 = CommonUtils.getInputEditText(act, filters_cvv2, MIDDLE_CVV2_EDITTEXT_ID,
					CVV2_CLEAR_BTN_ID, InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_TEXT, "CVV2", new DigitsKeyListener(false, false), "a00000single_input_bg_img");
			// This ID must be set before the tip image is added, because the image's RIGHT_OF rule
			// refers to it.
			cvv2.setId(CVV2_EDITTEXT_LAYOUT_ID);
			cvv2InputLayout.addView(cvv2, new RelativeLayout.LayoutParams( 150, LayoutParams.FILL_PARENT));
		 
			TextView cvv2Tips = new TextView( act);
		cvv2Tips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2Tips.setText("卡背面签名栏\n后三位数字");
		// The tip text takes a fixed 190 px at the right edge. The image then fills whatever width
		// is left between the input and the text, minus 16 px. For a row 508 px wide, the image
		// gets 508 − 150 − 190 − 16 = 152 px. A narrower screen shrinks only the image.
		layoutParams = new RelativeLayout.LayoutParams(190, LayoutParams.FILL_PARENT);
		cvv2Tips.setTextColor(0xff7f7f7f);
		cvv2Tips.setTextSize(16f);
		cvv2Tips.setGravity(Gravity.CENTER_VERTICAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cvv2InputLayout.addView(cvv2Tips, layoutParams);
		
		ImageView cvv2TipsImg = new ImageView( act);
		cvv2TipsImg.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		cvv2TipsImg.setBackgroundDrawable( MyGetPicture.getDrawablePicture(act, FusionField.mResPath + 
						"a00000cvv2_tips_img"));
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		layoutParams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		layoutParams.leftMargin = 16;
		cvv2InputLayout.addView(cvv2TipsImg, layoutParams);
		
		RelativeLayout phoneNumInputLayout = new RelativeLayout( act);;
		phoneNumInputLayout.setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		phoneNumInputLayout.setBackgroundDrawable( MyGetPicture.getDrawablePicture(act, FusionField.mResPath + 
						"a00000single_input_bg_img"));
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 82);
		layoutParams.topMargin = 12;
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		svRL.addView(phoneNumInputLayout, layoutParams);
		
				 
			// Caps the phone number at 11 characters and asks for a numeric keyboard.
			InputFilter[] filters_phone = new InputFilter[]{new InputFilter.LengthFilter(11)};//限制11个字符
			RelativeLayout phone = CommonUtils.getInputEditText(act, filters_phone, MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID,
					PHONE_NUM_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER, "银行预留手机号", null, null);
		
			layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			phoneNumInputLayout.addView(phone, layoutParams);
		 
		// The agreement row has the same 82 px height but no top margin and no background. Its
		// three children run left to right: the prompt word, the agreement title 10 px after it,
		// and the checkbox 18 px after the title.
		RelativeLayout agreementLayout = new RelativeLayout( act);
		agreementLayout.setId(MIDDLE_AGREEMENT_LAYOUT_ID);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 82);
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.BELOW, MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		svRL.addView(agreementLayout, layoutParams);
		
		TextView agreeTextView = new TextView( act);
		agreeTextView.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		agreeTextView.setText("同意");
		agreeTextView.setTextSize(20f);
		agreeTextView.setTextColor(0xff404040);
		agreeTextView.setGravity(Gravity.CENTER_VERTICAL);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		agreementLayout.addView(agreeTextView, layoutParams);
		
		TextView agreementTextView = new TextView(act);
		agreementTextView.setId(MIDDLE_AGREEMENT_TEXT_ID);
		agreementTextView.setText("《示例快捷支付协议》");
		agreementTextView.setTextSize(20f);
		agreementTextView.setTextColor(0xff106ab2);
		agreementTextView.setGravity(Gravity.CENTER_VERTICAL);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		layoutParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		layoutParams.leftMargin = 10;
		agreementLayout.addView(agreementTextView, layoutParams);
		
		CheckBox agreementCheckBox = new CheckBox(act);
		agreementCheckBox.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
		// The checkbox starts checked, so an untouched form already counts as agreed.
		agreementCheckBox.setChecked(true);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 18;
		layoutParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_ID);
		agreementLayout.addView(agreementCheckBox, layoutParams);
		
		// The two small note lines are anchored to the agreement row's edges rather than the
		// header's. They still end up with the same width, because the agreement row is itself
		// aligned to the header.
		TextView gongshangFaqLable = new TextView( act);
		gongshangFaqLable.setId( GONGSHANG_FAQ_LABLE_ID); 
		gongshangFaqLable.setGravity(Gravity.CENTER_VERTICAL);
		gongshangFaqLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongshangFaqLable.setTextColor( 0xff404040);
		gongshangFaqLable.setTextSize(12f);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW, MIDDLE_AGREEMENT_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_AGREEMENT_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_AGREEMENT_LAYOUT_ID);
		svRL.addView(gongshangFaqLable, layoutParams);
		
		// This is a plain TextView styled in link color. No click listener is attached here, so
		// whatever makes it respond must be added elsewhere through GONGSHANG_FAQ_LABLE_BUTTON_ID.
		TextView openGongshangLable = new TextView( act);
		openGongshangLable.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		openGongshangLable.setGravity(Gravity.CENTER_VERTICAL);
		openGongshangLable.setText("点此开通");
		openGongshangLable.setTextColor( 0xff6699cc);
		openGongshangLable.setTextSize(12f);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
		svRL.addView(openGongshangLable, layoutParams);
		
		Button nextBtn = new Button( act);;
		nextBtn.setId(BOTTOM_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(22f);
		// The text colors and the background selector give the button separate looks for its
		// normal, pressed and disabled states. The disabled state uses the grey image and the
		// 0xffa6a6a6 text color.
		nextBtn.setTextColor(MySelector.createColorStateList(-1, 0xffffffff, 0xffffffff, 0xffa6a6a6));
		
		Drawable nomal = MyGetPicture.getDrawablePicture(act, FusionField.mResPath + 
				"a00000bottom");
		Drawable press = MyGetPicture.getDrawablePicture(act, FusionField.mResPath + 
				"a00000bottom_press");
		Drawable disable = MyGetPicture.getDrawablePicture(act, FusionField.mResPath + 
				"a00000bottom_grey");
		nextBtn.setBackgroundDrawable( MySelector.newSelector(act, nomal, press, null, disable));
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		// The button hangs below the second note line, not below the agreement row. Removing
		// either note view would leave this BELOW rule without its anchor.
		layoutParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_BUTTON_ID);
		layoutParams.topMargin = 22;
		svRL.addView(nextBtn, layoutParams);
		
		// This 20 px spacer below the button keeps the button from touching the bottom edge when
		// the form is scrolled all the way down.
		RelativeLayout bottomblankLayout = new RelativeLayout( act);
		bottomblankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 20);
		layoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		svRL.addView(bottomblankLayout, layoutParams);
		
		//键盘布局
		KeyBoardLayout kbbl=new KeyBoardLayout();
		// The keyboard strip is a child of mainLayout, pinned to its bottom. It is added after the
		// ScrollView, so it draws on top of the scroll content that lies under it instead of
		// pushing that content up.
		LinearLayout cvv2KeyboardLine = kbbl.getKeyBoardCVV2Layout(act);
		cvv2KeyboardLine.setBackgroundColor(Color.BLACK);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		mainLayout.addView(cvv2KeyboardLine, layoutParams);
		
		//软键盘遮挡的空白布局
		RelativeLayout keyboardBlankLayout = new RelativeLayout( act);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The height is computed with integer division before multiplying. For mScreenHeight 960:
		// 960 / 5 = 192, then 192 × 2 = 384 px. For 962 the remainder is dropped and the result is
		// still 384. This spacer and the 20 px one are both placed BELOW the button, so they
		// overlap. When this one is visible, the taller of the two sets how far the content
		// extends.
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, FusionField.mScreenHeight/5*2);
		layoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		svRL.addView(keyboardBlankLayout, layoutParams);
		// The spacer starts GONE, so it takes no space and adds no scroll length until its
		// visibility is changed. It is looked up by KEYBOARD_BLANK_LAYOUT_ID.
		keyboardBlankLayout.setVisibility(View.GONE);
		
		
		return mainLayout;
	}
}
