/*
 * Builds the form screen in code. A title sits on top and a scroll area below it holds the order
 * summary, a box that combines a bank chooser and a card-number field, a hint line and a disabled
 * next button. A keypad is pinned to the root's bottom edge. Views are placed by RelativeLayout
 * rules that point at the ID constants, so each anchor gets its ID before a sibling is positioned
 * relative to it. Nothing here handles events; the constants are how the chooser, field, logo,
 * next button and spacer can be found afterwards.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
 * Holds no state; each call builds a new tree. These IDs start at 700001, well apart from the
 * keypad IDs 73 to 85 that end up in the same tree.
 */
public class OrderFromLayout {

	// Top order info layout id
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 700001;

	/**
	 * These IDs are public, so any lookup by findViewById relies on their values staying unique
	 * within this tree.
	 */
	public static final int SCORLLVIEW_ID = 700002;
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 700003;
	public static final int TOP_TITLE_LAYOUT_ID = 700004;
	public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID = 700005;

	public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID = 700006;
	public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID = 700007;
	public static final int MIDDLE_CONTENT_TIPS_TEXT_ID = 700008;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID = 700009;
	public static final int MIDDLE_CONTENT_NEXT_BTN_ID = 700010;

	public static final int MIDDLE_CONTENT_BANK_LOGO_ID = 700011;
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 700012;

	public static final int CLEAR_BTN_ID = 700013;

	/**
	 * Returns the root RelativeLayout with no parent. Every image name is appended to
	 * FusionField.mResPath before loading.
	 */
	public View getOrderFromLayout(Activity activity) {

		RelativeLayout myOrderFromLayout = new RelativeLayout(activity);

		myOrderFromLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg"));

		// top title chose bank layout
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		// The title gets its ID before the scroll view's BELOW rule refers to it. That rule is
		// resolved among children of the same parent, so both views must be added to the root.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTextParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		myOrderFromLayout.addView(topTitleLayout, topTextParam);

		// scrollerView
		ScrollView scr = new ScrollView(activity);
		scr.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams scrParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// BELOW the title with FILL_PARENT height makes the scroll area take the rest of the
		// screen. The bottom keypad, added to the same root, lies over its lower part when shown.
		scrParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		myOrderFromLayout.addView(scr, scrParams);

		// scrollerView RelativeLayout
		RelativeLayout scrRelativeLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrRelativeLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// A ScrollView takes only one direct child, so all scrolling content goes into this
		// RelativeLayout.
		scr.addView(scrRelativeLayout, scrRelativeLayoutParams);

		// top order layout
		View topOrderInfoLayout = new OrderInfoLayout().getOrderInfoLayout(activity);
		topOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		RelativeLayout.LayoutParams orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 10 px of bottom padding leaves space between the summary and the grey divider at the top
		// of the middle block.
		topOrderInfoLayout.setPadding(0, 0, 0, 10);
		scrRelativeLayout.addView(topOrderInfoLayout, orderInfoParam);

		// middle content Layout
		RelativeLayout middleContentLayout = new RelativeLayout(activity);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleContentLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// Placing the middle block BELOW the summary needs the summary to carry
		// TOP_ORDER_INFO_LAYOUT_ID in this same parent, which is set just above.
		middleContentLayoutParam.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		scrRelativeLayout.addView(middleContentLayout, middleContentLayoutParam);

		// the line under the topOrderInfo Layou
		TextView underLinTextView = new TextView(activity);
		// A full-width TextView 1 px tall, with only a grey background, draws a divider line at
		// the top of the middle block.
		underLinTextView.setBackgroundColor(0xffcfcfcf);
		middleContentLayout.addView(underLinTextView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 1));

		// the layout of the two input
		RelativeLayout twoInputLayout = new RelativeLayout(activity);
		twoInputLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		twoInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000two_inputs_bg_img"));
		RelativeLayout.LayoutParams twoInputLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 80);
		twoInputLayoutParam.leftMargin = 6;
		twoInputLayoutParam.topMargin = 6;
		twoInputLayoutParam.rightMargin = 6;
		middleContentLayout.addView(twoInputLayout, twoInputLayoutParam);

		// choseBankButton
		RelativeLayout chooseBankButton = new RelativeLayout(activity);
		chooseBankButton.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBankButton.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000choose_bank_btn_img"));
		RelativeLayout.LayoutParams choseBankButtonParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 42);
		// The chooser is a RelativeLayout, not a Button, so a logo and a label can sit inside it,
		// 42 px tall at the top of the box.
		twoInputLayout.addView(chooseBankButton, choseBankButtonParam);

		ImageView bankLogo = new ImageView(activity);
		bankLogo.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		RelativeLayout.LayoutParams bankLogoParam = new RelativeLayout.LayoutParams(28, 28);
		bankLogoParam.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoParam.leftMargin = 6;
		chooseBankButton.addView(bankLogo, bankLogoParam);
		// The logo starts GONE with no image. The label is placed RIGHT_OF it, so the label's left
		// edge depends on whether the logo is shown.
		bankLogo.setVisibility(View.GONE);

		// choose bank
		TextView chooseBank = new TextView(activity);
		chooseBank.setGravity(Gravity.CENTER_VERTICAL);
		chooseBank.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseBank.setText("请选择银行");
		chooseBank.setTextColor(0xff404040);
		chooseBank.setTextSize(14);
		RelativeLayout.LayoutParams choseBankParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 42);
		choseBankParam.leftMargin = 3;
		choseBankParam.rightMargin = 3;
		choseBankParam.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_BANK_LOGO_ID);
		choseBankParam.addRule(RelativeLayout.CENTER_VERTICAL);
		chooseBankButton.addView(chooseBank, choseBankParam);

		// inputEdittext
		InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(23) };
		// LengthFilter(23) caps the card-number text at 23 characters. TYPE_NULL, the field ID and
		// the clear-button ID all go to CommonUtils, which builds the field.
		RelativeLayout inputEditext = CommonUtils.getInputEditText(activity, filters,
				MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID, CLEAR_BTN_ID, InputType.TYPE_NULL, "输入银行卡号", null, null);
		RelativeLayout.LayoutParams inputParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 42);
		inputParam.rightMargin = 6;
		inputParam.leftMargin = 4;
		// Stacked BELOW the chooser inside the box, with 4 px left and 6 px right margins; the
		// chooser has none.
		inputParam.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		twoInputLayout.addView(inputEditext, inputParam);

		TextView tipsInfo = new TextView(activity);
		tipsInfo.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		tipsInfo.setText("请按提示完成支付操作");
		tipsInfo.setTextColor(0xff7f7f7f);
		tipsInfo.setTextSize(12);
		RelativeLayout.LayoutParams tipsInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		tipsInfoParam.topMargin = 4;
		// Aligning left and right with the box makes the hint exactly as wide as the box, so its
		// text wraps within the box's edges.
		tipsInfoParam.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsInfoParam.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsInfoParam.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		middleContentLayout.addView(tipsInfo, tipsInfoParam);

		// setTextColor
		ColorStateList mColorStateList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);

		Button nextBtn = new Button(activity);
		nextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(14);
		nextBtn.setTextColor(mColorStateList);
		// Unlike the keypad keys, this selector gets a fourth image, the grey one, besides the
		// normal and press images.
		nextBtn.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_press"), null,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_grey")));
		RelativeLayout.LayoutParams nextBtnParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 40);
		nextBtnParam.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnParam.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnParam.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_TIPS_TEXT_ID);
		nextBtnParam.topMargin = 8;
		nextBtnParam.bottomMargin = 10;
		// Starts disabled. Nothing in this method enables it, so it stays inactive until other
		// code calls setEnabled(true).
		nextBtn.setEnabled(false);
		middleContentLayout.addView(nextBtn,nextBtnParam);

		// keyboard
		LinearLayout keyBoardCVV2Layout = new KeyBoardLayout().getKeyBoardCVV2Layout(activity);
		// Paints black behind the keypad's rows and keys.
		keyBoardCVV2Layout.setBackgroundColor(Color.BLACK);
		RelativeLayout.LayoutParams keyBoardCVV2LayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Anchored to the root's bottom edge, outside the ScrollView, so the keypad stays pinned
		// and does not scroll away.
		keyBoardCVV2LayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		myOrderFromLayout.addView(keyBoardCVV2Layout,keyBoardCVV2LayoutParam);
		
		//the blank space 
		RelativeLayout keyboardBlankLayout = new RelativeLayout(activity);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, FusionField.mScreenHeight/5*2);
		// BELOW the next button makes this spacer the last item in the scroll content. While GONE
		// the content ends at the button's 10 px bottom margin; once shown, it adds that height.
		keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_NEXT_BTN_ID);
		middleContentLayout.addView(keyboardBlankLayout,keyboardBlankLayoutParam);
		keyboardBlankLayout.setVisibility(View.GONE);

		// Returned with no parent; the keypad inside is still GONE, as KeyBoardLayout left it.
		return myOrderFromLayout;
	}
}
