/*
 * Builds a title bar as a RelativeLayout: a background strip, a back button and a cancel button on
 * the left, and an icon-only settings button on the right. Every size is a fraction of
 * FusionField.mScreenWidth and mScreenHeight. Fixed pixel sizes replace these whenever either
 * value is zero. Images are loaded from FusionField.mResPath through MyGetPicture, and each button
 * gets a normal/pressed selector from MySelector. Callers find the buttons in the returned layout
 * through the three ID constants.
 */
package com.brilavia.ui.layout800_1280;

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
	 * Callers look the buttons up with these IDs after getTopLayout returns.
	 */
	public static final int BACK_BTN_ID = 150000;
	public static final int CANCLE_BTN_ID = 150001;
	public static final int SETTING_BTN_ID = 150002;

	public RelativeLayout getTopLayout(Activity context) {
		RelativeLayout rl = new RelativeLayout(context);

		// 背景
		RelativeLayout bg = new RelativeLayout(context);
		bg.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,FusionField.mResPath + "a00000topbg"));
		// Bar height is 8% of screen height, rounded by adding 0.5 before the int cast; on a
		// 1280-pixel-high screen 102.4 + 0.5 = 102.9 truncates to 102.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,(int) (FusionField.mScreenHeight * 0.08f +0.5f));
		// With an unset width or height the fraction gives a height of 0, so a fixed 95 pixels is
		// used instead.
		if(FusionField.mScreenWidth==0||FusionField.mScreenHeight==0){
			params = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT,95);
		}
		rl.addView(bg, params);

		// 返回按钮
		TextView back_btn = new TextView(context);
		back_btn.setId(BACK_BTN_ID);
		back_btn.setText("返回");
		back_btn.setTextColor(Color.WHITE);
		back_btn.setGravity(Gravity.CENTER);
		back_btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context,
						FusionField.mResPath + "a00000back_red"),
				MyGetPicture.getDrawablePicture(context,
						FusionField.mResPath + "a00000back_red_sel"), null,
				null));
		// Buttons are 12% of screen width by 4% of screen height; for 800 by 1280 that is 96.5
		// truncated to 96 by 51.7 truncated to 51 pixels.
		params = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.12f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.04f + 0.5f));
		if(FusionField.mScreenWidth==0||FusionField.mScreenHeight==0){
			params = new RelativeLayout.LayoutParams(
					100,48);
		}
		// The back and cancel buttons get the same left slot, a 12-pixel inset centred vertically;
		// hiding the back button with GONE leaves only the cancel button showing there.
		params.leftMargin = 12;
		params.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		rl.addView(back_btn, params);
		// 隐藏返回按钮
		back_btn.setVisibility(View.GONE);

		// 取消按钮
		TextView cancle_btn = new TextView(context);
		cancle_btn.setId(CANCLE_BTN_ID);
		cancle_btn.setText("取消");
		cancle_btn.setTextColor(Color.WHITE);
		cancle_btn.setGravity(Gravity.CENTER);
		cancle_btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context,
						FusionField.mResPath + "a00000back_red"),
				MyGetPicture.getDrawablePicture(context,
						FusionField.mResPath + "a00000back_red_sel"), null,
				null));
		params = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.12f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.04f + 0.5f));
		if(FusionField.mScreenWidth==0||FusionField.mScreenHeight==0){
			params = new RelativeLayout.LayoutParams(
					100,48);
		}
		params.leftMargin = 12;
		params.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		rl.addView(cancle_btn, params);

		// 设置按钮
		TextView setting_btn = new TextView(context);
		// The settings button sets no text, so only its selector images show.
		setting_btn.setId(SETTING_BTN_ID);
		setting_btn.setGravity(Gravity.CENTER);
		setting_btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context,
						FusionField.mResPath + "a00000stting_btn"),
				MyGetPicture.getDrawablePicture(context,
						FusionField.mResPath + "a00000stting_btn_sel"), null,
				null));
		params = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.12f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.04f + 0.5f));
		if(FusionField.mScreenWidth==0||FusionField.mScreenHeight==0){
			params = new RelativeLayout.LayoutParams(
					100,48);
		}
		// Right alignment with a 12-pixel right margin mirrors the left buttons' 12-pixel inset.
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.rightMargin = 12;
		params.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		rl.addView(setting_btn, params);

		return rl;
	}
}
