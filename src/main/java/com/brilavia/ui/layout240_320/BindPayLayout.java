/*
 * Builds the pay-with-a-bound-card screen. Under the shared top bar, a ScrollView stacks an order
 * info block, a card selector row, a CVV2 input row, a next button and two spacers. A CVV2
 * keyboard is pinned to the root's bottom over the scrolling area. The selector row and the hidden
 * card list from BindCardsListLayout share one frame, so the list opens right under the row, and
 * the CVV2 row placed BELOW the frame moves down when it appears. The frame's left and right edges
 * also set the width of the CVV2 row and the next button through ALIGN_LEFT and ALIGN_RIGHT.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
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

public class BindPayLayout {

	/**
	 * TopTitleLayout
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 140001;

	/**
	 * ScrollView
	 */
	public static final int SCORLLVIEW_ID = 140002;

	/**
	 * TopOrderInfoLayout
	 */
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 140003;

	/**
	 * MiddleContentLayout
	 */
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 140004;

	/**
	 * 卡信息button
	 */
	public static final int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID = 140005;

	/**
	 * 卡信息button左侧银行logo
	 */
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID = 140006;

	/**
	 * 卡信息button银行名字
	 */
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID = 140007;

	/**
	 * cvv2inputlayout
	 */
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 140008;

	/**
	 * cvv2 et
	 */
	public static final int MIDDLE_CVV2_EDITTEXT_ID = 140009;

	/**
	 * cvv2tips
	 */
	public static final int MIDDLE_CVV2_IMG_TIPS_ID = 140010;

	/**
	 * cvv2
	 */
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 140011;

	/**
	 * NEXTBTN
	 */
	public static final int BOTTOM_NEXT_BTN_ID = 140012;

	/**
	 * BindCardsListLayout
	 */
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 140013;

	/**
	 * BottomBlowBlankLayout
	 */
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 140014;

	/**
	 * 卡信息控件右側箭頭
	 */
	public static final int MIDDLE_CONTENT_CARD_INFO_ARROW_ID = 140015;

	/**
	 * KeyBoardBlankLayout
	 */
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 140016;

	/**
	 * 卡信息上面的线
	 */
	public static final int CARD_INFO_TOP_LINE_ID = 140017;

	/**
	 * 卡信息下面的线
	 */
	public static final int CARD_INFO_BOTTOM_LINE_ID = 140018;

	/**
	 * 卡信息和卡列表共同的 parentLayout
	 */
	public static final int BIND_CARDS_LIST_FRAME_LAYOUT_ID = 140019;

	/**
	 * 卡列表底部的线
	 */
	public static final int BIND_CARDS_LIST_BOTTOM_LINE_ID = 140020;

	/**
	 * 清除按钮
	 */
	public static final int CVV2_CLEAR_BTN_ID = 140021;

	/**
	 * cvv2整条吧layout
	 */
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 140022;

	/**
	 * Builds a new tree on each call. Rules such as BELOW and ALIGN_LEFT resolve only against
	 * siblings in the same RelativeLayout. Views are therefore spread on purpose across root,
	 * contentLayout, contentLayout2 and the frame, and moving a view to another parent breaks
	 * every rule that names it.
	 */
	public RelativeLayout getBindPayLayout(Activity activity) {

		RelativeLayout rootLayout = new RelativeLayout(activity);
		rootLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bg"));

		// Top
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topTitleLp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// No vertical rule is needed here, because a RelativeLayout child without one is placed at
		// the parent's top.
		rootLayout.addView(topTitleLayout, topTitleLp);

		// ScrollView
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams scrollViewLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// With MATCH_PARENT height below the top bar, the scroll area runs to the screen bottom,
		// and the keyboard added later overlaps its lower part.
		scrollViewLp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		rootLayout.addView(scrollView, scrollViewLp);

		// ContentLayout
		RelativeLayout contentLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams contentLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The ScrollView accepts one direct child, and this RelativeLayout is it.
		scrollView.addView(contentLayout, contentLp);

		// Below add view from top to bottom

		// TopInfoLayout
		View topInfoLayout = new OrderInfoLayout().getOrderInfoLayout(activity);
		topInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		topInfoLayout.setBackgroundColor(0xfffef6e6);
		RelativeLayout.LayoutParams topInfoLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The 20 px bottom padding lies inside the view, so the order block's tinted background
		// extends 20 px below its content, which a margin would not do.
		topInfoLayout.setPadding(0, 0, 0, 20);
		contentLayout.addView(topInfoLayout, topInfoLp);

		// ContentLayout
		RelativeLayout contentLayout2 = new RelativeLayout(activity);
		contentLayout2.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams contentLayout2Lp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// contentLayout2 stacks under the order block, and every later row is positioned inside it
		// relative to the frame.
		contentLayout2Lp.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		contentLayout.addView(contentLayout2, contentLayout2Lp);

		// Frame Layout
		RelativeLayout cardInfoListFrameLayout = new RelativeLayout(activity);
		cardInfoListFrameLayout.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// The frame uses WRAP_CONTENT width with 8 px side margins. The CVV2 row and the next
		// button copy its left and right edges, so changing these margins moves them as well.
		RelativeLayout.LayoutParams frameLp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		frameLp.leftMargin = 8;
		frameLp.rightMargin = 8;
		frameLp.topMargin = 12;
		contentLayout2.addView(cardInfoListFrameLayout, frameLp);

		// 卡信息Layout,卡信息button
		RelativeLayout middleCenterCardsInfo = new RelativeLayout(activity);
		middleCenterCardsInfo.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		middleCenterCardsInfo.setBackgroundColor(0xffffffff);
		// This 50 px tall white row is the card selector, and the bank logo, text and arrow are
		// laid out inside it.
		RelativeLayout.LayoutParams middleCenterCardsInfoLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 50);
		cardInfoListFrameLayout.addView(middleCenterCardsInfo,
				middleCenterCardsInfoLp);

		// 卡信息按钮的logo
		ImageView leftLogo = new ImageView(activity);
		leftLogo.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		// The logo is a fixed 26 by 26 px box with no image set in this method, vertically centred
		// 6 px from the row's left edge.
		RelativeLayout.LayoutParams leftLogoLp = new RelativeLayout.LayoutParams(
				26, 26);
		leftLogoLp.addRule(RelativeLayout.CENTER_VERTICAL);
		leftLogoLp.leftMargin = 6;
		middleCenterCardsInfo.addView(leftLogo, leftLogoLp);

		// 卡信息按钮的银行信息
		TextView cardsInfoTv = new TextView(activity);
		cardsInfoTv.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
		// This initial text stays until something replaces it. The text view is as tall as the
		// row, so CENTER_VERTICAL gravity lines it up with the logo.
		cardsInfoTv.setText("中国农业银行信用卡(尾号6666)");
		cardsInfoTv.setTextColor(0xff404040);
		cardsInfoTv.setTextSize(14);
		cardsInfoTv.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams cardsInfoTvLp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		cardsInfoTvLp.leftMargin = 3;
		cardsInfoTvLp.addRule(RelativeLayout.RIGHT_OF,
				MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		middleCenterCardsInfo.addView(cardsInfoTv, cardsInfoTvLp);

		// 卡信息按钮的向下箭头
		ImageView arrowdownImg = new ImageView(activity);
		arrowdownImg.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
		arrowdownImg.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000arrow_down"));
		RelativeLayout.LayoutParams arrowdownImgLp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The arrow is pinned to the row's right edge and centred vertically, independent of the
		// logo and text.
		arrowdownImgLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowdownImgLp.addRule(RelativeLayout.CENTER_VERTICAL);
		middleCenterCardsInfo.addView(arrowdownImg, arrowdownImgLp);

		// 卡信息按钮下面的画的灰线
		TextView lineTv1 = new TextView(activity);
		lineTv1.setId(CARD_INFO_BOTTOM_LINE_ID);
		lineTv1.setBackgroundColor(0xffcfcfcf);
		RelativeLayout.LayoutParams lineTv1Lp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 1);
		// ALIGN_PARENT_BOTTOM inside the 50 px row puts this line on the row's last pixel row,
		// where it draws over the white background because it is added later.
		lineTv1Lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		middleCenterCardsInfo.addView(lineTv1, lineTv1Lp);

		// 绑定卡列表，在卡信息layout的下面,与cardInfo同级，默认隐藏
		RelativeLayout bindCardsListLayout = new BindCardsListLayout()
				.getBindCardsListLayout(activity);
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		// The list is placed BELOW the selector row and aligned to its left and right edges, so it
		// matches the row's width inside the shared frame.
		LayoutParams bindCardsListLayoutLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bindCardsListLayoutLp.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListLayoutLp.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListLayoutLp.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardInfoListFrameLayout.addView(bindCardsListLayout,
				bindCardsListLayoutLp);
		// The list starts GONE, so the frame wraps only the selector row until the list is shown.
		bindCardsListLayout.setVisibility(View.GONE);

		// 卡信息上面的线
		TextView uplineTv = new TextView(activity);
		uplineTv.setId(CARD_INFO_TOP_LINE_ID);
		uplineTv.setBackgroundColor(0xffcfcfcf);
		// This line has no placement rule, so it sits at the frame's top over the selector row's
		// first pixel row. The RelativeLayout parent turns these LinearLayout params into its own
		// type and keeps the width and 1 px height.
		cardInfoListFrameLayout.addView(uplineTv, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 1));

		// 在bindcardsList底部添加一条线
		TextView uplineTv2 = new TextView(activity);
		uplineTv2.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
		uplineTv2.setBackgroundColor(0xffcfcfcf);
		RelativeLayout.LayoutParams uplineTv2Lp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 1);
		// The line is pinned to the frame's bottom edge, which moves with the frame's height as
		// the card list is shown or hidden.
		uplineTv2Lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cardInfoListFrameLayout.addView(uplineTv2, uplineTv2Lp);

		/**
		 * 初始化cvv2layout
		 */
		// cvv2inputlayout
		RelativeLayout cvv2InputEtLayout = new RelativeLayout(activity);
		cvv2InputEtLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		// The CVV2 row is 40 px tall, placed 12 px below the frame and stretched between the
		// frame's left and right edges.
		LayoutParams cvv2InputLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 40);
		cvv2InputLp.topMargin = 12;
		cvv2InputLp.addRule(RelativeLayout.ALIGN_LEFT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		cvv2InputLp.addRule(RelativeLayout.ALIGN_RIGHT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		cvv2InputLp.addRule(RelativeLayout.BELOW,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		contentLayout2.addView(cvv2InputEtLayout, cvv2InputLp);

		// cvv2Ed,type=textPassword
		RelativeLayout cvv2Ed = CommonUtils.getInputEditText(activity,
				new InputFilter[] { new LengthFilter(4) },
				MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID,
				InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2",
				new DigitsKeyListener(false, false), "a00000single_input_bg_img");
		// cvv2Ed, built just above, is given a LengthFilter of 4 characters, a
		// DigitsKeyListener(false, false) that accepts only the digits 0 to 9 with no sign or
		// decimal point, and a text-password input type. It also gets the field and clear-button
		// IDs and the string CVV2.
		cvv2Ed.setId(CVV2_EDITTEXT_LAYOUT_ID);
		RelativeLayout.LayoutParams cvv2EdLp = new RelativeLayout.LayoutParams(
				70, 45);
		cvv2InputEtLayout.addView(cvv2Ed, cvv2EdLp);

		// 简易CVV2说明
		TextView tv2 = new TextView(activity);
		tv2.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		tv2.setText("卡背面签名栏\n后三位数字");
		// The tip text is a 60 px wide, full-height column pinned to the row's right edge, and the
		// icon is fitted between it and the field.
		LayoutParams tv2Lp = new RelativeLayout.LayoutParams(60,
				LayoutParams.MATCH_PARENT);
		tv2.setTextColor(0xff7f7f7f);
		tv2.setTextSize(14);
		tv2.setGravity(Gravity.CENTER_VERTICAL);
		tv2Lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cvv2InputEtLayout.addView(tv2, tv2Lp);

		// 简易CVV2说明,icon
		ImageView cvv2Img = new ImageView(activity);
		cvv2Img.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		cvv2Img.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000cvv2_tips_img"));
		RelativeLayout.LayoutParams cvv2ImgLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The icon is both RIGHT_OF the field and LEFT_OF the tip text with MATCH_PARENT size, so
		// it stretches across the gap after its 8 px left margin. Its drawable is set as a
		// background, which scales to that box.
		cvv2ImgLp.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		cvv2ImgLp.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2ImgLp.leftMargin = 8;
		cvv2InputEtLayout.addView(cvv2Img, cvv2ImgLp);

		// NextButton
		Button nextBtn = new Button(activity);
		nextBtn.setId(BOTTOM_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(14);
		ColorStateList colorStateList = MySelector.createColorStateList(
				0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6);
		nextBtn.setTextColor(colorStateList);
		StateListDrawable nextBtnBackGroundDrawable = MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_press"), null, MyGetPicture
						.getDrawablePicture(activity, FusionField.mResPath
								+ "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnBackGroundDrawable);
		// The button spans the frame's width and sits 10 px below the CVV2 row. Its text colours
		// and state backgrounds are built with the same MySelector calls as the bottom buttons in
		// BindCardsLayout.
		RelativeLayout.LayoutParams nextBtnLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 40);
		nextBtnLp.addRule(RelativeLayout.ALIGN_LEFT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		nextBtnLp.addRule(RelativeLayout.ALIGN_RIGHT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		nextBtnLp.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		nextBtnLp.topMargin = 10;
		contentLayout2.addView(nextBtn, nextBtnLp);

		// BottomAfterNextButtonLayout,下一步按钮下面的空白layout,大小为20
		RelativeLayout bottomAfterNextBtnLayout = new RelativeLayout(activity);
		bottomAfterNextBtnLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		LayoutParams bottomAfterNextBtnLayoutLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 20);
		bottomAfterNextBtnLayoutLp.addRule(RelativeLayout.BELOW,
				BOTTOM_NEXT_BTN_ID);
		contentLayout2.addView(bottomAfterNextBtnLayout,
				bottomAfterNextBtnLayoutLp);

		LinearLayout keyboardLayout = new KeyBoardLayout()
				.getKeyBoardCVV2Layout(activity);
		// The keyboard comes from KeyBoardLayout, and its black background is set here rather than
		// there.
		keyboardLayout.setBackgroundColor(0xff000000);
		RelativeLayout.LayoutParams keyboardLayoutLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The keyboard is added to the root, not the scroll view, and pinned to the bottom. It
		// floats over the scrolling content rather than pushing it up.
		keyboardLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		rootLayout.addView(keyboardLayout, keyboardLayoutLp);

		// 在中间位置的layout下面添加一个空白layout
		RelativeLayout bottomBlankLayout = new RelativeLayout(activity);
		bottomBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The height is two fifths of FusionField.mScreenHeight, with integer division done left
		// to right. For 320 that is 320 / 5 = 64, times 2 = 128 px. For 321 it is also 128,
		// because the remainder is dropped before the multiply.
		RelativeLayout.LayoutParams bottomBlankLayoutLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, FusionField.mScreenHeight / 5 * 2);
		bottomBlankLayoutLp.addRule(RelativeLayout.BELOW,
				BOTTOM_BLOW_BLANK_LAYOUT_ID);
		contentLayout2.addView(bottomBlankLayout, bottomBlankLayoutLp);
		// Starts GONE. Once visible, it lengthens the scrollable content by that height, so rows
		// near the bottom can be scrolled up past the strip the keyboard covers.
		bottomBlankLayout.setVisibility(View.GONE);

		return rootLayout;

	}
}
