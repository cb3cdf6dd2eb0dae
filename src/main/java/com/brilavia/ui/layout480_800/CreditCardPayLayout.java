/*
 * Builds the credit-card payment form in code and returns its root RelativeLayout, with no state
 * kept between calls, so each call makes a fresh view tree. A title bar is pinned to the top, and
 * a ScrollView below it holds one inner RelativeLayout. Inside it each row hangs by a BELOW rule
 * from the id of the row before: card info, name, ID number, valid date, CVV2, phone, agreement,
 * two notice labels, the next button and a spacer. Input rows come from
 * CommonUtils.getInputEditText, which receives a length filter, ids and a hint. A keyboard layout
 * is pinned to the bottom of the root, over the scrolling form.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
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

public class CreditCardPayLayout {
	/**
	 * The ids run from 120001 to 120033 without gaps. Rules such as BELOW and RIGHT_OF find their
	 * anchor by these numbers, so each must stay distinct among the children of the layout that
	 * holds it, or a row would attach to the wrong view.
	 */
	public static final int TOP_TITLE_LAYOUT_ID							= 120001;

	public static final int SCROLL_VIEW_ID								= 120002;
	public static final int TOP_CARD_INFO_LAYOUT_ID						= 120003;

	public static final int TOP_CARD_INFO_LOGO_ID						= 120004;
	public static final int TOP_CARD_INFO_NAME_ID						= 120005;
	public static final int TOP_CARD_INFO_NUM_ID						= 120006;
	public static final int MIDDLE_NAME_INPUT_LAYOUT_ID					= 120007;
	public static final int MIDDLE_NAME_INPUT_EDITTEXT_ID				= 120008;
	
	public static final int MIDDLE_ID_NUM_INPUT_LAYOUT_ID				= 120009;
	public static final int MIDDLE_ID_NUM_INPUT_EDITTEXT_ID 			= 120010;
	public static final int MIDDLE_VALID_DATE_INPUT_LAYOUT_ID			= 120011;
	public static final int MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID			= 120012;
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID					= 120013;
	public static final int MIDDLE_CVV2_EDITTEXT_ID						= 120014;
	public static final int MIDDLE_CVV2_IMG_TIPS_ID						= 120015;
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID					= 120016;
	public static final int MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID			= 120017;
	public static final int MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID			= 120018;
	public static final int MIDDLE_AGREEMENT_LAYOUT_ID					= 120019;

	public static final int MIDDLE_AGREEMENT_TEXT_AGREE_ID				= 120020;
	public static final int MIDDLE_AGREEMENT_TEXT_ID					= 120021;
	public static final int MIDDLE_AGREEMENT_CHECKBOX_ID				= 120022;
	public static final int BOTTOM_NEXT_BTN_ID							= 120023;
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID					= 120024;
	public static final int KEYBOARD_BLANK_LAYOUT_ID					= 120025;

	public static final int NAME_CLEAR_BTN_ID							= 120026;
	public static final int PAPERS_CLEAR_BTN_ID							= 120027;
	public static final int VALID_DATA_CLEAR_BTN_ID						= 120028;
	public static final int CVV2_CLEAR_BTN_ID							= 120029;
	public static final int PHONE_NUM_CLEAR_BTN_ID						= 120030;
	public static final int CVV2_EDITTEXT_LAYOUT_ID						= 120031;
	public static final int GONGSHANG_FAQ_LABLE_ID						= 120032;
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID				= 120033;
	/**
	 * Widths, heights and margins here are fixed pixel counts, while setTextSize values are in sp.
	 * A change to one row's height shifts every row below it, because each row is placed relative
	 * to the one above rather than at a fixed offset.
	 */
	public RelativeLayout getCreditCardPayLayout( Activity activity ) {
		RelativeLayout creditCardPayLayout = new RelativeLayout(activity);
		creditCardPayLayout.setBackgroundDrawable( MyGetPicture.getDrawablePicture( activity, FusionField.mResPath + "a00000bg" ));
		TopLayout topLayout = new TopLayout();
		RelativeLayout topTitleLayout = topLayout.getTopLayout(activity);
		// The id must be set before the ScrollView's BELOW rule can anchor to the title bar.
		// Without it the scroll area would start at the top of the screen, under the title.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		topTitleParams.addRule( RelativeLayout.ALIGN_PARENT_TOP , RelativeLayout.TRUE );
		creditCardPayLayout.addView( topTitleLayout, topTitleParams );

		//把底下的排版，均放入一个ScrollView
		ScrollView creditCardPayScroll = new ScrollView(activity);
		creditCardPayScroll.setId(SCROLL_VIEW_ID);
		// Filling the parent while sitting BELOW the title gives the scroll area all the height
		// left under the title bar, so only the form scrolls and the title stays put.
		RelativeLayout.LayoutParams creditCardPayScrollParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		creditCardPayScrollParams.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		creditCardPayLayout.addView( creditCardPayScroll, creditCardPayScrollParams );

		// ScrollView accepts only one direct child, so all form rows go into this single
		// RelativeLayout, which lets them use relative rules among themselves.
		RelativeLayout creditCardPayScrollInnerLayout = new RelativeLayout(activity);
		creditCardPayScroll.addView(creditCardPayScrollInnerLayout,new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));

		//顶部的卡片信息部分
		RelativeLayout topCardInfoLayout = new RelativeLayout(activity);
		topCardInfoLayout.setId(TOP_CARD_INFO_LAYOUT_ID);
		// This block's 16 px left and right margins are what the later rows copy through
		// ALIGN_LEFT and ALIGN_RIGHT, so changing them here moves the edges of every input row and
		// of the button together.
		RelativeLayout.LayoutParams topCardInfoParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,82);
		topCardInfoParams.leftMargin = 16;
		topCardInfoParams.topMargin = 10;
		topCardInfoParams.rightMargin = 16;
		topCardInfoParams.bottomMargin = 5;
		creditCardPayScrollInnerLayout.addView(topCardInfoLayout,topCardInfoParams);

		ImageView topCardInfoLogo = new ImageView(activity);
		topCardInfoLogo.setId(TOP_CARD_INFO_LOGO_ID);
		RelativeLayout.LayoutParams topCardInfoLogoParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		topCardInfoLogoParams.topMargin = 12;
		// While the logo is GONE, RelativeLayout drops the RIGHT_OF rule that points at it, so the
		// name text falls back to the block's left edge and its 14 px margin becomes the indent.
		topCardInfoLogo.setVisibility(View.GONE);
		topCardInfoLayout.addView(topCardInfoLogo,topCardInfoLogoParams);

		TextView topCardInfoName = new TextView(activity);
		topCardInfoName.setId(TOP_CARD_INFO_NAME_ID);
		topCardInfoName.setText("中国农业银行信用卡");
		topCardInfoName.setTextColor(0xff404040);
		topCardInfoName.setTextSize(20);
		
		RelativeLayout.LayoutParams topCardInfoNameParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		topCardInfoNameParams.leftMargin = 14;
		topCardInfoNameParams.addRule(RelativeLayout.RIGHT_OF, TOP_CARD_INFO_LOGO_ID);
		topCardInfoLayout.addView(topCardInfoName,topCardInfoNameParams);

		TextView topCardInfoNum = new TextView(activity);
		topCardInfoNum.setId(TOP_CARD_INFO_NUM_ID);
		topCardInfoNum.setText("6228480000000000");
		topCardInfoNum.setTextColor(0xff404040);
		topCardInfoNum.setTextSize(18);
		
		RelativeLayout.LayoutParams topCardInfoNumParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// ALIGN_LEFT with the name keeps the two text lines flush with each other even when the
		// logo is shown and pushes the name to the right.
		topCardInfoNumParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_NAME_ID);
		topCardInfoNumParams.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_NAME_ID);
		topCardInfoLayout.addView(topCardInfoNum,topCardInfoNumParams);

		//持卡人姓名
		RelativeLayout nameInputLayout = new RelativeLayout(activity);
		nameInputLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
		nameInputLayout.setBackgroundDrawable( MyGetPicture.getDrawablePicture( activity, FusionField.mResPath + "a00000single_input_bg_img" ));
		// The name row is the first under the card block, so it has no top margin; the later rows
		// each add 12 px to space themselves from the row above.
		RelativeLayout.LayoutParams nameInputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,72);
		nameInputParams.addRule( RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID );
		nameInputParams.addRule( RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID );
		nameInputParams.addRule( RelativeLayout.BELOW, TOP_CARD_INFO_LAYOUT_ID );
		creditCardPayScrollInnerLayout.addView( nameInputLayout, nameInputParams );

		InputFilter[] nameInputFilter = new InputFilter[1];
		// LengthFilter drops typed or pasted characters beyond 16; it trims input but does not
		// check what the characters are.
		nameInputFilter[0] = new InputFilter.LengthFilter(16);
		// The name and ID-number rows pass -1 where the other rows pass an InputType constant, and
		// they pass null for the key listener and background name.
		RelativeLayout nameInputEditText = CommonUtils.getInputEditText(activity,nameInputFilter,MIDDLE_NAME_INPUT_EDITTEXT_ID,NAME_CLEAR_BTN_ID,-1,"姓名",null,null);
		nameInputLayout.addView(nameInputEditText,new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));

		//身份证号
		RelativeLayout idnumInputLayout = new RelativeLayout(activity);
		idnumInputLayout.setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		idnumInputLayout.setBackgroundDrawable( MyGetPicture.getDrawablePicture( activity, FusionField.mResPath + "a00000single_input_bg_img" ));
		RelativeLayout.LayoutParams idnumInputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,72);
		idnumInputParams.topMargin = 12;
		idnumInputParams.addRule( RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID );
		idnumInputParams.addRule( RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID );
		idnumInputParams.addRule( RelativeLayout.BELOW, MIDDLE_NAME_INPUT_LAYOUT_ID );
		creditCardPayScrollInnerLayout.addView( idnumInputLayout, idnumInputParams );

		InputFilter[] idnumInputFilter = new InputFilter[1];
		// Allows up to 18 characters. The input type passed is -1 rather than TYPE_CLASS_NUMBER,
		// so the helper is not given a numeric type for this row.
		idnumInputFilter[0] = new InputFilter.LengthFilter(18);
		RelativeLayout idnumInputEditText = CommonUtils.getInputEditText(activity,idnumInputFilter,MIDDLE_ID_NUM_INPUT_EDITTEXT_ID,PAPERS_CLEAR_BTN_ID,-1,"身份证号码",null,null);
		idnumInputLayout.addView(idnumInputEditText,new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));

		//有效期
		RelativeLayout validDateInputLayout = new RelativeLayout(activity);
		validDateInputLayout.setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		validDateInputLayout.setBackgroundDrawable( MyGetPicture.getDrawablePicture( activity, FusionField.mResPath + "a00000single_input_bg_img" ));
		RelativeLayout.LayoutParams validDateInputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,72);
		validDateInputParams.topMargin = 12;
		validDateInputParams.addRule( RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID );
		validDateInputParams.addRule( RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID );
		validDateInputParams.addRule( RelativeLayout.BELOW, MIDDLE_ID_NUM_INPUT_LAYOUT_ID );
		creditCardPayScrollInnerLayout.addView( validDateInputLayout, validDateInputParams );

		InputFilter[] validDateInputFilter = new InputFilter[1];
		// Caps input at 4 characters, so an MMYY value like the hint's 0515 fits exactly.
		validDateInputFilter[0] = new InputFilter.LengthFilter(4);
		RelativeLayout validDataInputEditText = CommonUtils.getInputEditText(activity,validDateInputFilter,MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID,VALID_DATA_CLEAR_BTN_ID,InputType.TYPE_CLASS_NUMBER,"卡正面有效期，如05/15就输入0515",null,null);
		validDateInputLayout.addView(validDataInputEditText,new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));

		//CVV2
		RelativeLayout cvv2InputLayout = new RelativeLayout(activity);
		// Unlike the other input rows, this row sets no background on itself. Its background
		// resource name goes to the helper instead, so only the 120 px editor area gets the input
		// background, not the whole row.
		cvv2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		RelativeLayout.LayoutParams cvv2InputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,72);
		cvv2InputParams.topMargin = 12;
		cvv2InputParams.addRule( RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID );
		cvv2InputParams.addRule( RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID );
		cvv2InputParams.addRule( RelativeLayout.BELOW, MIDDLE_VALID_DATE_INPUT_LAYOUT_ID );
		creditCardPayScrollInnerLayout.addView( cvv2InputLayout, cvv2InputParams );

		InputFilter[] cvv2InputFilter = new InputFilter[1];
		cvv2InputFilter[0] = new InputFilter.LengthFilter(4);
		// DigitsKeyListener(false, false) accepts only the digits 0 to 9, with no sign and no
		// decimal point. The password variation passed alongside it masks what is typed, and
		// LengthFilter(4) caps the entry at four digits.
		RelativeLayout cvv2InputEditText = CommonUtils.getInputEditText(activity,cvv2InputFilter,MIDDLE_CVV2_EDITTEXT_ID,CVV2_CLEAR_BTN_ID,InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT,"CVV2",new DigitsKeyListener(false,false),"a00000single_input_bg_img");
		// The wrapper gets a known id here because the tip image below is placed RIGHT_OF it
		// through getId(). The inner editor id MIDDLE_CVV2_EDITTEXT_ID was already passed to the
		// helper separately.
		cvv2InputEditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
		cvv2InputLayout.addView(cvv2InputEditText,new RelativeLayout.LayoutParams(120,LayoutParams.FILL_PARENT));

		TextView cvv2Tips = new TextView(activity);
		cvv2Tips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2Tips.setText("卡背面签名栏\n后三位数字");
		// The row splits into three parts: the 120 px editor on the left, this 126 px tip text
		// aligned to the right edge, and the image filling the gap between them.
		RelativeLayout.LayoutParams cvv2TipsParams = new RelativeLayout.LayoutParams(126,LayoutParams.FILL_PARENT);
		cvv2Tips.setTextColor(0xff7f7f7f);
		cvv2Tips.setTextSize(14);
		cvv2Tips.setGravity(Gravity.CENTER_VERTICAL);
		cvv2TipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cvv2InputLayout.addView(cvv2Tips,cvv2TipsParams);

		ImageView cvv2TipsImg = new ImageView(activity);
		cvv2TipsImg.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		cvv2TipsImg.setBackgroundDrawable( MyGetPicture.getDrawablePicture( activity, FusionField.mResPath + "a00000cvv2_tips_img" ));
		// FILL_PARENT width is bounded by RIGHT_OF the editor and LEFT_OF the tip text, so the
		// image stretches over whatever width is left between them, minus its 16 px left margin.
		RelativeLayout.LayoutParams cvv2TipsImgParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		cvv2TipsImgParams.addRule( RelativeLayout.RIGHT_OF, cvv2InputEditText.getId() );
		cvv2TipsImgParams.addRule( RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID );
		cvv2TipsImgParams.leftMargin = 16;
		cvv2InputLayout.addView( cvv2TipsImg, cvv2TipsImgParams );

		RelativeLayout phoneNumInputLayout = new RelativeLayout(activity);
		phoneNumInputLayout.setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		phoneNumInputLayout.setBackgroundDrawable( MyGetPicture.getDrawablePicture( activity, FusionField.mResPath + "a00000single_input_bg_img" ));
		RelativeLayout.LayoutParams phoneNumInputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,72);
		phoneNumInputParams.topMargin = 12;
		phoneNumInputParams.addRule( RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID );
		phoneNumInputParams.addRule( RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID );
		// The phone row hangs from the CVV2 row, so hiding or removing the CVV2 row would change
		// where this row and everything below it sit.
		phoneNumInputParams.addRule( RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID );
		creditCardPayScrollInnerLayout.addView( phoneNumInputLayout, phoneNumInputParams );

		InputFilter[] phoneNumInputFilter = new InputFilter[1];
		// Allows up to 11 characters, with TYPE_CLASS_NUMBER requested so the helper is given a
		// numeric input type.
		phoneNumInputFilter[0] = new InputFilter.LengthFilter(11);
		RelativeLayout phoneNumInputEditText = CommonUtils.getInputEditText(activity,phoneNumInputFilter,MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID,PHONE_NUM_CLEAR_BTN_ID,InputType.TYPE_CLASS_NUMBER,"银行预留手机号",null,null);
		phoneNumInputLayout.addView(phoneNumInputEditText,new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));

		//用户同意协议这一行
		RelativeLayout agreementLayout = new RelativeLayout(activity);
		agreementLayout.setId(MIDDLE_AGREEMENT_LAYOUT_ID);
		// This row has a fixed 72 px height. The texts inside fill that height and use
		// CENTER_VERTICAL, so they line up on one line with the checkbox.
		RelativeLayout.LayoutParams agreementParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,72);
		agreementParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_CARD_INFO_LAYOUT_ID);
		agreementParams.addRule(RelativeLayout.ALIGN_RIGHT,TOP_CARD_INFO_LAYOUT_ID);
		agreementParams.addRule(RelativeLayout.BELOW,MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		creditCardPayScrollInnerLayout.addView(agreementLayout,agreementParams);
		TextView agreeTextView = new TextView(activity);
		agreeTextView.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		agreeTextView.setText("同意");
		agreeTextView.setTextSize( 18 );
		agreeTextView.setTextColor( 0xff404040 );
		agreeTextView.setGravity(Gravity.CENTER_VERTICAL);
		agreementLayout.addView(agreeTextView,new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT));
		TextView agreementTextView = new TextView(activity);
		agreementTextView.setId(MIDDLE_AGREEMENT_TEXT_ID);
		agreementTextView.setText("《快钱快捷支付协议》");
		agreementTextView.setTextSize( 18 );
		agreementTextView.setTextColor( 0xff106ab2 );
		agreementTextView.setGravity( Gravity.CENTER_VERTICAL );
		RelativeLayout.LayoutParams agreementTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
		agreementTextParams.addRule( RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_AGREE_ID );
		agreementTextParams.leftMargin= 10;
		agreementLayout.addView( agreementTextView, agreementTextParams);
		CheckBox agreementCheckBox = new CheckBox(activity);
		agreementCheckBox.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
		// The checkbox starts checked, so the agreement counts as accepted until the user clears
		// it. It sits 18 px to the right of the agreement text, not at the row's right edge.
		agreementCheckBox.setChecked( true );
		RelativeLayout.LayoutParams agreementCheckBoxParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		agreementCheckBoxParams.leftMargin = 18;
		agreementCheckBoxParams.addRule( RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_ID );
		agreementLayout.addView( agreementCheckBox, agreementCheckBoxParams);

		TextView gongshangFaqLable = new TextView(activity);
		gongshangFaqLable.setId(GONGSHANG_FAQ_LABLE_ID);
		gongshangFaqLable.setGravity(Gravity.CENTER_VERTICAL);
		gongshangFaqLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongshangFaqLable.setTextColor(0xff404040);
		gongshangFaqLable.setTextSize(12);
		// Both notice labels copy the agreement row's left and right edges rather than the card
		// block's. The agreement row itself copies the card block, so the edges match.
		RelativeLayout.LayoutParams gongshangFaqLableParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		gongshangFaqLableParam.addRule(RelativeLayout.BELOW,MIDDLE_AGREEMENT_LAYOUT_ID);
		gongshangFaqLableParam.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_AGREEMENT_LAYOUT_ID);
		gongshangFaqLableParam.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_AGREEMENT_LAYOUT_ID);
		creditCardPayScrollInnerLayout.addView(gongshangFaqLable,gongshangFaqLableParam);

		//点此开通
		TextView openGongshangLable = new TextView(activity);
		openGongshangLable.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		openGongshangLable.setGravity(Gravity.CENTER_VERTICAL);
		openGongshangLable.setText("点此开通");
		openGongshangLable.setTextColor(0xff6699cc);
		openGongshangLable.setTextSize(12);
		RelativeLayout.LayoutParams openGongshangParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		// The link-coloured label sits on its own line under the notice text, not inline after it,
		// because BELOW anchors it to the whole notice label.
		openGongshangParam.addRule(RelativeLayout.BELOW,GONGSHANG_FAQ_LABLE_ID);
		openGongshangParam.addRule(RelativeLayout.ALIGN_LEFT,GONGSHANG_FAQ_LABLE_ID);
		openGongshangParam.addRule(RelativeLayout.ALIGN_RIGHT,GONGSHANG_FAQ_LABLE_ID);
		creditCardPayScrollInnerLayout.addView(openGongshangLable,openGongshangParam);
		//下一步按钮
		Button nextBtn = new Button(activity);
		nextBtn.setId(BOTTOM_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize( 22 );
		// In both MySelector calls only the fourth argument differs, pairing grey text 0xffa6a6a6
		// with the grey bottom image. The third image slot is passed as null.
		nextBtn.setTextColor(MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6));
		nextBtn.setBackgroundDrawable( MySelector.newSelector( activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_press"), null,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey")));
		RelativeLayout.LayoutParams nextBtnParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		nextBtnParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_CARD_INFO_LAYOUT_ID);
		nextBtnParams.addRule(RelativeLayout.ALIGN_RIGHT,TOP_CARD_INFO_LAYOUT_ID);
		// The button hangs from the second notice label, so any new row inserted above it must be
		// chained into this BELOW rule to keep the button under it.
		nextBtnParams.addRule(RelativeLayout.BELOW,GONGSHANG_FAQ_LABLE_BUTTON_ID);
		nextBtnParams.topMargin = 12;
		creditCardPayScrollInnerLayout.addView(nextBtn,nextBtnParams);

		RelativeLayout bottomblankLayout = new RelativeLayout(activity);
		bottomblankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		// This 20 px empty block below the button adds room at the end of the scroll content, so
		// the button does not sit flush against the bottom when scrolled fully down.
		RelativeLayout.LayoutParams bottomblankParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,20);
		bottomblankParams.addRule(RelativeLayout.BELOW,BOTTOM_NEXT_BTN_ID);
		creditCardPayScrollInnerLayout.addView(bottomblankLayout,bottomblankParams);
		//输入CVV2布局

		LinearLayout keyboardCVV2Layout = new KeyBoardLayout().getKeyBoardCVV2Layout(activity);
		keyboardCVV2Layout.setBackgroundColor(0xff000000);
		RelativeLayout.LayoutParams cvv2KeyboardLayoutPara = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		cvv2KeyboardLayoutPara.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		creditCardPayLayout.addView(keyboardCVV2Layout,cvv2KeyboardLayoutPara);
		//键盘占位
		RelativeLayout keyboardBlankLayout = new RelativeLayout(activity);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The integer division runs before the multiply. For example, a height of 800 gives 800/5
		// = 160, then 160*2 = 320; a height of 799 gives 159*2 = 318, not 319.6.
		RelativeLayout.LayoutParams keyboardBlankParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,FusionField.mScreenHeight/5*2);
		keyboardBlankParams.addRule(RelativeLayout.BELOW,BOTTOM_NEXT_BTN_ID);
		creditCardPayScrollInnerLayout.addView(keyboardBlankLayout,keyboardBlankParams);
		// The placeholder starts GONE, so it takes no space in the scroll content until something
		// makes it visible. It is anchored below the button, the same as the 20 px spacer.
		keyboardBlankLayout.setVisibility(View.GONE);
		return creditCardPayLayout;
	}
}
