/*
 * Builds the bind-pay screen in code and returns it as one RelativeLayout. It has a title bar and
 * a ScrollView below it, plus a keyboard panel pinned to the bottom of the root. The scroll
 * content stacks the order details and then a middle block: the selected-card row, a hidden card
 * list, the CVV2 row, the next button, a spacer and a hidden blank area. Each view that another
 * view positions against gets one of the fixed ids above, because RelativeLayout rules only
 * resolve against ids of siblings in the same parent.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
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
 * 
 * 绑定支付页面的布局
 * 
 */
public class BindPayLayout {
	/** 标题条 */
	public final static int TOP_TITLE_LAYOUT_ID 		= 140001;
	/** 可滚动布局ID */
	public final static int SCORLLVIEW_ID 				= 140002;
	/** id为TOP_ORDER_INFO_LAYOUT_ID的布局为订单详情部分 */
	public final static int TOP_ORDER_INFO_LAYOUT_ID 	= 140003;
	
	/** id为MIDDLE_CONTENT_LAYOUT_ID的布局为绑定支付主要内容部分 */
	public final static int MIDDLE_CONTENT_LAYOUT_ID 		= 140004;
	/** 先开始选中面板的布局ID  */
	public final static int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID = 140005;
	/** 银行LogoID */
	public final static int MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID = 140006;
	/** 银行的text文字id */
	public final static int MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID = 140007;
	/** 输入cvv2的横向布局 */
	public final static int MIDDLE_CVV2_INPUT_LAYOUT_ID 	= 140008;
	/** 存储CVV2输入框 */
	public final static int MIDDLE_CVV2_EDITTEXT_ID 		= 140009;
	/** 存储CVV2提示图片 */
	public final static int MIDDLE_CVV2_IMG_TIPS_ID 		= 140010;
	/** 存储CVV2文字提示 */
	public final static int MIDDLE_CVV2_TEXT_TIPS_ID 		= 140011;
	//下一步按钮的ID
	public final static int BOTTOM_NEXT_BTN_ID 				= 140012;
	//下一步按钮下面的空白layout
	public final static int BOTTOM_BLOW_BLANK_LAYOUT_ID		= 140014;
	
	/** 存储银行卡列表点击列表时，出现的那个向下的箭头 */
	public final static int MIDDLE_CONTENT_CARD_INFO_ARROW_ID = 140015;    
	
	/** 用户点击完银行卡，但还没有点击下一步时显示的透明空白布局的ID */
	public final static int KEYBOARD_BLANK_LAYOUT_ID	= 140016;
	
	/**存储持卡人点击银行列表，还未点击下一步时的边框的上边框的ID*/
	public final static int CARD_INFO_TOP_LINE_ID = 140017;
	/**持卡人点击银行列表，还未点击下一步时的边框的下边框的ID*/
	public final static int CARD_INFO_BOTTOM_LINE_ID = 140018;
	
	/** 银行卡卡列表所在布局  */
	public final static int  BIND_CARDS_LIST_FRAME_LAYOUT_ID= 140019;
	/** 银行卡卡列表下边框的布局ID  */
	public final static int BIND_CARDS_LIST_BOTTOM_LINE_ID = 140020;
	/** 绑定卡列表的平铺列表  */
	public final static int BIND_CARDS_LIST_LAYOUT_ID = 140013;
	
	/**填写CVV2时，点击删除按钮*/
	public final static int CVV2_CLEAR_BTN_ID = 140021;
	
	/**填写CVV2时候的布局*/
	public final static int CVV2_EDITTEXT_LAYOUT_ID = 140022;
	
	/**
	 * 得到绑定支付的主布局
	 */
	public RelativeLayout getBindPayLayout(Activity context){
		RelativeLayout re = new RelativeLayout(context);
		// All sizes and margins passed as ints in this method are raw pixels, not dp, which suits
		// only the screen class this package targets.
		re.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bg"));

		/**
		 * 顶部布局
		 */
		TopLayout topLayout = new TopLayout();
		RelativeLayout topTitleLayout = topLayout.getTopLayout(context);
		// The id must be set because the ScrollView's BELOW rule refers to it; without it the
		// scroll area would start at the top and overlap the title.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		
		LayoutParams topTitleLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		re.addView(topTitleLayout, topTitleLp);
		
		///可滑动布局
		ScrollView scorllV = new ScrollView(context);
		scorllV.setId(SCORLLVIEW_ID);
		LayoutParams sr = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		sr.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);

		re.addView(scorllV, sr);
		RelativeLayout downRe = new RelativeLayout(context);
		// A ScrollView takes a single child, so every scrollable section is added to downRe rather
		// than to the ScrollView itself.
		scorllV.addView(downRe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		/***
		 * 订单上半部分的布局
		 */
		OrderInfoLayout order = new OrderInfoLayout();
		View orderInfoLayout = order.getOrderInfoLayout(context);
		orderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		orderInfoLayout.setBackgroundColor(0xfffef6e6);
		LayoutParams orderInfoLayoutLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The 20 px bottom padding sits inside the order block's cream background, so the colour
		// runs on below its content.
		orderInfoLayout.setPadding(0, 0, 0, 20);
		downRe.addView(orderInfoLayout, orderInfoLayoutLp);
		
		//绑定支付主要内容部分
		RelativeLayout midlle = new RelativeLayout(context);
		midlle.setId(MIDDLE_CONTENT_LAYOUT_ID);
		LayoutParams midllelp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The middle block is a sibling of the order block inside downRe, which is what lets this
		// BELOW rule resolve.
		midllelp.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		downRe.addView(midlle, midllelp);
		
		/*************************************点击银行列表外边框**************************************/
		//选择银行的边框
		RelativeLayout bindCardsFrame = new RelativeLayout(context);
		bindCardsFrame.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		LayoutParams bind = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The frame's 16 px side margins are reused further down: the CVV2 row and the next button
		// align their left and right edges to this frame instead of setting their own margins.
		bind.leftMargin = 16;
		bind.rightMargin = 16;
		bind.topMargin = 30;
		midlle.addView(bindCardsFrame, bind);
		
		/*************************************绑定卡列表开始**************************************/
		RelativeLayout cardInfoLayout = new RelativeLayout(context);
		cardInfoLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardInfoLayout.setBackgroundColor(0xffffffff);
		// This is a fixed 90 px row with an opaque white background; the hidden card list is
		// placed directly below it.
		LayoutParams cardInfoLayoutLp = new LayoutParams(LayoutParams.MATCH_PARENT, 90);
		bindCardsFrame.addView(cardInfoLayout, cardInfoLayoutLp);
		
		//银行logo的ImageView
		ImageView bankLogo = new ImageView(context);
		bankLogo.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		LayoutParams bankLogoLp = new LayoutParams(54, 54);
		bankLogoLp.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoLp.leftMargin = 24;
		cardInfoLayout.addView(bankLogo, bankLogoLp);
		
		//银行卡的文字信息TextView
		TextView bankInfo = new TextView(context);
		bankInfo.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
		bankInfo.setText("中国农业银行信用卡(尾号6666)");
		bankInfo.setTextColor(0xff404040);
		bankInfo.setTextSize(16);
		bankInfo.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams bankInfoLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		bankInfoLp.leftMargin = 14;
		// RIGHT_OF works only because the logo and this text share cardInfoLayout as their parent;
		// the 14 px margin is the gap after the 24 px logo margin and the 54 px logo.
		bankInfoLp.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		cardInfoLayout.addView(bankInfo, bankInfoLp);
		
		//箭头的图片
		ImageView arrow = new ImageView(context);
		arrow.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
		arrow.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000arrow_down"));
		LayoutParams arrowLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Aligning the arrow to the right edge and centring it vertically keeps it at the row's
		// far end whatever the bank text's length.
		arrowLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowLp.addRule(RelativeLayout.CENTER_VERTICAL);
		cardInfoLayout.addView(arrow, arrowLp);
		
		//分割线中
		TextView bottomLine = new TextView(context);
		bottomLine.setId(CARD_INFO_BOTTOM_LINE_ID);
		bottomLine.setBackgroundColor(0xffcfcfcf);
		LayoutParams bottomLineLp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
		// This 1 px divider is pinned to the bottom of the 90 px row, so it lies between the row
		// and the list that opens below it.
		bottomLineLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cardInfoLayout.addView(bottomLine, bottomLineLp);
		
		/***************************************绑定卡列表的一行数据****************************************/
		com.brilavia.ui.layout480_800.BindCardsListLayout bc = new com.brilavia.ui.layout480_800.BindCardsListLayout();
		RelativeLayout cl = bc.getBindCardsListLayout(context);
		cl.setId(BIND_CARDS_LIST_LAYOUT_ID);
		
		LayoutParams cllp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// With ALIGN_LEFT, ALIGN_RIGHT and BELOW against the card row, the list has the same width
		// as the row and hangs directly beneath it.
		cllp.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		//从左往右的	位置都设为 和 上边的布局一样
		cllp.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		
		cllp.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		
		bindCardsFrame.addView(cl, cllp);
		// GONE takes up no space, so the wrap-content frame at first measures just the card row;
		// when the list is made visible, the frame grows and everything placed below the frame
		// moves down.
		cl.setVisibility(View.GONE);
		
		
		
		//分割线上
		TextView bindTopLine = new TextView(context);
		bindTopLine.setId(CARD_INFO_TOP_LINE_ID);
		bindTopLine.setBackgroundColor(0xffcfcfcf);
		// These are LinearLayout params given to a RelativeLayout, so the line carries no
		// placement rules and sits at the frame's top edge; it is added after the card row, so it
		// is drawn over that row's top.
		LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		bindCardsFrame.addView(bindTopLine, tLp);
		
		//分割线下
		TextView bindBottomLine = new TextView(context);
		bindBottomLine.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
		bindBottomLine.setBackgroundColor(0xffcfcfcf);
		LayoutParams downLineLp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
		// ALIGN_PARENT_BOTTOM inside a wrap-content frame ties this line to the frame's current
		// bottom, below the row when the list is hidden and below the list when it is shown.
		downLineLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bindCardsFrame.addView(bindBottomLine, downLineLp);
		
		
		
		/*************************************绑定卡列表结束**************************************/
		
		//存储CVV2输入框的横向布局
		RelativeLayout input = new RelativeLayout(context);
		input.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		// The row is 82 px high with a 22 px gap above it, and it is aligned to the card frame's
		// edges so that it shares the frame's 16 px insets.
		LayoutParams inputLp = new LayoutParams(LayoutParams.MATCH_PARENT, 82);
		inputLp.topMargin = 22;
		inputLp.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		inputLp.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		inputLp.addRule(RelativeLayout.BELOW, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		midlle.addView(input, inputLp);
		
		//存储CVV2输入框带有删除按钮
		InputFilter [] filters = new InputFilter [] {new InputFilter.LengthFilter(4)};
		
		// DigitsKeyListener(false, false) accepts only the digits 0 to 9, with no sign and no
		// decimal point; the edit-text and clear-button ids are passed in along with the filters.
		RelativeLayout inputCvv2Layout = CommonUtils.getInputEditText(context, filters, 
				MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, 128+1, "CVV2", new DigitsKeyListener(false, false), "a00000single_input_bg_img");
		// The wrapper needs its own id because the tip image's RIGHT_OF rule points at it.
		inputCvv2Layout.setId(CVV2_EDITTEXT_LAYOUT_ID);
		
		// The input is a fixed 160 px wide and fills the row's 82 px height.
		input.addView(inputCvv2Layout, new LayoutParams(160, LayoutParams.MATCH_PARENT));
		
		//提示文字
		TextView tipsText = new TextView(context);
		tipsText.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		tipsText.setText("卡背面签名栏\n后三位数字");
		LayoutParams tipsTextLp = new LayoutParams(200, LayoutParams.MATCH_PARENT);
		tipsText.setTextColor(0xff7f7f7f);
		tipsText.setTextSize(16);
		tipsText.setGravity(Gravity.CENTER_VERTICAL);
		// The tip text is pinned to the row's right edge at a fixed 200 px, which leaves the
		// middle of the row for the image.
		tipsTextLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		input.addView(tipsText, tipsTextLp);

		
		//提示CVV2的图片
		ImageView tipsImage = new ImageView(context);
		tipsImage.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		tipsImage.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath+"a00000cvv2_tips_img"));
		
		LayoutParams tipsImageLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The RIGHT_OF and LEFT_OF rules together bound the MATCH_PARENT width; for a 600 px row
		// the image gets 600 - 160 - 16 - 200 = 224 px.
		tipsImageLp.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		tipsImageLp.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		tipsImageLp.leftMargin = 16;
		input.addView(tipsImage, tipsImageLp);
		
		Button	bottom_next_btn = new Button(context);
		bottom_next_btn.setId(BOTTOM_NEXT_BTN_ID);
		bottom_next_btn.setText("下一步");
		bottom_next_btn.setTextSize(22);
		// Three of the four colours are white and only the fourth is grey, matching the grey
		// drawable given as the fourth background state below.
		bottom_next_btn.setTextColor(MySelector.createColorStateList(0xffffffff, 0xffffffff, 
				0xffffffff, 0xffa6a6a6));
		
		Drawable btnUp= MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom");
		Drawable btnDown= MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom_press");
		Drawable btn_disable= MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom_grey");

		// The third state slot gets null, so only three of the four selector states have a
		// drawable.
		bottom_next_btn.setBackgroundDrawable(MySelector.newSelector(context, btnUp, btnDown, null, btn_disable));
		
		LayoutParams btnLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		btnLP.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		btnLP.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		//以上两个为设置这个按钮的左边的边距和卡列表布局一样
		
		btnLP.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		//这里控制下一步按钮和上面CVV2输入框的距离
		btnLP.topMargin = 32;
		midlle.addView(bottom_next_btn, btnLP);
		
		//添加下一步按钮下面的空白layout
		RelativeLayout blowNextBtnBlankLayout = new RelativeLayout(context);
		blowNextBtnBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		// A fixed 26 px empty strip below the button gives the scroll content some bottom room.
		LayoutParams blowNextBtnBlankLp = new LayoutParams(LayoutParams.MATCH_PARENT, 26);
		blowNextBtnBlankLp.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		midlle.addView(blowNextBtnBlankLayout, blowNextBtnBlankLp);
		
		
		//键盘布局
		KeyBoardLayout keyboard = new KeyBoardLayout();
		LinearLayout keyBoardLayout = keyboard.getKeyBoardCVV2Layout(context);
		keyBoardLayout.setBackgroundColor(0xff000000);
		LayoutParams keyBoardLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The keyboard is added to the root rather than the scroll content, so it stays at the
		// screen bottom while the content scrolls; it is added after the ScrollView, so it draws
		// on top of it.
		keyBoardLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		re.addView(keyBoardLayout, keyBoardLp);

		//添加透明的空白布局，以便于点击还没点击下一步时使用
		RelativeLayout keyboardBlankLayout = new RelativeLayout(context);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// Integer division runs before the multiplication: for a 1024 px screen height this is
		// 1024/5 = 204, then 204*2 = 408 px, not 409.6.
		LayoutParams keyboardBlankLayoutLp = new LayoutParams(LayoutParams.MATCH_PARENT, FusionField.mScreenHeight/5*2);
		keyboardBlankLayoutLp.addRule(RelativeLayout.BELOW, BOTTOM_BLOW_BLANK_LAYOUT_ID);
		midlle.addView(keyboardBlankLayout, keyboardBlankLayoutLp);
		// While GONE, this blank area adds no height; made visible, it adds those 408 px of extra
		// scrollable space under the spacer.
		keyboardBlankLayout.setVisibility(View.GONE);
		
		// Nothing here is attached to the Activity; the caller must set the returned root as
		// content or add it to a parent.
		return re;
	}
	
	
}
