/*
 * Builds, in code, a bank-card entry screen. A title bar sits on top and a scrolling body sits
 * under it, holding order details, a bank picker row, a card-number field, a tip line and a next
 * button. A hidden keypad is pinned to the bottom. Views are placed with RelativeLayout rules that
 * point to each other by the numeric ids declared here, so each id must be set on its view before
 * sibling rules that name it are measured. This method sets no listeners itself; callers find the
 * parts by these ids to fill and drive them.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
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

public class OrderFromLayout {
	/**
	 * 订单信息ID
	 */
	public static final int TOP_ORDER_INFO_LAYOUT_ID=700001;
	/**
	 * ScroolView
	 */
	public static final int SCORLLVIEW_ID=700002;
	/**
	 * These ids are in the 700001 range, well apart from the keypad's ids 73 to 85, so lookups in
	 * the combined tree cannot confuse the two sets.
	 */
	public static final int MIDDLE_CONTENT_LAYOUT_ID=700003;
	public static final int TOP_TITLE_LAYOUT_ID=700004;
	public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID=700005;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID=700006;
	public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID=700007;
	public static final int MIDDLE_CONTENT_TIPS_TEXT_ID=700008;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID=700009;
	public static final int MIDDLE_CONTENT_NEXT_BTN_ID=700010;
	public static final int MIDDLE_CONTENT_BANK_LOGO_ID=700011;
	public static final int KEYBOARD_BLANK_LAYOUT_ID=700012;
	public static final int CLEAR_BTN_ID=700013;
	/**
	 * Reads FusionField.mResPath and FusionField.mScreenHeight at call time, so both must already
	 * hold their final values.
	 */
	public View getOrderFromLayout(Activity activity){
		RelativeLayout container=new RelativeLayout(activity);
		container.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bg"));
		//顶栏
		RelativeLayout title=new TopLayout().getTopLayout(activity);
		// Sets this id on the bar returned by TopLayout, replacing any id it had, because the
		// scroll view's BELOW rule names TOP_TITLE_LAYOUT_ID.
		title.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams titleLayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		container.addView(title, titleLayoutParams);
		//Sroolview
		ScrollView scrollView=new ScrollView(activity);
		scrollView.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams scrollViewParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// BELOW places the scroll view under the title bar, and MATCH_PARENT height lets it take
		// the rest of the container.
		scrollViewParams.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		container.addView(scrollView,scrollViewParams);
		//滚动内容
		RelativeLayout scroll=new RelativeLayout(activity);
		// A ScrollView may hold only one direct child, so every scrolling part goes inside this
		// single RelativeLayout.
		scrollView.addView(scroll, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		//订单信息
		View orderInfo=new com.brilavia.ui.layout800_1280.OrderInfoLayout().getOrderInfoLayout(activity);
		orderInfo.setId(TOP_ORDER_INFO_LAYOUT_ID);
		orderInfo.setBackgroundColor(0xfffef6e6);
		RelativeLayout.LayoutParams orderInfoParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// A bottom padding of 20 pixels lets the tinted order-info background run past its last
		// line.
		orderInfo.setPadding(0, 0,0,20);
		scroll.addView(orderInfo,orderInfoParams);
		//内容
		RelativeLayout scrollContent=new RelativeLayout(activity);
		scrollContent.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams content=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Anchoring to the order info's id stacks the content under it; without the rule both
		// would overlap at the top of the RelativeLayout.
		content.addRule(RelativeLayout.BELOW,TOP_ORDER_INFO_LAYOUT_ID);
		scroll.addView(scrollContent,content);
		//分割线
		TextView fenGe=new TextView(activity);
		fenGe.setBackgroundColor(0xffcfcfcf);
		// A 1-pixel-high view with a grey background draws a divider across the top of the content
		// block.
		RelativeLayout.LayoutParams fenGeParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		scrollContent.addView(fenGe, fenGeParams);
		//两输入框及银行logo名称
		RelativeLayout twoInput=new RelativeLayout(activity);
		twoInput.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		twoInput.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000two_inputs_bg_img"));
		// A fixed box 160 pixels high with 22-pixel side margins and a 26-pixel gap above it.
		RelativeLayout.LayoutParams twoInputParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 160);
		twoInputParams.leftMargin=22;
		twoInputParams.rightMargin=22;
		twoInputParams.topMargin=26;
		scrollContent.addView(twoInput, twoInputParams);
		//选择银行布局
		RelativeLayout chooseBank=new RelativeLayout(activity);
		chooseBank.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBank.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000choose_bank_btn_img"));
		RelativeLayout.LayoutParams chooseBankParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 82);
		twoInput.addView(chooseBank, chooseBankParams);
		//银行logo
		ImageView bankLogo=new ImageView(activity);
		bankLogo.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		RelativeLayout.LayoutParams bankLogoParams=new RelativeLayout.LayoutParams(54,54);
		bankLogoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoParams.leftMargin=10;
		chooseBank.addView(bankLogo, bankLogoParams);
		//默认隐藏
		bankLogo.setVisibility(View.GONE);
		//提示选择银行
		TextView chooseBankListTip=new TextView(activity);
		chooseBankListTip.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseBankListTip.setText("请选择银行");
		chooseBankListTip.setTextColor(0xff404040);
		chooseBankListTip.setTextSize(20);
		chooseBankListTip.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams chooseBankListTipParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 82);
		chooseBankListTipParams.leftMargin=16;
		chooseBankListTipParams.rightMargin=16;
		// While the logo is GONE the tip text starts near the left of the row. Making the logo
		// visible moves the tip to its right.
		chooseBankListTipParams.addRule(RelativeLayout.RIGHT_OF,MIDDLE_CONTENT_BANK_LOGO_ID);
		chooseBank.addView(chooseBankListTip, chooseBankListTipParams);
		
		//输入银行卡号 EditText
		RelativeLayout inputCard = CommonUtils.getInputEditText(activity,
				new InputFilter[]{new InputFilter.LengthFilter(23)},MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID,CLEAR_BTN_ID,
				InputType.TYPE_NULL, "输入银行卡号", null,null);
		// The card field built above is capped at 23 characters by LengthFilter. TYPE_NULL tells
		// the input method there is no editable text type, which normally keeps the system soft
		// keyboard from editing this field.
		RelativeLayout.LayoutParams inputCardParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 78);
		inputCardParams.rightMargin=16;
		inputCardParams.leftMargin=6;
		// Placed under the bank picker inside the 160-pixel box. The picker's 82 pixels plus the
		// field's 78 make exactly 160, so the two rows fill the box.
		inputCardParams.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		twoInput.addView(inputCard, inputCardParams);
		//提示文本
		TextView tipText=new TextView(activity);
		tipText.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		tipText.setText("请按提示完成支付操作");
		tipText.setTextColor(0xff7f7f7f);
		tipText.setTextSize(16);
		RelativeLayout.LayoutParams tipTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		tipTextParams.topMargin=16;
		// Aligning both edges to the input box makes the tip exactly as wide as the box, with the
		// same 22-pixel inset on each side.
		tipTextParams.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipTextParams.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipTextParams.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		scrollContent.addView(tipText, tipTextParams);
		
		//下一步Button
		Button nextStep=new Button(activity);
		nextStep.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		nextStep.setText("下一步");
		nextStep.setTextSize(24);
		nextStep.setTextColor(MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff,0xffa6a6a6));
		nextStep.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bottom"), MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bottom_press"), null, MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bottom_grey")));
		RelativeLayout.LayoutParams nextStepParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		nextStepParams.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextStepParams.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextStepParams.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_TIPS_TEXT_ID);
		nextStepParams.topMargin=26;
		// Starts disabled, so it keeps its disabled look until setEnabled(true) is called on the
		// view found by MIDDLE_CONTENT_NEXT_BTN_ID.
		nextStep.setEnabled(false);
		scrollContent.addView(nextStep, nextStepParams);
		//添加键盘
		LinearLayout keyboard=new KeyBoardLayout().getKeyBoardCVV2Layout(activity);
		keyboard.setBackgroundColor(0xff000000);
		RelativeLayout.LayoutParams keyboardParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The keypad is added to the outer container after the scroll view, so when shown it draws
		// on top of the scrolling body. ALIGN_PARENT_BOTTOM pins it to the bottom edge.
		keyboardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		container.addView(keyboard, keyboardParams);
		//空白键盘
		RelativeLayout keyBoardBlank=new RelativeLayout(activity);
		keyBoardBlank.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// Integer division runs first. A 960-pixel screen gives 960 / 5 = 192, then 192 * 2 = 384.
		// That equals the keypad's four rows of 960 / 10 = 96 whenever both height sources agree.
		RelativeLayout.LayoutParams keyBoardBlankParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FusionField.mScreenHeight/5*2);
		keyBoardBlankParams.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_NEXT_BTN_ID);
		scrollContent.addView(keyBoardBlank, keyBoardBlankParams);
		// Hidden by default. When made visible it lengthens the scrolling content by its height,
		// so the fields and the next button can scroll up above the keypad.
		keyBoardBlank.setVisibility(View.GONE);
		return container;
	}
}
