/*
 * Builds, entirely in code, a payment screen for a bound card. It has a title bar and then a
 * scrolling area with order details, a card row, a CVV2 entry row and a next button. A CVV2 keypad
 * is fixed to the bottom of the screen. getBindPayLayout makes a new view tree on every call,
 * keeps no state of its own and returns the root. Placement uses RelativeLayout rules that point
 * at the fixed integer ids at the end of the class, and code holding the returned root can use the
 * same ids to look up single views. The bound card list and the keyboard spacer start hidden.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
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
 * 快捷绑定重定向界面
 */
public class BindPayLayout {
	

	/**
	 * 获取快捷重定向界面
	 */
	public RelativeLayout getBindPayLayout(Activity activity) {
		// The root holds three direct children: the title bar, the scroll view and the keypad.
		// Everything else is nested inside the scroll view.
		RelativeLayout bindPayLayout = new RelativeLayout(activity);
		Drawable background = MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bg");
		bindPayLayout.setBackgroundDrawable(background);

		// 设置最顶端的标题栏
		TopLayout topLayout = new TopLayout();
		RelativeLayout topTitleLayout = topLayout.getTopLayout(activity);
		// The id must be set before any sibling rule refers to it. The scroll view's BELOW rule
		// below resolves against this id, and without it the scroll view would start at the top
		// edge, under the title.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topTitleLayoutParam = new LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		bindPayLayout.addView(topTitleLayout, topTitleLayoutParam);

		// 中间内容布局
		ScrollView contentScrollView = new ScrollView(activity);
		contentScrollView.setId(SCORLLVIEW_ID);
		LayoutParams contentScrollParam = new LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// The scroll view fills all the space under the title bar. The keypad added later is laid
		// over its lower part rather than taking space from it.
		contentScrollParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		bindPayLayout.addView(contentScrollView, contentScrollParam);
		
		// A ScrollView takes a single direct child, so every scrolling widget hangs off this one
		// RelativeLayout.
		RelativeLayout scrollContentLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollContentLayoutParams = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		contentScrollView.addView(scrollContentLayout,
				scrollContentLayoutParams);

		// 订单信息布局
		RelativeLayout.LayoutParams orderInfoLayoutParam;
		OrderInfoLayout orderInfoLayout = new OrderInfoLayout();
		View orderInfo = orderInfoLayout.getOrderInfoLayout(activity);
		orderInfo.setId(TOP_ORDER_INFO_LAYOUT_ID);
		// The colour is opaque ARGB: alpha ff, then a pale warm tint. The 20 px of bottom padding
		// keeps the order text off the content that follows.
		orderInfo.setBackgroundColor(0xfffef6e6);
		orderInfoLayoutParam = new LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		orderInfo.setPadding(0, 0, 0, 20);
		scrollContentLayout.addView(orderInfo, orderInfoLayoutParam);

		// 中间内容部分(Y轴方向 占到剩下的所有空间)
		RelativeLayout middleContentLayout = new RelativeLayout(activity);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleContentLayoutParam = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// Only this BELOW rule keeps the middle content under the order info. The order info has
		// no rules of its own, so it sits at the top of the scroll content.
		middleContentLayoutParam.addRule(RelativeLayout.BELOW,
				TOP_ORDER_INFO_LAYOUT_ID);
		scrollContentLayout.addView(middleContentLayout,
				middleContentLayoutParam);

		// 卡信息和绑定卡列表的外框
		RelativeLayout bindCardsListFrameLayout = new RelativeLayout(activity);
		bindCardsListFrameLayout.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		RelativeLayout.LayoutParams bindCardsListFrameLayoutParam = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins here and below are raw pixel values, because LayoutParams take pixels. The frame
		// is inset 16 px on both sides and 30 px below the order info.
		bindCardsListFrameLayoutParam.leftMargin = (16);
		bindCardsListFrameLayoutParam.rightMargin = (16);
		bindCardsListFrameLayoutParam.topMargin = (30);
		middleContentLayout.addView(bindCardsListFrameLayout,
				bindCardsListFrameLayoutParam);

		RelativeLayout cardInfoLayout = new RelativeLayout(activity);
		cardInfoLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardInfoLayout.setBackgroundColor(Color.WHITE);
		LayoutParams cardInfoLayoutParams = new LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, 90);
		bindCardsListFrameLayout.addView(cardInfoLayout, cardInfoLayoutParams);

		// 银行卡对应的LOGO图片
		ImageView bankLogoImageView = new ImageView(activity);
		// No image is set on the logo in this method. It only reserves a 54×54 slot that can be
		// reached through its id.
		bankLogoImageView.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		RelativeLayout.LayoutParams bankLogoImageViewParams = new RelativeLayout.LayoutParams(
				54, 54);
		bankLogoImageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoImageViewParams.leftMargin = 24;
		cardInfoLayout.addView(bankLogoImageView, bankLogoImageViewParams);

		// 银行卡对应的银行名称文字
		TextView bankNameTextView = new TextView(activity);
		bankNameTextView.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
		// The bank text is a fixed string at this point. Showing a different card means replacing
		// it through MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID.
		bankNameTextView.setText("中国农业银行信用卡(尾号6666)");
		RelativeLayout.LayoutParams bankNameTextViewParams = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		bankNameTextView.setTextColor(0xff404040);
		bankNameTextView.setTextSize(16);
		bankNameTextView.setGravity(Gravity.CENTER_VERTICAL);
		bankNameTextViewParams.leftMargin = 14;
		bankNameTextViewParams.addRule(RelativeLayout.RIGHT_OF,
				MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		cardInfoLayout.addView(bankNameTextView, bankNameTextViewParams);

		ImageView arrowImageView = new ImageView(activity);
		arrowImageView.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
		arrowImageView.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000arrow_down"));
		LayoutParams arrowImageViewParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		arrowImageViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowImageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
		cardInfoLayout.addView(arrowImageView, arrowImageViewParams);

		// cardInfoLayout底部线
		TextView cardInfoBottomLine = new TextView(activity);
		cardInfoBottomLine.setId(CARD_INFO_BOTTOM_LINE_ID);
		cardInfoBottomLine.setBackgroundColor(0xffcfcfcf);
		LayoutParams cardInfoBottomLineParams = new LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, 1);
		// A 1 px grey line pinned to the bottom of the 90 px card row separates it from the card
		// list when that list is shown.
		cardInfoBottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cardInfoLayout.addView(cardInfoBottomLine, cardInfoBottomLineParams);

		RelativeLayout bindCardsListLayout = new BindCardsListLayout()
				.getBindCardsListLayout(activity);
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		RelativeLayout.LayoutParams bindCardsListLayoutParams = new LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// Matching the card row's left, right and bottom edges makes the list exactly as wide as
		// the row and places it directly beneath.
		bindCardsListLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListLayoutParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);

		bindCardsListFrameLayout.addView(bindCardsListLayout,
				bindCardsListLayoutParams);
		// While the list is GONE it takes no space, so the wrap-content frame is only as tall as
		// the card row. Making it visible grows the frame, and the CVV2 row and button below move
		// down with it.
		bindCardsListLayout.setVisibility(View.GONE);

		// 外框上下线
		TextView bindCardsTopLine = new TextView(activity);
		bindCardsTopLine.setId(CARD_INFO_TOP_LINE_ID);
		bindCardsTopLine.setBackgroundColor(0xffcfcfcf);
		// These params carry no RelativeLayout rules, so the 1 px line lands at the frame's top
		// edge. It is added after the card row and so is drawn over the row's top pixel.
		LinearLayout.LayoutParams cardInfoTopLineParams = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, 1);
		bindCardsListFrameLayout.addView(bindCardsTopLine,
				cardInfoTopLineParams);

		TextView cardInfoBottomLine2 = new TextView(activity);
		cardInfoBottomLine2.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
		cardInfoBottomLine2.setBackgroundColor(0xffcfcfcf);
		RelativeLayout.LayoutParams cardInfoBottomLineParams2 = new LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, 1);
		// This line tracks the frame's bottom edge. It therefore marks the end of the card row
		// while the list is hidden, and the end of the list once the list is visible.
		cardInfoBottomLineParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bindCardsListFrameLayout.addView(cardInfoBottomLine2,
				cardInfoBottomLineParams2);

		// CVV2输入框布局
		RelativeLayout cvv2InputLayout = new RelativeLayout(activity);
		cvv2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		RelativeLayout.LayoutParams cvv2InputParams = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, 82);
		cvv2InputParams.topMargin = 22;
		// 设置左边靠近左边
		cvv2InputParams.addRule(RelativeLayout.ALIGN_LEFT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// 设置右边靠近有边
		cvv2InputParams.addRule(RelativeLayout.ALIGN_RIGHT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// 设置在bindCardsList布局下面
		cvv2InputParams.addRule(RelativeLayout.BELOW, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		
		middleContentLayout.addView(cvv2InputLayout, cvv2InputParams);

		// CVV2输入框输入控件
		InputFilter[] inputFilterCvv2 = new InputFilter[] { new InputFilter.LengthFilter(4) };

		// The password variation masks the typed digits. The returned RelativeLayout is a wrapper
		// around the field, so it gets its own id, CVV2_EDITTEXT_LAYOUT_ID, separate from the
		// field's own MIDDLE_CVV2_EDITTEXT_ID.
		RelativeLayout inputEditTextMM = CommonUtils.getInputEditText(activity,
				inputFilterCvv2, MIDDLE_CVV2_EDITTEXT_ID,
				CVV2_CLEAR_BTN_ID,
				InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2",
				new DigitsKeyListener(false, false),
				"a00000single_input_bg_img");

		inputEditTextMM.setId(CVV2_EDITTEXT_LAYOUT_ID);
		LayoutParams inputEditTextMMParams = new LayoutParams(
				180, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		cvv2InputLayout.addView(inputEditTextMM, inputEditTextMMParams);

		TextView cvv2TipsTextView = new TextView(activity);
		cvv2TipsTextView.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2TipsTextView.setText("卡背面签名栏\n后三位数字");
		RelativeLayout.LayoutParams cvv2TipsTextViewParams = new RelativeLayout.LayoutParams(
				200,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		cvv2TipsTextView.setTextColor(0xff7f7f7f);
		cvv2TipsTextView.setTextSize(16);
		cvv2TipsTextView.setGravity(Gravity.CENTER_VERTICAL);
		// The tips text is pinned to the right edge. The image's LEFT_OF rule below depends on
		// this id to stop short of the text.
		cvv2TipsTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cvv2InputLayout.addView(cvv2TipsTextView, cvv2TipsTextViewParams);

		ImageView cvv2TipsImageView = new ImageView(activity);
		cvv2TipsImageView.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		cvv2TipsImageView
				.setImageBitmap(MyGetPicture.getBitmapPicture(activity,
						FusionField.mResPath + "a00000cvv2_tips_img"));
		RelativeLayout.LayoutParams cvv2TipsImageViewParams = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		cvv2TipsImageViewParams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		cvv2TipsImageViewParams.addRule(RelativeLayout.LEFT_OF,
				MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2TipsImageViewParams.leftMargin = 16;
		cvv2InputLayout.addView(cvv2TipsImageView, cvv2TipsImageViewParams);

		Button bottomNextButton = new Button(activity);
		bottomNextButton.setText("下一步");
		bottomNextButton.setTextSize(22);
		// Four colours go to MySelector: white three times and then grey 0xffa6a6a6. Every state
		// except the one given grey keeps white text.
		ColorStateList cslt = MySelector.createColorStateList(0xffffffff,
				0xffffffff, 0xffffffff, 0xffa6a6a6);
		bottomNextButton.setTextColor(cslt);
		
		Drawable normal = MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bottom");

		Drawable pressed = MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bottom_press");

		Drawable unable = MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bottom_grey");

		// The three loaded drawables become one background that switches with the button's state.
		// The null in the third slot supplies no image for that state.
		StateListDrawable mBtnInitFCD = MySelector.newSelector(activity,
				normal, pressed, null, unable);
		bottomNextButton.setBackgroundDrawable(mBtnInitFCD);

		bottomNextButton.setId(BOTTOM_NEXT_BTN_ID);
		RelativeLayout.LayoutParams bottomNextButtonParams = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		// The next button lines up with the card frame's edges rather than the parent's, so it
		// keeps the same 16 px side insets. It sits 32 px below the CVV2 row.
		bottomNextButtonParams.addRule(RelativeLayout.ALIGN_LEFT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		bottomNextButtonParams.addRule(RelativeLayout.ALIGN_RIGHT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		bottomNextButtonParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CVV2_INPUT_LAYOUT_ID);

		bottomNextButtonParams.topMargin = 32;
		middleContentLayout.addView(bottomNextButton, bottomNextButtonParams);

		RelativeLayout bottomBlankLayout = new RelativeLayout(activity);
		bottomBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams bottomBlankLayoutParams = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, 26);

		bottomBlankLayoutParams.addRule(RelativeLayout.BELOW,
				BOTTOM_NEXT_BTN_ID);

		middleContentLayout
				.addView(bottomBlankLayout, bottomBlankLayoutParams);

		// 键盘
		KeyBoardLayout keyBoardLayout = new KeyBoardLayout();
		LinearLayout keyBoardCVV2Layout = keyBoardLayout
				.getKeyBoardCVV2Layout(activity);
		keyBoardCVV2Layout.setBackgroundColor(0xff000000);
		RelativeLayout.LayoutParams keyBoardCVV2LayoutParam = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// This keeps the keyboard pinned to the
		// bottom of the whole screen, outside the scroll view.
		keyBoardCVV2LayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		// Being added after the scroll view, the keypad is drawn on top of it. Scroll content that
		// reaches the bottom of the screen is covered while the keypad is visible.
		bindPayLayout.addView(keyBoardCVV2Layout, keyBoardCVV2LayoutParam);

		RelativeLayout keyboardBlankLayout = new RelativeLayout(activity);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams keyBoardBlankLayoutParams = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				FusionField.mScreenHeight / 5 * 2);
		keyBoardBlankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_BLOW_BLANK_LAYOUT_ID);

		middleContentLayout.addView(keyboardBlankLayout,
				keyBoardBlankLayoutParams);
		// The spacer starts GONE and adds nothing. When made visible it lengthens the scroll
		// content by the height above, which gives the view room to scroll the fields up past the
		// keypad.
		keyboardBlankLayout.setVisibility(View.GONE);

		return bindPayLayout;
	}
	
	/**
	 * Every RelativeLayout rule in this class refers to views through these ids. Siblings that
	 * rules point at must keep distinct values, or a BELOW or ALIGN rule would resolve to the
	 * wrong view.
	 */
	public static final int TOP_TITLE_LAYOUT_ID                      = 140001;    // 顶部标题栏的id
	public static final int SCORLLVIEW_ID                            = 140002;    // 中间布局部分。包括订单信息部分和中间输入框部分
	public static final int TOP_ORDER_INFO_LAYOUT_ID                 = 140003;    // 页面顶部的订单信息的id
	public static final int MIDDLE_CONTENT_LAYOUT_ID                 = 140004;    // 下方内容部分，包括CVV2输入框等布局部分
	public static final int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID       = 140005;    // 页面中间cardinfo信息部分
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID    = 140006;    // 中间cardInfo信息中显示银行logo的图标
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID    = 140007;    // 中间cardInfo信息中显示银行名称的文本
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID              = 140008;    // 中间cvv2输入框部分
	public static final int MIDDLE_CVV2_EDITTEXT_ID                  = 140009;    // 用户输入信息的EditText
	public static final int MIDDLE_CVV2_IMG_TIPS_ID                  = 140010;    // 用户输入信息的EditText旁边的提示图片
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID                 = 140011;    // 用户输入信息的EditText旁边的提示信息
	public static final int BOTTOM_NEXT_BTN_ID                       = 140012;    // 下一步按钮
	public static final int BIND_CARDS_LIST_LAYOUT_ID                = 140013;    // 绑定卡列表布局
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID              = 140014;    // 下一步按钮下面的空白
	public static final int MIDDLE_CONTENT_CARD_INFO_ARROW_ID        = 140015;    // 中间cardInfo信息中显示银行name右侧的小箭头
	public static final int KEYBOARD_BLANK_LAYOUT_ID                 = 140016;    // 键盘区域的空白布局
	public static final int CARD_INFO_TOP_LINE_ID                    = 140017;    // 显示cardInfo信息顶部的那条线
	public static final int CARD_INFO_BOTTOM_LINE_ID                 = 140018;    // 显示cardInfo信息底部的那条线
	public static final int BIND_CARDS_LIST_FRAME_LAYOUT_ID          = 140019;    // 卡信息及绑定卡列表的外框布局
	public static final int BIND_CARDS_LIST_BOTTOM_LINE_ID           = 140020;    // 绑定卡列表外框底部的那条线
	public static final int CVV2_CLEAR_BTN_ID                        = 140021;    // cvv2的删除按钮ID
	public static final int CVV2_EDITTEXT_LAYOUT_ID                  = 140022;    // cvv2输入框的布局ID
	
}
