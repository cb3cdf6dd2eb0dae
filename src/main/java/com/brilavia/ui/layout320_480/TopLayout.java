/*
 * Builds a title bar as a RelativeLayout that holds a background strip and three TextView buttons:
 * back, cancel and settings. Every size is a fraction of FusionField.mScreenWidth and
 * mScreenHeight, rounded to the nearest pixel. Fixed pixel sizes are used instead whenever either
 * screen dimension is zero. Callers find the buttons through the public ID constants once the
 * returned layout is in their view tree.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class TopLayout {

	/**
	 * These IDs are public so that a screen embedding this bar can look up each button with
	 * findViewById.
	 */
	public static final int BACK_BTN_ID = 150000;

	public static final int CANCLE_BTN_ID = 150001;

	public static final int SETTING_BTN_ID = 150002;

	/**
	 * Creates new views on every call and keeps nothing in fields, so each caller gets its own
	 * bar.
	 */
	public RelativeLayout getTopLayout(Activity context) {

		RelativeLayout layout = new RelativeLayout(context);

		RelativeLayout titleBgLayout = new RelativeLayout(context);
		// The strip sets the bar's height. The buttons are its siblings, centred over it, and are
		// not its children.
		titleBgLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(context, FusionField.mResPath
						+ "a00000topbg"));
		// The height is 10% of the screen, rounded. For a 480-pixel-high screen, 480 * 0.1 + 0.5 =
		// 48.5, which is cast down to 48.
		LayoutParams titleBgParams = new LayoutParams(
				LayoutParams.FILL_PARENT,
				(int) (FusionField.mScreenHeight * 0.1f + 0.5f));

		// If either dimension is zero, the computed height would be 0 and the strip would not
		// show, so a fixed 65 pixels is used.
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			titleBgParams = new LayoutParams(LayoutParams.FILL_PARENT, 65);
		}

		layout.addView(titleBgLayout, titleBgParams);

		TextView backBtn = new TextView(context);
		backBtn.setId(BACK_BTN_ID);
		backBtn.setText("返回");
		backBtn.setTextColor(Color.WHITE);

		backBtn.setGravity(Gravity.CENTER);
		backBtn.setTextSize(12.0f);
		backBtn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath
						+ "a00000back_red"), MyGetPicture.getDrawablePicture(
						context, FusionField.mResPath + "a00000back_red_sel"),
				null, null));
		// The button is 18% of the screen wide and 6% high. On 320x480 that is 320 * 0.18 + 0.5 =
		// 58.1, giving 58 wide, and 480 * 0.06 + 0.5 = 29.3, giving 29 high.
		LayoutParams backbtnParams = new LayoutParams(
				(int) (FusionField.mScreenWidth * 0.18f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.06f + 0.5f));

		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			backbtnParams = new LayoutParams(100, 48);
		}
		// The margin is set after the fallback, so it applies to whichever params object is kept.
		backbtnParams.leftMargin = 12;

		// FILL_PARENT is -1, the same value as RelativeLayout.TRUE, so this only switches vertical
		// centring on.
		backbtnParams
				.addRule(RelativeLayout.CENTER_VERTICAL, LayoutParams.FILL_PARENT);
		
		layout.addView(backBtn, backbtnParams);
		// The back and cancel buttons share the same left-hand spot and background images. Because
		// back starts GONE, only cancel shows until a caller changes their visibility.
		backBtn.setVisibility(View.GONE);

		TextView cancelBtn = new TextView(context);
		cancelBtn.setId(CANCLE_BTN_ID);
		cancelBtn.setText("取消");
		cancelBtn.setTextColor(Color.WHITE);
		cancelBtn.setTextSize(12.0f);
		cancelBtn.setGravity(Gravity.CENTER);
		cancelBtn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath
						+ "a00000back_red"), MyGetPicture.getDrawablePicture(
						context, FusionField.mResPath + "a00000back_red_sel"),
				null, null));

		LayoutParams cancleBtnParams = new LayoutParams(
				(int) (FusionField.mScreenWidth * 0.18f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.06f + 0.5f));

		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			cancleBtnParams = new LayoutParams(100, 48);
		}
		cancleBtnParams.leftMargin = 12;
		cancleBtnParams
				.addRule(RelativeLayout.CENTER_VERTICAL, LayoutParams.FILL_PARENT);
		layout.addView(cancelBtn, cancleBtnParams);

		// The settings button has no text, so its selector images alone make up its face.
		TextView settingBtn = new TextView(context);
		settingBtn.setId(SETTING_BTN_ID);
		settingBtn.setGravity(Gravity.CENTER);
		backBtn.setTextSize(12.0f);
		settingBtn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath
						+ "a00000stting_btn"), MyGetPicture.getDrawablePicture(
						context, FusionField.mResPath + "a00000stting_btn_sel"),
				null, null));

		LayoutParams settingBtnParams = new LayoutParams(
				(int) (FusionField.mScreenWidth * 0.18f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.06f + 0.5f));

		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			settingBtnParams = new LayoutParams(100, 48);
		}
		// It is anchored to the right edge with a 12-pixel gap, matching the left buttons' margin.
		settingBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingBtnParams.rightMargin = 12;
		settingBtnParams.addRule(RelativeLayout.CENTER_VERTICAL, LayoutParams.FILL_PARENT);
		layout.addView(settingBtn, settingBtnParams);

		return layout;

	}

}
