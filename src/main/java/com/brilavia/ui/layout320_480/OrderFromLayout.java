/*
 * Assembles a payment-entry screen in code. The top holds a title bar. Below it sits a ScrollView
 * containing order details, a two-row box (a bank chooser and a number input), a hint, a Next
 * button and an empty spacer. The KeyBoardLayout keypad is pinned to the bottom, on top of
 * everything. Positions come from RelativeLayout rules that refer to the ID constants; those rules
 * are resolved at measure time, so IDs only need to be set before layout, but they must stay
 * distinct among siblings. The keypad and the spacer start GONE, the Next button starts disabled,
 * and code holding the returned root reaches them by their IDs.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
 * Holds no instance state apart from the ID constants. Every call builds a new tree.
 */
public class OrderFromLayout {


	/**
	 * These IDs occupy 700001 to 700013, which keeps them clear of the keypad's 73 to 85 range
	 * when both live in one tree.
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
	 * act must be non-null. It supplies the Context for every view and for loading images, and the
	 * returned root is not yet attached to any window.
	 */
	public View getOrderFromLayout(Activity act){
		RelativeLayout baseLayout = new RelativeLayout(act);
		baseLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bg"));

		//////////////////////////////获取界面top布局////////////////////////////////////////////////////////////////////////////////
		RelativeLayout topLayout = new TopLayout().getTopLayout(act);
		// This ID is required because the scroll view's BELOW rule anchors to it. Without the ID,
		// the scroll view would start at the top, under the title.
		topLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		baseLayout.addView(topLayout, topParmas);
		
		////////////////////////////获取界面中间内容／底端内容布局//////////////////////////////////////////////////////////////////////
		ScrollView scorllView = new ScrollView(act);
		// The scroll view fills the full remaining height below the title. The keypad is added
		// later and overlaps its lower part.
		scorllView.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams bottomParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		bottomParmas.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		baseLayout.addView(scorllView, bottomParmas);
		// A ScrollView takes only one direct child, so every scrolling view is placed inside this
		// single RelativeLayout.
		RelativeLayout scorllLayout = new RelativeLayout(act);
		scorllView.addView(scorllLayout, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		/////////////////////////////////获取订单信息布局/////////////////////////////////////////////////////////////////////////////
		OrderInfoLayout orderInfoLayout = new OrderInfoLayout();
		View orderInfoView = orderInfoLayout.getOrderInfoLayout(act);
		orderInfoView.setId(TOP_ORDER_INFO_LAYOUT_ID);
		RelativeLayout.LayoutParams orderInfoParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		// setPadding replaces all four paddings. Any left, top or right padding the order-info
		// view came with becomes 0, leaving only a 10 px bottom gap.
		orderInfoView.setPadding(0, 0, 0, 10);
		scorllLayout.addView(orderInfoView,orderInfoParmas);
		
		
		///////////////////////////////////获取中间内容布局///////////////////////////////////////////////////////////////////////////////
		RelativeLayout contentLayout = new RelativeLayout(act);
		contentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams contentParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// This BELOW rule resolves only because both views are children of scorllLayout. Moving
		// either one to another parent breaks the rule.
		contentParmas.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		scorllLayout.addView(contentLayout,contentParmas);
		
		TextView line = new TextView(act);
		line.setBackgroundColor(Color.rgb(207, 207, 207));
		RelativeLayout.LayoutParams lineParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
		// The 1 px grey divider has no ID and no rules, so it sits at the top-left of the content
		// area.
		contentLayout.addView(line, lineParmas);
		
		RelativeLayout twoInputLayout = new RelativeLayout(act);
		twoInputLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		twoInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000two_inputs_bg_img"));
		// The height is 110 px: the 55 px bank row plus the 55 px input row stacked below it.
		RelativeLayout.LayoutParams twoInputParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 110);
		twoInputParmas.leftMargin = 6;
		twoInputParmas.rightMargin  = 6;
		// twoInputLayout has no vertical rule, so it also starts at the top. Its 6 px top margin
		// keeps it clear of the divider.
		twoInputParmas.topMargin = 6;
		contentLayout.addView(twoInputLayout, twoInputParmas);
		
		RelativeLayout chooseBankBtn = new RelativeLayout(act);
		chooseBankBtn.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBankBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000choose_bank_btn_img"));
		RelativeLayout.LayoutParams chooseBankBtnParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 55);
		twoInputLayout.addView(chooseBankBtn, chooseBankBtnParmas);
		
		ImageView bankLogo = new ImageView(act);
		bankLogo.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		RelativeLayout.LayoutParams logoParmas = new RelativeLayout.LayoutParams(32, 32);
		logoParmas.addRule(RelativeLayout.CENTER_VERTICAL);
		logoParmas.leftMargin = 10;
		chooseBankBtn.addView(bankLogo, logoParmas);
		// While the logo is GONE it takes no width, and the text sits 6 px from the left. Once the
		// logo is made VISIBLE, the text shifts right of the 32 px logo.
		bankLogo.setVisibility(View.GONE);
		
		TextView chooseBankText = new TextView(act);
		chooseBankText.setGravity(Gravity.CENTER_VERTICAL);
		chooseBankText.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseBankText.setText("请选择银行");
		chooseBankText.setTextColor(Color.rgb(64, 64, 64));
		chooseBankText.setTextSize(14);
		RelativeLayout.LayoutParams chooseBankTextParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		chooseBankTextParmas.leftMargin = 6;
		chooseBankTextParmas.rightMargin = 6;
		chooseBankTextParmas.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_BANK_LOGO_ID);
		chooseBankTextParmas.addRule(RelativeLayout.CENTER_VERTICAL);
		chooseBankBtn.addView(chooseBankText, chooseBankTextParmas);
		
		// The length filter caps the entry at 23 characters.
		InputFilter filters[] = {new InputFilter.LengthFilter(23)};
		// InputType.TYPE_NULL is passed as the input type. The field and clear-button IDs are
		// handed in rather than set here.
		RelativeLayout cardNumEditLayout = CommonUtils.getInputEditText(act, filters, MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID, CLEAR_BTN_ID, InputType.TYPE_NULL, "输入银行卡号", null, null);
		RelativeLayout.LayoutParams cardNumEditParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 55);
		cardNumEditParmas.rightMargin = 6;
		cardNumEditParmas.leftMargin = 4;
		// Placing this row BELOW the bank row, at 55 px tall, fills the 110 px box exactly.
		cardNumEditParmas.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		twoInputLayout.addView(cardNumEditLayout, cardNumEditParmas);
		
		TextView tipsText = new TextView(act);
		tipsText.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		tipsText.setText("请按提示完成支付操作");
		tipsText.setTextColor(Color.rgb(127, 127, 127));
		tipsText.setTextSize(12);
		RelativeLayout.LayoutParams tipsTextParmas = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tipsTextParmas.topMargin = 4;
		// ALIGN_LEFT and ALIGN_RIGHT together stretch the hint to the input box's horizontal span,
		// 6 px in from each side. This overrides its WRAP_CONTENT width.
		tipsTextParmas.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextParmas.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextParmas.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		contentLayout.addView(tipsText, tipsTextParmas);
		
		
		Button nextBtn = new Button(act);
		nextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(14);
		nextBtn.setTextColor(MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, Color.rgb(166,166,166)));
		nextBtn.setBackgroundDrawable(MySelector.newSelector(act, MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000bottom"), 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000bottom_press"),
				null, MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000bottom_grey")));
		RelativeLayout.LayoutParams nextBtnParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnParmas.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnParmas.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		// Vertical order is a chain: input box, then hint, then Next, then spacer. Moving one of
		// them means updating the BELOW rule of the view that follows it.
		nextBtnParmas.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_TIPS_TEXT_ID);
		nextBtnParmas.topMargin = 8;
		nextBtnParmas.bottomMargin = 10;
		// The button starts disabled, so it shows its disabled styling and ignores taps until
		// setEnabled(true) is called.
		nextBtn.setEnabled(false);
		contentLayout.addView(nextBtn, nextBtnParmas);
		
		
		/////////////////////////////////////添加键盘布局///////////////////////////////////////////////////////////////////////////////////
		LinearLayout keyboardLayout = new KeyBoardLayout().getKeyBoardCVV2Layout(act);
		// The black background fills any gaps between and around the key rows.
		keyboardLayout.setBackgroundColor(Color.BLACK);
		RelativeLayout.LayoutParams keyboardParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The keypad is added to baseLayout after the scroll view, so it is drawn above the scroll
		// view and stays fixed at the bottom while the content scrolls beneath it.
		keyboardParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		baseLayout.addView(keyboardLayout, keyboardParmas);
		
		RelativeLayout keyboardBlankLayout = new RelativeLayout(act);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The height divides before multiplying, using integers. A screen height of 480 gives 480
		// / 5 = 96, then 96 * 2 = 192 px; 483 also gives 192. FusionField.mScreenHeight is read at
		// build time, so a value of 0 yields a zero-height spacer.
		RelativeLayout.LayoutParams keyboardBlankLayoutParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, FusionField.mScreenHeight/5 * 2);
		keyboardBlankLayoutParmas.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_NEXT_BTN_ID);
		contentLayout.addView(keyboardBlankLayout,keyboardBlankLayoutParmas);
		// GONE means the spacer takes no space. Making it VISIBLE lengthens the scrollable content
		// below Next by that computed height.
		keyboardBlankLayout.setVisibility(View.GONE);
		// The returned root is the only handle the caller gets; the ID constants are how it
		// reaches the views inside.
		return baseLayout;		
		
	}
		

		
}
