/*
 * Builds, entirely in code, the screen for paying with a bound card and returns its root
 * RelativeLayout. The root holds a title bar, a scroll view below it and a CVV2 keyboard pinned to
 * the bottom. Inside the scroll view, order info sits on top, and a content block below it stacks
 * the card row with its hidden card list, the CVV2 input row, the next button and two spacers.
 * Each placement rule names a sibling by one of the fixed ids, so those ids tie the pieces
 * together.
 */
package com.brilavia.ui.layout800_1280;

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
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

//绑卡支付布局
public class BindPayLayout {
	/**
	 * Fixed ids in the 140001–140022 range; RelativeLayout rules below find their anchor among
	 * siblings of the same parent by these ids, so each anchor must carry its id before layout
	 * runs.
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
	
	public BindPayLayout() {
		super();
	}

	/**
	 * Creates a new view tree on each call and wires nothing to it beyond layout, images and
	 * texts. All sizes and margins are raw pixel ints, not scaled by density.
	 */
	public RelativeLayout getBindPayLayout(final Activity mContext) {
		RelativeLayout bindPayLayout = new RelativeLayout(mContext);
		bindPayLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath + "a00000bg"));
				
		// The title bar gets an id so the scroll view can be placed BELOW it.
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(mContext);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		
		RelativeLayout.LayoutParams layoutParams;			
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		bindPayLayout.addView(topTitleLayout, layoutParams);

		// The scroll view fills everything under the title; the keyboard added later to the same
		// root is drawn over its lower part.
		ScrollView bodyScrollView = new ScrollView(mContext);
		bodyScrollView.setId(SCORLLVIEW_ID);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		layoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		bindPayLayout.addView(bodyScrollView, layoutParams);
		
		RelativeLayout bodyLayout = new RelativeLayout(mContext);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// A ScrollView accepts a single child, so all scrolling content goes through bodyLayout.
		bodyScrollView.addView(bodyLayout, layoutParams);

		// Order info is the first body child with no rule, so it sits at the top; the 20 px bottom
		// padding keeps its pale background below its content.
		View topOrderInfoLayout = new OrderInfoLayout().getOrderInfoLayout(mContext);
		topOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		topOrderInfoLayout.setBackgroundColor(0xFFFEF6E6);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);	
		topOrderInfoLayout.setPadding(0, 0, 0, 20);
		bodyLayout.addView(topOrderInfoLayout,layoutParams);
		
		// Everything from the card row to the spacers lives here and is stacked by BELOW rules
		// that start from the order info.
		RelativeLayout contentLayout = new RelativeLayout(mContext);
		contentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);	
		layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
		layoutParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		bodyLayout.addView(contentLayout,layoutParams);

		//******************************中间卡信息布局开始****************************************************
		//中间卡信息布局
		RelativeLayout middleContentCardInfoFrameLayout = new RelativeLayout(mContext);
		// This frame wraps the card row and the card list, so the CVV2 row and button, which are
		// placed BELOW it, move down whenever the list is made visible.
		middleContentCardInfoFrameLayout.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 16;
		layoutParams.rightMargin = 16;
		layoutParams.topMargin = 30;
		contentLayout.addView(middleContentCardInfoFrameLayout, layoutParams);

		RelativeLayout middleContentCardInfoLayout = new RelativeLayout(mContext);
		middleContentCardInfoLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);	
		middleContentCardInfoLayout.setBackgroundColor(0xFFFFFFFF);
		// The selected-card row has a fixed height of 120 px; the logo, name, arrow and bottom
		// line are all laid out inside it.
		layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					120);
		middleContentCardInfoFrameLayout.addView(middleContentCardInfoLayout,layoutParams);
				
		//中间卡Logo
		final ImageView middleCardInfoImageView = new ImageView(mContext);
		middleCardInfoImageView.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The logo is centred vertically 24 px from the left, and the name is anchored RIGHT_OF
		// it, so the name moves with the logo's width.
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.leftMargin = 24;
		middleContentCardInfoLayout.addView(middleCardInfoImageView, layoutParams);
		
		//中间卡名字
		final TextView middleCardInfoTextView = new TextView(mContext);
		middleCardInfoTextView.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
		middleCardInfoTextView.setText("中国农业银行信用卡(尾号6666)");
		middleCardInfoTextView.setTextColor(0xFF404040);
		middleCardInfoTextView.setTextSize(16);
		middleCardInfoTextView.setGravity(Gravity.CENTER_VERTICAL);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		layoutParams.leftMargin = 14;
		layoutParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		middleContentCardInfoLayout.addView(middleCardInfoTextView,layoutParams);
		
		//框框右侧的向下箭头
		final ImageView middleCardArrowImageView = new ImageView(mContext);
		middleCardArrowImageView.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
		middleCardArrowImageView.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath + "a00000arrow_down"));
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The down arrow is pinned to the right edge and centred vertically, with no right margin.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		middleContentCardInfoLayout.addView(middleCardArrowImageView, layoutParams);
		
		//框框中间的下分割线
		final TextView bottomLineTextView = new TextView(mContext);
		bottomLineTextView.setId(CARD_INFO_BOTTOM_LINE_ID);
		bottomLineTextView.setBackgroundColor(0xFFCFCFCF);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,1);
		// A 1 px grey line along the bottom edge of the 120 px row.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		middleContentCardInfoLayout.addView(bottomLineTextView,layoutParams);
		
		//*******************************中间卡列表布局开始*******************************
		RelativeLayout middleBindCardListLayout = new com.brilavia.ui.layout480_800.BindCardsListLayout().getBindCardsListLayout(mContext);
		middleBindCardListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The list takes the card row's left and right edges and starts directly below it; while
		// GONE it takes no space, so the frame is just the 120 px row.
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		middleContentCardInfoFrameLayout.addView(middleBindCardListLayout, layoutParams);
		middleBindCardListLayout.setVisibility(View.GONE);
		//框框顶部的上分割线
		final TextView topLineTextView = new TextView(mContext);
		topLineTextView.setId(CARD_INFO_TOP_LINE_ID);
		topLineTextView.setBackgroundColor(0xFFCFCFCF);
		// RelativeLayout converts these LinearLayout params to its own type and keeps the 1 px
		// height; with no rules the line lands at the frame's top, drawn over the row because it
		// is added later.
		middleContentCardInfoFrameLayout.addView(topLineTextView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,1));
		//(卡框框)中间卡列表底部分割线
		final TextView middleCardListBottomLineTextView = new TextView(mContext);
		middleCardListBottomLineTextView.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
		middleCardListBottomLineTextView.setBackgroundColor(0xFFCFCFCF);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,1);
		// The 1 px line closing the frame is aligned to the frame's bottom edge.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		middleContentCardInfoFrameLayout.addView(middleCardListBottomLineTextView,layoutParams);
				
		//******************************中间卡/卡列表布局结束*************************************************
		
		//输入cvv2布局
		RelativeLayout cvv2InputLayout = new RelativeLayout(mContext);
		cvv2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);	
		// The CVV2 row is 82 px high, 22 px below the card frame and shares its left and right
		// edges.
		layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					82);
		layoutParams.topMargin = 22;
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.BELOW, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		contentLayout.addView(cvv2InputLayout,layoutParams);

		//输入框
		InputFilter[] fieldFilter = {new InputFilter.LengthFilter(4)};
		RelativeLayout condiFieldLayout = CommonUtils.getInputEditText(mContext,fieldFilter,MIDDLE_CVV2_EDITTEXT_ID,CVV2_CLEAR_BTN_ID,InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2", new DigitsKeyListener(false, false),"a00000single_input_bg_img");
		condiFieldLayout.setId(CVV2_EDITTEXT_LAYOUT_ID);
		// The input block is 200 px wide at the row's left and as tall as the row.
		layoutParams = new RelativeLayout.LayoutParams(
				200,
				RelativeLayout.LayoutParams.FILL_PARENT);
		cvv2InputLayout.addView(condiFieldLayout, layoutParams);
		
		//对应栏位提示
        final TextView cvv2InputViewTextTips = new TextView(mContext);
        cvv2InputViewTextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
        cvv2InputViewTextTips.setText("卡背面签名栏\n后三位数字");
        // The tip text is 280 px wide, pinned to the row's right edge and centred vertically over
        // two lines.
        layoutParams = new RelativeLayout.LayoutParams(
                280,
                RelativeLayout.LayoutParams.FILL_PARENT);
        cvv2InputViewTextTips.setTextColor(0xFF7f7f7f);
        cvv2InputViewTextTips.setTextSize(16);
        cvv2InputViewTextTips.setGravity(Gravity.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cvv2InputLayout.addView(cvv2InputViewTextTips,layoutParams);
		
		//cvv2提示图片
		final ImageView cvv2ImgTips = new ImageView(mContext);
		cvv2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		cvv2ImgTips.setImageBitmap(MyGetPicture.getBitmapPicture(mContext, FusionField.mResPath + "a00000cvv2_tips_img"));
		// With FILL_PARENT plus RIGHT_OF the field and LEFT_OF the tip text, the picture takes the
		// gap between them: in a 768 px row it gets 768 − 200 − 16 − 280 = 272 px.
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		layoutParams.leftMargin = 16;
		cvv2InputLayout.addView(cvv2ImgTips,layoutParams);
		
		//下一步按钮
		final Button bindNextButton = new Button(mContext);
		bindNextButton.setId(BOTTOM_NEXT_BTN_ID);
		bindNextButton.setText("下一步");
		bindNextButton.setTextSize(22);
		// MySelector gets four text colours, three white and one grey, and four background images,
		// the grey one in the last slot, matched to button states.
		bindNextButton.setTextColor(MySelector.createColorStateList(0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFA6A6A6));
		bindNextButton.setBackgroundDrawable(MySelector.newSelector(mContext,
				MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath+ "a00000bottom"), MyGetPicture.getDrawablePicture(mContext,FusionField.mResPath+ "a00000bottom_press"), null,MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath+ "a00000bottom_grey")));
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// The button is 32 px below the CVV2 row and takes the card frame's left and right edges.
		layoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		layoutParams.topMargin = 32;
		contentLayout.addView(bindNextButton, layoutParams);
		
		
		// A 26 px spacer under the button leaves room at the bottom of the scroll content.
		RelativeLayout bodyBottomBlank = new RelativeLayout(mContext);
		bodyBottomBlank.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				26);
		layoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		contentLayout.addView(bodyBottomBlank, layoutParams);			
		//******************************中间控件布局结束*******************************************************

		
		LinearLayout keyBoardCVV2View = new KeyBoardLayout().getKeyBoardCVV2Layout(mContext);
		keyBoardCVV2View.setBackgroundColor(Color.BLACK);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		bindPayLayout.addView(keyBoardCVV2View,layoutParams);

		//底部占据空端布局
		RelativeLayout bottomSoftInputBlank = new RelativeLayout(mContext);
		bottomSoftInputBlank.setId(KEYBOARD_BLANK_LAYOUT_ID);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				(FusionField.mScreenHeight / 5) * 2);
		layoutParams.addRule(RelativeLayout.BELOW, BOTTOM_BLOW_BLANK_LAYOUT_ID);
		contentLayout.addView(bottomSoftInputBlank,layoutParams);
		bottomSoftInputBlank.setVisibility(View.GONE);

		// The returned root is not attached to any window; the caller has to add it.
		return bindPayLayout;
	}		
}
