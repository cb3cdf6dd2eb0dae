/*
 * Builds the credit-card payment form entirely in code and returns it as one RelativeLayout tree.
 * The root holds a title bar at the top, a ScrollView below it with the card summary and stacked
 * form rows, and a custom keyboard at the bottom. Each view is placed by RelativeLayout rules that
 * name sibling ids from the constants below, so a view's id must be set before a later sibling
 * refers to it. Each input row comes from CommonUtils.getInputEditText, which takes an edit-text
 * id and a clear-button id, so other code can find fields and buttons by these constants. All
 * sizes and margins are raw pixel values given straight to LayoutParams.
 */
package com.brilavia.ui.layout320_480;

import static android.view.ViewGroup.LayoutParams.FILL_PARENT;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.widget.RelativeLayout.TRUE;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

public class CreditCardPayLayout {

	/**
	 * Each id constant in this class has a distinct value in 120001 to 120033, so RelativeLayout
	 * rules can resolve every sibling reference; declaration order does not follow numeric order.
	 */
	public static final int TOP_CARD_INFO_NAME_ID = 120005;
	public static final int TOP_CARD_INFO_NUM_ID = 120006;
	public static final int MIDDLE_ID_NUM_INPUT_EDITTEXT_ID = 120010;
	public static final int MIDDLE_VALID_DATE_INPUT_LAYOUT_ID = 120011;
	public static final int MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID = 120012;
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 120016;
	public static final int MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID = 120018;
	public static final int MIDDLE_AGREEMENT_TEXT_AGREE_ID = 120020;
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 120021;
	public static final int MIDDLE_AGREEMENT_CHECKBOX_ID = 120022;
	public static final int GONGSHANG_FAQ_LABLE_ID = 120032;
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 120033;
	public static final int BOTTOM_NEXT_BTN_ID = 120023;
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 120024;
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 120025;
	public static final int MIDDLE_CVV2_EDITTEXT_ID = 120014;

	public static final int TOP_TITLE_LAYOUT_ID = 120001;
	public static final int SCROLL_VIEW_ID = 120002;
	public static final int TOP_CARD_INFO_LAYOUT_ID = 120003;
	public static final int TOP_CARD_INFO_LOGO_ID = 120004;

	public static final int MIDDLE_NAME_INPUT_LAYOUT_ID = 120007;
	public static final int MIDDLE_NAME_INPUT_EDITTEXT_ID = 120008;

	public static final int MIDDLE_ID_NUM_INPUT_LAYOUT_ID = 120009;
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 120013;
	public static final int MIDDLE_CVV2_IMG_TIPS_ID = 120015;
	public static final int MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID = 120017;
	public static final int MIDDLE_AGREEMENT_LAYOUT_ID = 120019;
	public static final int NAME_CLEAR_BTN_ID = 120026;
	public static final int PAPERS_CLEAR_BTN_ID = 120027;
	public static final int VALID_DATA_CLEAR_BTN_ID = 120028;
	public static final int CVV2_CLEAR_BTN_ID = 120029;
	public static final int PHONE_NUM_CLEAR_BTN_ID = 120030;
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 120031;

	/**
	 * Each call builds a fresh view tree and does not attach it to the activity, so the caller
	 * must set it as content or add it to a parent. The order of addView calls matters only where
	 * a later sibling draws over an earlier one, as the keyboard does.
	 */
	public RelativeLayout getCreditCardPayLayout(Activity context) {
		
		RelativeLayout cardInfoLayout = new RelativeLayout(context);
		// Every image in this layout is loaded by prefixing a resource name with
		// FusionField.mResPath, so all of them depend on that path being set before this method
		// runs.
		Drawable bgPic = MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bg");
		cardInfoLayout.setBackgroundDrawable(bgPic);
		
		RelativeLayout.LayoutParams params;

		// The title bar gets an id only so that the ScrollView can be anchored BELOW it.
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		params = new RelativeLayout.LayoutParams(FILL_PARENT,WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, TRUE);
		cardInfoLayout.addView(topTitleLayout, params);
		
		ScrollView sv = new ScrollView(context);
		sv.setId(SCROLL_VIEW_ID);
		// The ScrollView is anchored only at its top, so it reaches the bottom of the root, and
		// the keyboard added later sits over its lower part instead of shrinking it.
		params = new RelativeLayout.LayoutParams(FILL_PARENT,
                FILL_PARENT);
		params.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		cardInfoLayout.addView(sv, params);
		
		// A ScrollView takes one direct child, so every form row is added to this inner
		// RelativeLayout rather than to the ScrollView itself.
		RelativeLayout scrollContent = new RelativeLayout(context);
		params = new RelativeLayout.LayoutParams(FILL_PARENT,FILL_PARENT);
		sv.addView(scrollContent, params);

		RelativeLayout cardInfoTopLayout = new RelativeLayout(context);
		cardInfoTopLayout.setId(TOP_CARD_INFO_LAYOUT_ID);
		// The card summary block is 62 px tall with 10 px side margins, and every later row aligns
		// its left and right edges to this block, so they all share the same 10 px inset.
		params = new RelativeLayout.LayoutParams(FILL_PARENT,62);
		params.leftMargin = 10;
		params.rightMargin = 10;
		params.topMargin = 10;
		params.bottomMargin = 5;
		scrollContent.addView(cardInfoTopLayout, params);
		
		// No image is assigned to the logo here, so it takes no width until a drawable is set
		// through its id; the name text then sits just 14 px from the left edge.
		ImageView topLogo = new ImageView(context);
		topLogo.setId(TOP_CARD_INFO_LOGO_ID);
		params = new RelativeLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT);
		params.topMargin = 6;
		cardInfoTopLayout.addView(topLogo, params);
		
		TextView merchantNameText = new TextView(context);
		merchantNameText.setId(TOP_CARD_INFO_NAME_ID);
		merchantNameText.setText("中国农业银行信用卡");
		merchantNameText.setTextColor(0xff404040);
		merchantNameText.setTextSize(12);
		params = new RelativeLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT);
		params.leftMargin = 14;
		params.addRule(RelativeLayout.RIGHT_OF, TOP_CARD_INFO_LOGO_ID);;
		cardInfoTopLayout.addView(merchantNameText, params);
		
		TextView cardNumText = new TextView(context);
		cardNumText.setId(TOP_CARD_INFO_NUM_ID);
		cardNumText.setText("6228480000000000");
		cardNumText.setTextColor(0xff404040);
		cardNumText.setTextSize(12);
		// Aligning left with the name and sitting below it keeps the number in the same column as
		// the name, to the right of the logo.
		params = new RelativeLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_NAME_ID);
		params.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_NAME_ID);
		cardInfoTopLayout.addView(cardNumText, params);
		
		//中部input部分
		RelativeLayout nameEditTextLayout = new RelativeLayout(context);
		nameEditTextLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
		nameEditTextLayout.setGravity(Gravity.CENTER_VERTICAL);
		nameEditTextLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000single_input_bg_img"));
		
		params = new RelativeLayout.LayoutParams(FILL_PARENT,
				WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_LAYOUT_ID);
		scrollContent.addView(nameEditTextLayout, params);
		
		
		// Passing -1 where the other fields pass TYPE_CLASS_NUMBER or input-type flags; the field
		// is limited to 16 characters.
		RelativeLayout realNameEditText = CommonUtils.getInputEditText(context, new InputFilter[] { new InputFilter.LengthFilter(16) }, MIDDLE_NAME_INPUT_EDITTEXT_ID, NAME_CLEAR_BTN_ID, -1, "姓名", null, null);

		nameEditTextLayout.addView(realNameEditText, new RelativeLayout.LayoutParams(FILL_PARENT,FILL_PARENT));
		
		RelativeLayout idLayout = new RelativeLayout(context);
		idLayout.setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		idLayout.setGravity(Gravity.CENTER_VERTICAL);
		idLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000single_input_bg_img"));
		
		params = new RelativeLayout.LayoutParams(FILL_PARENT,
				WRAP_CONTENT);
		params.topMargin = 8;
		params.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.BELOW, MIDDLE_NAME_INPUT_LAYOUT_ID);
		scrollContent.addView(idLayout, params);

		// The ID-number field uses the same -1 input type as the name field but allows up to 18
		// characters.
		RelativeLayout idCardEditText = CommonUtils.getInputEditText(context, new InputFilter[] { new InputFilter.LengthFilter(18) }, MIDDLE_ID_NUM_INPUT_EDITTEXT_ID, PAPERS_CLEAR_BTN_ID, -1, "身份证号码", null, null);

		idLayout.addView(idCardEditText, new RelativeLayout.LayoutParams(FILL_PARENT,FILL_PARENT));
		
		RelativeLayout validDateLayout = new RelativeLayout(context);
		validDateLayout.setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		validDateLayout.setGravity(Gravity.CENTER_VERTICAL);
		validDateLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000single_input_bg_img"));
		
		params = new RelativeLayout.LayoutParams(FILL_PARENT,
				WRAP_CONTENT);
		params.topMargin = 8;
		params.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.BELOW, MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		scrollContent.addView(validDateLayout, params);

		// The expiry field takes numeric input capped at 4 characters, matching the month-and-year
		// digits the hint asks for.
		RelativeLayout idValidDateEditText = CommonUtils.getInputEditText(context, new InputFilter[] { new InputFilter.LengthFilter(4) }, MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID, VALID_DATA_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER, "卡正面有效期，如05/15就输入0515", null, null);

		validDateLayout.addView(idValidDateEditText, new RelativeLayout.LayoutParams(FILL_PARENT,FILL_PARENT));
		
		// The CVV2 row is a fixed 50 px high and has no background of its own, because the edit
		// box receives its own background image through the last argument.
		RelativeLayout cvv2Layout = new RelativeLayout(context);
		cvv2Layout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		params = new RelativeLayout.LayoutParams(FILL_PARENT,
				50);
		params.topMargin = 8;
		params.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.BELOW, MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		scrollContent.addView(cvv2Layout, params);
		
		// The password variation masks the typed digits, and DigitsKeyListener(false, false)
		// accepts only the digits 0 to 9, with no sign or decimal point; input is capped at 4
		// characters.
		RelativeLayout cvv2Tips = CommonUtils.getInputEditText(context, new InputFilter[] { new InputFilter.LengthFilter(4) }, MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2", new DigitsKeyListener(false, false), "a00000single_input_bg_img");
		// The returned wrapper receives its own id so that the tip image can be placed RIGHT_OF
		// it; the 80 px width fixes the edit box's size inside the row.
		cvv2Tips.setId(CVV2_EDITTEXT_LAYOUT_ID);
		cvv2Layout.addView(cvv2Tips, new RelativeLayout.LayoutParams(80,FILL_PARENT));
		
		// The text tip is pinned to the right edge of the row, and its height fills the row so
		// that CENTER_VERTICAL centres its two lines.
		TextView cvvNumTip = new TextView(context);
		cvvNumTip.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		cvvNumTip.setText("卡背面签名栏\n后三位数字");
		params = new RelativeLayout.LayoutParams(WRAP_CONTENT,FILL_PARENT);
		cvvNumTip.setTextColor(0xff7f7f7f);
		cvvNumTip.setTextSize(12);
		cvvNumTip.setGravity(Gravity.CENTER_VERTICAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cvv2Layout.addView(cvvNumTip, params);
		
		ImageView cvvIMGTip = new ImageView(context);
		cvvIMGTip.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		Drawable mPic = MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000cvv2_tips_img");
		cvvIMGTip.setBackgroundDrawable(mPic);
		// With RIGHT_OF the edit box, LEFT_OF the text tip and FILL_PARENT width, the image
		// stretches across whatever gap is left between the two, minus a 10 px left margin.
		params = new RelativeLayout.LayoutParams(FILL_PARENT,FILL_PARENT);
		params.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		params.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		params.leftMargin = 10;
		cvv2Layout.addView(cvvIMGTip, params);
		
		RelativeLayout phoneNumEditTextLayout = new RelativeLayout(context);
		phoneNumEditTextLayout.setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		phoneNumEditTextLayout.setGravity(Gravity.CENTER_VERTICAL);
		phoneNumEditTextLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000single_input_bg_img"));
		
		params = new RelativeLayout.LayoutParams(FILL_PARENT,
				WRAP_CONTENT);
		params.topMargin = 8;
		params.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		scrollContent.addView(phoneNumEditTextLayout, params);
		
		// The phone field takes numeric input capped at 11 characters.
		RelativeLayout securityCodeEditText = CommonUtils.getInputEditText(context, new InputFilter[] { new InputFilter.LengthFilter(11) }, MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID, PHONE_NUM_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER, "银行预留手机号", null, null);

		phoneNumEditTextLayout.addView(securityCodeEditText, new RelativeLayout.LayoutParams(FILL_PARENT,FILL_PARENT));
		
		// The agreement row is 52 px high and, like the name row, has no top margin, so it sits
		// directly under the phone row.
		RelativeLayout agreementLayout = new RelativeLayout(context);
		agreementLayout.setId(MIDDLE_AGREEMENT_LAYOUT_ID);
		agreementLayout.setGravity(Gravity.CENTER_VERTICAL);
		params = new RelativeLayout.LayoutParams(FILL_PARENT,
				52);
		params.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.BELOW, MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		scrollContent.addView(agreementLayout, params);
		
		TextView agreeText = new TextView(context);
		agreeText.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		agreeText.setText("同意");
		agreeText.setTextSize(16);
		agreeText.setTextColor(0xff404040);
		agreeText.setGravity(Gravity.CENTER_VERTICAL);
		agreementLayout.addView(agreeText,new RelativeLayout.LayoutParams(WRAP_CONTENT,FILL_PARENT));
		
		TextView protocalText = new TextView(context);
		protocalText.setId(MIDDLE_AGREEMENT_TEXT_ID);
		protocalText.setText("《示例快捷支付协议》");
		protocalText.setTextSize(12);
		protocalText.setTextColor(0xff106ab2);
		protocalText.setGravity(Gravity.CENTER_VERTICAL);
		params = new RelativeLayout.LayoutParams(WRAP_CONTENT,FILL_PARENT);
		params.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		params.leftMargin = 10;
		agreementLayout.addView(protocalText,params);
		
		
		// The checkbox starts checked, so the form opens with the agreement already accepted.
		CheckBox agreementCheckBox = new CheckBox(context);
		agreementCheckBox.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
		agreementCheckBox.setChecked(true);
		params = new RelativeLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_ID);
		params.leftMargin = 14;
		agreementLayout.addView(agreementCheckBox,params);
		
		TextView gongshangTextView = new TextView(context);
		gongshangTextView.setId(GONGSHANG_FAQ_LABLE_ID);
		gongshangTextView.setGravity(Gravity.CENTER_VERTICAL);
		gongshangTextView.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongshangTextView.setTextColor(0xFF404040);
		gongshangTextView.setTextSize(12);
		params = new RelativeLayout.LayoutParams(FILL_PARENT,
				WRAP_CONTENT);
		// agreementLayout.getId() returns MIDDLE_AGREEMENT_LAYOUT_ID, which was set above, so the
		// note lines up under the agreement row and matches its width.
		params.addRule(RelativeLayout.BELOW, agreementLayout.getId());
		params.addRule(RelativeLayout.ALIGN_LEFT, agreementLayout.getId());
		params.addRule(RelativeLayout.ALIGN_RIGHT, agreementLayout.getId());
		scrollContent.addView(gongshangTextView, params);
		
		// This is a TextView styled in a link colour rather than a Button, so any click handling
		// has to be attached by the code that finds it through its id.
		TextView goOpenGSBtn = new TextView(context);
		goOpenGSBtn.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		goOpenGSBtn.setGravity(Gravity.CENTER_VERTICAL);
		goOpenGSBtn.setText("点此开通");
		goOpenGSBtn.setTextColor(0xFF6699CC);
		goOpenGSBtn.setTextSize(12);
		params = new RelativeLayout.LayoutParams(FILL_PARENT,
				WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		params.addRule(RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
		scrollContent.addView(goOpenGSBtn, params);
		
		Button nextbt = new Button(context);
		nextbt.setId(BOTTOM_NEXT_BTN_ID);
		nextbt.setText("下一步");
		nextbt.setTextSize(14);
		// The first three text colours are white and only the fourth is grey, the same position as
		// the disable drawable passed to newSelector, whose third slot is null.
		nextbt.setTextColor(MySelector.createColorStateList(0xFFFFFFFF,0xFFFFFFFF, 0xFFFFFFFF, 0xFFA6A6A6));
		Drawable normal = MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom");
		Drawable pressed = MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom_press");
		Drawable disable = MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom_grey");
		Drawable selector = MySelector.newSelector(context, normal, pressed, null, disable);
		nextbt.setBackgroundDrawable(selector);
		params = new RelativeLayout.LayoutParams(FILL_PARENT,WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_LEFT,TOP_CARD_INFO_LAYOUT_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT,TOP_CARD_INFO_LAYOUT_ID);
		// The button is anchored below the open-account text rather than the agreement row, so it
		// moves if that text wraps onto more lines.
		params.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_BUTTON_ID);
		params.topMargin = 12;
		scrollContent.addView(nextbt, params);
		
		RelativeLayout blankLayout = new RelativeLayout(context);
		blankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		// A 20 px spacer below the button gives the scrolled content some room at its end.
		params = new RelativeLayout.LayoutParams(FILL_PARENT,20);
		params.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		scrollContent.addView(blankLayout, params);

		
		//生成自定义键盘
		LinearLayout keyBoardLayout = new KeyBoardLayout().getKeyBoardCVV2Layout(context);
		keyBoardLayout.setBackgroundColor(Color.BLACK);
		params = new RelativeLayout.LayoutParams(FILL_PARENT,WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, TRUE);
		cardInfoLayout.addView(keyBoardLayout, params);
		
		RelativeLayout keboardBlankLayout = new RelativeLayout(context);
		keboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The height is FusionField.mScreenHeight / 5 * 2 in integer arithmetic, so it divides
		// before multiplying: a 854 px screen gives 170 * 2 = 340 rather than 341.
		params = new RelativeLayout.LayoutParams(MATCH_PARENT,FusionField.mScreenHeight/5*2);
		// This spacer shares the BELOW-button anchor with the 20 px spacer, so the two overlap,
		// and the taller one sets how far the content extends.
		params.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		scrollContent.addView(keboardBlankLayout, params);
		// While GONE it takes no space; making it VISIBLE through KEYBOARD_BLANK_LAYOUT_ID adds
		// that much scrollable space below the button.
		keboardBlankLayout.setVisibility(View.GONE);
		
		// Only the root is returned, so any later access to a child view goes through findViewById
		// with the id constants above.
		return cardInfoLayout;
		
	}
}
