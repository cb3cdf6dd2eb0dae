/*
 * Builds the twelve-key keypad entirely in code and returns it as a vertical LinearLayout that
 * starts hidden. It has four horizontal rows, each 50 pixels tall, and each row holds three keys
 * of equal width. Ten keys are text Buttons. The first and last keys of the bottom row are
 * ImageButtons that show icons. The root and every key get a fixed numeric ID from the constants,
 * so code holding the returned tree can look each one up with findViewById.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds no state apart from the constants, so one instance can build any number of keypads, and
 * each call returns a fresh view tree.
 */
public class KeyBoardLayout{

	/**
	 * The root's ID is 73. Key IDs run from 74 to 85 in row-major order: row r, column c gets 74 +
	 * 3*(r-1) + (c-1). For example, CVV2BUTTON3_2 = 74 + 6 + 1 = 81. Any new value must stay
	 * distinct from every other ID in the hierarchy this keypad joins.
	 */
	public static final int KEYBOARDCVV2 = 73;
	public static final int CVV2BUTTON1_1 = 74;
	public static final int CVV2BUTTON1_2 = 75;
	public static final int CVV2BUTTON1_3 = 76;
	public static final int CVV2BUTTON2_1 = 77;
	public static final int CVV2BUTTON2_2 = 78;
	public static final int CVV2BUTTON2_3 = 79;
	public static final int CVV2BUTTON3_1 = 80;
	public static final int CVV2BUTTON3_2 = 81;
	public static final int CVV2BUTTON3_3 = 82;
	public static final int CVV2BUTTON4_1 = 83;
	public static final int CVV2BUTTON4_2 = 84;
	/**
	 * This is the last key: 74 + 3*3 + 2 = 85. The range is contiguous, so a caller can walk IDs
	 * 74 through 85 to reach every key.
	 */
	public static final int CVV2BUTTON4_3 = 85;
	
	/**
	 * The activity must be non-null. It is the Context for every view and is also handed to
	 * MyGetPicture, which loads each image by its name prefixed with FusionField.mResPath. The
	 * result has no parent and no listeners.
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity activity){
		LinearLayout keyboardLayout = new LinearLayout(activity);
		keyboardLayout.setId(KEYBOARDCVV2);
		keyboardLayout.setOrientation(LinearLayout.VERTICAL);
		// GONE means the keypad takes no layout space at all. Something must set it VISIBLE before
		// it appears.
		keyboardLayout.setVisibility(View.GONE);
		// A single ColorStateList serves all ten text keys because it holds no per-view state. The
		// two ImageButtons never use it.
		ColorStateList cl =  MySelector.createColorStateList(Color.WHITE, Color.RED, Color.WHITE, Color.rgb(166,166,166));
		LinearLayout buttonLayout1 = new LinearLayout(activity);
		// The row height is 50 raw pixels, not density-independent units. The keypad is therefore
		// always 4 * 50 = 200 px tall, whatever the screen density.
		LinearLayout.LayoutParams buttonParmas1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 50);
		keyboardLayout.addView(buttonLayout1, buttonParmas1);
		Button cvv2Btn1_1 = new Button(activity);
		cvv2Btn1_1.setId(CVV2BUTTON1_1);
		cvv2Btn1_1.setTextSize(12);
		cvv2Btn1_1.setTextColor(cl);
		// Each key gets its own newly built selector. A Drawable instance tracks the pressed state
		// of the view drawing it, so one instance shared across keys would show a press on every
		// key at once.
		cvv2Btn1_1.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		// A width of 0 with weight 1 lets LinearLayout split the row's whole width equally among
		// the three keys. On a 320 px row each key gets about 320 / 3 ≈ 106 px. Giving a key a
		// larger weight would widen it at its neighbours' expense.
		LinearLayout.LayoutParams buttonParmas2 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		buttonParmas2.weight = 1;
		buttonLayout1.addView(cvv2Btn1_1, buttonParmas2);
		Button cvv2Btn1_2 = new Button(activity);
		cvv2Btn1_2.setId(CVV2BUTTON1_2);
		cvv2Btn1_2.setTextSize(12);
		cvv2Btn1_2.setTextColor(cl);
		cvv2Btn1_2.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams buttonParmas3 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		buttonParmas3.weight = 1;
		buttonLayout1.addView(cvv2Btn1_2, buttonParmas3);
		Button cvv2Btn1_3 = new Button(activity);
		cvv2Btn1_3.setId(CVV2BUTTON1_3);
		cvv2Btn1_3.setTextSize(12);
		cvv2Btn1_3.setTextColor(cl);
		cvv2Btn1_3.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams buttonParmas4 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		buttonParmas4.weight = 1;
		buttonLayout1.addView(cvv2Btn1_3, buttonParmas4);
		
		// The second row repeats the first row's pattern exactly: a 50 px row with three
		// equal-weight keys, IDs 77 to 79.
		LinearLayout buttonLayout2 = new LinearLayout(activity);
		LinearLayout.LayoutParams buttonParmas5 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 50);
		keyboardLayout.addView(buttonLayout2, buttonParmas5);
		Button cvv2Btn2_1 = new Button(activity);
		cvv2Btn2_1.setId(CVV2BUTTON2_1);
		cvv2Btn2_1.setTextSize(12);
		cvv2Btn2_1.setTextColor(cl);
		cvv2Btn2_1.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams buttonParmas6 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		buttonParmas6.weight = 1;
		buttonLayout2.addView(cvv2Btn2_1, buttonParmas6);
		Button cvv2Btn2_2 = new Button(activity);
		cvv2Btn2_2.setId(CVV2BUTTON2_2);
		cvv2Btn2_2.setTextSize(12);
		cvv2Btn2_2.setTextColor(cl);
		cvv2Btn2_2.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams buttonParmas7 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		buttonParmas7.weight = 1;
		buttonLayout2.addView(cvv2Btn2_2, buttonParmas7);
		Button cvv2Btn2_3 = new Button(activity);
		cvv2Btn2_3.setId(CVV2BUTTON2_3);
		cvv2Btn2_3.setTextSize(12);
		cvv2Btn2_3.setTextColor(cl);
		cvv2Btn2_3.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams buttonParmas8 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		buttonParmas8.weight = 1;
		buttonLayout2.addView(cvv2Btn2_3, buttonParmas8);
		
		// The third row follows the same pattern, with IDs 80 to 82.
		LinearLayout buttonLayout3 = new LinearLayout(activity);
		LinearLayout.LayoutParams buttonParmas9 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 50);
		keyboardLayout.addView(buttonLayout3, buttonParmas9);
		Button cvv2Btn3_1 = new Button(activity);
		cvv2Btn3_1.setId(CVV2BUTTON3_1);
		cvv2Btn3_1.setTextSize(12);
		cvv2Btn3_1.setTextColor(cl);
		cvv2Btn3_1.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams buttonParmas10 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		buttonParmas10.weight = 1;
		buttonLayout3.addView(cvv2Btn3_1, buttonParmas10);
		Button cvv2Btn3_2 = new Button(activity);
		cvv2Btn3_2.setId(CVV2BUTTON3_2);
		cvv2Btn3_2.setTextSize(12);
		cvv2Btn3_2.setTextColor(cl);
		cvv2Btn3_2.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams buttonParmas11 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		buttonParmas11.weight = 1;
		buttonLayout3.addView(cvv2Btn3_2, buttonParmas11);
		Button cvv2Btn3_3 = new Button(activity);
		cvv2Btn3_3.setId(CVV2BUTTON3_3);
		cvv2Btn3_3.setTextSize(12);
		cvv2Btn3_3.setTextColor(cl);
		cvv2Btn3_3.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams buttonParmas12 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		buttonParmas12.weight = 1;
		buttonLayout3.addView(cvv2Btn3_3, buttonParmas12);

		// The bottom row mixes key types: an ImageButton, a text Button, then another ImageButton.
		// It keeps the same 50 px height and equal weights.
		LinearLayout buttonLayout4 = new LinearLayout(activity);
		LinearLayout.LayoutParams buttonParmas13 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 50);
		keyboardLayout.addView(buttonLayout4, buttonParmas13);
		// An ImageButton shows no text, so it gets no text size or colour. Its icon bitmap is
		// drawn on top of the same pressed/unpressed selector background the text keys use.
		ImageButton cvv2Btn4_1 = new ImageButton(activity);
		cvv2Btn4_1.setId(CVV2BUTTON4_1);
		cvv2Btn4_1.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		cvv2Btn4_1.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath+"a00000keyboard_down_btn_icon"));
		LinearLayout.LayoutParams buttonParmas14 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		buttonParmas14.weight = 1;
		buttonLayout4.addView(cvv2Btn4_1, buttonParmas14);
		// The middle key of the bottom row is an ordinary text Button, styled like the nine keys
		// above it.
		Button cvv2Btn4_2 = new Button(activity);
		cvv2Btn4_2.setId(CVV2BUTTON4_2);
		cvv2Btn4_2.setTextSize(12);
		cvv2Btn4_2.setTextColor(cl);
		cvv2Btn4_2.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams buttonParmas15 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		buttonParmas15.weight = 1;
		buttonLayout4.addView(cvv2Btn4_2, buttonParmas15);
		// This is the right-hand bottom key, again an ImageButton, with its own icon loaded by
		// name.
		ImageButton cvv2Btn4_3 = new ImageButton(activity);
		cvv2Btn4_3.setId(CVV2BUTTON4_3);
		cvv2Btn4_3.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		cvv2Btn4_3.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath+"a00000keyboard_delete_btn_icon"));
		LinearLayout.LayoutParams buttonParmas16 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		buttonParmas16.weight = 1;
		buttonLayout4.addView(cvv2Btn4_3, buttonParmas16);
		// The caller must add the returned root to a container and supply layout params for it.
		// OrderFromLayout pins it to the bottom of its RelativeLayout.
		return keyboardLayout;
	}


}
