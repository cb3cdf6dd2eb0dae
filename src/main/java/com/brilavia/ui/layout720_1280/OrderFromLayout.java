/*
 * Assembles the order page as a single RelativeLayout. A title bar from TopLayout sits at the top,
 * with a ScrollView below it holding the OrderInfoLayout block and a middle section. That middle
 * section holds the bank chooser, the card-number field, a hint and a next button. The keypad from
 * KeyBoardLayout is pinned to the bottom above everything. Siblings are positioned by
 * RelativeLayout rules that refer to the ID constants, so each anchor needs its ID and must share
 * a parent with the view that refers to it. The keypad, bank logo and a spacer start GONE and the
 * next button starts disabled, and this method never changes them afterwards.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.InputType;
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
 * 下单页面<br/>
 * 
 */
public class OrderFromLayout {
	/**
	 * 订单信息布局ID
	 */
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 700001;

	/**
	 * 滚动View的ID
	 */
	public static final int SCORLLVIEW_ID = 700002;

	/**
	 * 中间内容布局ID
	 */
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 700003;

	/**
	 * 头部标题布局ID
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 700004;

	/**
	 * 中间内容里的输入框父布局ID
	 */
	public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID = 700005;

	/**
	 * 中间内容里选择按钮ID
	 */
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID = 700006;

	/**
	 * 中间内容里输入卡号editText的ID
	 */
	public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID = 700007;

	/**
	 * 中间内容里请按提示完成支付操作TextView ID
	 */
	public static final int MIDDLE_CONTENT_TIPS_TEXT_ID = 700008;

	/**
	 * 中间内容里 请选择银行TextView ID
	 */
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID = 700009;

	/**
	 * 中间内容里 待提交下一步按钮ID
	 */
	public static final int MIDDLE_CONTENT_NEXT_BTN_ID = 700010;

	/**
	 * 银行logo ID
	 */
	public static final int MIDDLE_CONTENT_BANK_LOGO_ID = 700011;

	/**
     * 控件区域空白部分ID
     */
    public static final int KEYBOARD_BLANK_LAYOUT_ID = 700012;

	/**
	 * 清除按钮ID
	 */
	public static final int CLEAR_BTN_ID = 700013;


	/**
	 * 下单页面布局
	 */
	public View getOrderFromLayout(Activity context) {
		RelativeLayout mainLayout = new RelativeLayout(context);
		// The root is a RelativeLayout, so the keypad added near the end can be pinned to the
		// bottom edge independently of the scrolling content.
		mainLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bg"));

        // 加载顶部布局信息
        TopLayout topLayout = new TopLayout();
        View topViewLayout = topLayout.getTopLayout(context);
		// This ID anchors the ScrollView's BELOW rule; without it the scroll area would start at
		// the top edge, under the title bar.
		topViewLayout.setId(TOP_TITLE_LAYOUT_ID);
		
		RelativeLayout.LayoutParams topLayoutLV = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		mainLayout.addView(topViewLayout, topLayoutLV);
		
		
		// 滑动ScrollView
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCORLLVIEW_ID);

		RelativeLayout.LayoutParams scrollViewLV = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		scrollViewLV.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		mainLayout.addView(scrollView, scrollViewLV);

		RelativeLayout scrollParentLayout = new RelativeLayout(context);
		// A ScrollView holds one direct child, so all scrolling content goes into this single
		// RelativeLayout.
		scrollView.addView(scrollParentLayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		/** 顶部订单信息布局 */
		OrderInfoLayout orderInfoLayout = new OrderInfoLayout();
		View orderInfo = orderInfoLayout.getOrderInfoLayout(context);
		orderInfo.setId(TOP_ORDER_INFO_LAYOUT_ID);
		orderInfo.setBackgroundColor(0xfffef6e6);
		RelativeLayout.LayoutParams orderInfoLayoutLV = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		 // The 20-pixel bottom padding extends the tinted background below the order details
		 // before the middle section begins.
		 orderInfo.setPadding(0, 0, 0, 20);
		scrollParentLayout.addView(orderInfo, orderInfoLayoutLV);

		/** 中间和底部父布局 */
		RelativeLayout middleLayout = new RelativeLayout(context);
		middleLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleLayoutLV = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// The BELOW rule depends on the order info's ID set above, and works only because both
		// views share scrollParentLayout.
		middleLayoutLV.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		scrollParentLayout.addView(middleLayout, middleLayoutLV);

		// 画分割线
		TextView line = new TextView(context);
		line.setBackgroundColor(0xffcfcfcf);
		// A view 1 pixel high with a solid background serves as the divider. It has no position
		// rule, so it sits at the top of the middle section.
		RelativeLayout.LayoutParams lineLV = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
		middleLayout.addView(line, lineLV);

		// 两个输入框布局
		RelativeLayout twoInputLayout = new RelativeLayout(context);
		twoInputLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		twoInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000two_inputs_bg_img"));
		
		// The 160-pixel height is the sum of its two stacked children: the 82-pixel bank chooser
		// plus the 78-pixel card field. Changing either child's height without changing this one
		// clips the field or leaves a gap.
		RelativeLayout.LayoutParams twoInputLayoutLV = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 160);
		twoInputLayoutLV.leftMargin = 22;
		twoInputLayoutLV.rightMargin = 22;
		twoInputLayoutLV.topMargin = 26;
		middleLayout.addView(twoInputLayout, twoInputLayoutLV);

		/** 选择银行布局(银行logo和请选择银行) */
		RelativeLayout chooseLayout = new RelativeLayout(context);
		// The chooser row carries this ID because the card field below is anchored to it.
		chooseLayout.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000choose_bank_btn_img"));
		twoInputLayout.addView(chooseLayout, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 82));
		
	

		// 银行logo
		ImageView imageView = new ImageView(context);

		imageView.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		// The logo is a fixed 54-pixel square centered vertically in the 82-pixel row, which
		// leaves 14 pixels above and below.
		RelativeLayout.LayoutParams bankIconLP = new RelativeLayout.LayoutParams(0, 0);
		bankIconLP.height = 54;
		bankIconLP.width = 54;
		bankIconLP.addRule(RelativeLayout.CENTER_VERTICAL);
		bankIconLP.leftMargin = 10;
		chooseLayout.addView(imageView, bankIconLP);
		
		// 先隐藏
		imageView.setVisibility(View.GONE);

		TextView chooseTextView = new TextView(context);
		chooseTextView.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseTextView.setText("请选择银行");
		chooseTextView.setTextColor(0xff404040);
		chooseTextView.setTextSize(20);
		chooseTextView.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams chooseBankTVLV = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 82);
		chooseBankTVLV.leftMargin = 16;
		chooseBankTVLV.rightMargin = 16;
		// While the logo is GONE, RelativeLayout skips it as an anchor, so the text starts at the
		// chooser's left edge plus its 16-pixel margin. Once the logo is shown, the text moves to
		// its right.
		chooseBankTVLV.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_BANK_LOGO_ID);
		chooseLayout.addView(chooseTextView, chooseBankTVLV);

		/** 请输入银行卡号 */
		RelativeLayout cardLayout = CommonUtils.getInputEditText(context
				, new InputFilter[] { new InputFilter.LengthFilter(23) }
				, MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID
				, CLEAR_BTN_ID
				, InputType.TYPE_NULL
				, "输入银行卡号", null, 
				null);
		// At 78 pixels high and placed BELOW the chooser in the same parent, the field stacks
		// under the 82-pixel row to fill the 160 pixels of twoInputLayout.
		RelativeLayout.LayoutParams cardEditLV = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 78);
		cardEditLV.rightMargin = 16;
		cardEditLV.leftMargin = 6;
		cardEditLV.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		twoInputLayout.addView(cardLayout, cardEditLV);

		// 请按提示完成支付操作
		TextView tipsText = new TextView(context);
		tipsText.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		tipsText.setText("请按提示完成支付操作");
		tipsText.setTextColor(0xff7F7F7F);
		tipsText.setTextSize(16);
		RelativeLayout.LayoutParams tipsTextLV = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		tipsTextLV.topMargin = 16;
		// Aligning both edges to twoInputLayout gives the hint that block's 22-pixel side insets
		// without repeating the margins.
		tipsTextLV.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextLV.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextLV.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		middleLayout.addView(tipsText, tipsTextLV);

		// 下一步按钮
		Button nextBtn = new Button(context);
		nextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(24);

		ColorStateList csl = MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff, 0xffA6A6A6);
		nextBtn.setTextColor(csl);
		nextBtn.setBackgroundDrawable(MySelector.newSelector(context
				, MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom")
				, MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom_press")
				, null, MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom_grey")));

		RelativeLayout.LayoutParams nextBtnLV = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		nextBtnLV.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnLV.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnLV.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TIPS_TEXT_ID);
		nextBtnLV.topMargin = 26;
		// The button starts disabled and this method never enables it. Until other code does, it
		// shows its disabled look and ignores taps.
		nextBtn.setEnabled(false);
		middleLayout.addView(nextBtn, nextBtnLV);

		/** 底部自定义键盘布局 */
		KeyBoardLayout keyboardLayout = new KeyBoardLayout();
		LinearLayout maincvv2l = keyboardLayout.getKeyBoardCVV2Layout(context);
		maincvv2l.setBackgroundColor(0xff000000);
		RelativeLayout.LayoutParams keyBoard = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The keypad goes on the root, after the ScrollView, so it is drawn over the scroll area
		// at the bottom and does not scroll with it. It arrives GONE from KeyBoardLayout.
		keyBoard.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		mainLayout.addView(maincvv2l, keyBoard);

		/** 底部空白布局 */
		RelativeLayout blankLayout = new RelativeLayout(context);
		blankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		
		RelativeLayout.LayoutParams setMarginLayoutLP = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				FusionField.mScreenHeight / 5 * 2);
		setMarginLayoutLP.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_NEXT_BTN_ID);
		middleLayout.addView(blankLayout, setMarginLayoutLP);
		// Starting GONE, the spacer adds no scroll length; once made visible, it lengthens the
		// scrollable content below the next button by that height.
		blankLayout.setVisibility(View.GONE);

		return mainLayout;
	}

}
