/*
 * Builds a hidden keypad in code, four rows of three keys, and returns its root to the caller.
 * getKeyBoardCVV2Layout stacks four horizontal row layouts inside a vertical root and fills each
 * row with three equally weighted keys. Every key uses one shared text colour list and its own
 * background selector, built from image assets under FusionField.mResPath. Nothing here attaches
 * listeners or assigns key text, so any code that gives the keys behaviour has to find them by the
 * public ID constants and make the root visible.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds no state. Each call to getKeyBoardCVV2Layout builds a complete new view tree, so two calls
 * give two independent keypads that carry the same IDs.
 */
public class KeyBoardLayout {
	/**
	 * View IDs for the keypad root and its twelve keys. Key IDs run 74 to 85 in row-major order,
	 * so CVV2BUTTONr_c is row r, column c: row 4, column 2 is 74 + (4-1)*3 + (2-1) = 84.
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
	public static final int CVV2BUTTON4_3 = 85;

	/**
	 * Returns a vertical LinearLayout with id KEYBOARDCVV2 that holds four rows. The activity
	 * serves only as the Context for the views and for loading images. The result has no parent
	 * yet, so the caller picks the LayoutParams when it adds it.
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity activity) {
		LinearLayout myKeyBoardCVV2Layout = new LinearLayout(activity);
		myKeyBoardCVV2Layout.setId(KEYBOARDCVV2);
		myKeyBoardCVV2Layout.setOrientation(LinearLayout.VERTICAL);
		// GONE rather than INVISIBLE, so until someone makes it visible the keypad takes no space
		// in its parent.
		myKeyBoardCVV2Layout.setVisibility(View.GONE);

		// button Style
		ColorStateList mColorStateList = MySelector.createColorStateList(
				Color.WHITE, Color.RED, Color.WHITE, 0xffa6a6a6);

		// first line button
		LinearLayout line1Layout = new LinearLayout(activity);
		// Each row is 34 px tall, so the four rows give a keypad about
		// 136 px high on this layout set.
		LinearLayout.LayoutParams line1LayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 34);
		// Each row is added to the root before its keys are created, and the order of these
		// addView calls fixes the top-to-bottom order, so line1 is the top row.
		myKeyBoardCVV2Layout.addView(line1Layout, line1LayoutParam);

		// Every text key follows this recipe: an ID, a 12-unit text size, the shared colour list,
		// and a selector built from the plain and "_press" background images.
		Button keyBoardButton1_1 = new Button(activity);
		keyBoardButton1_1.setId(CVV2BUTTON1_1);
		// setTextSize(float) works in scaled pixels, so the label grows with the user's font scale
		// while the row stays 34 px tall.
		keyBoardButton1_1.setTextSize(12);
		keyBoardButton1_1.setTextColor(mColorStateList);
		keyBoardButton1_1.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null,
				null));
		// Width 0 with weight 1 makes the row split its whole width evenly among its three keys.
		// On a 240 px wide row each key gets 80 px, and FILL_PARENT height makes each key as tall
		// as the row.
		LinearLayout.LayoutParams button1_1LayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		button1_1LayoutParam.weight = 1;
		line1Layout.addView(keyBoardButton1_1, button1_1LayoutParam);

		// Second key of the top row. It matches the first except for its ID, so a styling change
		// must be repeated on all twelve keys.
		Button keyBoardButton1_2 = new Button(activity);
		keyBoardButton1_2.setId(CVV2BUTTON1_2);
		keyBoardButton1_2.setTextSize(12);
		keyBoardButton1_2.setTextColor(mColorStateList);
		keyBoardButton1_2.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null,
				null));
		LinearLayout.LayoutParams button1_2LayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		button1_2LayoutParam.weight = 1;
		line1Layout.addView(keyBoardButton1_2, button1_2LayoutParam);

		// Third key closes the top row with ID 76. The three weights of 1 add up to 3, and each
		// key gets one third.
		Button keyBoardButton1_3 = new Button(activity);
		keyBoardButton1_3.setId(CVV2BUTTON1_3);
		keyBoardButton1_3.setTextSize(12);
		keyBoardButton1_3.setTextColor(mColorStateList);
		keyBoardButton1_3.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null,
				null));
		LinearLayout.LayoutParams button1_3LayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		button1_3LayoutParam.weight = 1;
		line1Layout.addView(keyBoardButton1_3, button1_3LayoutParam);

		// second line button
		LinearLayout line2Layout = new LinearLayout(activity);
		// Same 34 px height as the first row. Changing one row's height alone makes the keys
		// uneven, and FILL_PARENT width makes each row as wide as the root.
		LinearLayout.LayoutParams line2LayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 34);
		myKeyBoardCVV2Layout.addView(line2Layout, line2LayoutParam);

		// Row 2 keys take IDs 77 to 79, in the same left-to-right order as row 1.
		Button keyBoardButton2_1 = new Button(activity);
		keyBoardButton2_1.setId(CVV2BUTTON2_1);
		keyBoardButton2_1.setTextSize(12);
		keyBoardButton2_1.setTextColor(mColorStateList);
		keyBoardButton2_1.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null,
				null));
		LinearLayout.LayoutParams button2_1LayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		button2_1LayoutParam.weight = 1;
		line2Layout.addView(keyBoardButton2_1, button2_1LayoutParam);

		Button keyBoardButton2_2 = new Button(activity);
		keyBoardButton2_2.setId(CVV2BUTTON2_2);
		keyBoardButton2_2.setTextSize(12);
		keyBoardButton2_2.setTextColor(mColorStateList);
		keyBoardButton2_2.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null,
				null));
		LinearLayout.LayoutParams button2_2LayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		button2_2LayoutParam.weight = 1;
		line2Layout.addView(keyBoardButton2_2, button2_2LayoutParam);

		Button keyBoardButton2_3 = new Button(activity);
		keyBoardButton2_3.setId(CVV2BUTTON2_3);
		keyBoardButton2_3.setTextSize(12);
		keyBoardButton2_3.setTextColor(mColorStateList);
		keyBoardButton2_3.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null,
				null));
		LinearLayout.LayoutParams button2_3LayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		button2_3LayoutParam.weight = 1;
		line2Layout.addView(keyBoardButton2_3, button2_3LayoutParam);

		// the third line button
		LinearLayout line3Layout = new LinearLayout(activity);
		// Third row. It is built the same way as the rows above, so the nine text keys form three
		// full rows.
		LinearLayout.LayoutParams line3LayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 34);
		myKeyBoardCVV2Layout.addView(line3Layout, line3LayoutParam);

		// Row 3 keys take IDs 80 to 82.
		Button keyBoardButton3_1 = new Button(activity);
		keyBoardButton3_1.setId(CVV2BUTTON3_1);
		keyBoardButton3_1.setTextSize(12);
		keyBoardButton3_1.setTextColor(mColorStateList);
		keyBoardButton3_1.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null,
				null));
		LinearLayout.LayoutParams button3_1LayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		button3_1LayoutParam.weight = 1;
		line3Layout.addView(keyBoardButton3_1, button3_1LayoutParam);

		Button keyBoardButton3_2 = new Button(activity);
		keyBoardButton3_2.setId(CVV2BUTTON3_2);
		keyBoardButton3_2.setTextSize(12);
		keyBoardButton3_2.setTextColor(mColorStateList);
		keyBoardButton3_2.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null,
				null));
		LinearLayout.LayoutParams button3_2LayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		button3_2LayoutParam.weight = 1;
		line3Layout.addView(keyBoardButton3_2, button3_2LayoutParam);

		Button keyBoardButton3_3 = new Button(activity);
		keyBoardButton3_3.setId(CVV2BUTTON3_3);
		keyBoardButton3_3.setTextSize(12);
		keyBoardButton3_3.setTextColor(mColorStateList);
		keyBoardButton3_3.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null,
				null));
		LinearLayout.LayoutParams button3_3LayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		button3_3LayoutParam.weight = 1;
		line3Layout.addView(keyBoardButton3_3, button3_3LayoutParam);

		// the fourth line button
		LinearLayout line4Layout = new LinearLayout(activity);
		// Bottom row. It has the same height and width rules, but two of its three keys are
		// ImageButtons.
		LinearLayout.LayoutParams line4LayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 34);
		myKeyBoardCVV2Layout.addView(line4Layout, line4LayoutParam);

		// An ImageButton instead of a Button, showing the "down" icon bitmap. It gets no text size
		// or colour because it has no label, only the shared background selector.
		ImageButton keyBoardButton4_1 = new ImageButton(activity);
		keyBoardButton4_1.setId(CVV2BUTTON4_1);
		keyBoardButton4_1.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null,
				null));
		// setImageBitmap draws the icon on top of the background selector. The pressed image still
		// shows behind an icon that stays the same.
		keyBoardButton4_1.setImageBitmap(MyGetPicture
				.getBitmapPicture(activity, FusionField.mResPath + "a00000keyboard_down_btn_icon"));
		LinearLayout.LayoutParams button4_1LayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		button4_1LayoutParam.weight = 1;
		line4Layout.addView(keyBoardButton4_1, button4_1LayoutParam);

		// The middle key is the only text Button in the bottom row and uses the same styling as
		// the nine keys above.
		Button keyBoardButton4_2 = new Button(activity);
		keyBoardButton4_2.setId(CVV2BUTTON4_2);
		keyBoardButton4_2.setTextSize(12);
		keyBoardButton4_2.setTextColor(mColorStateList);
		keyBoardButton4_2.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null,
				null));
		LinearLayout.LayoutParams button4_2LayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		button4_2LayoutParam.weight = 1;
		line4Layout.addView(keyBoardButton4_2, button4_2LayoutParam);

		// The right-hand bottom key shows the delete icon. Like 4_1 it has no text, so code can
		// tell these two keys apart only by ID.
		ImageButton keyBoardButton4_3 = new ImageButton(activity);
		keyBoardButton4_3.setId(CVV2BUTTON4_3);
		keyBoardButton4_3.setBackgroundDrawable(MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null,
				null));
		keyBoardButton4_3.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath
				+ "a00000keyboard_delete_btn_icon"));
		LinearLayout.LayoutParams button4_3LayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		button4_3LayoutParam.weight = 1;
		line4Layout.addView(keyBoardButton4_3, button4_3LayoutParam);

		// Returned with no parent and still GONE.
		return myKeyBoardCVV2Layout;
	}

}
