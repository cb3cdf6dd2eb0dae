/*
 * Builds a numeric keypad for an Activity as a vertical LinearLayout of four equal-height rows
 * with three equal-width keys each, and returns it hidden. Rows one to three and the middle key of
 * row four are text Buttons. The bottom-left and bottom-right keys are ImageButtons showing a
 * down-arrow and a delete icon. No key text or click handling is set here. Callers find each key
 * by the id constants and show the whole pad by changing its visibility.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 数字键盘布局
 */
public class KeyBoardLayout {

	/**
	 * Id for the keypad container. The key ids that follow run from 74 to 85, row by row, so the
	 * key in row r, column c has id 70 + 3r + c. For example, row 2, column 3 gives 70 + 6 + 3 =
	 * 79, and row 4, column 3 gives 85. Callers rely on this numbering when they look keys up with
	 * findViewById.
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
	 * 初始化数字键盘
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity activity) {
		// A single ColorStateList is built once and passed to all ten text Buttons. The two
		// ImageButtons have no text, so they never use it.
		ColorStateList TextColorList = MySelector.createColorStateList(
				android.graphics.Color.WHITE, android.graphics.Color.RED,
				android.graphics.Color.WHITE, 0xffa6a6a6);
		LayoutParams linearLayout_lp;
		LinearLayout keyboardCVV2Layout = new LinearLayout(activity);
		keyboardCVV2Layout.setId(KEYBOARDCVV2);
		keyboardCVV2Layout.setOrientation(LinearLayout.VERTICAL);
		// The pad starts GONE, so it takes no space in its parent until its visibility is changed
		// to VISIBLE.
		keyboardCVV2Layout.setVisibility(View.GONE);

		LinearLayout item1 = new LinearLayout(activity);
		// Each row fills the width and is a tenth of FusionField.mScreenHeight, using integer
		// division. A height of 800 gives 80 px rows and a 320 px pad, and 805 also gives 80. If
		// mScreenHeight is still 0 when this runs, every row collapses to zero height.
		linearLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT,
				FusionField.mScreenHeight / 10);
		keyboardCVV2Layout.addView(item1, linearLayout_lp);

		// No text is set on any key here, so a key shows only its background until text is
		// assigned to it. The size 30 is in scaled pixels.
		Button cvv2button1_1 = new Button(activity);
		cvv2button1_1.setId(CVV2BUTTON1_1);
		cvv2button1_1.setTextSize(30f);
		cvv2button1_1.setTextColor(TextColorList);
		// Every key uses the same normal and pressed background images, loaded by name from
		// FusionField.mResPath. The last two selector arguments are null for all keys.
		cvv2button1_1.setBackgroundDrawable(MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img_press"), null, null));
		// A width of 0 with weight 1 lets the three keys share the row equally, whatever their
		// content. A 480 px wide row gives 160 px per key.
		linearLayout_lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		linearLayout_lp.weight = 1;
		item1.addView(cvv2button1_1, linearLayout_lp);

		Button cvv2button1_2 = new Button(activity);
		cvv2button1_2.setId(CVV2BUTTON1_2);
		cvv2button1_2.setTextSize(30f);
		cvv2button1_2.setTextColor(TextColorList);
		cvv2button1_2.setBackgroundDrawable(MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img_press"), null, null));
		linearLayout_lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		linearLayout_lp.weight = 1;
		item1.addView(cvv2button1_2, linearLayout_lp);

		Button cvv2button1_3 = new Button(activity);
		cvv2button1_3.setId(CVV2BUTTON1_3);
		cvv2button1_3.setTextSize(30f);
		cvv2button1_3.setTextColor(TextColorList);
		cvv2button1_3.setBackgroundDrawable(MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img_press"), null, null));
		linearLayout_lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		linearLayout_lp.weight = 1;
		item1.addView(cvv2button1_3, linearLayout_lp);

		// The second row is built exactly like the first: full width, a tenth of the screen
		// height, and three weighted keys.
		LinearLayout item2 = new LinearLayout(activity);
		linearLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT,
				FusionField.mScreenHeight / 10);
		keyboardCVV2Layout.addView(item2, linearLayout_lp);

		Button cvv2button2_1 = new Button(activity);
		cvv2button2_1.setId(CVV2BUTTON2_1);
		cvv2button2_1.setTextSize(30f);
		cvv2button2_1.setTextColor(TextColorList);
		cvv2button2_1.setBackgroundDrawable(MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img_press"), null, null));
		linearLayout_lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		linearLayout_lp.weight = 1;
		item2.addView(cvv2button2_1, linearLayout_lp);

		Button cvv2button2_2 = new Button(activity);
		cvv2button2_2.setId(CVV2BUTTON2_2);
		cvv2button2_2.setTextSize(30f);
		cvv2button2_2.setTextColor(TextColorList);
		cvv2button2_2.setBackgroundDrawable(MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img_press"), null, null));
		linearLayout_lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		linearLayout_lp.weight = 1;
		item2.addView(cvv2button2_2, linearLayout_lp);

		Button cvv2button2_3 = new Button(activity);
		cvv2button2_3.setId(CVV2BUTTON2_3);
		cvv2button2_3.setTextSize(30f);
		cvv2button2_3.setTextColor(TextColorList);
		cvv2button2_3.setBackgroundDrawable(MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img_press"), null, null));
		linearLayout_lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		linearLayout_lp.weight = 1;
		item2.addView(cvv2button2_3, linearLayout_lp);

		// The third row repeats the same structure and holds keys 80 to 82.
		LinearLayout item3 = new LinearLayout(activity);
		linearLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT,
				FusionField.mScreenHeight / 10);
		keyboardCVV2Layout.addView(item3, linearLayout_lp);

		Button cvv2button3_1 = new Button(activity);
		cvv2button3_1.setId(CVV2BUTTON3_1);
		cvv2button3_1.setTextSize(30f);
		cvv2button3_1.setTextColor(TextColorList);
		cvv2button3_1.setBackgroundDrawable(MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img_press"), null, null));
		linearLayout_lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		linearLayout_lp.weight = 1;
		item3.addView(cvv2button3_1, linearLayout_lp);

		Button cvv2button3_2 = new Button(activity);
		cvv2button3_2.setId(CVV2BUTTON3_2);
		cvv2button3_2.setTextSize(30f);
		cvv2button3_2.setTextColor(TextColorList);
		cvv2button3_2.setBackgroundDrawable(MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img_press"), null, null));
		linearLayout_lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		linearLayout_lp.weight = 1;
		item3.addView(cvv2button3_2, linearLayout_lp);

		Button cvv2button3_3 = new Button(activity);
		cvv2button3_3.setId(CVV2BUTTON3_3);
		cvv2button3_3.setTextSize(30f);
		cvv2button3_3.setTextColor(TextColorList);
		cvv2button3_3.setBackgroundDrawable(MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img_press"), null, null));
		linearLayout_lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		linearLayout_lp.weight = 1;
		item3.addView(cvv2button3_3, linearLayout_lp);

		// The fourth row mixes two ImageButtons around one text Button, all three with the same
		// weight, so the icon keys are as wide as the digit keys.
		LinearLayout item4 = new LinearLayout(activity);
		linearLayout_lp = new LayoutParams(LayoutParams.FILL_PARENT,
				FusionField.mScreenHeight / 10);
		keyboardCVV2Layout.addView(item4, linearLayout_lp);

		// This is an ImageButton, so it gets no text size or color. The down-arrow bitmap is drawn
		// on top of the shared key background.
		ImageButton cvv2button4_1 = new ImageButton(activity);
		cvv2button4_1.setId(CVV2BUTTON4_1);
		cvv2button4_1.setBackgroundDrawable(MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img_press"), null, null));
		cvv2button4_1.setImageBitmap(MyGetPicture.getBitmapPicture(activity,
				FusionField.mResPath + "a00000keyboard_down_btn_icon"));
		linearLayout_lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		linearLayout_lp.weight = 1;
		item4.addView(cvv2button4_1, linearLayout_lp);

		// The middle key of the bottom row is a text Button styled exactly like the keys in rows
		// one to three.
		Button cvv2button4_2 = new Button(activity);
		cvv2button4_2.setId(CVV2BUTTON4_2);
		cvv2button4_2.setTextSize(30f);
		cvv2button4_2.setTextColor(TextColorList);
		cvv2button4_2.setBackgroundDrawable(MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img_press"), null, null));
		linearLayout_lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		linearLayout_lp.weight = 1;
		item4.addView(cvv2button4_2, linearLayout_lp);

		// The bottom-right key shows the delete icon bitmap over the same pressed/normal
		// background.
		ImageButton cvv2button4_3 = new ImageButton(activity);
		cvv2button4_3.setId(CVV2BUTTON4_3);
		cvv2button4_3.setBackgroundDrawable(MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000keyboard_btn_bg_img_press"), null, null));
		cvv2button4_3.setImageBitmap(MyGetPicture.getBitmapPicture(activity,
				FusionField.mResPath + "a00000keyboard_delete_btn_icon"));
		linearLayout_lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		linearLayout_lp.weight = 1;
		item4.addView(cvv2button4_3, linearLayout_lp);

		// The layout is returned without being attached to anything. The caller adds it to a
		// parent and supplies its own layout params, for example pinning it to the bottom.
		return keyboardCVV2Layout;
	}
}
