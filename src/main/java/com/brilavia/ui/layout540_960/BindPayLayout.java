/*
 * Builds the bind-card payment screen entirely in code and returns its root RelativeLayout,
 * keeping no state between calls. A title bar sits at the top, with a scroll view filling the rest
 * of the screen. Inside the scroll view are the order block, a card row with a card list that
 * starts collapsed, a CVV2 entry row, the next button, a spacer, and a hidden keyboard
 * placeholder. The keyboard view is added to the root itself and pinned to the bottom. All
 * placement uses RelativeLayout rules that name the public id constants, which callers can also
 * use to find views.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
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

public class BindPayLayout {
	/**
	 * Fixed ids from 140001 to 140022. They are public so code holding the returned tree can look
	 * children up by id. A RelativeLayout rule only resolves an id among siblings in the same
	 * parent, so each id must stay unique in the tree. Moving a view to another parent breaks
	 * every rule that names it.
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
	}
	/**
	 * The Activity is the Context for every view. It is also handed to MyGetPicture, which is
	 * asked for images named by FusionField.mResPath plus a fixed suffix.
	 */
	public RelativeLayout getBindPayLayout(Activity activity) {
		RelativeLayout bindPayLayout = new RelativeLayout(activity);
		//设置背景图
		bindPayLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bg"));
		// 标题栏
		TopLayout topLayout=new TopLayout();
		RelativeLayout topTitle = topLayout.getTopLayout(activity);
		topTitle.setId(TOP_TITLE_LAYOUT_ID);
		// The title bar gets its id before the scroll view's BELOW rule names it, so the scroll
		// view starts right under it.
		bindPayLayout.addView(topTitle,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCORLLVIEW_ID);
		// FILL_PARENT height combined with BELOW gives the scroll view all the height left under
		// the title. The keyboard added later to the same root draws over its lower part.
		LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		bindPayLayout.addView(scrollView,params);
		// scrollView 内的 RelativeLayout
		RelativeLayout wrapLayout = new RelativeLayout(activity);
		// A ScrollView takes a single direct child, so every scrollable view goes into wrapLayout
		// and never into scrollView itself.
		scrollView.addView(wrapLayout,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		//订单信息框
		OrderInfoLayout orderInfoLayout = new OrderInfoLayout();
		View orderInfo = orderInfoLayout.getOrderInfoLayout(activity);
		orderInfo.setId(TOP_ORDER_INFO_LAYOUT_ID);
		orderInfo.setBackgroundColor(0xfffef6e6);
		LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The order block has no rules, so it sits at the top of wrapLayout. Its 20 px bottom
		// padding is the only gap between it and middleContent below.
		orderInfo.setPadding(0, 0, 0, 20);
		wrapLayout.addView(orderInfo,params1);
		//内容 Relative布局
		RelativeLayout middleContent = new RelativeLayout(activity);
		middleContent.setId(MIDDLE_CONTENT_LAYOUT_ID);
		LayoutParams middleContentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
		middleContentParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		wrapLayout.addView(middleContent,middleContentParams);
		// 银行卡信息外框
		RelativeLayout bindCardInfoFrame = new RelativeLayout(activity);
		bindCardInfoFrame.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// The frame wraps its content, with 16 px side margins and a 30 px top margin. The CVV2
		// row and the next button copy its left and right edges through ALIGN_LEFT and
		// ALIGN_RIGHT, so these margins set their width too.
		LayoutParams bindCardInfoFrameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		bindCardInfoFrameParams.leftMargin =16;
		bindCardInfoFrameParams.rightMargin =16;
		bindCardInfoFrameParams.topMargin =30;
		middleContent.addView(bindCardInfoFrame,bindCardInfoFrameParams);
		RelativeLayout cardInfoClick = new RelativeLayout(activity);
		cardInfoClick.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardInfoClick.setBackgroundColor(0xffffffff);
		// The tappable card row is white and a fixed 90 px tall. Its id is the anchor the card
		// list aligns to and drops below.
		LayoutParams cardInfoClickParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 90);
		bindCardInfoFrame.addView(cardInfoClick,cardInfoClickParams);
		//中间部分 银行卡信息
		ImageView cardInfoLogo = new ImageView(activity);
		cardInfoLogo.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(54, 54);
		logoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		logoParams.leftMargin = 24;
		cardInfoClick.addView(cardInfoLogo,logoParams);
		TextView cardInfoContent = new TextView(activity);
		cardInfoContent.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
		// The bank text is a literal string. Showing a different card means replacing it through
		// MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID.
		cardInfoContent.setText("中国农业银行信用卡(尾号6666)");
		cardInfoContent.setTextColor(0xff404040);
		cardInfoContent.setTextSize(16);
		cardInfoContent.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
		contentParams.leftMargin = 14;
		// The text spans the full row height with CENTER_VERTICAL gravity, so it lines up with the
		// 54×54 logo centred in the 90 px row.
		contentParams.addRule(RelativeLayout.RIGHT_OF,MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		cardInfoClick.addView(cardInfoContent,contentParams);
		ImageView arrowView = new ImageView(activity);
		arrowView.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
		arrowView.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000arrow_down"));
		RelativeLayout.LayoutParams arrowViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		arrowViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
		cardInfoClick.addView(arrowView,arrowViewParams);
		TextView bottomLine = new TextView(activity);
		bottomLine.setId(CARD_INFO_BOTTOM_LINE_ID);
		bottomLine.setBackgroundColor(0xffcfcfcf);
		RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,1);
		// This 1 px grey line is pinned to the row's bottom edge and drawn over the row's last
		// pixel row.
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cardInfoClick.addView(bottomLine,bottomParams);
		//绑定银行卡列表
		BindCardsListLayout cardsListLayout = new BindCardsListLayout();
		RelativeLayout listLayout = cardsListLayout.getBindCardsListLayout(activity);
		listLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		LayoutParams listLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		listLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		listLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		// The list takes the card row's left and right edges and sits under it. Because it starts
		// GONE, the frame is only the 90 px row until the list is shown.
		listLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardInfoFrame.addView(listLayout,listLayoutParams);
		listLayout.setVisibility(View.GONE);
		TextView topLine = new TextView(activity);
		topLine.setId(CARD_INFO_TOP_LINE_ID);
		topLine.setBackgroundColor(0xffcfcfcf);
		LinearLayout.LayoutParams topLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,1);
		// With no rules, this 1 px line lands at the frame's top-left and spans its full width,
		// drawn over the top of the card row.
		bindCardInfoFrame.addView(topLine,topLineParams);
		TextView listBottomLine = new TextView(activity);
		listBottomLine.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
		listBottomLine.setBackgroundColor(0xffcfcfcf);
		RelativeLayout.LayoutParams listBottomLineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,1);
		// Pinned to the frame's bottom, this line follows whichever child ends lowest. That is the
		// card row while the list is GONE, and the end of the list once it is shown.
		listBottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bindCardInfoFrame.addView(listBottomLine,listBottomLineParams);
		//CVV2 输入区域
		RelativeLayout cvv2InputLayout = new RelativeLayout(activity);
		cvv2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		// The CVV2 row is 82 px tall, 22 px below the frame, and shares the frame's left and right
		// edges.
		LayoutParams cvv2InputLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,82);
		cvv2InputLayoutParams.topMargin = 22;
		cvv2InputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		cvv2InputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		cvv2InputLayoutParams.addRule(RelativeLayout.BELOW, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		middleContent.addView(cvv2InputLayout,cvv2InputLayoutParams);
		//cvv2编辑框
		InputFilter cvv2InputFilter[] = {new InputFilter.LengthFilter(4)};
		
		// The input type asks for masked password text. DigitsKeyListener(false, false) accepts
		// only the digits 0–9, with no sign or decimal point. The edit text and clear button
		// receive the ids passed in. The returned container gets its own id so the image can be
		// placed RIGHT_OF it.
		RelativeLayout keyLayout = CommonUtils.getInputEditText(activity, cvv2InputFilter, MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD ,"CVV2", new DigitsKeyListener(false,false),"a00000single_input_bg_img");
		keyLayout.setId(CVV2_EDITTEXT_LAYOUT_ID);
		cvv2InputLayout.addView(keyLayout,new RelativeLayout.LayoutParams(150, RelativeLayout.LayoutParams.FILL_PARENT));
		// CVV2 文本
		TextView cvv2Tips = new TextView(activity);
		cvv2Tips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2Tips.setText("卡背面签名栏\n后三位数字");
		// The tip text is 190 px wide and pinned to the row's right edge, leaving the middle for
		// the image.
		LayoutParams cvv2TipsParams = new RelativeLayout.LayoutParams(190, RelativeLayout.LayoutParams.FILL_PARENT);
		cvv2Tips.setTextColor(0xff7f7f7f);
		cvv2Tips.setTextSize(16);
		cvv2Tips.setGravity(Gravity.CENTER_VERTICAL);
		cvv2TipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cvv2InputLayout.addView(cvv2Tips,cvv2TipsParams);
		// CVV2 图片
		ImageView cvv2Img = new ImageView(activity);
		cvv2Img.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		cvv2Img.setImageBitmap(MyGetPicture.getBitmapPicture(activity,FusionField.mResPath+"a00000cvv2_tips_img"));
		LayoutParams cvv2ImgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The image fills the gap between the 150 px input on the left and the 190 px tip on the
		// right, less its 16 px left margin. For example, in a 508 px row it gets 508 − 150 − 16 −
		// 190 = 152 px.
		cvv2ImgParams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		cvv2ImgParams.addRule( RelativeLayout.LEFT_OF,MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2ImgParams.leftMargin = 16;
		cvv2InputLayout.addView(cvv2Img,cvv2ImgParams);
		Button btn_next = new Button(activity);
		btn_next.setId(BOTTOM_NEXT_BTN_ID);
		btn_next.setText("下一步");
		btn_next.setTextSize(22);
		btn_next.setTextColor(MySelector.createColorStateList(0xffffffff,0xffffffff,0xffffffff,0xffa6a6a6));
		btn_next.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bottom"), MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bottom_press"), null, MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bottom_grey")));
		LayoutParams btn_nextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		btn_nextParams.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		btn_nextParams.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// The next button sits 32 px below the CVV2 row and shares the frame's edges, so its width
		// also follows the frame margins.
		btn_nextParams.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		btn_nextParams.topMargin = 32;
		middleContent.addView(btn_next,btn_nextParams);
		RelativeLayout bottomBlankLayout = new RelativeLayout(activity);
		bottomBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		LayoutParams bottomBlankLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 26);
		// The 26 px spacer sits under the button, so scrollable content ends 26 px below it.
		bottomBlankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		middleContent.addView(bottomBlankLayout,bottomBlankLayoutParams);
		//键盘 layout
		com.brilavia.ui.layout800_1280.KeyBoardLayout keyBoardLayout = new com.brilavia.ui.layout800_1280.KeyBoardLayout();
		LinearLayout keyboard = keyBoardLayout.getKeyBoardCVV2Layout(activity);
		keyboard.setBackgroundColor(0xff000000);
		LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		bindPayLayout.addView(keyboard,params3);
		// 键盘占位空白区域
		RelativeLayout keyBoardBlankLayout = new RelativeLayout(activity);
		keyBoardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The integer division runs before the multiply. A 960 px screen gives 960/5 = 192, then ×
		// 2 = 384 px. A 962 px screen also gives 384, because the remainder is dropped.
		RelativeLayout.LayoutParams keyBoardBlankLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, FusionField.mScreenHeight/5*2);
		keyBoardBlankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_BLOW_BLANK_LAYOUT_ID);
		middleContent.addView(keyBoardBlankLayout, keyBoardBlankLayoutParams);
		// While GONE the placeholder takes no space. Making it VISIBLE lengthens the scroll
		// content by that height under the spacer, so the button and CVV2 row can scroll up above
		// the bottom-pinned keyboard.
		keyBoardBlankLayout.setVisibility(View.GONE);
		return bindPayLayout;
	}
}
