/*
 * Assembles the order form screen in code and returns its root RelativeLayout. A title bar sits at
 * the top, and below it a ScrollView holds the order details followed by a middle section. That
 * section contains a bank chooser, a card number field, a tip line, a Next button and a hidden
 * spacer. The keypad from KeyBoardLayout is added to the root itself, outside the scroll area,
 * pinned to the bottom and hidden. Views other code may need carry the fixed ids declared here,
 * and the RelativeLayout placement rules also refer to those ids, so changing one affects both
 * lookups and layout.
 */
package com.brilavia.ui.layout640_960;

import static com.brilavia.tools.FusionField.mResPath;
import static com.brilavia.tools.FusionField.mScreenHeight;

import android.app.Activity;
import android.content.res.ColorStateList;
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
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;
import com.brilavia.ui.layout800_1280.OrderInfoLayout;

/**
 * Stateless; each call to getOrderFromLayout builds a new tree.
 */
public class OrderFromLayout {
	/**
	 * Ids in the 700000 range, kept apart from the keypad ids 73 to 85 that end up in the same
	 * root. Rules such as BELOW and ALIGN_LEFT use these values, so renumbering one moves views as
	 * well as breaking lookups.
	 */
	public final static int TOP_ORDER_INFO_LAYOUT_ID = 700001;
	public final static int SCORLLVIEW_ID = 700002;
	public final static int MIDDLE_CONTENT_LAYOUT_ID = 700003;
	public final static int TOP_TITLE_LAYOUT_ID = 700004;
	public final static int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID = 700005;
	public final static int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID = 700006;
	public final static int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID = 700007;
	public final static int MIDDLE_CONTENT_TIPS_TEXT_ID = 700008;
	public final static int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID = 700009;
	public final static int MIDDLE_CONTENT_BANK_LOGO_ID = 700011;
	public final static int MIDDLE_CONTENT_NEXT_BTN_ID = 700010;
	public final static int KEYBOARD_BLANK_LAYOUT_ID = 700012;
	public final static int CLEAR_BTN_ID = 700013;

	/**
	 * Builds the tree from top to bottom and returns the root; sizes such as 160, 82, 78 and the
	 * margins are raw pixel values with no density scaling.
	 */
	public View getOrderFromLayout(Activity activity){
		RelativeLayout orderFormLayout;
		OrderInfoLayout orderInfoLayout;
		RelativeLayout topTitleLayout;
		ScrollView scorllView;
		RelativeLayout mainLayout;
		RelativeLayout middleContentLayout;
		RelativeLayout middleContentTwoInputLayout;
		RelativeLayout middleContentChooseBankLayout;
		ImageView middleContentLogoImageItem;
		TextView middleContentTipsText;
		TextView chooseBankText;
		Button nextStepButton;
		LinearLayout keyBoardCVV2Layout;
		RelativeLayout keyBoardBlankLayout;
		
		TopLayout topLayout;
		
		int layoutWidth;
		int layoutMargin;
		
		orderFormLayout = new RelativeLayout(activity);
		orderFormLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,mResPath+"a00000bg"));
			layoutWidth = LayoutParams.FILL_PARENT;
				// TopLayout supplies the title bar, which is given an id here so the scroll view
				// can be placed below it.
				topLayout = new TopLayout();
				topTitleLayout = topLayout.getTopLayout(activity);
				topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
				orderFormLayout.addView(topTitleLayout,new RelativeLayout.LayoutParams(layoutWidth, LayoutParams.WRAP_CONTENT));
			scorllView = new ScrollView(activity);
			scorllView.setId(SCORLLVIEW_ID);
			RelativeLayout.LayoutParams scorllViewParams = new RelativeLayout.LayoutParams(layoutWidth, LayoutParams.FILL_PARENT);
			// BELOW together with a FILL_PARENT height lets the scroll view take all the remaining
			// height under the title.
			scorllViewParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
			orderFormLayout.addView(scorllView,scorllViewParams);
				// A ScrollView takes a single child, so all scrolling content is placed inside
				// mainLayout.
				mainLayout = new RelativeLayout(activity);
				scorllView.addView(mainLayout,new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
					// Order details come from OrderInfoLayout in the layout800_1280 package; the
					// view is tagged TOP_ORDER_INFO_LAYOUT_ID so the middle section can anchor
					// beneath it.
					orderInfoLayout = new OrderInfoLayout();
					View layoutInfoView = orderInfoLayout.getOrderInfoLayout(activity);
					layoutInfoView.setId(TOP_ORDER_INFO_LAYOUT_ID);
					layoutInfoView.setBackgroundColor(0xfffef6e6);
					RelativeLayout.LayoutParams orderInfoLayoutParam = new RelativeLayout.LayoutParams(layoutWidth, LayoutParams.WRAP_CONTENT);
					// Bottom padding of 20 px extends the tinted background a little below the
					// details.
					layoutInfoView.setPadding(0, 0, 0, 20);
					mainLayout.addView(layoutInfoView,orderInfoLayoutParam);
					middleContentLayout = new RelativeLayout(activity);
					middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
					RelativeLayout.LayoutParams middleContentLayoutParam = new RelativeLayout.LayoutParams(layoutWidth, LayoutParams.FILL_PARENT);
					middleContentLayoutParam.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
					mainLayout.addView(middleContentLayout,middleContentLayoutParam);
					// A TextView with no text and a height of 1 px acts as a grey divider at the
					// top of the middle section.
					TextView line = new TextView(activity);
					line.setBackgroundColor(0xffcfcfcf);
					middleContentLayout.addView(line, new RelativeLayout.LayoutParams(
							LayoutParams.FILL_PARENT, 1));
						middleContentTwoInputLayout = new RelativeLayout(activity);
						middleContentTwoInputLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
						middleContentTwoInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,mResPath+"a00000two_inputs_bg_img"));
						layoutMargin = 22;
						// The block is 160 px high, which equals its two children stacked: the 82
						// px bank row plus the 78 px card field placed below it.
						RelativeLayout.LayoutParams middleContentTwoInputLayoutParam = new RelativeLayout.LayoutParams(layoutWidth, 160);
						middleContentTwoInputLayoutParam.leftMargin=layoutMargin;
						middleContentTwoInputLayoutParam.rightMargin=layoutMargin;
						middleContentTwoInputLayoutParam.topMargin = 26;
						middleContentLayout.addView(middleContentTwoInputLayout,middleContentTwoInputLayoutParam);
							middleContentChooseBankLayout = new RelativeLayout(activity);
							middleContentChooseBankLayout.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
							middleContentChooseBankLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,mResPath+"a00000choose_bank_btn_img"));
							RelativeLayout.LayoutParams middleContentChooseBankLayoutParam = new RelativeLayout.LayoutParams(layoutWidth, 82);
							middleContentTwoInputLayout.addView(middleContentChooseBankLayout,middleContentChooseBankLayoutParam);
								middleContentLogoImageItem = new ImageView(activity);
								middleContentLogoImageItem.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
								RelativeLayout.LayoutParams middleContentLogoImageItemParam = new RelativeLayout.LayoutParams(54, 54);
								middleContentLogoImageItemParam.addRule(RelativeLayout.CENTER_VERTICAL);
								middleContentLogoImageItemParam.leftMargin=10;
								middleContentChooseBankLayout.addView(middleContentLogoImageItem,middleContentLogoImageItemParam);
								// The bank logo stays GONE until other code shows it; the prompt
								// text next to it is anchored RIGHT_OF this logo.
								middleContentLogoImageItem.setVisibility(View.GONE);
								
								chooseBankText = new TextView(activity);
								chooseBankText.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
								chooseBankText.setText("请选择银行");
								chooseBankText.setTextColor(Color.rgb(64, 64, 64));
								chooseBankText.setTextSize(20);
								chooseBankText.setGravity(Gravity.CENTER_VERTICAL);
								// Height 82 matches the bank row, and CENTER_VERTICAL gravity
								// centres the prompt within it.
								RelativeLayout.LayoutParams chooseBankTextParam =new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 82);
								chooseBankTextParam.leftMargin = 16;
								chooseBankTextParam.rightMargin = 16;
								chooseBankTextParam.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_BANK_LOGO_ID);
								middleContentChooseBankLayout.addView(chooseBankText,chooseBankTextParam);
								
							// CommonUtils builds the card field from a LengthFilter of 23
							// characters, the field and clear-button ids, InputType.TYPE_NULL and
							// a hint asking for the card number. For entry, this layout provides
							// its own keypad further down.
							RelativeLayout middleContentInputCardNumEditText = CommonUtils.getInputEditText(activity,new InputFilter[] { new InputFilter.LengthFilter(23) },
									MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID,CLEAR_BTN_ID, InputType.TYPE_NULL,
									"输入银行卡号", null, null);
							RelativeLayout.LayoutParams middleContentInputCardNumParams = new RelativeLayout.LayoutParams(layoutWidth, 78);
							middleContentInputCardNumParams.rightMargin=16;
							middleContentInputCardNumParams.leftMargin=6;
							// BELOW puts the card field under the bank row inside the same 160 px
							// block.
							middleContentInputCardNumParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
							middleContentTwoInputLayout.addView(middleContentInputCardNumEditText,middleContentInputCardNumParams);
						middleContentTipsText = new TextView(activity);
						middleContentTipsText.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
						middleContentTipsText.setText("请按提示完成支付操作");
						middleContentTipsText.setTextColor(0xff7F7F7F);
						middleContentTipsText.setTextSize(16);
						RelativeLayout.LayoutParams middleContentTipsTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						middleContentTipsTextParam.topMargin=16;
						// ALIGN_LEFT and ALIGN_RIGHT to the two-input block give the tip the same
						// 22 px side insets without repeating the margins.
						middleContentTipsTextParam.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
						middleContentTipsTextParam.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
						middleContentTipsTextParam.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
						middleContentLayout.addView(middleContentTipsText,middleContentTipsTextParam);
						nextStepButton=new Button(activity);
						nextStepButton.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
						nextStepButton.setText("下一步");
						nextStepButton.setTextSize(24);
						ColorStateList ColorList=MySelector.createColorStateList(0xffffffff,0xffffffff,0xffffffff, 0xffa6a6a6);
						nextStepButton.setTextColor(ColorList);
						// The fourth image passed to the selector is a grey variant, alongside the
						// normal and pressed images.
						nextStepButton.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity,mResPath+"a00000bottom"), MyGetPicture.getDrawablePicture(activity,mResPath+"a00000bottom_press"),
									null,MyGetPicture.getDrawablePicture(activity,mResPath+"a00000bottom_grey")));
						RelativeLayout.LayoutParams nextStepButtonParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
						nextStepButtonParam.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
						nextStepButtonParam.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
						nextStepButtonParam.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_TIPS_TEXT_ID);
						nextStepButtonParam.topMargin = 26;
						// The button starts disabled, so presses do nothing until other code
						// enables it; nothing in this method does.
						nextStepButton.setEnabled(false);
						middleContentLayout.addView(nextStepButton, nextStepButtonParam);
						// The keypad is added to the root rather than to the scrolling content, so
						// when shown it stays fixed over the bottom of the screen above the scroll
						// view. It arrives GONE from KeyBoardLayout.
						KeyBoardLayout keyboard = new KeyBoardLayout();
						keyBoardCVV2Layout  = keyboard.getKeyBoardCVV2Layout(activity);
						RelativeLayout.LayoutParams keyBoardLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
						keyBoardCVV2Layout.setBackgroundColor(0xff000000);
						// ALIGN_PARENT_BOTTOM with WRAP_CONTENT height lets the keypad take its
						// four row heights from the bottom edge.
						keyBoardLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						orderFormLayout.addView(keyBoardCVV2Layout, keyBoardLayoutParam);
						//键盘下方的空白占位布局，默认隐藏
						keyBoardBlankLayout = new RelativeLayout(activity);
						keyBoardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
						// Evaluated left to right in integer arithmetic: 960 gives 960/5 = 192,
						// times 2 = 384 px, the same as the keypad's four 96 px rows. The two can
						// drift apart by a few pixels; 1007 gives 402 against 400. This height
						// reads FusionField.mScreenHeight rather than the display.
						RelativeLayout.LayoutParams keyBoardBlankLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,mScreenHeight/5*2);
						// The spacer goes below the Next button, at the very end of the scrolling
						// content.
						keyBoardBlankLayoutParam.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_NEXT_BTN_ID);
						middleContentLayout.addView(keyBoardBlankLayout,keyBoardBlankLayoutParam);
						// Hidden by default. When shown, it lengthens the scrollable content by
						// about the keypad's height, so the fields and Next button can be scrolled
						// up clear of the keypad overlaying the bottom of the root.
						keyBoardBlankLayout.setVisibility(View.GONE);
		
		// The root is returned unattached; its parts are reached through the ids declared above.
		return orderFormLayout;
	}
}
