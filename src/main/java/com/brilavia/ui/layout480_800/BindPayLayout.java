/*
 * Builds the bound-card payment screen entirely in code and returns its root RelativeLayout, which
 * holds a title bar, a ScrollView and a CVV2 keyboard pinned to the bottom. Inside the scroll view
 * the order summary sits on top. Below it a middle block stacks, in order, the selected-card row
 * with its hidden card list, the CVV2 input row, the next button, a 20 px spacer and a hidden
 * blank area. Every placement is a RelativeLayout rule keyed on the integer IDs declared here, and
 * those IDs are public constants. No listeners are attached in this code.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

/**
 * 绑定支付界面
 */
public class BindPayLayout
{
	/**
	 * 配置各控件ID
	 */
	public static final int TOP_TITLE_LAYOUT_ID		= 140001;
	/**
	 * IDs run from 140001 to 140022. Rules below name siblings by these values, so two views
	 * sharing an ID inside one parent would make a rule attach to the wrong view.
	 */
	public static final int SCORLLVIEW_ID			= 140002;
	public static final int TOP_ORDER_INFO_LAYOUT_ID= 140003;
	public static final int MIDDLE_CONTENT_LAYOUT_ID= 140004;

	public static final int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID	= 140005;
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID= 140006;
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID= 140007;
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID= 140008;
	public static final int MIDDLE_CVV2_EDITTEXT_ID	= 140009;
	public static final int MIDDLE_CVV2_IMG_TIPS_ID	= 140010;
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID= 140011;

	public static final int BOTTOM_NEXT_BTN_ID			= 140012;
	public static final int BIND_CARDS_LIST_LAYOUT_ID= 140013;
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID= 140014;
	
	public static final int MIDDLE_CONTENT_CARD_INFO_ARROW_ID		= 140015;
	public static final int KEYBOARD_BLANK_LAYOUT_ID		= 140016;
	public static final int CARD_INFO_TOP_LINE_ID					= 140017;
	public static final int CARD_INFO_BOTTOM_LINE_ID				= 140018;
	public static final int BIND_CARDS_LIST_FRAME_LAYOUT_ID		= 140019;
	public static final int BIND_CARDS_LIST_BOTTOM_LINE_ID		= 140020;
	public static final int CVV2_CLEAR_BTN_ID 					= 140021;
	public static final int CVV2_EDITTEXT_LAYOUT_ID				= 140022;
	
	/**
	 * Builds a new view tree on every call. It reads FusionField.mResPath for every image name and
	 * FusionField.mScreenHeight for the blank area, so both must be set first. Sizes and margins
	 * in LayoutParams here are raw pixels, not density-independent units.
	 */
	public RelativeLayout getBindPayLayout(Activity activity)
	{
		RelativeLayout layout = new RelativeLayout(activity);
		layout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg"));
		
		/**
		 * 界面顶部布局
		 */
		TopLayout topLayout = new TopLayout();
		RelativeLayout top = topLayout.getTopLayout(activity);
		top.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams	topParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(top, topParams);
		
		/**
		 * 主要内容布局
		 */
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams scrollLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// BELOW the title keeps the scroll area from starting under the title bar. With
		// MATCH_PARENT height it reaches the screen bottom, and the keyboard added later is drawn
		// over its lower part.
		scrollLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		layout.addView(scrollView, scrollLayoutParams);
		RelativeLayout scrollLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		scrollView.addView(scrollLayout, scrollParams);
		
		// 订单布局
		OrderInfoLayout orderInfoLayout = new OrderInfoLayout();
		View orderView = orderInfoLayout.getOrderInfoLayout(activity);
		orderView.setId(TOP_ORDER_INFO_LAYOUT_ID);
		orderView.setBackgroundColor(0xFFFEF6E6);
		RelativeLayout.LayoutParams orderLayoutPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The 20 px bottom padding leaves a gap of the beige background under the order summary.
		orderView.setPadding(0, 0, 0, 20);
		scrollLayout.addView(orderView, orderLayoutPrams);

		//中间内容布局
		RelativeLayout middleLayout = new RelativeLayout(activity);
		middleLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middlePrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// BELOW is resolved only among children of scrollLayout, so orderView and middleLayout
		// must stay siblings.
		middlePrams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		scrollLayout.addView(middleLayout, middlePrams);
		
		RelativeLayout middleContentLayout = new RelativeLayout(activity);
		// This wrap-content frame groups the selected-card row, the drop-down card list and two
		// divider lines. The CVV2 row and the next button copy its left and right edges, so its 16
		// px side margins set the width of the whole column.
		middleContentLayout.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		RelativeLayout.LayoutParams middleContentPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		middleContentPrams.leftMargin = 16;
		middleContentPrams.rightMargin = 16;
		middleContentPrams.topMargin = 30;
		middleLayout.addView(middleContentLayout, middleContentPrams);
		
		//选中卡的布局
		RelativeLayout cardListLayout = new RelativeLayout(activity);
		cardListLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardListLayout.setBackgroundColor(Color.WHITE);
		// Fixed 90 px row height.
		RelativeLayout.LayoutParams cardListPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 90);
		middleContentLayout.addView(cardListLayout, cardListPrams);
		//选中的银行卡logo
		ImageView bankLogo = new ImageView(activity);
		bankLogo.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		RelativeLayout.LayoutParams bankLogoPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bankLogoPrams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoPrams.leftMargin = 20;
		// No image is set on the logo here, so with WRAP_CONTENT it has no width until one is
		// assigned; the 20 px left margin still applies.
		cardListLayout.addView(bankLogo, bankLogoPrams);
		//选中的银行描述
		TextView bankInfoText = new TextView(activity);
		bankInfoText.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
		bankInfoText.setText("中国农业银行信用卡(尾号6666)");//tips
		bankInfoText.setTextColor(0xFF404040);
		bankInfoText.setTextSize(16);
		bankInfoText.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams bankInfoPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		bankInfoPrams.leftMargin = 14;
		// Placing the text RIGHT_OF the logo means it shifts right once the logo gets an image.
		bankInfoPrams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		cardListLayout.addView(bankInfoText, bankInfoPrams);
		//显示箭头
		ImageView showArrowImg = new ImageView(activity);
		showArrowImg.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
		showArrowImg.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000arrow_down"));
		RelativeLayout.LayoutParams showArrowImgPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		showArrowImgPrams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		showArrowImgPrams.addRule(RelativeLayout.CENTER_VERTICAL);
		cardListLayout.addView(showArrowImg, showArrowImgPrams);
		
		//Card info bottom line
		TextView cardInfoBottomLine = new TextView(activity);
		cardInfoBottomLine.setId(CARD_INFO_BOTTOM_LINE_ID);
		cardInfoBottomLine.setBackgroundColor(0xFFCFCFCF);
		RelativeLayout.LayoutParams cardInfoBottomLinePrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		// A 1 px line aligned to the row's bottom occupies the last pixel row of the 90 px card
		// row.
		cardInfoBottomLinePrams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cardListLayout.addView(cardInfoBottomLine, cardInfoBottomLinePrams);
		
		// 绑定卡列表布局
		BindCardsListLayout bindCardsLayout = new BindCardsListLayout();
		RelativeLayout bindCardsList = bindCardsLayout.getBindCardsListLayout(activity);
		bindCardsList.setId(BIND_CARDS_LIST_LAYOUT_ID);
		RelativeLayout.LayoutParams bindCardsListPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bindCardsListPrams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListPrams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListPrams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		middleContentLayout.addView(bindCardsList, bindCardsListPrams);
		// The list starts GONE, so the wrap-content frame measures only the card row. Showing the
		// list grows the frame and pushes the CVV2 row and button down, because they are placed
		// BELOW the frame.
		bindCardsList.setVisibility(View.GONE);
		
		TextView cardInfoTopLine = new TextView(activity);
		cardInfoTopLine.setId(CARD_INFO_TOP_LINE_ID);
		cardInfoTopLine.setBackgroundColor(0xFFCFCFCF);
		// These LinearLayout params are converted to RelativeLayout params with no rules. The line
		// therefore sits at the frame's top edge and, being added after the card row, is drawn
		// over it.
		LinearLayout.LayoutParams cardInfoTopLinePrams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		middleContentLayout.addView(cardInfoTopLine, cardInfoTopLinePrams);
		
		TextView bindCardsListBottomLine = new TextView(activity);
		bindCardsListBottomLine.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
		bindCardsListBottomLine.setBackgroundColor(0xFFCFCFCF);
		RelativeLayout.LayoutParams bindCardsListBottomLinePrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		// Aligned to the frame's bottom, this line follows whichever child is lowest: the card
		// row, or the card list when it is visible.
		bindCardsListBottomLinePrams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		middleContentLayout.addView(bindCardsListBottomLine, bindCardsListBottomLinePrams);
		
		//cvv2输入布局
		RelativeLayout cvv2Layout = new RelativeLayout(activity);
		cvv2Layout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		RelativeLayout.LayoutParams cvv2LayoutPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 72);
		cvv2LayoutPrams.topMargin = 22;
		cvv2LayoutPrams.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		cvv2LayoutPrams.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// The CVV2 row is 72 px tall and 22 px below the frame, with the frame's left and right
		// edges.
		cvv2LayoutPrams.addRule(RelativeLayout.BELOW, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		middleLayout.addView(cvv2Layout, cvv2LayoutPrams);
		
		//cvv2 edittext
		InputFilter[] inputFilters = new InputFilter[] { new InputFilter.LengthFilter(4) };
		// The helper gets both the edit-text ID and the clear-button ID. These must not clash with
		// the other IDs in this class.
		RelativeLayout editTextLayout = CommonUtils.getInputEditText(activity, inputFilters, MIDDLE_CVV2_EDITTEXT_ID,
				CVV2_CLEAR_BTN_ID, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2",
				new DigitsKeyListener(false, false), "a00000single_input_bg_img");
		editTextLayout.setId(CVV2_EDITTEXT_LAYOUT_ID);
		// The input box is a fixed 120 px wide and the text tip a fixed 126 px. The image between
		// them gets what remains after its 16 px margin. For example, a 448 px row gives 448 − 120
		// − 126 − 16 = 186 px.
		RelativeLayout.LayoutParams editTextLayoutPrams = new RelativeLayout.LayoutParams(120, RelativeLayout.LayoutParams.MATCH_PARENT);
		cvv2Layout.addView(editTextLayout,editTextLayoutPrams);
		//cvv2TextTips
		TextView cvv2TextTips = new TextView(activity);
		cvv2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2TextTips.setText("卡背面签名栏\n后三位数字");//tips
		RelativeLayout.LayoutParams cvv2TextTipsPrams = new RelativeLayout.LayoutParams(126, LinearLayout.LayoutParams.MATCH_PARENT);
		cvv2TextTips.setTextColor(0xFF7F7F7F);
		cvv2TextTips.setTextSize(14);
		cvv2TextTips.setGravity(Gravity.CENTER_VERTICAL);
		cvv2TextTipsPrams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cvv2Layout.addView(cvv2TextTips, cvv2TextTipsPrams);
		
		//cvv2ImgTips
		ImageView cvv2ImgTips = new ImageView(activity);
		cvv2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		cvv2ImgTips.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000cvv2_tips_img"));
		RelativeLayout.LayoutParams cvv2ImgTipsPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// RIGHT_OF the input and LEFT_OF the text tip stretch the MATCH_PARENT image across only
		// the gap between them.
		cvv2ImgTipsPrams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		cvv2ImgTipsPrams.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2ImgTipsPrams.leftMargin = 16;
		cvv2Layout.addView(cvv2ImgTips, cvv2ImgTipsPrams);		
		
		//底部下一步按钮
		Button nextBtn = new Button(activity);
		nextBtn.setId(BOTTOM_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(22);
		nextBtn.setTextColor(MySelector.createColorStateList(0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFA6A6A6));
		Drawable normal = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom");
		Drawable press =  MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_press");
		Drawable disable = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_grey");
		Drawable selector = MySelector.newSelector(activity, normal, press, null, disable);
		nextBtn.setBackgroundDrawable(selector);
		RelativeLayout.LayoutParams nextPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		nextPrams.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		nextPrams.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// The button goes 32 px below the CVV2 row and shares the frame's left and right edges, so
		// it lines up with the column above.
		nextPrams.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		nextPrams.topMargin = 32;
		middleLayout.addView(nextBtn, nextPrams);
		
		RelativeLayout belowNextBlankLayout = new RelativeLayout(activity);
		belowNextBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams belowNextBlankLayoutPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 20);
		// This 20 px spacer keeps a gap under the button at the end of the scroll content, and the
		// blank area below anchors to it.
		belowNextBlankLayoutPrams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		middleLayout.addView(belowNextBlankLayout, belowNextBlankLayoutPrams);
		
		//loading keyboard
		com.brilavia.ui.layout540_960.KeyBoardLayout keyBoardLayout = new com.brilavia.ui.layout540_960.KeyBoardLayout();
		// The keyboard comes from the layout540_960 package's KeyBoardLayout, not from this
		// package.
		LinearLayout keyboard = keyBoardLayout.getKeyBoardCVV2Layout(activity);
		keyboard.setBackgroundColor(0xFF000000);
		RelativeLayout.LayoutParams keyboardPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The keyboard is aligned to the root's bottom and added after the scroll view, so it
		// draws over the scroll content. Its visibility is left as the builder returned it.
		keyboardPrams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		layout.addView(keyboard, keyboardPrams);
		
		//下方空白布局
		RelativeLayout keyBoardBlankLayout = new RelativeLayout(activity);
		keyBoardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The division happens first in integer arithmetic. For example, 800 gives 800 / 5 = 160,
		// then × 2 = 320. 854 gives 170 × 2 = 340, whereas 854 × 2 / 5 would give 341.
		int height = FusionField.mScreenHeight / 5 * 2;//*2/5
		RelativeLayout.LayoutParams keyBoardBlankLayoutPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
		keyBoardBlankLayoutPrams.addRule(RelativeLayout.BELOW, BOTTOM_BLOW_BLANK_LAYOUT_ID);
		middleLayout.addView(keyBoardBlankLayout, keyBoardBlankLayoutPrams);
		// While GONE the area takes no space. When made visible it extends the scrollable content
		// by height pixels below the spacer.
		keyBoardBlankLayout.setVisibility(View.GONE);
		
		return layout;
	}
}
