/*
 * Builds the bank-card order screen as one RelativeLayout and returns it unattached. A TopLayout
 * title bar sits on top, and a ScrollView fills the rest. The ScrollView holds the OrderInfoLayout
 * summary and then a content block: a divider, a framed box with a bank-choice row and card-number
 * field, a tip line, a disabled next button and a hidden spacer. The hidden CVV2 pad from
 * KeyBoardLayout is pinned to the container's bottom, outside the scroll area. Placement uses
 * RelativeLayout rules that name sibling ids, so each anchor needs its id set and must share a
 * parent with the views placed against it.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
 * 创建订单页面
 */
public class OrderFromLayout {
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 700001;
	public static final int SCORLLVIEW_ID = 700002;
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 700003;
	public static final int TOP_TITLE_LAYOUT_ID = 700004;
	public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID = 700005;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID = 700006;

	// 输入银行卡号
	public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID = 700007;

	public static final int MIDDLE_CONTENT_TIPS_TEXT_ID = 700008;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID = 700009;
	public static final int MIDDLE_CONTENT_NEXT_BTN_ID = 700010;
	public static final int MIDDLE_CONTENT_BANK_LOGO_ID = 700011;
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 700012;
	public static final int CLEAR_BTN_ID = 700013;

	public View getOrderFromLayout(Activity mContext) {
		/* 页面容器 */
		RelativeLayout container = new RelativeLayout(mContext);
		container.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath + "a00000bg"));
		/* 标题布局 */
		RelativeLayout titleLayout = new TopLayout().getTopLayout(mContext);
		titleLayout.setId(TOP_TITLE_LAYOUT_ID);
		container.addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		/* 滚动布局 */
		ScrollView scrollView = new ScrollView(mContext);
		scrollView.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// BELOW needs the title's id to be set, and both views must be in the same parent. The
		// rule makes the scroll area take the height left under the title instead of overlapping
		// it at the top.
		params.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		container.addView(scrollView, params);
		RelativeLayout innerLayout = new RelativeLayout(mContext);
		// A ScrollView accepts only one direct child, so all scrolling content goes into this
		// single inner RelativeLayout.
		scrollView.addView(innerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		/* 订单信息布局 */
		OrderInfoLayout orderInfoLayoutObj = new OrderInfoLayout();
		View orderInfoLayout = orderInfoLayoutObj.getOrderInfoLayout(mContext);
		orderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		orderInfoLayout.setBackgroundColor(0xfffef6e6);
		RelativeLayout.LayoutParams orderInfoLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Adds 20 pixels of tinted space between the summary's content and the content block
		// beneath it.
		orderInfoLayout.setPadding(0, 0, 0, 20);
		innerLayout.addView(orderInfoLayout, orderInfoLayoutParams);
		/* 填写订单布局 */
		RelativeLayout middleContentLayout = new RelativeLayout(mContext);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleContentLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Without this rule the content block would be placed at the top of the inner layout, over
		// the order summary.
		middleContentLayoutParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		innerLayout.addView(middleContentLayout, middleContentLayoutParams);
		/* 分隔线 */
		TextView dottedLine = new TextView(mContext);
		dottedLine.setBackgroundColor(0xffcfcfcf);
		RelativeLayout.LayoutParams dottedLineLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 1);
		middleContentLayout.addView(dottedLine, dottedLineLayoutParams);

		/* 两个编辑文本 */
		RelativeLayout twoInputContainer = new RelativeLayout(mContext);
		twoInputContainer.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		twoInputContainer.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath
				+ "a00000two_inputs_bg_img"));
		RelativeLayout.LayoutParams twoInputContainerParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 160);
		twoInputContainerParams.leftMargin = 22;
		twoInputContainerParams.rightMargin = 22;
		twoInputContainerParams.topMargin = 26;

		middleContentLayout.addView(twoInputContainer, twoInputContainerParams);

		RelativeLayout chooseBankBnt = new RelativeLayout(mContext);
		chooseBankBnt.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBankBnt.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath
				+ "a00000choose_bank_btn_img"));
		LayoutParams chooseBankParams = new LayoutParams(LayoutParams.MATCH_PARENT, 82);
		twoInputContainer.addView(chooseBankBnt, chooseBankParams);

		// ADD BANK LOGO
		ImageView bankLogo = new ImageView(mContext);
		bankLogo.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		// A 54-pixel logo centred in the 82-pixel row leaves 14 pixels above and below it.
		RelativeLayout.LayoutParams bankLogoParams = new RelativeLayout.LayoutParams(54, 54);
		bankLogoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoParams.leftMargin = 10;
		chooseBankBnt.addView(bankLogo, bankLogoParams);
		// Starts GONE. RelativeLayout then resolves the label's RIGHT_OF rule past the gone logo
		// to the parent's left edge, so the label starts 16 pixels in. Once the logo is shown, it
		// starts 10 + 54 + 16 = 80 pixels in.
		bankLogo.setVisibility(View.GONE);

		// ADD CHOOSE BANK TEXT

		TextView bnatLabel = new TextView(mContext);
		bnatLabel.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		bnatLabel.setText("请选择银行");
		bnatLabel.setTextColor(0xff404040);
		bnatLabel.setTextSize(20);
		bnatLabel.setGravity(Gravity.CENTER_VERTICAL);
		// Same 82-pixel height as the row, so CENTER_VERTICAL gravity centres the text within the
		// row.
		LayoutParams chooseBankTextParams = new LayoutParams(LayoutParams.MATCH_PARENT, 82);
		chooseBankTextParams.leftMargin = 16;
		chooseBankTextParams.rightMargin = 16;
		chooseBankTextParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_BANK_LOGO_ID);
		chooseBankBnt.addView(bnatLabel, chooseBankTextParams);
		// ADD INPUT EDITTEXT
		RelativeLayout inputEditTextContainer = CommonUtils
				.getInputEditText(
						mContext,
						new InputFilter[] { new InputFilter.LengthFilter(23) },
						MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID,
						CLEAR_BTN_ID,
						InputType.TYPE_NULL,
						"输入银行卡号",
						null, null);
		// The card field row comes from CommonUtils.getInputEditText with a 23-character length
		// filter, the TYPE_NULL input type, and the field and clear-button ids. It sits under the
		// bank row, and its 78-pixel height fills the rest of the box.
		LayoutParams inputEditTextContainerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 78);
		inputEditTextContainerParams.rightMargin = 16;
		inputEditTextContainerParams.leftMargin = 6;
		inputEditTextContainerParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		twoInputContainer.addView(inputEditTextContainer, inputEditTextContainerParams);
		/* 添加提示 */
		TextView tipsText = new TextView(mContext);
		tipsText.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		tipsText.setText("请按提示完成支付操作");
		tipsText.setTextColor(0xff7f7f7f);
		tipsText.setTextSize(16);
		RelativeLayout.LayoutParams tipsTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		tipsTextParams.topMargin = 16;
		// Aligning both edges to the box makes the tip exactly as wide as the box and lines it up
		// with it, 16 pixels below.
		tipsTextParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		middleContentLayout.addView(tipsText, tipsTextParams);

		// 下一步按钮
		Button nextBtn = new Button(mContext);
		nextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(24);
		nextBtn.setTextColor(MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6));
		Drawable disableColor = MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath
				+ "a00000bottom_grey");
		Drawable up = MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath + "a00000bottom");
		Drawable down = MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath + "a00000bottom_press");
		nextBtn.setBackgroundDrawable(MySelector.newSelector(mContext, up, down, null, disableColor));
		RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		nextParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TIPS_TEXT_ID);
		nextParams.topMargin = 26;
		// Starts disabled, and nothing here enables it.
		nextBtn.setEnabled(false);
		middleContentLayout.addView(nextBtn, nextParams);

		// The pad goes into the outer container rather than the scroll content, so it stays at the
		// bottom while the content scrolls. Added after the ScrollView, it is drawn over it where
		// they overlap.
		LinearLayout keyBoard = new KeyBoardLayout().getKeyBoardCVV2Layout(mContext);
		keyBoard.setBackgroundColor(Color.BLACK);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		container.addView(keyBoard, params2);
		RelativeLayout keyBoardBlank = new RelativeLayout(mContext);
		keyBoardBlank.setId(KEYBOARD_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams blankParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				FusionField.mScreenHeight / 5 * 2);
		blankParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_NEXT_BTN_ID);
		middleContentLayout.addView(keyBoardBlank, blankParams);
		// GONE until shown, so by default it adds no height to the scroll content.
		keyBoardBlank.setVisibility(View.GONE);
		return container;
	}
}
