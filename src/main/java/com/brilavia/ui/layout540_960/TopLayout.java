/*
 * Builds a title bar as a RelativeLayout: a background strip plus three image-backed buttons, all
 * sized as fractions of FusionField's screen width and height. Back and cancel share the same left
 * slot, and back starts hidden, so cancel shows first; the settings button sits on the right. The
 * public id constants let a caller find each button to show, hide or wire it.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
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
	 * Fixed view ids for finding the buttons in the returned layout; they must not clash with
	 * other ids in the same view tree.
	 */
	public static final int BACK_BTN_ID = 150000;
	public static final int CANCLE_BTN_ID = 150001;
	public static final int SETTING_BTN_ID = 150002;
	
	/**
	 * Builds new views on every call; sizes come from FusionField.mScreenWidth and mScreenHeight,
	 * and image paths come from mResPath.
	 */
	public RelativeLayout getTopLayout(Activity context) {
		RelativeLayout topLayout = new RelativeLayout(context);

		RelativeLayout topTitle = new RelativeLayout(context);
		Drawable top_title_bg = MyGetPicture.getDrawablePicture(context,FusionField.mResPath + "a00000topbg");
		topTitle.setBackgroundDrawable(top_title_bg);
		
		//动态设置标题栏的大小
		int height = (int)(0.08f * FusionField.mScreenHeight + 0.5f); 
		// Bar height is 8% of screen height, rounded to the nearest pixel: with mScreenHeight 960,
		// 0.08 * 960 + 0.5 = 77.3, cast to 77.
		LayoutParams topTitleParams = new LayoutParams(LayoutParams.FILL_PARENT, height);
		
		// If either screen size is 0, the bar height would work out to 0, so a fixed 95-pixel bar
		// is used instead; each button repeats this guard with a fixed 100 x 48 size.
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0)
		{
			topTitleParams = new LayoutParams(LayoutParams.FILL_PARENT, 95); 
		}
		
		// Added first, so the buttons added later draw on top of the strip.
		topLayout.addView(topTitle, topTitleParams);

        // 返回按钮

        TextView backBtn = new TextView(context);
        backBtn.setId(BACK_BTN_ID);
        backBtn.setText("返回");
        backBtn.setTextColor(Color.WHITE);
        backBtn.setGravity(Gravity.CENTER);

        Drawable btn_drawable = MyGetPicture.getDrawablePicture(context,FusionField.mResPath + "a00000back_red");
        Drawable btn_drawable_select = MyGetPicture.getDrawablePicture(context,FusionField.mResPath + "a00000back_red_sel");

        StateListDrawable draw1 = MySelector.newSelector(context,btn_drawable,btn_drawable_select,null,null);
        backBtn.setBackgroundDrawable(draw1);

        // Buttons are 14% of width by 4% of height: at 540 x 960 that gives (int)(75.6 + 0.5) = 76
        // by (int)(38.4 + 0.5) = 38 pixels.
        int width = (int)(0.14f * FusionField.mScreenWidth + 0.5f);
        height = (int)(0.04f * FusionField.mScreenHeight + 0.5f);
		LayoutParams backBtnParams = new LayoutParams(width, height);
		
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0)
		{
			backBtnParams = new LayoutParams(100, 48);
		}
		
        // Margins are fixed pixels and do not scale with the screen.
        backBtnParams.leftMargin = 12;
        backBtnParams.bottomMargin = 3;
        backBtnParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        
        topLayout.addView(backBtn, backBtnParams);
        // Hidden at creation; back and cancel have identical placement, so if both were visible
        // they would stack.
        backBtn.setVisibility(View.GONE);

        // 取消按钮

        TextView cancleBtn = new TextView(context);
        cancleBtn.setId(CANCLE_BTN_ID);
        cancleBtn.setText("取消");
        cancleBtn.setTextColor(Color.WHITE);
        cancleBtn.setGravity(Gravity.CENTER);

        btn_drawable = MyGetPicture.getDrawablePicture(context,FusionField.mResPath + "a00000back_red");
        btn_drawable_select = MyGetPicture.getDrawablePicture(context,FusionField.mResPath + "a00000back_red_sel");

        draw1 = MySelector.newSelector(context,btn_drawable,btn_drawable_select,null,null);
        cancleBtn.setBackgroundDrawable(draw1);

        width = (int)(0.14f * FusionField.mScreenWidth + 0.5f);
        height = (int)(0.04f * FusionField.mScreenHeight + 0.5f);
		LayoutParams cancleBtnParams = new LayoutParams(width, height);
		
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0)
		{
			cancleBtnParams = new LayoutParams(100, 48);
		}
		
        cancleBtnParams.leftMargin = 12;
        cancleBtnParams.bottomMargin = 3;

        cancleBtnParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        topLayout.addView(cancleBtn, cancleBtnParams);
      
      //　设置按钮

        TextView settingBtn = new TextView(context);
        settingBtn.setId(SETTING_BTN_ID);
        // Has no text; the selector background alone gives it its look.
        settingBtn.setGravity(Gravity.CENTER);

        Drawable btn_drawable5 = MyGetPicture.getDrawablePicture(context,FusionField.mResPath + "a00000stting_btn");
        Drawable btn_drawable_select5 = MyGetPicture.getDrawablePicture(context,FusionField.mResPath + "a00000stting_btn_sel");

        StateListDrawable draw5 = MySelector.newSelector(context,btn_drawable5,btn_drawable_select5,null,null);
        settingBtn.setBackgroundDrawable(draw5);

        width = (int)(0.14f * FusionField.mScreenWidth + 0.5f);
        height = (int)(0.04f * FusionField.mScreenHeight + 0.5f);
		LayoutParams settingBtnParams = new LayoutParams(width, height);
		
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0)
		{
			settingBtnParams = new LayoutParams(100, 48);
		}
		
        // ALIGN_PARENT_RIGHT with rightMargin 12 mirrors the left buttons' 12-pixel inset on the
        // opposite edge.
        settingBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

      settingBtnParams.rightMargin = 12;
      settingBtnParams.bottomMargin = 3;
		
		settingBtnParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
      topLayout.addView(settingBtn, settingBtnParams);
      
		return topLayout;	
	}
}
