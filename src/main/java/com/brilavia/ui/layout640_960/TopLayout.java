/*
 * Builds a title bar as a RelativeLayout: a background strip with a back button and a cancel
 * button stacked at the left edge, and a settings button at the right. Sizes are fractions of
 * FusionField.mScreenWidth and mScreenHeight, rounded to the nearest pixel. When either dimension
 * is still 0, fixed pixel sizes are used instead. Each button gets a public ID so a caller holding
 * the returned layout can find it with findViewById, attach handlers and switch which left button
 * is visible.
 */
package com.brilavia.ui.layout640_960;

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

/**
 * 头标题布局
 */
public class TopLayout {
	
	/**
	 * View IDs given to the three buttons; the method keeps no references, so these IDs are the
	 * only handles a caller has on the buttons.
	 */
	public static final int BACK_BTN_ID = 150000;
	public static final int CANCLE_BTN_ID = 150001;
	public static final int SETTING_BTN_ID = 150002;
	
	public RelativeLayout getTopLayout(Activity mActivity) {
		RelativeLayout mRelativeLayout = new RelativeLayout(mActivity);
		//背景布局
		RelativeLayout mbg_layout = new RelativeLayout(mActivity);
		mbg_layout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000topbg"));
		// Height is 12% of screen height, rounded: for a 960-pixel screen, 960 * 0.12 + 0.5 =
		// 115.7, cast to 115.
		RelativeLayout.LayoutParams mbg_LP = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) ( FusionField.mScreenHeight  * 0.12f + 0.5f));
		// A zero dimension means the screen size is unknown and every scaled size would collapse
		// to 0, so fixed pixel sizes replace them.
		if ( FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0 )
		{
			mbg_LP = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 115);
		}
		mRelativeLayout.addView(mbg_layout, mbg_LP);
		//返回按钮
		TextView mback_textview = new TextView(mActivity);
		mback_textview.setId(BACK_BTN_ID);
		mback_textview.setText("返回");
		mback_textview.setTextColor(Color.WHITE);
		mback_textview.setGravity(Gravity.CENTER);
		mback_textview.setBackgroundDrawable(MySelector.newSelector(mActivity, MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000back_red"), 
				MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000back_red_sel"), null, null));
		// Button size is 15% of width by 6% of height; on a 640 by 960 screen, 96.5 and 58.1 are
		// cast to 96 by 58 pixels.
		RelativeLayout.LayoutParams mLP = new RelativeLayout.LayoutParams((int) ( FusionField.mScreenWidth  * 0.15f + 0.5f), (int) ( FusionField.mScreenHeight  * 0.06f + 0.5f));
		if ( FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0 )
		{
			mLP = new RelativeLayout.LayoutParams(100, 48);
		}
		mLP.leftMargin = 12;
		mLP.bottomMargin = 3;
		mLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		mRelativeLayout.addView(mback_textview, mLP);
		// Back has the same size, margins and rules as the cancel button, so both sit in one spot
		// at the left; back starts hidden so cancel shows, and showing back without hiding cancel
		// draws both on top of each other.
		mback_textview.setVisibility(View.GONE);
		//取消按钮
		TextView mcancle_textview = new TextView(mActivity);
		mcancle_textview.setId(CANCLE_BTN_ID);
		mcancle_textview.setText("取消");
		mcancle_textview.setTextColor(Color.WHITE);
		mcancle_textview.setGravity(Gravity.CENTER);
		mcancle_textview.setBackgroundDrawable(MySelector.newSelector(mActivity, MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000back_red"), 
				MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000back_red_sel"), null, null));
		RelativeLayout.LayoutParams nLP = new RelativeLayout.LayoutParams((int) ( FusionField.mScreenWidth  * 0.15f + 0.5f), (int) ( FusionField.mScreenHeight  * 0.06f + 0.5f));
		if ( FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0 )
		{
			nLP = new RelativeLayout.LayoutParams(100, 48);
		}
		nLP.leftMargin = 12;
		nLP.bottomMargin = 3;
		nLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		mRelativeLayout.addView(mcancle_textview, nLP);
		//设置按钮
		TextView mSetting_Btn_textview = new TextView(mActivity);
		mSetting_Btn_textview.setId(SETTING_BTN_ID);
		mSetting_Btn_textview.setGravity(Gravity.CENTER);
		mSetting_Btn_textview.setBackgroundDrawable(MySelector.newSelector(mActivity, MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000stting_btn"), 
				MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000stting_btn_sel"), null, null));
		RelativeLayout.LayoutParams mSetting_LP = new RelativeLayout.LayoutParams((int) ( FusionField.mScreenWidth  * 0.15f + 0.5f), (int) ( FusionField.mScreenHeight  * 0.06f + 0.5f));
		if ( FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0 )
		{
			mSetting_LP = new RelativeLayout.LayoutParams(100, 48);
		}
		// Aligned right with a right margin, mirroring the left buttons; it carries no text, only
		// its image selector.
		mSetting_LP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mSetting_LP.rightMargin = 12;
		mSetting_LP.bottomMargin = 3;
		mSetting_LP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		mRelativeLayout.addView(mSetting_Btn_textview, mSetting_LP);
		
		return mRelativeLayout;
	}

}
