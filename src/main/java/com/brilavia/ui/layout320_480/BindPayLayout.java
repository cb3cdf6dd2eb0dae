/*
 * Builds the bind-card payment screen in code and returns its root RelativeLayout. A TopLayout
 * header sits at the top of the root, with a ScrollView filling the rest of the height below it.
 * The scroll content holds order info, then the selected-card row with a hidden bound-card list, a
 * CVV2 input row, the next button and a hidden spacer. A CVV2 keyboard from KeyBoardLayout is
 * pinned to the root's bottom edge. Siblings are positioned by RelativeLayout rules that name the
 * public 1400xx ids, so each referenced id must be set on its view and must be unique among those
 * siblings.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.graphics.Color;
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
 * 绑定支付界面布局
 * 
 */
public class BindPayLayout {
	
	// 最外层控件，绑定支付Layout（根控件）
	public RelativeLayout getBindPayLayout(Activity act) {
		RelativeLayout payLayout = new RelativeLayout(act);
		// Every image on this screen is looked up by name under FusionField.mResPath, so the
		// drawables must exist at that path.
		payLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000bg"));
		// 顶部标题
		RelativeLayout topLayout = new TopLayout().getTopLayout(act);
		// The ScrollView's BELOW rule refers to this id; without it the scroll area would start at
		// the top and sit under the header.
		topLayout.setId(TOP_TITLE_LAYOUT_ID);
		payLayout.addView(topLayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		ScrollView scrollView = new ScrollView(act);
		scrollView.setId(SCORLLVIEW_ID);
		LayoutParams svParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		svParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		payLayout.addView(scrollView, svParams);
		
		RelativeLayout scrollViewLayout = new RelativeLayout(act);
		// A ScrollView takes only one direct child, so all scrolling content goes into this
		// RelativeLayout.
		scrollView.addView(scrollViewLayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		// 订单信息部分
		View orderInfoLayout = new OrderInfoLayout().getOrderInfoLayout(act);
		orderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		orderInfoLayout.setBackgroundColor(0xFFFEF6E6);
		LayoutParams orderParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The 20 px bottom padding is the gap between the order info and the card section placed
		// BELOW it.
		orderInfoLayout.setPadding(0, 0, 0, 20);
		scrollViewLayout.addView(orderInfoLayout, orderParams);
		
		// 已绑卡信息、提示部分
		RelativeLayout middleContentLayout = new RelativeLayout(act);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		LayoutParams mcParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mcParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		scrollViewLayout.addView(middleContentLayout, mcParams);
		
		// 卡信息控件容器
		RelativeLayout binPayCardInfoLayout = new RelativeLayout(act);
		binPayCardInfoLayout.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// Sizes set through LayoutParams are raw pixels, not dp. The CVV2 row and the next button
		// later align their left and right edges to this frame, so they share its 10 px side
		// margins.
		LayoutParams cardParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT);
		cardParams.leftMargin = 10;
		cardParams.rightMargin = 10;
		cardParams.topMargin = 16;
		middleContentLayout.addView(binPayCardInfoLayout, cardParams);

		RelativeLayout cardInfoCtrlLayout = new RelativeLayout(act);
		cardInfoCtrlLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardInfoCtrlLayout.setBackgroundColor(0xFFFFFFFF);
		// The card row is fixed at 60 px tall, and the logo, name and arrow are all centred
		// vertically inside it.
		LayoutParams cardInfoParams = new LayoutParams(LayoutParams.FILL_PARENT, 60);
		binPayCardInfoLayout.addView(cardInfoCtrlLayout, cardInfoParams);

		ImageView bankLogoImgView = new ImageView(act);
		bankLogoImgView.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		// This method sets no image on the logo view; it only reserves a 28x28 px slot 6 px from
		// the left edge.
		LayoutParams bankLogoImgViewParams = new LayoutParams(28, 28);
		bankLogoImgViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoImgViewParams.leftMargin = 6;
		cardInfoCtrlLayout.addView(bankLogoImgView, bankLogoImgViewParams);

		TextView nameTV = new TextView(act);
		nameTV.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
		// The name starts as a fixed string, and nothing in this method changes it.
		nameTV.setText("中国农业银行信用卡(尾号6666)");
		nameTV.setTextColor(0xFF404040);
		// A bare setTextSize value is in sp, so 12 here scales with the user's font setting,
		// unlike the pixel sizes.
		nameTV.setTextSize(12);
		nameTV.setGravity(Gravity.CENTER_VERTICAL);
        // Filling the row's height lets CENTER_VERTICAL gravity centre the text inside the 60 px
        // row.
        LayoutParams nameTVParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
        nameTVParams.leftMargin = 3;
		nameTVParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		cardInfoCtrlLayout.addView(nameTV, nameTVParams);
		
		ImageView downPointer = new  ImageView(act);
		downPointer.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
		downPointer.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath
				+ "a00000arrow_down"));
		LayoutParams downPointerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		downPointerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		downPointerParams.addRule(RelativeLayout.CENTER_VERTICAL);
		cardInfoCtrlLayout.addView(downPointer, downPointerParams);

		TextView line1More = new TextView(act);
		line1More.setId(CARD_INFO_BOTTOM_LINE_ID);
		line1More.setBackgroundColor(0xFFCFCFCF);
		// This 1 px line sits on the card row's bottom edge, so it separates the row from the list
		// that opens below it.
		LayoutParams more2AParams = new LayoutParams(LayoutParams.FILL_PARENT, 1);
		more2AParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cardInfoCtrlLayout.addView(line1More, more2AParams);

		// 已绑卡列表部分
		RelativeLayout binPayListLayout = new BindCardsListLayout().getBindCardsListLayout(act);
		binPayListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		RelativeLayout.LayoutParams binPayListParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The list takes the card row's left and right edges and sits directly under it.
		binPayListParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		binPayListParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		binPayListParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		binPayCardInfoLayout.addView(binPayListLayout, binPayListParams);
		// GONE removes the list from layout as well as from view, so at first the frame wraps only
		// the card row and its lines.
		binPayListLayout.setVisibility(View.GONE);

		TextView line1 = new TextView(act);
		line1.setId(CARD_INFO_TOP_LINE_ID);
		line1.setBackgroundColor(0xFFCFCFCF);
        LinearLayout.LayoutParams liParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
        // This line has no position rule, so it sits at the frame's top edge, over the top of the
        // card row.
        binPayCardInfoLayout.addView(line1, liParams);

		TextView line1BelowBtn = new TextView(act);
		line1BelowBtn.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
		line1BelowBtn.setBackgroundColor(0xFFCFCFCF);
        LayoutParams lineBelowBtnParams = new LayoutParams(LayoutParams.FILL_PARENT, 1);
        // This line stays pinned to the frame's bottom, so it follows the list's bottom edge when
        // the list is shown.
        lineBelowBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binPayCardInfoLayout.addView(line1BelowBtn, lineBelowBtnParams);

		// 输入CVV2部分
		RelativeLayout cvv2ContentLayout = new RelativeLayout(act);
		cvv2ContentLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		LayoutParams cvv2ContentParams = new LayoutParams(
				LayoutParams.FILL_PARENT, 50);
		// The CVV2 row is 50 px tall, 12 px below the card frame, and aligned to the frame's
		// edges.
		cvv2ContentParams.topMargin = 12;
		cvv2ContentParams.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		cvv2ContentParams.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		cvv2ContentParams.addRule(RelativeLayout.BELOW, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		middleContentLayout.addView(cvv2ContentLayout, cvv2ContentParams);

		// LengthFilter(4) caps the field at four characters.
		InputFilter[] filter = { new InputFilter.LengthFilter(4) };
		// The password input type masks the typed characters. DigitsKeyListener(false, false)
		// accepts only the digits 0-9, with no sign and no decimal point.
		RelativeLayout inputCardEditTextLayout = CommonUtils.getInputEditText(act, filter, MIDDLE_CVV2_EDITTEXT_ID,
				CVV2_CLEAR_BTN_ID, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2",
				new DigitsKeyListener(false, false), "a00000single_input_bg_img");
		// The CVV2 image's RIGHT_OF rule needs this id on the field's container.
		inputCardEditTextLayout.setId(CVV2_EDITTEXT_LAYOUT_ID);

		cvv2ContentLayout.addView(inputCardEditTextLayout,
				new RelativeLayout.LayoutParams(80, LayoutParams.FILL_PARENT));
		
		TextView cvv2TipTxtTV = new TextView(act);
		cvv2TipTxtTV.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2TipTxtTV.setText("卡背面签名栏\n后三位数字");
		RelativeLayout.LayoutParams cvv2TipTxtTVParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		cvv2TipTxtTV.setTextColor(0xFF7F7F7F);
		cvv2TipTxtTV.setTextSize(12);
		cvv2TipTxtTV.setGravity(Gravity.CENTER_VERTICAL);
		// The tip text is pinned right. The image declared FILL_PARENT below is bounded by
		// RIGHT_OF the field and LEFT_OF this text, so it fills only the gap between them.
		cvv2TipTxtTVParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cvv2ContentLayout.addView(cvv2TipTxtTV, cvv2TipTxtTVParams);
		
		ImageView cvv2ImgTV = new ImageView(act);
		cvv2ImgTV.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		cvv2ImgTV.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000cvv2_tips_img"));
		RelativeLayout.LayoutParams cvv2ImgTVParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		cvv2ImgTVParams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		cvv2ImgTVParams.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2ImgTVParams.leftMargin = 8;
		cvv2ContentLayout.addView(cvv2ImgTV, cvv2ImgTVParams);
		
		// 绑定支付按钮部分
		Button bindPayNextBtn = new Button(act);
		bindPayNextBtn.setId(BOTTOM_NEXT_BTN_ID);
		bindPayNextBtn.setText("下一步");
		bindPayNextBtn.setTextSize(14);
		bindPayNextBtn.setTextColor(MySelector.createColorStateList(Color.WHITE,
				Color.WHITE, Color.WHITE, 0xFFA6A6A6));
		bindPayNextBtn.setBackgroundDrawable(MySelector.newSelector(act,
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_press"),
				null,
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_grey")));
		RelativeLayout.LayoutParams bindPayNextBtnParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		bindPayNextBtnParams.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		bindPayNextBtnParams.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// The button sits under the CVV2 row, 16 px down, with the same edges as the card frame.
		bindPayNextBtnParams.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		bindPayNextBtnParams.topMargin = 16;
		middleContentLayout.addView(bindPayNextBtn, bindPayNextBtnParams);
		
		RelativeLayout bottomBlankLayout = new RelativeLayout(act);
		bottomBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams bottomBlankLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 20);
		// The 20 px blank below the button keeps it from touching the end of the scroll content.
		bottomBlankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		middleContentLayout.addView(bottomBlankLayout, bottomBlankLayoutParams);

		// 软键盘部分
		LinearLayout keyboardLayout = new KeyBoardLayout()
				.getKeyBoardCVV2Layout(act);
		// The keyboard is added to the root, not the scroll content, so scrolling never moves it.
		keyboardLayout.setBackgroundColor(0xFF000000);
		RelativeLayout.LayoutParams keyboardLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The keyboard is added to the root after the scroll view, so it is drawn over the scroll
		// content at the bottom of the screen.
		keyboardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		payLayout.addView(keyboardLayout, keyboardLayoutParams);

		RelativeLayout keyboardBlankLayout = new RelativeLayout(act);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams keyboardBlankParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, FusionField.mScreenHeight/5*2);
		keyboardBlankParams.addRule(RelativeLayout.BELOW, BOTTOM_BLOW_BLANK_LAYOUT_ID);
		middleContentLayout.addView(keyboardBlankLayout, keyboardBlankParams);
		// The spacer starts GONE, so it adds nothing to the scroll height until it is made
		// visible. Then it adds two fifths of the screen height below the button.
		keyboardBlankLayout.setVisibility(View.GONE);

		return payLayout;
	}

	/**
	 * These ids run from 140001 to 140022 with no repeats, and the addRule calls above resolve
	 * positions through them.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 140001;
	public static final int SCORLLVIEW_ID = 140002;
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 140003;
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 140004;
	public static final int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID = 140005;
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID = 140006;
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID = 140007;
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 140008;
	public static final int MIDDLE_CVV2_EDITTEXT_ID = 140009;
	public static final int MIDDLE_CVV2_IMG_TIPS_ID = 140010;
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 140011;
	public static final int BOTTOM_NEXT_BTN_ID = 140012;
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 140013;
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 140014;
	public static final int MIDDLE_CONTENT_CARD_INFO_ARROW_ID = 140015;
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 140016;
	public static final int CARD_INFO_TOP_LINE_ID = 140017;
	public static final int CARD_INFO_BOTTOM_LINE_ID = 140018;
	public static final int BIND_CARDS_LIST_FRAME_LAYOUT_ID = 140019;
	public static final int BIND_CARDS_LIST_BOTTOM_LINE_ID = 140020;
	public static final int CVV2_CLEAR_BTN_ID = 140021;
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 140022;

}
