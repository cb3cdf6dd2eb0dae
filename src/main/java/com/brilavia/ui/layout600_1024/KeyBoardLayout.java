/*
 * Builds, on each call, a new hidden CVV2 number pad. It is a vertical LinearLayout of four rows,
 * each one tenth of the display height and split into three equal-width keys. Rows one to three
 * and the middle key of row four are text Buttons that share one text-colour list. The outer keys
 * of row four are ImageButtons showing the keyboard_down and keyboard_delete icons. Every key gets
 * its own selector background and one of the public id constants; no key label or listener is set
 * here, and the pad starts GONE.
 */
package com.brilavia.ui.layout600_1024;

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

public class KeyBoardLayout {
	/**
	 * Id of the returned outer container. The key ids that follow run consecutively from it in
	 * row-major order, with CVV2BUTTONr_c being row r, column c.
	 */
	public static final int KEYBOARDCVV2 = 0x49;
	public static final int CVV2BUTTON1_1 = 0x4a;
	public static final int CVV2BUTTON1_2 = 0x4b;
	public static final int CVV2BUTTON1_3 = 0x4c;
	public static final int CVV2BUTTON2_1 = 0x4d;
	public static final int CVV2BUTTON2_2 = 0x4e;
	public static final int CVV2BUTTON2_3 = 0x4f;
	public static final int CVV2BUTTON3_1 = 0x50;
	public static final int CVV2BUTTON3_2 = 0x51;
	public static final int CVV2BUTTON3_3 = 0x52;
	public static final int CVV2BUTTON4_1 = 0x53;
	public static final int CVV2BUTTON4_2 = 0x54;
	public static final int CVV2BUTTON4_3 = 0x55;

	/**
	 * Needs an Activity rather than a plain Context because the row height is read from its window
	 * manager's default display. Rows are added top first and keys left to right, so the add order
	 * fixes the on-screen order.
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity context) {
		// Raw display height in pixels. Each row below is keyBoardHeigh / 10 with integer
		// division, so a 1024-pixel display gives rows of 102 pixels and a pad 408 pixels tall
		// when its parent wraps it.
		int keyBoardHeigh = context.getWindowManager().getDefaultDisplay().getHeight();
		Button btn;
		LayoutParams lParams;
		LinearLayout keyBoardLayout = new LinearLayout(context);
		keyBoardLayout.setId(KEYBOARDCVV2);
		keyBoardLayout.setOrientation(LinearLayout.VERTICAL);
		// Being GONE rather than INVISIBLE, the pad takes no space in its parent until something
		// makes it visible.
		keyBoardLayout.setVisibility(View.GONE);

		// One ColorStateList is built once and set on every text key, so all text keys change
		// colour with state in the same way.
		ColorStateList colorStateList = MySelector.createColorStateList(Color.WHITE, 0xffff0000, Color.WHITE,
				0xffa6a6a6);
		LinearLayout linearLayout1 = new LinearLayout(context);
		// Each row fills the pad's width and has a fixed height of one tenth of the display, so
		// the pad's total height depends on the display and not on the key content.
		lParams = new LayoutParams(LayoutParams.FILL_PARENT, keyBoardHeigh / 10);
		keyBoardLayout.addView(linearLayout1, lParams);
		btn = new Button(context);
		btn.setId(CVV2BUTTON1_1);
		btn.setTextSize(32);
		btn.setTextColor(colorStateList);
		// A new selector with new drawables is made per key because a Drawable instance holds a
		// single state and a single set of bounds. Sharing one instance would make keys show each
		// other's pressed state and size.
		btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
				null, null));
		// Width 0 with weight 1 makes the row split its whole width equally among its three keys.
		// For example, a 600-pixel row gives each key 200 pixels, whatever the content.
		lParams = new LayoutParams(0, LayoutParams.FILL_PARENT);
		lParams.weight = 1;
		linearLayout1.addView(btn, lParams);

		btn = new Button(context);
		btn.setId(CVV2BUTTON1_2);
		btn.setTextSize(32);
		btn.setTextColor(colorStateList);
		btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
				null, null));
		lParams = new LayoutParams(0, LayoutParams.FILL_PARENT);
		lParams.weight = 1;
		linearLayout1.addView(btn, lParams);

		btn = new Button(context);
		btn.setId(CVV2BUTTON1_3);
		btn.setTextSize(32);
		btn.setTextColor(colorStateList);
		btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
				null, null));
		lParams = new LayoutParams(0, LayoutParams.FILL_PARENT);
		lParams.weight = 1;
		linearLayout1.addView(btn, lParams);

		// CVV2键盘第二行
		LinearLayout linearLayout2 = new LinearLayout(context);
		lParams = new LayoutParams(LayoutParams.FILL_PARENT, keyBoardHeigh / 10);
		keyBoardLayout.addView(linearLayout2, lParams);
		btn = new Button(context);
		btn.setId(CVV2BUTTON2_1);
		btn.setTextSize(32);
		btn.setTextColor(colorStateList);
		btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
				null, null));
		lParams = new LayoutParams(0, LayoutParams.FILL_PARENT);
		lParams.weight = 1;
		linearLayout2.addView(btn, lParams);
		btn = new Button(context);
		btn.setId(CVV2BUTTON2_2);
		btn.setTextSize(32);
		btn.setTextColor(colorStateList);
		btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
				null, null));
		lParams = new LayoutParams(0, LayoutParams.FILL_PARENT);
		lParams.weight = 1;
		linearLayout2.addView(btn, lParams);

		btn = new Button(context);
		btn.setId(CVV2BUTTON2_3);
		btn.setTextSize(32);
		btn.setTextColor(colorStateList);
		btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
				null, null));
		lParams = new LayoutParams(0, LayoutParams.FILL_PARENT);
		lParams.weight = 1;
		linearLayout2.addView(btn, lParams);

		// CVV2键盘第三行
		LinearLayout linearLayout3 = new LinearLayout(context);
		lParams = new LayoutParams(LayoutParams.FILL_PARENT, keyBoardHeigh / 10);
		keyBoardLayout.addView(linearLayout3, lParams);
		btn = new Button(context);
		btn.setId(CVV2BUTTON3_1);
		btn.setTextSize(32);
		btn.setTextColor(colorStateList);
		btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
				null, null));
		lParams = new LayoutParams(0, LayoutParams.FILL_PARENT);
		lParams.weight = 1;
		linearLayout3.addView(btn, lParams);
		btn = new Button(context);
		btn.setId(CVV2BUTTON3_2);
		btn.setTextSize(32);
		btn.setTextColor(colorStateList);
		btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
				null, null));
		lParams = new LayoutParams(0, LayoutParams.FILL_PARENT);
		lParams.weight = 1;

		linearLayout3.addView(btn, lParams);
		btn = new Button(context);
		btn.setId(CVV2BUTTON3_3);
		btn.setTextSize(32);
		btn.setTextColor(colorStateList);
		btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
				null, null));
		lParams = new LayoutParams(0, LayoutParams.FILL_PARENT);
		lParams.weight = 1;
		linearLayout3.addView(btn, lParams);

		// CVV2键盘第四行 收起按键、按键、删除按键
		LinearLayout linearLayout4 = new LinearLayout(context);
		lParams = new LayoutParams(LayoutParams.FILL_PARENT, keyBoardHeigh / 10);
		keyBoardLayout.addView(linearLayout4, lParams);
		ImageButton btnImage;
		btnImage = new ImageButton(context);
		btnImage.setId(CVV2BUTTON4_1);
		// Image keys get the same background selector as the text keys but show a bitmap icon
		// instead of text, so no text size or colour is set on them.
		btnImage.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
				null, null));
		btnImage.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath
				+ "a00000keyboard_down_btn_icon"));
		lParams = new LayoutParams(0, LayoutParams.FILL_PARENT);
		lParams.weight = 1;
		linearLayout4.addView(btnImage, lParams);

		btn = new Button(context);
		btn.setId(CVV2BUTTON4_2);
		btn.setTextSize(32);
		btn.setTextColor(colorStateList);
		btn.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
				null, null));
		lParams = new LayoutParams(0, LayoutParams.FILL_PARENT);
		lParams.weight = 1;
		linearLayout4.addView(btn, lParams);

		btnImage = new ImageButton(context);
		btnImage.setId(CVV2BUTTON4_3);
		btnImage.setBackgroundDrawable(MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
				null, null));
		// With the down icon on the left and the delete icon on the right, the single text key of
		// row four sits between two image keys.
		btnImage.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath
				+ "a00000keyboard_delete_btn_icon"));
		lParams = new LayoutParams(0, LayoutParams.FILL_PARENT);
		lParams.weight = 1;
		linearLayout4.addView(btnImage, lParams);
		// Each call returns a fresh tree not yet attached to any parent; the caller supplies its
		// layout params and background.
		return keyBoardLayout;
	}
}
