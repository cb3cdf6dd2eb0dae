/*
 * Builds a payment result screen in code. The TopLayout bar sits at the top, and below it a
 * ScrollView holds a fixed-height panel with a result image and a message beside it, followed by a
 * full-width confirm button. The button copies the panel's left and right edges, so the panel's 22
 * px margins set both widths. The method only builds and returns the tree, and the public IDs
 * allow later lookup of the text, image and button.
 */
package com.brilavia.ui.layout640_960;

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

/**
 * Holds no state, so each call builds an independent tree for the given Activity.
 */
public class PayResultLayout {
	/**
	 * These IDs use the 170000 range, so none equals an ID defined in PayLayout, even where the
	 * constant names match.
	 */
	public final static int SCROLL_VIEW_ID = 170002;
	// 顶部标题界面布局ID
	public final static int TOP_TITLE_LAYOUT_ID = 170001;
	// 中部显示重要信息布局ID
	public final static int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	// 中部显示支付结果LOGOID
	public final static int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	// 中部显示支付结果TEXTID
	public final static int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	// 底部确定按钮ID
	public final static int BOTTOM_SURE_BTN_ID = 170006;

	public RelativeLayout getPayResultLayout(Activity activity) {
		RelativeLayout mainLayout = new RelativeLayout(activity);

		// 设置背景
		mainLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bg"));

		// 顶部标题布局
		RelativeLayout top_title_layout = new TopLayout()
				.getTopLayout(activity);
		// Setting this ID lets the ScrollView below anchor itself under the title bar.
		top_title_layout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams top_title_layout_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		top_title_layout_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mainLayout.addView(top_title_layout, top_title_layout_params);

		// 滚动界面
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewPara = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollViewPara.addRule(RelativeLayout.BELOW,
				PayResultLayout.TOP_TITLE_LAYOUT_ID);
		mainLayout.addView(scrollView, scrollViewPara);

		RelativeLayout contentLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollView.addView(contentLayout, contentLayoutParams);

		// 中部显示重要信息布局
		RelativeLayout middle_pay_result_layout = new RelativeLayout(activity);
		middle_pay_result_layout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		// The 20 px inner padding plus the 22 px outer margin put the image 42 px from the content
		// panel's left edge.
		middle_pay_result_layout.setPadding(20, 0, 20, 0);
		RelativeLayout.LayoutParams middle_pay_result_layout_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 138);
		middle_pay_result_layout_params.leftMargin = 22;
		middle_pay_result_layout_params.rightMargin = 22;
		contentLayout.addView(middle_pay_result_layout,
				middle_pay_result_layout_params);

		// 中部显示支付结果显示图片
		ImageView middle_pay_result_logo = new ImageView(activity);
		middle_pay_result_logo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		middle_pay_result_logo.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000pay_result_logo_img"));
		RelativeLayout.LayoutParams middle_pay_result_logo_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		middle_pay_result_logo_params.addRule(RelativeLayout.CENTER_VERTICAL);
		middle_pay_result_layout.addView(middle_pay_result_logo,
				middle_pay_result_logo_params);

		// 中部显示支付结果文字
		TextView middle_pay_result_text = new TextView(activity);
		middle_pay_result_text.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		// %1$s is shown literally unless this text is replaced with a formatted string.
		middle_pay_result_text.setText("您已经成功支付%1$s感谢您使用快钱支付");
		middle_pay_result_text.setTextSize(18);
		middle_pay_result_text.setGravity(Gravity.CENTER_VERTICAL);
		middle_pay_result_text.setTextColor(0xff404040);
		RelativeLayout.LayoutParams middle_pay_result_text_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// RIGHT_OF the image with MATCH_PARENT width fills the space to the image's right,
		// starting 12 px after it. CENTER_VERTICAL gravity centers the text within the 138 px
		// height.
		middle_pay_result_text_params.addRule(RelativeLayout.RIGHT_OF,
				MIDDLE_PAY_RESULT_LOGO_ID);
		middle_pay_result_text_params.leftMargin = 12;
		middle_pay_result_layout.addView(middle_pay_result_text,
				middle_pay_result_text_params);

		// 确定按钮
		Button sure_btn = new Button(activity);
		sure_btn.setId(BOTTOM_SURE_BTN_ID);
		sure_btn.setText("确定");
		sure_btn.setTextSize(20);
		sure_btn.setTextColor(MySelector.createColorStateList(0xffffffff,
				0xffffffff, 0xffffffff, 0xffa6a6a6));
		// The selector uses the same three images and argument order as the pay button in
		// PayLayout, so both screens' main buttons look alike.
		Drawable bottomBtnDrawable = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom_press"), null,
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom_grey"));
		sure_btn.setBackgroundDrawable(bottomBtnDrawable);
		RelativeLayout.LayoutParams sure_btn_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		sure_btn_params.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_PAY_RESULT_LAYOUT_ID);
		sure_btn_params.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_PAY_RESULT_LAYOUT_ID);
		// BELOW the panel with a 22 px top margin. The button copies the panel's edges, so it
		// stays as wide as the panel.
		sure_btn_params.addRule(RelativeLayout.BELOW,
				MIDDLE_PAY_RESULT_LAYOUT_ID);
		sure_btn_params.topMargin = 22;
		contentLayout.addView(sure_btn, sure_btn_params);

		// The root is returned without LayoutParams, for the caller to attach.
		return mainLayout;
	}
}
