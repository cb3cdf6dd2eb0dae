/*
 * Builds the screen for entering a bank card: a title bar, a scrollable column with the merchant
 * order info, a bank chooser, a card-number field, a hint and a disabled next button, plus the
 * hidden keypad from KeyBoardLayout pinned to the bottom. Every placement inside a RelativeLayout
 * depends on the id constants below through BELOW, ALIGN and RIGHT_OF rules. For that reason, each
 * referenced view gets its id before the view that points to it is added. A hidden blank spacer
 * under the next button can lengthen the scroll content by roughly the keypad's height.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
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

public class OrderFromLayout {

	/**
	 * These ids sit in the 700001–700013 range, so they don't collide with the keypad ids 73–85
	 * that end up in the same view tree.
	 */
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 700001;
	public static final int SCORLLVIEW_ID = 700002;
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 700003;
	public static final int TOP_TITLE_LAYOUT_ID = 700004;
	public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID = 700005;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID = 700006;
	public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID = 700007;
	public static final int MIDDLE_CONTENT_TIPS_TEXT_ID = 700008;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID = 700009;
	public static final int MIDDLE_CONTENT_NEXT_BTN_ID = 700010;
	public static final int MIDDLE_CONTENT_BANK_LOGO_ID = 700011;
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 700012;
	public static final int CLEAR_BTN_ID = 700013;

	public View getOrderFromLayout(Activity activity) {
		LayoutParams relativeLayout_lp;
		RelativeLayout mainRelativeLayout = new RelativeLayout(activity);
		mainRelativeLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bg"));

		// ----------------标题栏----------------
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		// The title needs its id before the ScrollView below uses it in its BELOW rule. Without
		// that id, the ScrollView would start at the top and cover the title.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		relativeLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		mainRelativeLayout.addView(topTitleLayout, relativeLayout_lp);

		// //----------------ScrollView----------------
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCORLLVIEW_ID);
		relativeLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// The ScrollView fills everything beneath the title bar. Only its content scrolls; the
		// title stays fixed.
		relativeLayout_lp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		mainRelativeLayout.addView(scrollView, relativeLayout_lp);

		RelativeLayout scrollViewRelativeLayout = new RelativeLayout(activity);
		scrollView.addView(scrollViewRelativeLayout, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		// //----------------scorllView中共有元素----------------
		// //商户订单信息布局
		View orderInfoLayout = new OrderInfoLayout()
				.getOrderInfoLayout(activity);
		// The middle content is placed BELOW this id, which puts the order info first inside the
		// scrolling area.
		orderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		orderInfoLayout.setBackgroundColor(0xfffef6e6); // 订单信息背景颜色
		relativeLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// The 20 px bottom padding falls inside the tinted background, so the cream strip extends
		// below the order details.
		orderInfoLayout.setPadding(0, 0, 0, 20);
		scrollViewRelativeLayout.addView(orderInfoLayout, relativeLayout_lp);

		RelativeLayout middleContentRelativeLayout = new RelativeLayout(
				activity);
		middleContentRelativeLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		relativeLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		relativeLayout_lp.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		scrollViewRelativeLayout.addView(middleContentRelativeLayout,
				relativeLayout_lp);

		// //中间灰色的分割线
		TextView drawTextView = new TextView(activity);
		// This 1 px grey line has no id and no rule, so it sits at the top of the middle content.
		// The input block has no BELOW rule either and only clears the line through its 26 px top
		// margin.
		drawTextView.setBackgroundColor(0xffcfcfcf);
		middleContentRelativeLayout.addView(drawTextView, new LayoutParams(
				LayoutParams.FILL_PARENT, 1));

		// //两个输入框的布局
		RelativeLayout twoInputRelativeLayout = new RelativeLayout(activity);
		twoInputRelativeLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		twoInputRelativeLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000two_inputs_bg_img"));
		// The fixed height of 160 px is exactly two 80 px rows: the bank chooser on top and the
		// card-number field beneath it.
		relativeLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT, 160);
		relativeLayout_lp.leftMargin = 16;
		relativeLayout_lp.rightMargin = 16;
		relativeLayout_lp.topMargin = 26;
		middleContentRelativeLayout.addView(twoInputRelativeLayout,
				relativeLayout_lp);

		RelativeLayout chooseBankBtnRelativeLayout = new RelativeLayout(
				activity);
		chooseBankBtnRelativeLayout.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBankBtnRelativeLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000choose_bank_btn_img"));
		relativeLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT, 80);
		twoInputRelativeLayout.addView(chooseBankBtnRelativeLayout,
				relativeLayout_lp);

		ImageView bankImageView = new ImageView(activity);
		bankImageView.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		relativeLayout_lp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		relativeLayout_lp.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout_lp.leftMargin = 10;
		chooseBankBtnRelativeLayout.addView(bankImageView, relativeLayout_lp);
		// The bank logo starts GONE, while the "choose bank" label is laid out RIGHT_OF it.
		bankImageView.setVisibility(View.GONE);

		TextView chooseBankBtnTextView = new TextView(activity);
		chooseBankBtnTextView.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseBankBtnTextView.setText("请选择银行");
		chooseBankBtnTextView.setTextColor(0xff404040);
		chooseBankBtnTextView.setTextSize(20f);
		chooseBankBtnTextView.setGravity(Gravity.CENTER_VERTICAL);
		relativeLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT, 80);
		relativeLayout_lp.leftMargin = 16;
		relativeLayout_lp.rightMargin = 16;
		relativeLayout_lp.addRule(RelativeLayout.RIGHT_OF,
				MIDDLE_CONTENT_BANK_LOGO_ID);
		chooseBankBtnRelativeLayout.addView(chooseBankBtnTextView,
				relativeLayout_lp);

		// CommonUtils builds the card-number field with the given edit and clear-button ids. The
		// LengthFilter stops the text at 23 characters. InputType.TYPE_NULL requests no specific
		// input type from the system input method.
		RelativeLayout inputCardNumrelativeLayout = CommonUtils
				.getInputEditText(
						activity,
						new InputFilter[] { new InputFilter.LengthFilter(23) },
						MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID,
						CLEAR_BTN_ID,
						InputType.TYPE_NULL,
						"输入银行卡号",
						null,
						null);
		relativeLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT,
				80);
		relativeLayout_lp.rightMargin = 16;
		relativeLayout_lp.leftMargin = 6;
		// The card field goes below the chooser row. Its left margin of 6 is smaller than the
		// right margin of 16, unlike the other rows.
		relativeLayout_lp.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		twoInputRelativeLayout.addView(inputCardNumrelativeLayout,
				relativeLayout_lp);

		TextView textView = new TextView(activity);
		textView.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		textView.setText("请按提示完成支付操作");
		textView.setTextColor(0xff7f7f7f);
		textView.setTextSize(14f);
		relativeLayout_lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		relativeLayout_lp.topMargin = 16;
		// A WRAP_CONTENT view aligned on both its left and right edges to the input block is
		// stretched to the block's width. That width is the screen width minus the two 16 px
		// margins. The next button below uses the same rules.
		relativeLayout_lp.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);

		relativeLayout_lp.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		relativeLayout_lp.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		middleContentRelativeLayout.addView(textView, relativeLayout_lp);

		Button button = new Button(activity);
		button.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		button.setText("下一步");
		button.setTextSize(22f);
		button.setTextColor(MySelector.createColorStateList(android.graphics.Color.WHITE,
				android.graphics.Color.WHITE, android.graphics.Color.WHITE, 0xffa6a6a6));
		button.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom"), MyGetPicture.getDrawablePicture(
						activity, FusionField.mResPath + "a00000bottom_press"),
				null, MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom_grey")));
		relativeLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		relativeLayout_lp.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		relativeLayout_lp.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		relativeLayout_lp.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_TIPS_TEXT_ID);
		relativeLayout_lp.topMargin = 26;
		// The button starts disabled. It ignores taps, and its selector shows the state matching
		// disabled, until setEnabled(true) is called on MIDDLE_CONTENT_NEXT_BTN_ID.
		button.setEnabled(false);
		middleContentRelativeLayout.addView(button, relativeLayout_lp);

		LinearLayout keyboardCVV2Layout = new KeyBoardLayout()
				.getKeyBoardCVV2Layout(activity);
		keyboardCVV2Layout
				.setBackgroundColor(android.graphics.Color.BLACK);
		relativeLayout_lp = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The keypad is added to the root after the ScrollView, so it is drawn on top of it. When
		// shown, it is pinned to the bottom and covers the lower part of the scroll content.
		relativeLayout_lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		mainRelativeLayout.addView(keyboardCVV2Layout, relativeLayout_lp);

		RelativeLayout blankRelativeLayout = new RelativeLayout(activity);
		blankRelativeLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		relativeLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT,
				(FusionField.mScreenHeight / 5) * 2);
		relativeLayout_lp.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_NEXT_BTN_ID);
		middleContentRelativeLayout.addView(blankRelativeLayout,
				relativeLayout_lp);
		blankRelativeLayout.setVisibility(View.GONE);

		// The root RelativeLayout is returned. Its children are reached through the id constants
		// after it becomes the Activity's content.
		return mainRelativeLayout;
	}
}
