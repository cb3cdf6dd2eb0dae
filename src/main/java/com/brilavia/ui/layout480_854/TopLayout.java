/*
 * Builds a title bar as a RelativeLayout: a background strip sized from FusionField's screen
 * dimensions, with back and cancel buttons stacked at the left edge and a settings button with no
 * text at the right. Each size is a fraction of the screen width or height, rounded to the nearest
 * pixel, and fixed pixel sizes are used instead whenever either dimension is still zero. The three
 * buttons get fixed ids so a caller can find them in the returned view. The back button starts
 * hidden, so only cancel and settings show at first.
 */
package com.brilavia.ui.layout480_854;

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
	 * Fixed view ids that a caller uses to look up the three buttons in the returned layout.
	 */
	public final static int BACK_BTN_ID = 150000;
	public final static int CANCLE_BTN_ID = 150001;
	public final static int SETTING_BTN_ID = 150002; 
	
	public RelativeLayout getTopLayout(Activity activity){
		RelativeLayout mainView = new RelativeLayout(
				activity);

		RelativeLayout titleBackLayout = new RelativeLayout(
				activity);
		titleBackLayout
				.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000topbg"));
		// Height is 8% of the screen height, rounded by adding 0.5 before truncating: on an
		// 854-pixel screen, 854 * 0.08 = 68.32, plus 0.5 gives 68.82, so the strip is 68 pixels.
		LayoutParams titleBackParams = new LayoutParams(LayoutParams.FILL_PARENT,
				(int) (FusionField.mScreenHeight * 0.08f + 0.5f));

		// Fixed sizes when the screen size is not known yet
		if (FusionField.mScreenWidth == 0
				|| FusionField.mScreenHeight == 0)
			titleBackParams = new LayoutParams(LayoutParams.FILL_PARENT,
					65);

		mainView.addView(titleBackLayout, titleBackParams);

		TextView backBtn = new TextView(activity);
		backBtn.setId(BACK_BTN_ID);
		backBtn.setText("返回");
		backBtn.setTextColor(Color.WHITE);
		backBtn.setGravity(Gravity.CENTER);
		backBtn
				.setBackgroundDrawable(MySelector.newSelector(
						activity,
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000back_red"),
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000back_red_sel"),
								null, null));
		// Each button is 15% of the width by 5% of the height. On 480x854 that is 480 * 0.15 + 0.5
		// = 72.5, giving 72, and 854 * 0.05 + 0.5 = 43.2, giving 43 pixels. The 100x48 fallback
		// below applies when either dimension is zero.
		LayoutParams backParams = new LayoutParams((int) (FusionField.mScreenWidth * 0.15f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.05f + 0.5f));
		if (FusionField.mScreenWidth == 0
				|| FusionField.mScreenHeight == 0)
			backParams = new LayoutParams(100,48);

		backParams.leftMargin = 12;
		backParams.bottomMargin = 3;
		// The button is centered vertically in mainView, not in the background strip, because the
		// buttons are siblings of titleBackLayout rather than its children.
		backParams.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);

		mainView.addView(backBtn, backParams);
		// Hidden with GONE rather than left out, so it can still be found by id. It has the same
		// params as the cancel button, so if shown it would cover the same left-hand spot.
		backBtn.setVisibility(View.GONE);
		
		TextView cancleBtn = new TextView(activity);
		cancleBtn.setId(CANCLE_BTN_ID);
		cancleBtn.setText("取消");
		cancleBtn.setTextColor(Color.WHITE);
		cancleBtn.setGravity(Gravity.CENTER);
		cancleBtn
				.setBackgroundDrawable(MySelector.newSelector(
						activity,
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000back_red"),
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000back_red_sel"),
								null, null));
		LayoutParams CancleBtnParams = new LayoutParams((int) (FusionField.mScreenWidth * 0.15f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.05f + 0.5f));
		if (FusionField.mScreenWidth == 0
				|| FusionField.mScreenHeight == 0)
			CancleBtnParams = new LayoutParams(100,48);

		CancleBtnParams.leftMargin = 12;
		CancleBtnParams.bottomMargin = 3;
		CancleBtnParams.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);

		mainView.addView(cancleBtn, CancleBtnParams);
		
		
		// It has no text, so only its selector images show.
		TextView settingBtn = new TextView(activity);
		settingBtn.setId(SETTING_BTN_ID);
		settingBtn.setGravity(Gravity.CENTER);
		settingBtn.setBackgroundDrawable(MySelector.newSelector(activity, 
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000stting_btn"), 
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000stting_btn_sel"), 
				null,null));
		LayoutParams settingParams = new LayoutParams((int) (FusionField.mScreenWidth * 0.15f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.05f + 0.5f));
		if (FusionField.mScreenWidth == 0
				|| FusionField.mScreenHeight == 0)
			settingParams = new LayoutParams(100,48);
		// Anchored to the right edge, with a 12-pixel right margin that mirrors the left buttons'
		// 12-pixel left margin.
		settingParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingParams.rightMargin = 12;
		settingParams.bottomMargin = 3;
		settingParams.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);
		mainView.addView(settingBtn,settingParams);
		
		return mainView;
	}
	
}
