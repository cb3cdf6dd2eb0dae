/*
 * Builds the payment result screen in code and returns its root. It follows the same frame as the
 * pay screen: a TopLayout title bar at the top, and a ScrollView below it holding one
 * RelativeLayout. Inside that layout, a fixed-height panel shows a result icon with a message to
 * its right. A full-width confirm button lies under the panel with the same side edges. Nothing
 * here attaches listeners or fills in the message.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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

public class PayResultLayout {
	/**
	 * The title, panel and icon IDs are rule anchors below, so each must stay unique among its
	 * siblings.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 170001;
	public static final int SCROLL_VIEW_ID = 170002;
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	public static final int BOTTOM_SURE_BTN_ID = 170006;
	
	/**
	 * A new tree is built on every call; no fields are read or written.
	 */
	public RelativeLayout getPayResultLayout(Activity activity) {
		RelativeLayout main_layout = new RelativeLayout(activity);
		Drawable drawable = MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bg");
		main_layout.setBackgroundDrawable(drawable);
		
		TopLayout topLayout = new TopLayout();
		RelativeLayout top_layout = topLayout.getTopLayout(activity);
		// The scroll view's BELOW rule uses this ID to start the content under the title bar.
		top_layout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams top_layout_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		top_layout_params.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				RelativeLayout.TRUE);
		main_layout.addView(top_layout, top_layout_params);
		
		ScrollView scroll_view = new ScrollView(activity);
		scroll_view.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scroll_view_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scroll_view_params.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		main_layout.addView(scroll_view, scroll_view_params);
		
		// This is the scroll view's single child, since ScrollView accepts only one.
		RelativeLayout scroll_main_layout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scroll_main_layout_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scroll_view.addView(scroll_main_layout, scroll_main_layout_params);
		
		// 支付结果布局
		RelativeLayout center_main_layout = new RelativeLayout(activity);
		center_main_layout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		// The 20 px padding plus the 22 px margins below start the panel's content 42 px from the
		// scroll content's left edge. With no vertical rule, the panel sits at the top of the
		// scroll content.
		center_main_layout.setPadding(20, 0, 20, 0);
		RelativeLayout.LayoutParams center_main_layout_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 138);
		center_main_layout_params.leftMargin = 22;
		center_main_layout_params.rightMargin = 22;
		scroll_main_layout.addView(center_main_layout,
				center_main_layout_params);

		// 成功失败图标
		ImageView logo = new ImageView(activity);
		logo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		drawable = MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000pay_result_logo_img");
		logo.setBackgroundDrawable(drawable);
		RelativeLayout.LayoutParams logo_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// CENTER_VERTICAL centres the icon within the panel's 138 px height.
		logo_params.addRule(RelativeLayout.CENTER_VERTICAL);
		center_main_layout.addView(logo, logo_params);

		// 与图标紧跟着的文字
		TextView logo_next_text = new TextView(activity);
		logo_next_text.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		// setText does no formatting, so the %1$s specifier is shown as written.
		logo_next_text.setText("您已经成功支付%1$s感谢您使用快钱支付");
		logo_next_text.setTextSize(18);
		logo_next_text.setGravity(Gravity.CENTER_VERTICAL);
		logo_next_text.setTextColor(0xff404040);
		RelativeLayout.LayoutParams logo_next_text_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		logo_next_text_params.addRule(RelativeLayout.RIGHT_OF, MIDDLE_PAY_RESULT_LOGO_ID);
		logo_next_text_params.leftMargin = 12;
		center_main_layout.addView(logo_next_text, logo_next_text_params);

		// 结果按钮
		Button result_btn = new Button(activity);
		result_btn.setId(BOTTOM_SURE_BTN_ID);
		result_btn.setText("确定");
		result_btn.setTextSize(20);
		result_btn.setTextColor(MySelector.createColorStateList(0xffffffff,
				0xffffffff, 0xffffffff, 0xffa6a6a6));
		Drawable drawable_correctFocused = MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bottom");
		Drawable drawable_correctUnFocused = MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bottom_press");
		Drawable drawable_correctPressed = null;
		Drawable drawable_correctDisabled = MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bottom_grey");
		// The button gets the same four images as the pay screen's button, combined into one state
		// selector, with null passed for the pressed entry.
		result_btn.setBackgroundDrawable(MySelector.newSelector(activity,
				drawable_correctFocused, drawable_correctUnFocused,
				drawable_correctPressed, drawable_correctDisabled));
		RelativeLayout.LayoutParams result_btn_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The button copies the panel's left and right edges, margins included, and sits 22 px
		// below it.
		result_btn_params.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		result_btn_params.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		result_btn_params.addRule(RelativeLayout.BELOW, MIDDLE_PAY_RESULT_LAYOUT_ID);
		result_btn_params.topMargin = 22;
		scroll_main_layout.addView(result_btn, result_btn_params);
		
		return main_layout;
	}
}
