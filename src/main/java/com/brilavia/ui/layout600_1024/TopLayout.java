/*
 * Builds a title bar as a RelativeLayout with a background strip and three text buttons: back,
 * cancel and settings. Sizes scale from FusionField's screen width and height, with fixed pixel
 * sizes used when either value is zero. Each button's normal and pressed images are loaded by path
 * under FusionField.mResPath and combined through MySelector. The buttons are siblings of the
 * strip inside the returned layout, not children of it, and code holding that layout can find them
 * by the public ID constants.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
	 * These IDs are set on the buttons so they can be looked up with findViewById on the returned
	 * layout.
	 */
	public final static int BACK_BTN_ID = 150000;
	public final static int CANCLE_BTN_ID = 150001;
	public final static int SETTING_BTN_ID = 150002;


	
	/**
	 * Returns the outer layout. The strip only supplies the bar's height and background, and the
	 * buttons are laid over it as siblings.
	 */
	public RelativeLayout getTopLayout(Activity activity) {
		RelativeLayout main_layout = new RelativeLayout(activity);
		
		RelativeLayout topLayout = new RelativeLayout(activity);
		
		// 设置top背景
		Drawable title_drawable = MyGetPicture.getDrawablePicture (activity,FusionField.mResPath+ "a00000" + "topbg" );
		topLayout.setBackgroundDrawable(title_drawable);
		
		LayoutParams lp = null;
		// 设置RelativeLayout 位置
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			lp = new LayoutParams(LayoutParams.FILL_PARENT, 95);
		} else {
			lp = new LayoutParams(LayoutParams.FILL_PARENT, (int) (FusionField.mScreenHeight * 0.08f + 0.5f));
		}
		main_layout.addView(topLayout, lp);
		
		// 返回
		TextView backBtn = new TextView(activity);
		backBtn.setId(BACK_BTN_ID);
		backBtn.setText("返回");
		backBtn.setTextColor(Color.WHITE);
		backBtn.setGravity(Gravity.CENTER);
		
		
		// 设置背景图片
		Drawable backBtnBg = MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000" + "back_red"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000" + "back_red_sel"), null,
				null);
		
		backBtn.setBackgroundDrawable(backBtnBg);
		
		
		// The button is 12% of the screen width by 4% of its height. For example, 600 × 1024 gives
		// 72.5 → 72 by 41.46 → 41. The fallback size is 100 × 48 px.
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			lp = new LayoutParams(100, 48);
		} else {

			lp = new LayoutParams(
					(int) (FusionField.mScreenWidth * 0.12f + 0.5f),
					(int) (FusionField.mScreenHeight * 0.04f + 0.5f));
		}
		
		lp.leftMargin = 12;
		lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		main_layout.addView(backBtn, lp);
		// GONE removes the back button from layout entirely. The cancel button added next takes
		// the same left-margin, vertically centred slot and stays visible.
		backBtn.setVisibility(View.GONE);
		
		
		// 取消
		TextView cancleBtn = new TextView(activity);
		cancleBtn.setId(CANCLE_BTN_ID);
		cancleBtn.setText("取消");
		cancleBtn.setTextColor(Color.WHITE);
		cancleBtn.setGravity(Gravity.CENTER);
		// 设置背景图片
		Drawable cancleBtnBg = MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000" + "back_red"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
								+ "a00000" + "back_red_sel"), null,
								null);
		cancleBtn.setBackgroundDrawable(cancleBtnBg);

		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			lp = new LayoutParams(100, 48);
		} else {

			lp = new LayoutParams(
					(int) (FusionField.mScreenWidth * 0.12f + 0.5f),
					(int) (FusionField.mScreenHeight * 0.04f + 0.5f));
		}
		// This uses the same size, margin and rule as the back button, so the two occupy exactly
		// the same spot.
		lp.leftMargin = 12;
		lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		main_layout.addView(cancleBtn, lp);
		
		
		// 设置
		TextView settingBtn = new TextView(activity);
		// The settings button gets no text and shows only its selector background.
		settingBtn.setId(SETTING_BTN_ID);
		settingBtn.setGravity(Gravity.CENTER);
		// 设置背景图片
		Drawable settingBtnBg = MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000" + "stting_btn"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
								+ "a00000" + "stting_btn_sel"), null,
								null);
		settingBtn.setBackgroundDrawable(settingBtnBg);

		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			lp = new LayoutParams(100, 48);
		} else {

			lp = new LayoutParams(
					(int) (FusionField.mScreenWidth * 0.12f + 0.5f),
					(int) (FusionField.mScreenHeight * 0.04f + 0.5f));
		}
		// The button sits on the right edge with a 12 px margin, mirroring the 12 px left margin
		// of the other two buttons.
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		lp.rightMargin = 12;
		lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		main_layout.addView(settingBtn, lp);

		return main_layout;

	}

}
