/*
 * Builds a numeric keypad in code for the 480x854 layout set and returns it hidden. The keypad is
 * one vertical LinearLayout of four rows, and each row is split into three equal cells. Nine text
 * buttons fill the first three rows; the bottom row holds an image button, a text button and a
 * second image button. Every cell gets a fixed id from the constants, a shared text color list and
 * a normal/pressed background selector loaded from FusionField.mResPath. Callers can then find
 * each key by id; no labels or click listeners are set here.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds only id constants and one factory method, with no instance state, so each call builds a
 * fresh, independent view tree.
 */
public class KeyBoardLayout {

	/**
	 * Id of the keypad's outer container; the key ids follow it in one unbroken run from 74 to 85.
	 */
	public static final int KEYBOARDCVV2 = 73;
	/**
	 * Key ids run row by row, three per row, so a key's id is 74 + 3 * (row - 1) + (column - 1);
	 * for example row 3, column 2 gives 74 + 6 + 1 = 81, which is CVV2BUTTON3_2.
	 */
	public static final int CVV2BUTTON1_1 = 74;
	public static final int CVV2BUTTON1_2 = 75;
	public static final int CVV2BUTTON1_3 = 76;
	public static final int CVV2BUTTON2_1 = 77;
	public static final int CVV2BUTTON2_2 = 78;
	public static final int CVV2BUTTON2_3 = 79;
	public static final int CVV2BUTTON3_1 = 80;
	public static final int CVV2BUTTON3_2 = 81;
	public static final int CVV2BUTTON3_3 = 82;
	/**
	 * In the bottom row, 83 and 85 go to the two image buttons and only 84 is a text button.
	 */
	public static final int CVV2BUTTON4_1 = 83;
	public static final int CVV2BUTTON4_2 = 84;
	public static final int CVV2BUTTON4_3 = 85;
	
	

	
	/**
	 * 下方键盘布局
	 */
    public LinearLayout getKeyBoardCVV2Layout(Activity context){
    	// One ColorStateList is built here and given to all ten text buttons; MySelector decides
    	// which view state each of the four colors belongs to.
    	ColorStateList  buttonTextColor = MySelector.createColorStateList(Color.WHITE, Color.RED, Color.WHITE, 0xFFA6A6A6);
    	
    	LinearLayout layout = new LinearLayout(context);
    	layout.setId(KEYBOARDCVV2);
    	layout.setOrientation(LinearLayout.VERTICAL);
    	// Starts as GONE, so the keypad takes no space and gets no touches until the code holding
    	// it makes it visible.
    	layout.setVisibility(View.GONE);
    	
    	LinearLayout btnLayout1 = new LinearLayout(context);
    	// Each row's height is the integer FusionField.mScreenHeight / 10; for a screen height of
    	// 854 that is 85 px (the remainder is dropped), so the four rows take 340 px together.
    	// Rows keep LinearLayout's default horizontal orientation, which is what lets the weighted
    	// cells sit side by side.
    	layout.addView(btnLayout1, new LayoutParams(LayoutParams.FILL_PARENT, FusionField.mScreenHeight/10));
    	
    	Button cvv2Button1_1 = new Button(context);
    	cvv2Button1_1.setId(CVV2BUTTON1_1);
    	// The one-argument setTextSize uses scaled pixels (SP), so 30 grows with the user's font
    	// scale.
    	cvv2Button1_1.setTextSize(30);
    	cvv2Button1_1.setTextColor(buttonTextColor);
    	// The selector gets a normal and a pressed drawable, and its two remaining state slots are
    	// passed as null. Each button asks for its own selector and loads its own copies of the
    	// two images.
    	cvv2Button1_1.setBackgroundDrawable(
    			MySelector.newSelector(context, 
    			MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img"), 	
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
    	// Width 0 with weight 1 splits the row into three equal columns.
    	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
    	params1.weight=1;
    	btnLayout1.addView(cvv2Button1_1, params1);
    	
    	Button cvv2Button1_2 = new Button(context);
    	cvv2Button1_2.setId(CVV2BUTTON1_2);
    	cvv2Button1_2.setTextSize(30);
    	cvv2Button1_2.setTextColor(buttonTextColor);
    	cvv2Button1_2.setBackgroundDrawable(
    			MySelector.newSelector(context, 
    			MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img"), 	
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
    	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
    	params2.weight=1;
    	btnLayout1.addView(cvv2Button1_2, params2);
    	
    	Button cvv2Button1_3 = new Button(context);
    	cvv2Button1_3.setId(CVV2BUTTON1_3);
    	cvv2Button1_3.setTextSize(30);
    	cvv2Button1_3.setTextColor(buttonTextColor);
    	cvv2Button1_3.setBackgroundDrawable(
    			MySelector.newSelector(context, 
    			MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img"), 	
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
    	LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
    	params3.weight=1;
    	btnLayout1.addView(cvv2Button1_3, params3);
    	
    	
    	LinearLayout btnLayout2 = new LinearLayout(context);
    	// Second row, same height and same three-cell pattern as the first, for ids 77 to 79.
    	layout.addView(btnLayout2, new LayoutParams(LayoutParams.FILL_PARENT, FusionField.mScreenHeight/10));
    	
    	Button cvv2Button2_1 = new Button(context);
    	cvv2Button2_1.setId(CVV2BUTTON2_1);
    	cvv2Button2_1.setTextSize(30);
    	cvv2Button2_1.setTextColor(buttonTextColor);
    	cvv2Button2_1.setBackgroundDrawable(
    			MySelector.newSelector(context, 
    			MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img"), 	
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
    	LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
    	params4.weight=1;
    	btnLayout2.addView(cvv2Button2_1, params4);
    	
    	Button cvv2Button2_2 = new Button(context);
    	cvv2Button2_2.setId(CVV2BUTTON2_2);
    	cvv2Button2_2.setTextSize(30);
    	cvv2Button2_2.setTextColor(buttonTextColor);
    	cvv2Button2_2.setBackgroundDrawable(
    			MySelector.newSelector(context, 
    			MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img"), 	
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
    	LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
    	params5.weight=1;
    	btnLayout2.addView(cvv2Button2_2, params5);
    	
    	Button cvv2Button2_3 = new Button(context);
    	cvv2Button2_3.setId(CVV2BUTTON2_3);
    	cvv2Button2_3.setTextSize(30);
    	cvv2Button2_3.setTextColor(buttonTextColor);
    	cvv2Button2_3.setBackgroundDrawable(
    			MySelector.newSelector(context, 
    			MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img"), 	
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
    	LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
    	params6.weight=1;
    	btnLayout2.addView(cvv2Button2_3, params6);
    	
    	
    	LinearLayout btnLayout3 = new LinearLayout(context);
    	// Third row, ids 80 to 82.
    	layout.addView(btnLayout3, new LayoutParams(LayoutParams.FILL_PARENT, FusionField.mScreenHeight/10));
    	
    	Button cvv2Button3_1 = new Button(context);
    	cvv2Button3_1.setId(CVV2BUTTON3_1);
    	cvv2Button3_1.setTextSize(30);
    	cvv2Button3_1.setTextColor(buttonTextColor);
    	cvv2Button3_1.setBackgroundDrawable(
    			MySelector.newSelector(context, 
    			MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img"), 	
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
    	LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
    	params7.weight=1;
    	btnLayout3.addView(cvv2Button3_1, params7);
    	
    	Button cvv2Button3_2 = new Button(context);
    	cvv2Button3_2.setId(CVV2BUTTON3_2);
    	cvv2Button3_2.setTextSize(30);
    	cvv2Button3_2.setTextColor(buttonTextColor);
    	cvv2Button3_2.setBackgroundDrawable(
    			MySelector.newSelector(context, 
    			MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img"), 	
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
    	LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
    	params8.weight=1;
    	btnLayout3.addView(cvv2Button3_2, params8);
    	
    	Button cvv2Button3_3 = new Button(context);
    	cvv2Button3_3.setId(CVV2BUTTON3_3);
    	cvv2Button3_3.setTextSize(30);
    	cvv2Button3_3.setTextColor(buttonTextColor);
    	cvv2Button3_3.setBackgroundDrawable(
    			MySelector.newSelector(context, 
    			MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img"), 	
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
    	LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
    	params9.weight=1;
    	btnLayout3.addView(cvv2Button3_3, params9);
    	
    	
    	LinearLayout btnLayout4 = new LinearLayout(context);
    	// The bottom row mixes view types, but its cells use the same zero width and weight, so
    	// all twelve cells across the four rows line up in three columns of equal width.
    	layout.addView(btnLayout4, new LayoutParams(LayoutParams.FILL_PARENT, FusionField.mScreenHeight/10));
    	
    	// Image button with the keyboard-down icon and id 83; it gets no text color or size
    	// because it shows a bitmap instead of text.
    	ImageButton hideKeyBoardBtn = new ImageButton(context);
    	hideKeyBoardBtn.setId(CVV2BUTTON4_1);
    	hideKeyBoardBtn.setBackgroundDrawable(
    			MySelector.newSelector(context, 
    			MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img"), 	
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
    	// The icon is drawn on top of the selector background, which still supplies the pressed
    	// look.
    	hideKeyBoardBtn.setImageBitmap(
    			MyGetPicture.getBitmapPicture(context, FusionField.mResPath+"a00000keyboard_down_btn_icon"));
    	LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
    	params10.weight=1;
    	btnLayout4.addView(hideKeyBoardBtn, params10);
    	
    	// The only text key in the bottom row, id 84, styled like the nine keys above it.
    	Button cvv2Button4_2 = new Button(context);
    	cvv2Button4_2.setId(CVV2BUTTON4_2);
    	cvv2Button4_2.setTextSize(30);
    	cvv2Button4_2.setTextColor(buttonTextColor);
    	cvv2Button4_2.setBackgroundDrawable(
    			MySelector.newSelector(context, 
    			MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img"), 	
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
    	LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
    	params11.weight=1;
    	btnLayout4.addView(cvv2Button4_2, params11);
    	
    	// Image button with the delete icon and id 85, built the same way as the one at the start
    	// of the row.
    	ImageButton delKeyboardBtn = new ImageButton(context);
    	delKeyboardBtn.setId(CVV2BUTTON4_3);
    	delKeyboardBtn.setBackgroundDrawable(
    			MySelector.newSelector(context, 
    			MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img"), 	
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
    	delKeyboardBtn.setImageBitmap(
    			MyGetPicture.getBitmapPicture(context, FusionField.mResPath+"a00000keyboard_delete_btn_icon"));
    	LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
    	params12.weight=1;
    	btnLayout4.addView(delKeyboardBtn, params12);
    	
    	// Returns only the root container; the caller adds it to its own layout and chooses the
    	// layout params for it.
    	return layout;
    }
	
	
}
