/*
 * Builds the payment-result screen in code: a TopLayout title bar at the top, a ScrollView below
 * it, and inside that a fixed-height row with a result icon and message, followed by a confirm
 * button. The row is positioned first and the button is aligned to the row's edges by id, so
 * moving or resizing the row carries the button along. The message holds a %1$s format specifier
 * that appears as written unless other code replaces the text.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class PayResultLayout {
	
	/**
	 * Ids in the 1700xx range, distinct from the ranges used by the other layouts here.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 170001;
	public static final int SCROLL_VIEW_ID = 170002;
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	public static final int BOTTOM_SURE_BTN_ID = 170006;
	
	public RelativeLayout getPayResultLayout(Activity activity){
		
		RelativeLayout.LayoutParams params = null;
		//最外层主布局
		RelativeLayout payResultLayout = new RelativeLayout(activity);
		
		payResultLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bg"));
		
		//TITLE
		TopLayout topLayout = new TopLayout();
		RelativeLayout topTitleLayout = topLayout.getTopLayout(activity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		payResultLayout.addView(topTitleLayout,params);
		
		//TITLE下方的ScrollView
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		// Fills the height left under the title bar.
		params.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		payResultLayout.addView(scrollView,params);
		
		//在ScrollView里面有个RELATIVE LAYOUT
		RelativeLayout horLayout = new RelativeLayout(activity);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		// ScrollView accepts a single direct child, hence this wrapper.
		scrollView.addView(horLayout,params);
		
		//显示中文信息的外部布局
		RelativeLayout linearLayout = new RelativeLayout(activity);
		linearLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		// The 20 px padding insets the icon and text inside a row that margins already hold 22 px
		// in from each side.
		linearLayout.setPadding(20, 0, 20, 0);
		// Fixed 138 px height. The icon is centred vertically in it, and the text, filling the
		// height with CENTER_VERTICAL gravity, centres on the same line.
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,138);
		params.leftMargin = 22;
		params.rightMargin = 22;
		horLayout.addView(linearLayout,params);
		
		//支付结果图标
		ImageView iv = new ImageView(activity);
		iv.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		iv.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000pay_result_logo_img"));
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		linearLayout.addView(iv,params);

		TextView textView = new TextView(activity);
		
		textView.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		textView.setText("您已经成功支付%1$s感谢您使用快钱支付");
		textView.setTextSize(18);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setTextColor(0xff404040);
		params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		// With MATCH_PARENT width and RIGHT_OF the icon, the text runs from 12 px past the icon to
		// the row's right padding, so long text wraps within that span.
		params.addRule(RelativeLayout.RIGHT_OF,MIDDLE_PAY_RESULT_LOGO_ID);

		
		params.leftMargin = 12;
		linearLayout.addView(textView,params);
		
		//确定按钮
		Button btn = new Button(activity);
		btn.setId(BOTTOM_SURE_BTN_ID);
		btn.setText("确定");
		btn.setTextSize(20);
		btn.setTextColor(MySelector.createColorStateList(0xffffffff,0xffffffff,0xffffffff, 0xffa6a6a6));
		btn.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_press"), null, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey")));
		
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Aligned to the row's outer edges, so the button is also inset 22 px on each side, and it
		// sits 22 px below the row.
		params.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_PAY_RESULT_LAYOUT_ID);
		params.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_PAY_RESULT_LAYOUT_ID);
		params.addRule(RelativeLayout.BELOW,MIDDLE_PAY_RESULT_LAYOUT_ID);
		params.topMargin = 22;
		horLayout.addView(btn, params);

		// Returned without a parent; callers find the icon, text and button by the ids above.
		return payResultLayout;
	}
}
