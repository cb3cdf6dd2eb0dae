/*
 * Builds the payment result screen in code, on the same scaffold as the SMS payment screen: a
 * title bar from TopLayout, with a ScrollView below it holding one RelativeLayout. Inside are a
 * fixed-height row with a logo image and a message, and a confirm button under that row. Children
 * are placed with RelativeLayout rules against the public ID constants. The same constants let
 * code holding the returned layout find each view by ID, and no listeners are attached here.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class PayResultLayout
{
	//用于确定scrollView布局的ID
	public static final int SCROLL_VIEW_ID = 170002;
	//头部标题栏ID
	public static final int TOP_TITLE_LAYOUT_ID = 170001;
	//支付信息展示区
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	//logo图标
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	//支付信息提示
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	//确定按钮
	public static final int BOTTOM_SURE_BTN_ID = 170006;
	
	/**
	 * Each call builds a new tree. Nothing is shared between calls, and the title bar comes from a
	 * new TopLayout.
	 */
	public RelativeLayout getPayResultLayout(Activity context)
	{
		// This root differs only in letter case from payResultLayout, the inner result row
		// declared further down. The root is the one that gets returned.
		RelativeLayout payResultlayout = new RelativeLayout(context);
		payResultlayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,FusionField.mResPath+"a00000"+"bg"));

		//头部标题
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
				
		RelativeLayout.LayoutParams topTitleLayoutLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		topTitleLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		payResultlayout.addView(topTitleLayout, topTitleLayoutLP);
		
		//可滑动部分
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The MATCH_PARENT height is cut back by the BELOW rule, so the scroll area fills the
		// space under the title bar.
		scrollViewLP.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		payResultlayout.addView(scrollView, scrollViewLP);
		
		// The ScrollView's single child. The result row and confirm button are siblings inside it,
		// so their ID rules resolve here.
		RelativeLayout containerLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams containerLayoutLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollView.addView(containerLayout, containerLayoutLP);
		//-------------------------------------------------------------------------------------
		//支付结果信息展示区
		RelativeLayout payResultLayout = new RelativeLayout(context);
		payResultLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
        // Horizontal padding of 20 sits inside the 22 px margins. The logo therefore starts 42 px
        // from the container's left edge.
        payResultLayout.setPadding(20, 0, 20, 0);
		
		// The row has a fixed height of 138 px and no vertical rule, so it sits at the top of the
		// container.
		RelativeLayout.LayoutParams payResultLayoutLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 138);
		payResultLayoutLP.leftMargin = 22;
		payResultLayoutLP.rightMargin = 22;
		containerLayout.addView(payResultLayout, payResultLayoutLP);
		
		//LOGO图标
		ImageView payResultLogo = new ImageView(context);
		payResultLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		payResultLogo.setBackgroundDrawable(
				MyGetPicture.getDrawablePicture(context,FusionField.mResPath+"a00000"+"pay_result_logo_img"));
		RelativeLayout.LayoutParams payResultLogoLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Centres the logo vertically within the 138 px row.
		payResultLogoLP.addRule(RelativeLayout.CENTER_VERTICAL);
		
		payResultLayout.addView(payResultLogo, payResultLogoLP);
		
		//支付结果提示
		TextView payResultText = new TextView(context);		
		payResultText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		payResultText.setText("您已经成功支付%1$s感谢您使用快钱支付");
		payResultText.setTextSize(18.0F);
		payResultText.setGravity(Gravity.CENTER_VERTICAL);
		payResultText.setTextColor(0xff404140);
		
		// RIGHT_OF the logo with MATCH_PARENT width makes the text run from the logo's right edge
		// plus 12 to the row's padded right edge. Full height together with CENTER_VERTICAL
		// gravity lines the text up with the logo's centre.
		RelativeLayout.LayoutParams payResultTextLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		payResultTextLP.addRule(RelativeLayout.RIGHT_OF, MIDDLE_PAY_RESULT_LOGO_ID);
		payResultTextLP.leftMargin = 12;
		payResultLayout.addView(payResultText, payResultTextLP);
		
		//确定按钮
		Button btn = new Button(context);
		btn.setId(BOTTOM_SURE_BTN_ID);
		btn.setText("确定");
		btn.setTextSize(20.0F);
		btn.setTextColor(MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff,
				0xffa6a6a6));
		btn.setBackgroundDrawable(MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context,FusionField.mResPath+ "a00000"+"bottom"), MyGetPicture
                .getDrawablePicture(context,FusionField.mResPath + "a00000"+"bottom_press"), null, MyGetPicture
                .getDrawablePicture(context,FusionField.mResPath + "a00000"+"bottom_grey")));
		
		RelativeLayout.LayoutParams btnLayout_lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// ALIGN_LEFT and ALIGN_RIGHT use the row's own edges, which exclude margins but include
		// padding. So the button is exactly as wide as the 138 px row, and its width does not come
		// from MATCH_PARENT.
		btnLayout_lp.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_PAY_RESULT_LAYOUT_ID);
        btnLayout_lp.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_PAY_RESULT_LAYOUT_ID);
        btnLayout_lp.addRule(RelativeLayout.BELOW, MIDDLE_PAY_RESULT_LAYOUT_ID);
		// The confirm button sits 22 px below the result row.
		btnLayout_lp.topMargin = 22;
		
		containerLayout.addView(btn, btnLayout_lp);
		
		// Returns the root, still detached from any window.
		return payResultlayout;
	}
}
