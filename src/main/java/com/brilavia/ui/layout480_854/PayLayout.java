/*
 * Builds the payment confirmation screen in code. A root with a background image holds the shared
 * top bar from TopLayout and, below it, a ScrollView. The ScrollView's single RelativeLayout
 * stacks a prompt, a row with a numeric code input and a request button, a full-width confirm
 * button and two small note lines. Placement rules point at the ID constants, which also let
 * callers find views through findViewById to set text and listeners, as none are attached here.
 * The input row widths are computed from FusionField.mScreenWidth at build time.
 */
package com.brilavia.ui.layout480_854;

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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 确定支付界面
 *
 */
public class PayLayout {

	/**
	 * Set on the TopLayout result so the ScrollView's BELOW rule can find the bar.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 160001;
	/*****************scroll区域BEGIN********************/
	public static final int SCROLL_VIEW_ID = 160002;
	
	/**
	 * The prompt's ID serves as the left/right reference for the input row and the confirm button.
	 * The confirm button's ID anchors the note lines.
	 */
	public static final int TOP_TEXT_LAYOUT_ID = 160003;
	public static final int MIDDLE_SMS_INPUT_LAYOUT_ID = 160004;
	public static final int MIDDLE_SMS_INPUT_EDITTEXT_ID = 160005;
	public static final int MIDDLE_GET_SMS_BTN_ID = 160006;
	public static final int BOTTOM_PAY_BTN_ID = 160007;
	public static final int SMS_CODE_CLEAR_BTN_ID = 160008;
	public static final int GONGSHANG_FAQ_LABLE_ID = 160009;
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 1600010;
	/*****************scroll区域END********************/
	
	public RelativeLayout getPayLayout(Activity activity) {
		// Heights and margins are raw pixels in LayoutParams, while fontSize is read as sp by
		// setTextSize.
		int topMargin = 10;		// 文本上方间距
		int buttonHeight = 72;	// 按钮高度
		int textHeight = 96;	// 文本高度
		int rightMargin = 16;	// 文本右边间距
		int leftMargin = 16;	// 文本左边间距
		float fontSize = 18;	// 文本大小
		int blackTextColor = 0xFF404040;		// 黑色
		// 根布局
		RelativeLayout payRootLayout = new RelativeLayout(activity);
		payRootLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000bg"));
		
		// 顶栏布局
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The two-argument form with RelativeLayout.TRUE has the same effect as the one-argument
		// addRule used elsewhere.
		topTitleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		payRootLayout.addView(topTitleLayout, topTitleLayoutParams);
		
		// Scroll
		ScrollView scrollLayout = new ScrollView(activity);	
		scrollLayout.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// The ScrollView fills everything below the top bar, so only the content under the bar
		// scrolls.
		scrollLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		payRootLayout.addView(scrollLayout, scrollLayoutParams);
		// A ScrollView accepts a single direct child, so all scrolling content goes into this one
		// RelativeLayout.
		RelativeLayout scrollChildLayout = new RelativeLayout(activity);
		scrollLayout.addView(scrollChildLayout, 
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		/*******************scroll子布局BEGIN***********************/
		// 提示语。已向手机xxxxxxxx发送短信验证码，请输入您收到的验证码以完成身份验证。
		TextView topTextLayout = new TextView(activity);
		topTextLayout.setId(TOP_TEXT_LAYOUT_ID);
		topTextLayout.setGravity(Gravity.CENTER_VERTICAL);
		// %1$s is a java.util.Formatter positional specifier. setText does not format it, so the
		// specifier shows literally unless the text is replaced with a formatted string.
		String messageText = "已向手机" + "%1$s" + "发送短信验证码，请输入您收到的验证码以完成身份验证";
		topTextLayout.setText(messageText);
		topTextLayout.setTextColor(blackTextColor);	
		topTextLayout.setTextSize(fontSize);
		// The prompt has a fixed 96 px height, and the CENTER_VERTICAL gravity set above centres
		// its lines inside that box.
		RelativeLayout.LayoutParams topTextLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				textHeight);
		topTextLayoutParams.leftMargin = leftMargin;
		topTextLayoutParams.topMargin = topMargin;
		topTextLayoutParams.rightMargin = rightMargin;
		scrollChildLayout.addView(topTextLayout, topTextLayoutParams);
		
		// 输入框
		RelativeLayout middleSmsInputLayout = new RelativeLayout(activity);
		middleSmsInputLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleSmsInputLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				buttonHeight);
		// The row copies the prompt's left and right edges, so it spans the screen less 16 px on
		// each side. It sits 30 px below the prompt and is 72 px tall.
		middleSmsInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		middleSmsInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		middleSmsInputLayoutParams.topMargin = 30;
		middleSmsInputLayoutParams.addRule(RelativeLayout.BELOW, TOP_TEXT_LAYOUT_ID);
		scrollChildLayout.addView(middleSmsInputLayout, middleSmsInputLayoutParams);
		
		// "输入验证码"输入框
		DigitsKeyListener clearSmsButtonListener = null;
		// CommonUtils builds the input with its clear button from the two IDs passed.
		// LengthFilter(6) caps the entry at six characters, and TYPE_CLASS_NUMBER asks for a
		// numeric keyboard.
		View codeEditText = CommonUtils.getInputEditText(activity, new InputFilter[] { new InputFilter.LengthFilter(6) },
				MIDDLE_SMS_INPUT_EDITTEXT_ID, SMS_CODE_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER,
				"输入验证码", clearSmsButtonListener, "a00000single_input_bg_img");
		// Each half of the row is mScreenWidth / 2 - 26 px wide. For a 480 px width that gives 214
		// px each, and in the 448 px row (480 - 16 - 16) that leaves a 20 px gap between input and
		// button.
		RelativeLayout.LayoutParams codeEditTextParams = new RelativeLayout.LayoutParams(
				FusionField.mScreenWidth / 2 - 26, LayoutParams.MATCH_PARENT);
		// With no rules, the input takes the row's top-left corner.
		middleSmsInputLayout.addView(codeEditText, codeEditTextParams);
		
		// “获取短信验证码”按钮
		Button getSmsTextButton = new Button(activity);
		getSmsTextButton.setId(MIDDLE_GET_SMS_BTN_ID);
		getSmsTextButton.setText("获取短信验证码");
		getSmsTextButton.setTextSize((float) 16);
		// Text colours come from MySelector: white in the first three slots and grey (166, 166,
		// 166) in the fourth. The confirm button uses the same set.
		getSmsTextButton.setTextColor(MySelector.createColorStateList(
				Color.WHITE, Color.WHITE, Color.WHITE, Color.rgb(166, 166, 166)));
		Drawable getSmsTextButtonBackPic = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000bottom");
		Drawable getSmsTextButtonDownPic = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000bottom_press");
		Drawable getSmsTextButtonGreyPic = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000bottom_grey");
		Drawable getSmsTextButtonBackground = MySelector.newSelector(activity, getSmsTextButtonBackPic,
				getSmsTextButtonDownPic, null, getSmsTextButtonGreyPic);
		getSmsTextButtonBackground = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000bottom_grey");
		getSmsTextButton.setBackgroundDrawable(getSmsTextButtonBackground);
		RelativeLayout.LayoutParams getSmsTextButtonParams = new RelativeLayout.LayoutParams(
				FusionField.mScreenWidth / 2 - 26, LayoutParams.MATCH_PARENT);
		// Pinned to the row's right edge, opposite the input.
		getSmsTextButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		middleSmsInputLayout.addView(getSmsTextButton, getSmsTextButtonParams);
		
		// “确定支付”按钮
		Button confirmPayButton = new Button(activity);
		confirmPayButton.setId(BOTTOM_PAY_BTN_ID);
		confirmPayButton.setText("确定支付");
		confirmPayButton.setTextSize((float) 22);
		confirmPayButton.setTextColor(MySelector.createColorStateList(
				Color.WHITE, Color.WHITE, Color.WHITE, Color.rgb(166, 166, 166)));
		Drawable confirmPayButtonBackPic = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000bottom");
		Drawable confirmPayButtonDownPic = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000bottom_press");
		Drawable confirmPayButtonGreyPic = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000bottom_grey");
		// The state drawable combines the three images loaded just above, with null passed in the
		// third slot.
		Drawable confirmPayButtonBackground = MySelector.newSelector(activity, confirmPayButtonBackPic,
				confirmPayButtonDownPic, null, confirmPayButtonGreyPic);		
		confirmPayButton.setBackgroundDrawable(confirmPayButtonBackground);
		RelativeLayout.LayoutParams confirmPayButtonParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		confirmPayButtonParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		confirmPayButtonParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		// The confirm button spans the prompt's width and sits 32 px below the input row.
		confirmPayButtonParams.addRule(RelativeLayout.BELOW, MIDDLE_SMS_INPUT_LAYOUT_ID);
		confirmPayButtonParams.topMargin = 32;
		scrollChildLayout.addView(confirmPayButton, confirmPayButtonParams);
		
		//"注：首次支付请确认已开通工银E支付，如果未开通
		TextView textgongshang = new TextView(activity);
		textgongshang.setId(GONGSHANG_FAQ_LABLE_ID);
		textgongshang.setGravity(Gravity.CENTER_VERTICAL);
		String gong="注：首次支付请确认已开通工银E支付，如果未开通";
		textgongshang.setText(gong);
		textgongshang.setTextColor(blackTextColor);	
		textgongshang.setTextSize((float) 12);
		RelativeLayout.LayoutParams textgongshangParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		topTextLayoutParams.leftMargin = leftMargin;
		topTextLayoutParams.topMargin = topMargin;
		topTextLayoutParams.rightMargin = rightMargin;
		// The note sits under the confirm button and matches its left and right edges.
		textgongshangParams.addRule(RelativeLayout.BELOW, BOTTOM_PAY_BTN_ID);
		textgongshangParams.addRule(RelativeLayout.ALIGN_LEFT, BOTTOM_PAY_BTN_ID);
		textgongshangParams.addRule(RelativeLayout.ALIGN_RIGHT, BOTTOM_PAY_BTN_ID);
		scrollChildLayout.addView(textgongshang, textgongshangParams);
		TextView textgongshangButton = new TextView(activity);
		// The "open now" line is a plain TextView rather than a Button, and no click handler is
		// set here.
		textgongshangButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		textgongshangButton.setGravity(Gravity.CENTER_VERTICAL);
		String gon="点此开通";
		textgongshangButton.setText(gon);
		textgongshangButton.setTextColor(0xFF6699CC);	
		textgongshangButton.setTextSize((float) 12);
		RelativeLayout.LayoutParams textgongshangButtonParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Placed directly under the note and sharing its width, so the two lines read as one
		// block.
		textgongshangButtonParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		textgongshangButtonParams.addRule(RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
		textgongshangButtonParams.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
		scrollChildLayout.addView(textgongshangButton, textgongshangButtonParams);
		
		/*******************scroll子布局END***********************/
		
		return payRootLayout;
	}
}
