/*
 * Builds a title bar for an activity: an outer RelativeLayout holding a background bar, with back
 * and cancel buttons stacked at the left edge and a settings button at the right. Every size is a
 * fraction of FusionField.mScreenWidth or mScreenHeight, and fixed pixel sizes are used instead
 * whenever either is zero. The back button starts hidden, so the cancel button is what shows on
 * the left until visibility is changed through the public ids.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class TopLayout {
	/**
	 * Public view ids so code holding the returned layout can find each button with findViewById,
	 * which returns the first match, so these values need to stay distinct within one view tree.
	 */
	public static final int BACK_BTN_ID = 150000;
	public static final int CANCLE_BTN_ID = 150001;
	public static final int SETTING_BTN_ID = 150002;
	
	public RelativeLayout getTopLayout(Activity mActivity){
		RelativeLayout allLayout = new RelativeLayout(mActivity);
		RelativeLayout topLayout = new RelativeLayout(mActivity);
		topLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000topbg"));
		// The bar height is 8% of the screen height, rounded by adding 0.5 before the int cast:
		// 1280 * 0.08 = 102.4, plus 0.5 is 102.9, which casts to 102.
		RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(FusionField.mScreenHeight * 0.08f + 0.5f));
		// A zero width or height would give a 0-pixel bar, so a fixed 95-pixel height is used in
		// that case.
		allLayout.addView(topLayout, FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0 ? 
				new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 95) : mParams);
		
		TextView backTextView = new TextView(mActivity);
		backTextView.setId(BACK_BTN_ID);
		backTextView.setText("返回");
		backTextView.setTextColor(Color.WHITE);
		backTextView.setGravity(Gravity.CENTER);
		backTextView.setBackgroundDrawable(MySelector.newSelector(mActivity, 
				MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000back_red"), 
				MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000back_red_sel"), null, null));
		// Each button is 12% of the width by 4% of the height: at 720 x 1280 that is 86.4 + 0.5 →
		// 86 by 51.2 + 0.5 → 51 pixels, or 100 x 48 when either dimension is zero.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)(FusionField.mScreenWidth * 0.12f + 0.5f), (int)(FusionField.mScreenHeight * 0.04f + 0.5f));
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			layoutParams = new RelativeLayout.LayoutParams(100, 48);
		}
		layoutParams.leftMargin = 12;
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		// The buttons are siblings of the bar, not its children. Because they are added after it,
		// they are drawn on top of it.
		allLayout.addView(backTextView, layoutParams);
		// The cancel button below gets the same size, margin and rules, so both occupy one slot
		// and only the visible one shows.
		backTextView.setVisibility(View.GONE);
		
				
		// The variable is reused, and the view already added stays in the layout.
		backTextView = new TextView(mActivity);
		backTextView.setId(CANCLE_BTN_ID);
		backTextView.setText("取消");
		backTextView.setTextColor(Color.WHITE);
		backTextView.setGravity(Gravity.CENTER);
		backTextView.setBackgroundDrawable(MySelector.newSelector(mActivity, 
				MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000back_red"), 
				MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000back_red_sel"), null, null));
		
		layoutParams = new RelativeLayout.LayoutParams((int)(FusionField.mScreenWidth * 0.12f + 0.5f), (int)(FusionField.mScreenHeight * 0.04f + 0.5f));
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			layoutParams = new RelativeLayout.LayoutParams(100, 48);
		}
		layoutParams.leftMargin = 12;
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		allLayout.addView(backTextView, layoutParams);
		
		backTextView = new TextView(mActivity);
		backTextView.setId(SETTING_BTN_ID);
		backTextView.setGravity(Gravity.CENTER);
		backTextView.setBackgroundDrawable(MySelector.newSelector(mActivity, 
				MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000stting_btn"), 
				MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000stting_btn_sel"), null, null));
		
		layoutParams = new RelativeLayout.LayoutParams((int)(FusionField.mScreenWidth * 0.12f + 0.5f), (int)(FusionField.mScreenHeight * 0.04f + 0.5f));
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			layoutParams = new RelativeLayout.LayoutParams(100, 48);
		}
		// The right alignment with a 12-pixel margin mirrors the left margin of the other two
		// buttons. This button has no text, only its selector background.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.rightMargin = 12;
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		allLayout.addView(backTextView, layoutParams);
		
		return allLayout;
	}
	
}
