/*
 * Builds, in code only, a credit-card payment form and returns its root. A fixed title bar sits at
 * the top; below it a scroll view holds a vertical chain of children, each placed BELOW the one
 * before it and aligned to the card-info header's left and right edges: card header, name, ID
 * number, expiry, CVV2, phone, agreement row, two notice lines, the next button and bottom
 * spacers. A custom keyboard is pinned to the bottom of the root, outside the scroll view. Nothing
 * is wired to events here; callers reach fields, the checkbox and the button through the public id
 * constants.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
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
 * Holds no state; every call to getCreditCardPayLayout builds a fresh view tree.
 */
public class CreditCardPayLayout {
	
	/**
	 * View ids in the 120000 block; the BELOW, ALIGN and RIGHT_OF rules below refer to these
	 * numbers, so each must be unique within the tree.
	 */
	public static final int TOP_TITLE_LAYOUT_ID  = 120001;
	
	public static final int SCROLL_VIEW_ID  = 120002;
	public static final int TOP_CARD_INFO_LAYOUT_ID  = 120003;
	public static final int TOP_CARD_INFO_LOGO_ID  = 120004;
	public static final int TOP_CARD_INFO_NAME_ID  = 120005;
	public static final int TOP_CARD_INFO_NUM_ID  = 120006;
	public static final int MIDDLE_NAME_INPUT_LAYOUT_ID  = 120007;
	public static final int MIDDLE_NAME_INPUT_EDITTEXT_ID  = 120008;
	public static final int MIDDLE_ID_NUM_INPUT_LAYOUT_ID  = 120009;
	public static final int MIDDLE_ID_NUM_INPUT_EDITTEXT_ID  = 120010;
	public static final int MIDDLE_VALID_DATE_INPUT_LAYOUT_ID  = 120011;
	public static final int MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID  = 120012;
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID  = 120013;
	public static final int MIDDLE_CVV2_EDITTEXT_ID  = 120014;
	public static final int MIDDLE_CVV2_IMG_TIPS_ID  = 120015;
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID  = 120016;
	public static final int MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID  = 120017;
	public static final int MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID  = 120018;
	public static final int MIDDLE_AGREEMENT_LAYOUT_ID  = 120019;
	public static final int MIDDLE_AGREEMENT_TEXT_AGREE_ID  = 120020;
	public static final int MIDDLE_AGREEMENT_TEXT_ID  = 120021;
	public static final int MIDDLE_AGREEMENT_CHECKBOX_ID  = 120022;
	public static final int BOTTOM_NEXT_BTN_ID  = 120023;
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID  = 120024;
	
	/**
	 * Id of the hidden spacer under the next button, so a caller can show it and lengthen the
	 * scrollable content.
	 */
	public static final int KEYBOARD_BLANK_LAYOUT_ID  = 120025;
	
	/**
	 * Ids handed to CommonUtils.getInputEditText for the clear button beside each input.
	 */
	public static final int NAME_CLEAR_BTN_ID = 120026;
	public static final int PAPERS_CLEAR_BTN_ID = 120027;
	public static final int VALID_DATA_CLEAR_BTN_ID = 120028;
	public static final int CVV2_CLEAR_BTN_ID = 120029;
	public static final int PHONE_NUM_CLEAR_BTN_ID = 120030;
	
	/**
	 * Reassigned onto the CVV2 input wrapper so the tip image can be placed RIGHT_OF it.
	 */
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 120031;
	
	//工商客户备案 提示语
	public static final int GONGSHANG_FAQ_LABLE_ID = 120032;
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 120033;
	
	/**
	 * Builds the whole screen on each call; placeholder card name and number must be overwritten
	 * by the caller through their ids.
	 */
	public RelativeLayout getCreditCardPayLayout(Activity context){
		
		RelativeLayout mainAll = new RelativeLayout(context);
		{
			Drawable mainBg = MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bg");
			mainAll.setBackgroundDrawable(mainBg);
		}
		
		TopLayout topLayout = new TopLayout();
		RelativeLayout topLayoutView = topLayout.getTopLayout(context);
		topLayoutView.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.WRAP_CONTENT);
		// Anchors the title to the top; the scroll view is then placed BELOW it.
		topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mainAll.addView(topLayoutView,topParams);
		
		// Pixel insets and the 8 px gap between input rows; the header's 10 px side margins become
		// the edges every later row aligns to.
		int leftPadding = 10;
		int rightPadding = 10;
		int spaceHeight = 8;
		
		// Fills the space under the title, so the keyboard added later at the parent bottom
		// overlaps its lower part.
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.FILL_PARENT);
		scrollViewParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		mainAll.addView(scrollView,scrollViewParams);
		
		// Single RelativeLayout child of the scroll view; every form row is added here and
		// positioned only by rules, so adding a row means updating the BELOW rule of the row that
		// follows it.
		final RelativeLayout mainAllItem = new RelativeLayout(context);
		scrollView.addView(mainAllItem,new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.FILL_PARENT));
		
		{
			RelativeLayout topCardInfoLayout = new RelativeLayout(context);
			topCardInfoLayout.setId(TOP_CARD_INFO_LAYOUT_ID);
			RelativeLayout.LayoutParams topCardInfoParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
					50);
			topCardInfoParams.leftMargin = leftPadding;
			topCardInfoParams.rightMargin = rightPadding;
			topCardInfoParams.topMargin = 10;
			topCardInfoParams.bottomMargin = 5;
			mainAllItem.addView(topCardInfoLayout,topCardInfoParams);
			
			ImageView cardLogo = new ImageView(context);
			cardLogo.setId(TOP_CARD_INFO_LOGO_ID);
			RelativeLayout.LayoutParams cardLogoParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT);
			cardLogoParams.topMargin = 5;
			topCardInfoLayout.addView(cardLogo, cardLogoParams);
			
			
			TextView cardName = new TextView(context);
			cardName.setId(TOP_CARD_INFO_NAME_ID);
			// Placeholder bank name shown until the caller sets the real card's name.
			cardName.setText("中国农业银行信用卡");
			cardName.setTextColor(0xff404040);
			cardName.setTextSize(14);
			RelativeLayout.LayoutParams cardNameParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT);
			cardNameParams.leftMargin = 10;
			cardNameParams.addRule(RelativeLayout.RIGHT_OF, TOP_CARD_INFO_LOGO_ID);
			topCardInfoLayout.addView(cardName, cardNameParams);
			
			TextView cardNum = new TextView(context);
			cardNum.setId(TOP_CARD_INFO_NUM_ID);
			// Placeholder card number shown until the caller sets the real one.
			cardNum.setText("6228480000000000");
			cardNum.setTextColor(0xff404040);
			cardNum.setTextSize(14);
			RelativeLayout.LayoutParams cardNumParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT);
			cardNumParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_NAME_ID);
			cardNumParams.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_NAME_ID);
			topCardInfoLayout.addView(cardNum, cardNumParams);
		}
		
		{
			{//姓名
				RelativeLayout nameLayout = new RelativeLayout(context);
				nameLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
				nameLayout.setGravity(Gravity.CENTER_VERTICAL);
				nameLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000single_input_bg_img"));
				RelativeLayout.LayoutParams nameLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						42);
				// Aligning to the header rather than the parent gives every row the same 10 px
				// side inset without repeating margins.
				nameLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
				nameLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
				nameLayoutParams.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_LAYOUT_ID);
				mainAllItem.addView(nameLayout,nameLayoutParams);
				
				// Name is capped at 16 characters; -1 is passed for the input type here and for
				// the ID field, where the digit fields pass TYPE_CLASS_NUMBER.
				RelativeLayout inputLayout = CommonUtils.getInputEditText(context, new InputFilter[] {new LengthFilter(16)}, MIDDLE_NAME_INPUT_EDITTEXT_ID, NAME_CLEAR_BTN_ID, -1, "姓名", null,null);
				RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				nameLayout.addView(inputLayout,inputParams);
				
			}
			
			{//证件号码
				RelativeLayout idNumInputLayout = new RelativeLayout(context);
				idNumInputLayout.setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
				idNumInputLayout.setGravity(Gravity.CENTER_VERTICAL);
				idNumInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000single_input_bg_img"));
				RelativeLayout.LayoutParams idNumInputLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						42);
				// Rows after the name row get an 8 px gap; the name row sits directly under the
				// header's 5 px bottom margin.
				idNumInputLayoutParams.topMargin = spaceHeight;
				idNumInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
				idNumInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
				idNumInputLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_NAME_INPUT_LAYOUT_ID);
				mainAllItem.addView(idNumInputLayout,idNumInputLayoutParams);
				
				// ID number is capped at 18 characters.
				RelativeLayout inputLayout = CommonUtils.getInputEditText(context, new InputFilter[] {new LengthFilter(18)}, MIDDLE_ID_NUM_INPUT_EDITTEXT_ID, PAPERS_CLEAR_BTN_ID, -1, "身份证号码", null,null);
				RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				idNumInputLayout.addView(inputLayout,inputParams);
			}
			
			{//有效期
				RelativeLayout validDateInputLayout = new RelativeLayout(context);
				validDateInputLayout.setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
				validDateInputLayout.setGravity(Gravity.CENTER_VERTICAL);
				validDateInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000single_input_bg_img"));
				// Unlike the other 42 px input rows, this one wraps its content height.
				RelativeLayout.LayoutParams validDateInputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						LayoutParams.WRAP_CONTENT);
				validDateInputParams.topMargin = spaceHeight;
				validDateInputParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
				validDateInputParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
				validDateInputParams.addRule(RelativeLayout.BELOW, MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
				mainAllItem.addView(validDateInputLayout,validDateInputParams);
				
				// Expiry is four digits, month then year, as the hint shows: 05/15 is typed 0515.
				RelativeLayout inputLayout = CommonUtils.getInputEditText(context, new InputFilter[] {new LengthFilter(4)}, MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID, VALID_DATA_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER, "卡正面有效期，如05/15就输入0515", null,null);
				RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				validDateInputLayout.addView(inputLayout,inputParams);
			}
			
			{//CVV2
				// This row has no background of its own; the input background name is passed to
				// the helper instead, so only the input box is framed.
				RelativeLayout cvv2InputLayout = new RelativeLayout(context);
				cvv2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
				RelativeLayout.LayoutParams cvv2InputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						40);
				cvv2InputParams.topMargin = spaceHeight;
				cvv2InputParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
				cvv2InputParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
				cvv2InputParams.addRule(RelativeLayout.BELOW, MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
				mainAllItem.addView(cvv2InputLayout,cvv2InputParams);
				
				// Input is masked as a password and DigitsKeyListener(false, false) accepts digits
				// with no sign or decimal point; at most 4 characters.
				RelativeLayout cvv2EditText = CommonUtils.getInputEditText(context, new InputFilter[] {new LengthFilter(4)}, MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2", new DigitsKeyListener(false, false),"a00000single_input_bg_img");
				cvv2EditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
				// Input box is fixed at 70x45 px at the row's left.
				cvv2InputLayout.addView(cvv2EditText,new RelativeLayout.LayoutParams(70,45));
				
				TextView cvv2TextIp = new TextView(context);
				cvv2TextIp.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
				cvv2TextIp.setText("卡背面签名栏\n后三位数字");
				// Tip text is 60 px wide and pinned to the row's right edge.
				RelativeLayout.LayoutParams mPrams = new RelativeLayout.LayoutParams(60, LayoutParams.FILL_PARENT);
				cvv2TextIp.setTextColor(0xff7f7f7f);
				cvv2TextIp.setTextSize(12);
				cvv2TextIp.setGravity(Gravity.CENTER_VERTICAL);
				mPrams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				cvv2InputLayout.addView(cvv2TextIp,mPrams);
				
				ImageView cvv2TipImg = new ImageView(context);
				cvv2TipImg.setId(MIDDLE_CVV2_IMG_TIPS_ID);
				cvv2TipImg.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000cvv2_tips_img"));
				RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				// The tip image fills the gap between input and text; in a 220 px wide row it gets
				// 220 - 70 - 60 - 10 = 80 px.
				btnParams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
				btnParams.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
				btnParams.leftMargin = 10;
				cvv2InputLayout.addView(cvv2TipImg,btnParams);
			}
			
			{//手机号码
				RelativeLayout phoneNumInputLayout = new RelativeLayout(context);
				phoneNumInputLayout.setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
				phoneNumInputLayout.setGravity(Gravity.CENTER_VERTICAL);
				phoneNumInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000single_input_bg_img"));
				RelativeLayout.LayoutParams phoneNumInputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						42);
				phoneNumInputParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
				phoneNumInputParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
				phoneNumInputParams.topMargin = spaceHeight;
				// Chained below the CVV2 row, which must keep its id for this rule.
				phoneNumInputParams.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
				mainAllItem.addView(phoneNumInputLayout,phoneNumInputParams);
				
				// Phone number is digits only, at most 11.
				RelativeLayout inputLayout = CommonUtils.getInputEditText(context, new InputFilter[] {new LengthFilter(11)}, MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID, PHONE_NUM_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER, "银行预留手机号", null,null);
				RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				phoneNumInputLayout.addView(inputLayout,inputParams);
			}
			
			{//同意协议
				RelativeLayout agreementLayout = new RelativeLayout(context);
				agreementLayout.setId(MIDDLE_AGREEMENT_LAYOUT_ID);
				agreementLayout.setGravity(Gravity.CENTER_VERTICAL);
				RelativeLayout.LayoutParams agreementLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						52);
				agreementLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
				agreementLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
				agreementLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
				mainAllItem.addView(agreementLayout,agreementLayoutParams);

				{
					TextView agreementIp = new TextView(context);
					agreementIp.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
					agreementIp.setText("同意");
					agreementIp.setTextSize(16);
					agreementIp.setTextColor(0xff404040);
					agreementIp.setGravity(Gravity.CENTER_VERTICAL);
					
					RelativeLayout.LayoutParams agreementLeftIpParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
					agreementLayout.addView(agreementIp,agreementLeftIpParams);
				}

				{
					TextView agreementText = new TextView(context);
					agreementText.setId(MIDDLE_AGREEMENT_TEXT_ID);
					agreementText.setText("《示例快捷支付协议》");
					agreementText.setTextSize(14);
					agreementText.setTextColor(0xff106ab2);
					agreementText.setGravity(Gravity.CENTER_VERTICAL);

					RelativeLayout.LayoutParams agreementTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
					// RIGHT_OF chains keep the three pieces in reading order; the 10 px and 14 px
					// margins space them.
					agreementTextParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_AGREE_ID);
					agreementTextParams.leftMargin = 10;
					agreementLayout.addView(agreementText,agreementTextParams);
				}


				{
					CheckBox agreementCheckBox = new CheckBox(context);
					agreementCheckBox.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
					// Starts checked.
					agreementCheckBox.setChecked(true);
					RelativeLayout.LayoutParams agreementCheckBoxParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
							LayoutParams.WRAP_CONTENT);
					agreementCheckBoxParams.leftMargin = 14;
					agreementCheckBoxParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_ID);
					agreementLayout.addView(agreementCheckBox,agreementCheckBoxParams);
				}
			}
			
			
			{//工商客户备案提示语
				{
					TextView cardOpenIpLable = new TextView(context);
					cardOpenIpLable.setId(GONGSHANG_FAQ_LABLE_ID);
					RelativeLayout.LayoutParams cardOpenIpLableParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					cardOpenIpLable.setGravity(Gravity.CENTER_VERTICAL);
					cardOpenIpLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
					cardOpenIpLable.setTextColor(0xff404040);
					cardOpenIpLable.setTextSize(12);
					
					// First notice line spans the agreement row's width directly under it.
					cardOpenIpLableParams.addRule(RelativeLayout.BELOW, MIDDLE_AGREEMENT_LAYOUT_ID);
					cardOpenIpLableParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_AGREEMENT_LAYOUT_ID);
					cardOpenIpLableParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_AGREEMENT_LAYOUT_ID);
					mainAllItem.addView(cardOpenIpLable,cardOpenIpLableParams);
				}
				
				{
					// A TextView coloured like a link; no click handler is attached here, so a
					// caller must add one through its id.
					TextView cardOpenButton = new TextView(context);
					cardOpenButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
					RelativeLayout.LayoutParams cardOpenButtonParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					cardOpenButton.setGravity(Gravity.CENTER_VERTICAL);
					cardOpenButton.setText("点此开通");
					cardOpenButton.setTextColor(0xff6699cc);
					cardOpenButton.setTextSize(12);
					
					// The next button's BELOW rule points at this view, so removing it would break
					// the button's placement.
					cardOpenButtonParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
					cardOpenButtonParams.addRule(RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
					cardOpenButtonParams.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
					mainAllItem.addView(cardOpenButton,cardOpenButtonParams);
				}
			}
			
			
			{//下一步按钮
				Button nextButton = new Button(context);
				nextButton.setId(BOTTOM_NEXT_BTN_ID);
				nextButton.setText("下一步");
				nextButton.setTextSize(14);
				// Text is white for the first three states passed and grey for the fourth; the
				// drawable selector pairs the grey background with that fourth slot, and its third
				// slot is null.
				nextButton.setTextColor(MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6));
				nextButton.setBackgroundDrawable(
						MySelector.newSelector(context,
								MyGetPicture.getDrawablePicture(context,FusionField.mResPath+"a00000bottom"),
								MyGetPicture.getDrawablePicture(context,FusionField.mResPath+"a00000bottom_press"),
								null,
								MyGetPicture.getDrawablePicture(context,FusionField.mResPath+"a00000bottom_grey")));
				RelativeLayout.LayoutParams nextButtonParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						40);
				nextButtonParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
				nextButtonParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
				// Sits 12 px below the second notice line, aligned to the header edges, 40 px
				// high.
				nextButtonParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_BUTTON_ID);
				nextButtonParams.topMargin = 12;
				
				mainAllItem.addView(nextButton,nextButtonParams);
			}
			
			{
				// Fixed 20 px spacer so the button does not touch the bottom of the scroll
				// content.
				RelativeLayout blowBlankLayout = new RelativeLayout(context);
				blowBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
				RelativeLayout.LayoutParams blowBlankLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						20);
				blowBlankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
				mainAllItem.addView(blowBlankLayout,blowBlankLayoutParams);
			}
		}
		
		// Added to the root after the scroll view, so it draws over the scroll content; its
		// visibility is left as the keyboard builder returns it.
		LinearLayout ipKeyBoardLayout = new KeyBoardLayout().getKeyBoardCVV2Layout(context);
		ipKeyBoardLayout.setBackgroundColor(0xff000000);
		RelativeLayout.LayoutParams ipkeyLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Pinned to the root's bottom, independent of scrolling.
		ipkeyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		mainAll.addView(ipKeyBoardLayout,ipkeyLayoutParams);
		
		// Spacer also placed BELOW the next button; it overlaps the 20 px blank, and the taller of
		// the two sets how far the content extends.
		RelativeLayout keyboardBlankLayout = new RelativeLayout(context);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams keyboardBlankLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				FusionField.mScreenHeight/5*2);
		keyboardBlankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		mainAllItem.addView(keyboardBlankLayout,keyboardBlankLayoutParams);
		
		// Hidden at start so the form has no extra tail; showing it lets the bottom rows scroll up
		// past a keyboard covering that part of the screen.
		keyboardBlankLayout.setVisibility(View.GONE);
		
		// Returns the root; the caller must attach it and look up child views by the id constants.
		return mainAll;
	}
	
}
