/*
 * Builds a title bar as a RelativeLayout: a background strip plus three selector-backed controls,
 * with back and cancel stacked in one left slot and settings pinned to the right. Every size is a
 * fraction of FusionField.mScreenWidth or mScreenHeight, rounded by adding 0.5 before the int
 * cast. When either dimension is still 0, each size falls back to fixed pixels. No click listeners
 * are attached; callers reach the controls through the ID constants and choose between back and
 * cancel by visibility.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 页面顶部栏布局类；
 */
public class TopLayout {

	/**
	 * 返回键 id;
	 */
	public static final int BACK_BTN_ID = 150000;
	/**
	 * 取消键 id;
	 */
	public static final int CANCLE_BTN_ID = 150001;
	/**
	 * 设置键 id;
	 */
	public static final int SETTING_BTN_ID = 150002;

	/**
	 * @return 顶部栏布局；
	 */
	public RelativeLayout getTopLayout(Activity activity) {

		RelativeLayout topLayout = new RelativeLayout(activity);

		// The strip is the only child with a fixed height, so inside a wrap_content parent it
		// decides the bar's height, and the buttons center vertically against it.
		RelativeLayout topLayout_bg = new RelativeLayout(activity);
		topLayout_bg
				.setBackgroundDrawable(MyGetPicture
						.getDrawablePicture(
								activity,
								FusionField.mResPath
										+ "a00000topbg"));

		// The height is 14% of screen height, rounded to nearest: a 320-pixel-tall screen gives
		// 320 * 0.14 + 0.5 = 45.3, cast to 45.
		RelativeLayout.LayoutParams rl1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				(int) (FusionField.mScreenHeight * 0.14f + 0.5f));  
		// 屏幕尺寸未知时使用固定高度；
		topLayout.addView(topLayout_bg, (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight==0)?new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 65):rl1);

		TextView back = new TextView(activity);
		back.setId(BACK_BTN_ID);
		back.setText("返回");
		back.setTextColor(Color.WHITE);
		back.setGravity(Gravity.CENTER);
		back.setTextSize(12);
		back.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000back_red"),
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000back_red_sel"), null,
				null));
		// The size is 18% of width by 8% of height; on a 240x320 screen that is 43.7 cast to 43
		// wide and 26.1 cast to 26 tall.
		RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.18f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.08f + 0.5f));
		
		// With a 0 dimension the formula gives 0.5, which casts to 0 and would leave the button
		// with no size, so fixed 100x48 pixels are used instead.
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0)
			rl2 = new RelativeLayout.LayoutParams(100, 48);
		
		// No horizontal rule is set, so the button sits at the left edge, 12 px in.
		rl2.leftMargin = 12;
		rl2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		topLayout.addView(back, rl2);
		// Back starts hidden, so cancel is what shows in the shared left slot.
		back.setVisibility(View.GONE);
		
		
		
		TextView cancle = new TextView(activity);
		cancle.setId(CANCLE_BTN_ID);
		cancle.setText("取消");
		cancle.setTextColor(Color.WHITE);
		cancle.setTextSize(12);
		cancle.setGravity(Gravity.CENTER);
		cancle.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000back_red"),
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000back_red_sel"), null,
				null));
		// Cancel uses the same size, fallback and margins as back, so both fill one slot and
		// whichever is visible shows there.
		RelativeLayout.LayoutParams rl2_1 = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.18f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.08f + 0.5f));
		
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0)
			rl2_1 = new RelativeLayout.LayoutParams(100, 48);

		rl2_1.leftMargin = 12;
		rl2_1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		topLayout.addView(cancle, rl2_1);


		TextView setting = new TextView(activity);
		setting.setId(SETTING_BTN_ID);
		setting.setGravity(Gravity.CENTER);
		back.setTextSize(12);
		setting.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000stting_btn"),
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000stting_btn_sel"), null,
				null));
		 
		RelativeLayout.LayoutParams rl3 = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.18f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.08f + 0.5f));
		
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0)
			rl3 = new RelativeLayout.LayoutParams(100, 48);
		
		// Settings mirrors the left slot on the right edge, with the same size formula and
		// fallback.
		rl3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rl3.rightMargin = 12;
		rl3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		topLayout.addView(setting, rl3);
		
		
		return topLayout;
	}

}
