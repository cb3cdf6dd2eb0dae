/*
 * Assembles a payment screen as a view tree built in code. A title bar sits at the top. Below it,
 * a scrolling area holds the order details, a bank picker, a card-number field, a hint and a
 * disabled next button. The keypad from KeyBoardLayout is pinned to the bottom. Placement relies
 * on RelativeLayout rules that point at the id constants; those rules resolve only against
 * siblings, so each anchor must carry its id and share a parent with the view that references it.
 * The keypad and a blank spacer are both created GONE.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
 * 订单界面的布局
 */
public class OrderFromLayout {
	/**
	 * These ids fall in the 700001 to 700013 range, apart from KeyBoardLayout's 73 to 85, so ids
	 * from the two classes do not collide in the combined tree.
	 */
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 700001;
	public static final int SCORLLVIEW_ID = 700002;
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 700003;
	public static final int TOP_TITLE_LAYOUT_ID = 700004;
	public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID = 700005;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID= 700006;
	public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID= 700007;
	public static final int MIDDLE_CONTENT_TIPS_TEXT_ID = 700008;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID = 700009;
	public static final int MIDDLE_CONTENT_NEXT_BTN_ID = 700010;
	public static final int MIDDLE_CONTENT_BANK_LOGO_ID = 700011;
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 700012;
	public static final int CLEAR_BTN_ID = 700013;

	/**
	 * Returns the root RelativeLayout. Every call loads its drawables again and builds a new tree.
	 */
	public View getOrderFromLayout(Activity activity){
		RelativeLayout relative = new RelativeLayout(activity);
		// 设置背景
		relative.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bg"));
			// 最顶部的布局
			TopLayout topLayout =new TopLayout();
			RelativeLayout topRelative = topLayout.getTopLayout(activity);
			// The id has to be set because the scroll view below is positioned BELOW it as a
			// sibling.
			topRelative.setId(TOP_TITLE_LAYOUT_ID);
			RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			relative.addView(topRelative, topParams);
			// 创建一个ScorllView
			ScrollView scrollView = new ScrollView(activity);
			scrollView.setId(SCORLLVIEW_ID);
			RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// MATCH_PARENT height combined with BELOW makes the scroll area fill the space left
			// under the title bar.
			scrollParams.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);

			relative.addView(scrollView, scrollParams);
			// 向scrollView中加入布局
			RelativeLayout contentRelative = new RelativeLayout(activity);
			// ScrollView accepts only one direct child, so all scrolling content goes inside this
			// single RelativeLayout.
			scrollView.addView(contentRelative, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			{
				// 订单信息部分
				OrderInfoLayout orderInfoLayout = new OrderInfoLayout();
				View orderInfoView = orderInfoLayout.getOrderInfoLayout(activity);
				orderInfoView.setId(TOP_ORDER_INFO_LAYOUT_ID);
				orderInfoView.setBackgroundColor(0xFFFEF6E6);

				RelativeLayout.LayoutParams orderInfoParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

				// Padding of 20 pixels at the bottom extends the tinted background beneath the
				// order details.
				orderInfoView.setPadding(0, 0, 0, 20);
				contentRelative.addView(orderInfoView,orderInfoParams);

				// 中间内容部分的绘制
				RelativeLayout middleContent = new RelativeLayout(activity);
				middleContent.setId(MIDDLE_CONTENT_LAYOUT_ID);
				RelativeLayout.LayoutParams middleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				// The id set on orderInfoView lets this block stack under it inside
				// contentRelative.
				middleParams.addRule(RelativeLayout.BELOW,TOP_ORDER_INFO_LAYOUT_ID);

				contentRelative.addView(middleContent, middleParams);
				// 分割线部分
				TextView splitText = new TextView(activity);
				splitText.setBackgroundColor(0xFFCFCFCF);
				// A view only 1 pixel high serves as the divider. With no rules it sits at the
				// top-left of middleContent.
				middleContent.addView(splitText, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));

				// 上半边的输入框部分的绘制
				RelativeLayout inputRelative = new RelativeLayout(activity);
				inputRelative.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
				inputRelative.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000two_inputs_bg_img"));
				// A height of 240 fits exactly the two 120-pixel rows stacked inside it: the bank
				// picker and the card-number field.
				RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 240);
				inputParams.leftMargin = 22;
				inputParams.rightMargin = 22;
				inputParams.topMargin = 26;
				middleContent.addView(inputRelative, inputParams);
					// “请选择银行”按钮
					RelativeLayout chooseBankRelative = new RelativeLayout(activity);
					chooseBankRelative.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
					chooseBankRelative.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000choose_bank_btn_img"));
					inputRelative.addView(chooseBankRelative, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120));

					// 银行图标
					ImageView bankLogoImage = new ImageView(activity);
					bankLogoImage.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
					RelativeLayout.LayoutParams bankLogoParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					bankLogoParams.addRule(RelativeLayout.CENTER_VERTICAL);
					bankLogoParams.leftMargin = 10;
					chooseBankRelative.addView(bankLogoImage, bankLogoParams);
					// Hidden at first. Because the text's left edge follows this logo, showing the
					// logo shifts the text right.
					bankLogoImage.setVisibility(View.GONE);

					TextView chooseBankText = new TextView(activity);
					chooseBankText.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
					chooseBankText.setText("请选择银行");
					chooseBankText.setTextColor(0xFF404040);
					chooseBankText.setTextSize(20);
					chooseBankText.setGravity(Gravity.CENTER_VERTICAL);
					RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 100);
					textParams.leftMargin=16;
					textParams.rightMargin=16;
					// The text box is 100 pixels tall and has no vertical rule, so it sits at the
					// top of the 120-pixel picker. Its CENTER_VERTICAL gravity centers the text
					// within those 100 pixels only.
					textParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_BANK_LOGO_ID);
					chooseBankRelative.addView(chooseBankText, textParams);

					// 输入银行卡号的EditText
					RelativeLayout orderFromInputEditText = CommonUtils.getInputEditText(activity, new InputFilter[] {
							new InputFilter.LengthFilter(23), }, MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID, CLEAR_BTN_ID,
							InputType.TYPE_NULL, "输入银行卡号",
							null,null);

					// The field built above limits input to 23 characters through LengthFilter and
					// takes the field and clear-button id constants. Here it is placed in the
					// second 120-pixel row, under the picker.
					RelativeLayout.LayoutParams orderParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120);
					orderParams.rightMargin = 16;
					orderParams.leftMargin = 6;
					orderParams.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
					inputRelative.addView(orderFromInputEditText,orderParams);



				TextView tipsText = new TextView(activity);
				tipsText.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
				tipsText.setText("请按提示完成支付操作");
				tipsText.setTextColor(0xFF7F7F7F);
				tipsText.setTextSize(16);

				RelativeLayout.LayoutParams tipsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				tipsParams.topMargin=16;
				tipsParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
				tipsParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
				// Aligning left, right and below to the input block gives the hint the same width
				// and horizontal position as that block.
				tipsParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
				middleContent.addView(tipsText, tipsParams);

				// 下一步按钮
				Button nextBtn = new Button(activity);
				nextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
				nextBtn.setText("下一步");
				nextBtn.setTextSize(24);
				nextBtn.setTextColor(MySelector.createColorStateList(
						Color.WHITE,Color.WHITE,Color.WHITE, 0xFFA6A6A6));
				nextBtn.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_press"),
						null, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey")));

				RelativeLayout.LayoutParams nextBtnParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				nextBtnParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
				nextBtnParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
				// Chained below the hint, so the hint's 16-pixel top margin and this 26-pixel
				// margin stack vertically.
				nextBtnParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TIPS_TEXT_ID);
				nextBtnParams.topMargin = 26;
				// Starts disabled, so it ignores clicks until some code enables it.
				nextBtn.setEnabled(false);
				middleContent.addView(nextBtn,nextBtnParams);

		// 键盘的布局
			KeyBoardLayout keyBoardLayoutUtil = new KeyBoardLayout();
			// The keypad is added to the root after the scroll view, so it draws on top of the
			// scrolling content instead of pushing it aside.
			LinearLayout keyboardCVV2Layout = keyBoardLayoutUtil.getKeyBoardCVV2Layout(activity);
			keyboardCVV2Layout.setBackgroundColor(0xFF000000);

			RelativeLayout.LayoutParams keyboardLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

			// ALIGN_PARENT_BOTTOM pins the keypad to the screen bottom. Its WRAP_CONTENT height
			// resolves to its four rows of display height / 10.
			keyboardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			relative.addView(keyboardCVV2Layout, keyboardLayoutParams);

			// 键盘弹起的空白部分
			RelativeLayout keyboardBlankLayout = new RelativeLayout(activity);
			keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
			// Integer math is evaluated left to right: a height of 1280 gives 1280/5 = 256, times
			// 2 = 512. This matches the keypad's four 128-pixel rows when
			// FusionField.mScreenHeight equals the display height.
			RelativeLayout.LayoutParams keyboardBlankParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, FusionField.mScreenHeight/5*2);
			keyboardBlankParams.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_NEXT_BTN_ID);
			// Placed below the next button inside the scrolling content. When it is made visible,
			// it adds enough scroll room to lift the button above a keypad that covers the bottom.
			middleContent.addView(keyboardBlankLayout, keyboardBlankParams);
			keyboardBlankLayout.setVisibility(View.GONE);
			}

		// The root is returned unattached; the caller sets it as content or adds it to a parent.
		return relative;
	}

}
