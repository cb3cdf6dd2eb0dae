/*
 * Builds the order-entry screen in code for the 480x854 layout set and returns its root. A title
 * bar sits at the top, and a ScrollView below it carries the order summary, a bank chooser row
 * with a card-number field, a hint line, a disabled next-step button and a hidden spacer. A keypad
 * from the layout480_800 package is attached to the root's bottom edge, outside the scroll area.
 * Several positions depend on the ids declared here through RelativeLayout rules, so each of those
 * ids must stay set on its view for the rules naming it to resolve.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
 * Holds only id constants and one builder method; each call creates a new, independent view tree.
 */
public class OrderFromLayout {

	/**
	 * Ids for views built below, in a run from 700001 to 700013; the RelativeLayout rules name
	 * several of them, and other code can look views up by them.
	 */
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 700001;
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
	 * 下单界面布局
	 */
	public View getOrderFromLayout(Activity context) {
		RelativeLayout layout = new RelativeLayout(context);
		layout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));

		// The title needs its id because the scroll view's BELOW rule names it; without that id
		// the rule finds no anchor and the scroll area would start at the top edge, under the
		// title.
		TopLayout topLayout = new TopLayout();
		RelativeLayout topTitle = topLayout.getTopLayout(context);
		topTitle.setId(TOP_TITLE_LAYOUT_ID);
		layout.addView(topTitle, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		ScrollView scorlledView = new ScrollView(context);
		scorlledView.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		layout.addView(scorlledView, scrollParams);

		// A ScrollView can hold only one direct child, so all scrolling content goes into this
		// single RelativeLayout.
		RelativeLayout scrollviewLatout = new RelativeLayout(context);
		scorlledView.addView(scrollviewLatout, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		OrderInfoLayout infoLayout = new OrderInfoLayout();
		View orderInfoLayout = infoLayout.getOrderInfoLayout(context);
		orderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		orderInfoLayout.setBackgroundColor(0xFFFEF6E6);
		RelativeLayout.LayoutParams infoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		orderInfoLayout.setPadding(0, 0, 0, 20);
		scrollviewLatout.addView(orderInfoLayout, infoLayoutParams);

		RelativeLayout middleContentLayout = new RelativeLayout(context);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleContentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// BELOW on the summary's id stacks the middle block under the summary inside the scroll
		// content.
		middleContentLayoutParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		scrollviewLatout.addView(middleContentLayout, middleContentLayoutParams);

		TextView topDivTextView = new TextView(context);
		topDivTextView.setBackgroundColor(0xFFCFCFCF);
		// A 1 px tall gray view used as a divider line at the top of the middle block.
		middleContentLayout.addView(topDivTextView, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 1));

		RelativeLayout twoInputLayout = new RelativeLayout(context);
		twoInputLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		twoInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000two_inputs_bg_img"));
		// The fixed 160 px height fits exactly two 80 px rows: the bank chooser on top and the
		// card-number field placed BELOW it.
		RelativeLayout.LayoutParams twoInputLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 160);
		twoInputLayoutParams.leftMargin = 16;
		twoInputLayoutParams.rightMargin = 16;
		twoInputLayoutParams.topMargin = 26;
		middleContentLayout.addView(twoInputLayout, twoInputLayoutParams);

		RelativeLayout chooseBankLayout = new RelativeLayout(context);
		chooseBankLayout.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBankLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000choose_bank_btn_img"));
		twoInputLayout.addView(chooseBankLayout, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 80));

		/** 银行卡的logo图标控件 **/
		ImageView bankLogoIcon = new ImageView(context);
		bankLogoIcon.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		RelativeLayout.LayoutParams bankLogoParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bankLogoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoParams.leftMargin = 10;
		chooseBankLayout.addView(bankLogoIcon, bankLogoParams);
		bankLogoIcon.setVisibility(View.GONE);

		TextView chooseBankTextView = new TextView(context);
		chooseBankTextView.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseBankTextView.setText("请选择银行");
		chooseBankTextView.setTextColor(0xff404040);
		chooseBankTextView.setTextSize(20);
		chooseBankTextView.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams chooseBankTextParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 80);
		chooseBankTextParams.leftMargin = 16;
		chooseBankTextParams.rightMargin = 16;
		chooseBankTextParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_BANK_LOGO_ID);
		chooseBankLayout.addView(chooseBankTextView, chooseBankTextParams);

		// LengthFilter caps the card-number text at 23 characters.
		InputFilter[] inputFilter = { new InputFilter.LengthFilter(23) };
		// CommonUtils receives the field id, CLEAR_BTN_ID, the length filter, InputType.TYPE_NULL
		// and the hint text, and returns the RelativeLayout placed below the chooser row.
		RelativeLayout inputCardNumLayout = CommonUtils.getInputEditText(context, inputFilter, MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID,
				CLEAR_BTN_ID, InputType.TYPE_NULL, "输入银行卡号", null, null);
		RelativeLayout.LayoutParams inputCardNumLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 80);
		inputCardNumLayoutParams.rightMargin = 16;
		inputCardNumLayoutParams.leftMargin = 6;
		inputCardNumLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		twoInputLayout.addView(inputCardNumLayout, inputCardNumLayoutParams);

		TextView tipsTextView = new TextView(context);
		tipsTextView.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		tipsTextView.setText("请按提示完成支付操作");
		tipsTextView.setTextColor(0xff7f7f7f);
		tipsTextView.setTextSize(14);
		RelativeLayout.LayoutParams tipsTextViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tipsTextViewParams.topMargin = 16;
		// ALIGN_LEFT and ALIGN_RIGHT on the two-input block stretch this WRAP_CONTENT text to the
		// block's width, so it shares the block's 16 px side margins.
		tipsTextViewParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextViewParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextViewParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		middleContentLayout.addView(tipsTextView, tipsTextViewParams);

		Button nextStepBtn = new Button(context);
		nextStepBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		nextStepBtn.setText("下一步");
		nextStepBtn.setTextSize(22);
		nextStepBtn.setTextColor(MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xFFA6A6A6));
		// Unlike the keypad keys, a fourth drawable, the grey image, fills the last selector slot.
		nextStepBtn.setBackgroundDrawable(MySelector.newSelector(context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_press"), 
				null, 
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey")));
		RelativeLayout.LayoutParams nextStepBtnParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		nextStepBtnParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextStepBtnParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextStepBtnParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TIPS_TEXT_ID);
		nextStepBtnParams.topMargin = 26;
		// Starts disabled, so it cannot be tapped until other code enables it.
		nextStepBtn.setEnabled(false);
		middleContentLayout.addView(nextStepBtn, nextStepBtnParams);

		/** 键盘界面布局 **/
		com.brilavia.ui.layout480_800.KeyBoardLayout KeyBoard = new com.brilavia.ui.layout480_800.KeyBoardLayout();
		LinearLayout keyBorderLayoutNum = KeyBoard.getKeyBoardCVV2Layout(context);
		keyBorderLayoutNum.setBackgroundColor(0xFF000000);
		RelativeLayout.LayoutParams keyBoardLayoutParamsNum = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Added to the root and pinned to its bottom rather than placed in the scroll content, so
		// it stays fixed at the screen's lower edge while the form scrolls.
		keyBoardLayoutParamsNum.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		layout.addView(keyBorderLayoutNum, keyBoardLayoutParamsNum);

		RelativeLayout blankLayout = new RelativeLayout(context);
		blankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The height divides before it multiplies: for a screen height of 854 that is 170 * 2 =
		// 340 px, where 854 * 2 / 5 would give 341. 340 also equals the four 85 px rows built by
		// this package's KeyBoardLayout at that height.
		RelativeLayout.LayoutParams blankLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, (FusionField.mScreenHeight / 5) * 2);
		blankLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_NEXT_BTN_ID);
		middleContentLayout.addView(blankLayout, blankLayoutParams);
		// Starts GONE, so it adds no scroll length until shown; once shown it extends the scroll
		// content by its full height below the next-step button.
		blankLayout.setVisibility(View.GONE);
		return layout;
	}

}
