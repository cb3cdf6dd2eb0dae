/*
 * Builds a modal payment-result dialog in code. It has a title at the top, an OK button pinned to
 * the bottom and a message stretched between them, all on an asset background image. Sizes are
 * fractions of FusionField's screen size, with fixed pixel fallbacks when a dimension is zero.
 * Views exist only after create(), so the setters work only when called afterwards. create() shows
 * the dialog, fills it, and makes OK dismiss it through PayResultDismissListener.
 */
package com.brilavia.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;

import unnamed.PayResultDismissListener;

public class MyPayResultDialog {
	private Context context; // 上下文

	private TextView titleView;
	private TextView msgView;
	private Button okButton;
	private Button cancelButton;
	/**
	 * These ids anchor the message's BELOW and ABOVE rules and let create() find the OK button
	 * again through the dialog.
	 */
	private static final int titleViewId = 1;
	private static final int okButtonId = 109000;
	private static final int msgViewId = 109001;

	/**
	 ** 对话框构造器<br>
	 * @param context 上下文环境
	 */
	public MyPayResultDialog(Context context) {
		// Only the context is kept. Every view is built in create().
		this.context = context;
	}

	/**
	 * 设置标题文本<br>
	 * @param text 文本
	 */
	public void setTitle(String text) {
		// titleView is assigned in create(), so a call made before then does nothing.
		if (titleView != null) {
			titleView.setText(text);
		}
	}

	/**
	 * 设置信息文本<br>
	 * @param text 文本
	 */
	public void setMsg(String text) {
		if (msgView != null) {
			msgView.setText(text);
		}
	}

	/**
	 * 
	 * 设置确认按钮文本<br>
	 * @param text 文本
	 */
	public void setOkBtnText(String text) {
		if (okButton != null) {
			okButton.setText(text);
		}
	}

	/**
	 * 
	 * 设置取消按钮文本<br>
	 * @param text 文本
	 */
	public void setCancelBtnText(String text) {
		if (cancelButton != null) {
			cancelButton.setText(text);
		}
	}

	/**
	 * 设置确认按钮点击事件<br>
	 * @param listener 点击事件监听器
	 */
	public void setOkListener(android.view.View.OnClickListener listener) {
		// The button found by id in create() is this view, so calling this after create() replaces
		// the dismiss listener set there.
		if (okButton != null) {
			okButton.setOnClickListener(listener);
		}
	}

	/**
	 * 设置取消按钮点击事件<br>
	 * @param listener 点击事件监听器
	 */
	public void setCancelListener(android.view.View.OnClickListener listener) {
		if (cancelButton != null) {
			cancelButton.setOnClickListener(listener);
		}
	}

	/**
	 * 创建对话框
	 */
	public AlertDialog create() {
		// 创建相对布局
		RelativeLayout rl = new RelativeLayout(context);
		rl.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000tck"));

		// 创建确认按钮
		okButton = new Button(context);
		okButton.setId(okButtonId);
		okButton.setText("确    定");
		okButton.setTextColor(Color.WHITE);
		okButton.setTypeface(Typeface.DEFAULT_BOLD);
		StateListDrawable downBg = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context,
				FusionField.mResPath + "a00000bottom"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000bottom"), null, MyGetPicture
				.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey"));
		okButton.setBackgroundDrawable(downBg);

		// 布局参数
		RelativeLayout.LayoutParams lpOkBtn = new RelativeLayout.LayoutParams(
			(int) ((FusionField.mScreenWidth * 0.4f) + 0.5f), RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Default text size for screens matching none of the tests below, which keep a
		// wrap-content height.
		okButton.setTextSize(22f);
		// The tests use ||, and the third matches only a width of exactly 480 or a height of
		// exactly 800. Example: 320x480 gets 18 sp text and a 128 px by 40 px button.
		if (FusionField.mScreenWidth == 240 || FusionField.mScreenHeight == 320) {
			// 按钮字体
			okButton.setTextSize(16f);
			// 按钮参数
			lpOkBtn = new RelativeLayout.LayoutParams((int) ((FusionField.mScreenWidth * 0.4f) + 0.5f), 36);
		} else if ((FusionField.mScreenWidth == 320 || FusionField.mScreenHeight == 480)) {
			// 按钮字体
			okButton.setTextSize(18f);
			// 按钮参数
			lpOkBtn = new RelativeLayout.LayoutParams((int) ((FusionField.mScreenWidth * 0.4f) + 0.5f), 40);
		} else if ((FusionField.mScreenWidth == 480 || FusionField.mScreenHeight == 800)) {
			// 按钮字体
			okButton.setTextSize(22f);
			// 按钮参数
			lpOkBtn = new RelativeLayout.LayoutParams((int) ((FusionField.mScreenWidth * 0.4f) + 0.5f),
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
		lpOkBtn.bottomMargin = (int) ((FusionField.mScreenHeight * 0.05f) + 0.5f);
		// Example: a height of 800 gives a 40 px bottom margin (5%) and a 32 px top margin (4%).
		lpOkBtn.topMargin = (int) ((FusionField.mScreenHeight * 0.04f) + 0.5f);

		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			// With an unknown screen size the formulas give zero, so a 200x60 px button with 30 px
			// margins is used.
			lpOkBtn = new RelativeLayout.LayoutParams(200, 60);
			lpOkBtn.bottomMargin = 30;
			lpOkBtn.topMargin = 30;
		}

		// Added after the fallback so the rules land on whichever params object is finally used.
		lpOkBtn.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		lpOkBtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		// 添加至画面
		rl.addView(okButton, lpOkBtn);

		// 标题
		titleView = new TextView(context);
		titleView.setId(titleViewId);
		titleView.setTextColor(Color.BLACK);
		titleView.setTextSize(20f);
		// 设置不同标题字体的大小
		if (FusionField.mScreenWidth == 240 && FusionField.mScreenHeight == 320) {
			titleView.setTextSize(16f);
		} else if (FusionField.mScreenWidth == 320 && FusionField.mScreenHeight == 480) {
			titleView.setTextSize(18f);
		} else if (FusionField.mScreenWidth == 480 && FusionField.mScreenHeight == 800) {
			titleView.setTextSize(20f);
		}
		// 布局参数
		RelativeLayout.LayoutParams lpTitleView = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lpTitleView.topMargin = (int) ((FusionField.mScreenHeight * 0.04f) + 0.5f);
		// Only horizontal centring is set, so the title sits at the top edge plus its margin.
		lpTitleView.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// 添加至布局
		rl.addView(titleView, lpTitleView);

		// 信息
		msgView = new TextView(context);
		msgView.setId(msgViewId);
		msgView.setTextSize(16);
		msgView.setTextColor(Color.BLACK);
		msgView.setGravity(Gravity.CENTER);

		// 布局参数
		RelativeLayout.LayoutParams lpMsgView = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lpMsgView.topMargin = (int) ((FusionField.mScreenHeight * 0.03f) + 0.5f);
		lpMsgView.leftMargin = (int) ((FusionField.mScreenHeight * 0.05f) + 0.5f);
		lpMsgView.rightMargin = (int) ((FusionField.mScreenHeight * 0.05f) + 0.5f);
		// The message fills the space between the title and the OK button. This relies on both
		// views having their ids set before the layout runs.
		lpMsgView.addRule(RelativeLayout.BELOW, titleViewId);
		lpMsgView.addRule(RelativeLayout.ABOVE, okButtonId);
		// 添加至相对布局
		rl.addView(msgView, lpMsgView);

		// 对话框参数
		RelativeLayout.LayoutParams lpDlg = new RelativeLayout.LayoutParams(
			(int) ((FusionField.mScreenWidth * 0.8f) + 0.5f), (int) ((FusionField.mScreenHeight * 0.5f) + 0.5f));

		// Dialog size is 80% by 50% of the screen, for example 384x400 on 480x800. It falls back
		// to full width and 200 px when the size is unknown.
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			lpDlg = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 200);
		}

		// 创建对话框
		AlertDialog ad = new AlertDialog.Builder(context).show();

		// 设置对话框参数
		ad.setContentView(rl, lpDlg);
		// The dialog is already showing from show(). With both flags off, only the OK button can
		// close it.
		ad.setCanceledOnTouchOutside(false);
		ad.setCancelable(false);
		// Found through the dialog so the dismiss listener is attached to the button that is
		// actually shown.
		Button dialogOkButton = (Button) ad.findViewById(okButtonId);
		dialogOkButton.setOnClickListener(new PayResultDismissListener(this, ad));
		return ad;
	}

}
