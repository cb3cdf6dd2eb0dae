/*
 * Builds the SMS verification code payment screen in code. The shared title bar from TopLayout
 * sits at the top, with a ScrollView below it. The ScrollView holds one RelativeLayout that stacks
 * a prompt, then a row with the code input and a get-code button, then the pay button and two
 * small notice lines. The prompt's left and right edges set the width of the input row and the pay
 * button, and the notices take the same width by aligning to the pay button. Each control carries
 * one of the public ID constants, so sibling rules can reference it and code holding the returned
 * layout can find it with findViewById. No listeners are attached here.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/*
 * 	用于短信验证码支付界面
 */

public class PayLayout
{  
	//用于确定scrollView布局的ID
	public static final int SCROLL_VIEW_ID = 160002;
	//头部标题栏ID
	public static final int TOP_TITLE_LAYOUT_ID = 160001;
	
	//用于告诉用户界面的操作提示的ID
	public static final int TOP_TEXT_LAYOUT_ID = 160003;
	
	//中部短信验证码输入框ID
	public static final int MIDDLE_SMS_INPUT_LAYOUT_ID = 160004;
	//短信验证码输入框ID
	public static final int MIDDLE_SMS_INPUT_EDITTEXT_ID = 160005;
	//清除按钮ID
	public static final int SMS_CODE_CLEAR_BTN_ID = 160008;
	
	//获取短信验证码按钮ID
	public static final int MIDDLE_GET_SMS_BTN_ID = 160006;
	
	//确定支付按钮ID
	public static final int BOTTOM_PAY_BTN_ID = 160007;
	
	//工商顾客提示标签ID
	public static final int GONGSHANG_FAQ_LABLE_ID = 160009;
	//工商顾客提示按钮区域ID
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 1600010;
	
	/**
	 * Each call builds a new tree, and the title bar comes from a new TopLayout instance.
	 */
	public RelativeLayout getPayLayout(Activity context)
	{
		RelativeLayout paylayout = new RelativeLayout(context);
		paylayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,FusionField.mResPath+"a00000"+"bg"));
		
		
		//头部标题
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		// The ScrollView's BELOW rule names this ID, so the title bar must carry it before the
		// rules are resolved.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
				
		RelativeLayout.LayoutParams topTitleLayoutLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The two-argument addRule with RelativeLayout.TRUE has the same effect as the
		// one-argument form used elsewhere.
		topTitleLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		paylayout.addView(topTitleLayout, topTitleLayoutLP);
		
		//可滑动部分
		ScrollView scrollView = new ScrollView(context);		
		scrollView.setId(SCROLL_VIEW_ID);
		// The height is MATCH_PARENT, but the BELOW rule moves the top edge under the title bar.
		// RelativeLayout then sizes the ScrollView to the space left between the title bar and the
		// root's bottom.
		RelativeLayout.LayoutParams scrollViewLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollViewLP.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		paylayout.addView(scrollView, scrollViewLP);
		
		// A ScrollView accepts only one direct child, so all scrolling content goes into this
		// container. The ID rules below are resolved only among this container's children.
		RelativeLayout containerLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams containerLayoutLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollView.addView(containerLayout, containerLayoutLP);
		//----------------------------------------------------------------------------------
		//顶部提示标签
		TextView topText = new TextView(context);
		topText.setId(TOP_TEXT_LAYOUT_ID);
		topText.setGravity(Gravity.CENTER_VERTICAL);
		// The %1$s is a positional specifier in java.util.Formatter syntax, and setText does not
		// expand it.
		topText.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证");
		topText.setTextColor(0xff404140);
		topText.setTextSize(18.0F);
		
		// The prompt spans the container's width minus 22 px on each side. The input row and pay
		// button copy these left and right edges, and the notices copy them through the pay
		// button.
		RelativeLayout.LayoutParams topTextLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		topTextLP.leftMargin=22;
		topTextLP.topMargin = 10;
		topTextLP.rightMargin = 22;
		containerLayout.addView(topText, topTextLP);
		//------------------------------------------中间布局-----------------------------------------		
		RelativeLayout SmsInputLayout = new RelativeLayout(context);
		SmsInputLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		// The input row has a fixed height of 82 px. Both children use MATCH_PARENT height, so
		// each is exactly 82 px tall.
		RelativeLayout.LayoutParams SmsInputLayoutLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 82);
		// ALIGN_LEFT and ALIGN_RIGHT on the prompt override the MATCH_PARENT width, so the row is
		// exactly as wide as the prompt.
		SmsInputLayoutLP.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		SmsInputLayoutLP.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		SmsInputLayoutLP.topMargin = 30;
		SmsInputLayoutLP.addRule(RelativeLayout.BELOW, TOP_TEXT_LAYOUT_ID);
		// Added before the pay button, whose BELOW rule refers to this row's ID.
		containerLayout.addView(SmsInputLayout, SmsInputLayoutLP);
		
		//短信验证码输入框
         SmsInputLayout.addView(
                 CommonUtils.getInputEditText(context,
                 new InputFilter[] { new InputFilter.LengthFilter(6) }, MIDDLE_SMS_INPUT_EDITTEXT_ID, SMS_CODE_CLEAR_BTN_ID,
                 InputType.TYPE_CLASS_NUMBER, "输入验证码", null, "a00000single_input_bg_img"),
                new RelativeLayout.LayoutParams(FusionField.mScreenWidth / 2 - 26, LayoutParams.MATCH_PARENT));
												
		//获取短信验证码
		Button getSmsButton = new Button(context);
		getSmsButton.setId(MIDDLE_GET_SMS_BTN_ID);
		getSmsButton.setText("获取短信验证码");
		getSmsButton.setTextSize(18.0F);	
		getSmsButton.setTextColor(MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff,
				0xffa6a6a6));
		MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context,FusionField.mResPath+ "a00000"+"bottom"), MyGetPicture
                .getDrawablePicture(context,FusionField.mResPath + "a00000"+"bottom_press"), null, MyGetPicture
                .getDrawablePicture(context,FusionField.mResPath + "a00000"+"bottom_grey"));
		getSmsButton.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,FusionField.mResPath + "a00000"+"bottom_grey"));
		
		// The button is as wide as the code input: mScreenWidth / 2 - 26, with integer division.
		// With mScreenWidth at 540, each is 244 px. The row is 540 - 44 = 496 px wide when the
		// container fills the screen width, which leaves 8 px between the input on the left and
		// this button.
		RelativeLayout.LayoutParams getSmsButtonLP = new RelativeLayout.LayoutParams(FusionField.mScreenWidth/2-26,LayoutParams.MATCH_PARENT);
		// Only the button has a horizontal rule. The code input has none, so it stays at the row's
		// left edge, and on a narrow screen the two meet or overlap.
		getSmsButtonLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		SmsInputLayout.addView(getSmsButton, getSmsButtonLP);	
		
		//------------------------------------------中间布局End--------------------------------------
		
		//支付按钮
		Button btn = new Button(context);
		btn.setId(BOTTOM_PAY_BTN_ID);
		btn.setText("确定支付");
		btn.setTextSize(22.0F);
		btn.setTextColor(MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff,
				0xffa6a6a6));
		btn.setBackgroundDrawable(MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context,FusionField.mResPath+ "a00000"+"bottom"), MyGetPicture
                .getDrawablePicture(context,FusionField.mResPath + "a00000"+"bottom_press"), null, MyGetPicture
                .getDrawablePicture(context,FusionField.mResPath + "a00000"+"bottom_grey")));
		
		// Both ALIGN_LEFT and ALIGN_RIGHT are set, so the width comes from the prompt's edges and
		// not from MATCH_PARENT.
		RelativeLayout.LayoutParams btnLayout_lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		btnLayout_lp.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		btnLayout_lp.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		btnLayout_lp.addRule(RelativeLayout.BELOW, MIDDLE_SMS_INPUT_LAYOUT_ID);
		// The pay button sits 32 px below the input row's bottom edge.
		btnLayout_lp.topMargin = 32;
		containerLayout.addView(btn, btnLayout_lp);		
		
		//---------------------------------------------底部布局区-----------------------------------------
		//提示标签
		TextView noticeTextLable_1 = new TextView(context);
		noticeTextLable_1.setId(GONGSHANG_FAQ_LABLE_ID);
		noticeTextLable_1.setGravity(Gravity.CENTER_VERTICAL);
		noticeTextLable_1.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		noticeTextLable_1.setTextColor(0xff404140);
		noticeTextLable_1.setTextSize(12.0F);
		RelativeLayout.LayoutParams noticeTextLableLP_1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		topTextLP.leftMargin = 16;
		topTextLP.topMargin = 10;
		topTextLP.rightMargin = 16;

		// The first notice takes the pay button's left and right edges. It has no top margin of
		// its own, so it starts right at the button's bottom edge.
		noticeTextLableLP_1.addRule(RelativeLayout.ALIGN_LEFT ,BOTTOM_PAY_BTN_ID);
		noticeTextLableLP_1.addRule(RelativeLayout.ALIGN_RIGHT, BOTTOM_PAY_BTN_ID);
		noticeTextLableLP_1.addRule(RelativeLayout.BELOW, BOTTOM_PAY_BTN_ID);
		containerLayout.addView(noticeTextLable_1, noticeTextLableLP_1);
		
		TextView noticeTextLable_2 = new TextView(context);
		noticeTextLable_2.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		noticeTextLable_2.setGravity(Gravity.CENTER_VERTICAL);
		noticeTextLable_2.setText("点此开通");
		noticeTextLable_2.setTextColor(0xff6699cc);
		noticeTextLable_2.setTextSize(12.0F);
		RelativeLayout.LayoutParams noticeTextLableLP_2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The second notice chains below the first and takes the first notice's edges, so it ends
		// up with the pay button's width as well. Its different text colour sets it apart from the
		// first line.
		noticeTextLableLP_2.addRule(RelativeLayout.ALIGN_LEFT ,GONGSHANG_FAQ_LABLE_ID);
		noticeTextLableLP_2.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
		noticeTextLableLP_2.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		containerLayout.addView(noticeTextLable_2, noticeTextLableLP_2);
		//---------------------------------------------底部布局区 End------------------------------------
		return paylayout;
	}
}
