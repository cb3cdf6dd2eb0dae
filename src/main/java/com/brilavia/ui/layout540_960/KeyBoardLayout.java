/*
 * Builds, entirely in code, a hidden keypad of twelve keys in four rows of three and returns its
 * root for a caller to attach. Each key gets a fixed numeric id so a caller can find it later and
 * add labels or behaviour; this class sets no listeners and no key text. Row heights come from the
 * display height at build time, and the keys in each row split its width evenly. Row four has
 * image keys with icons at both ends and a text key between them.
 */
package com.brilavia.ui.layout540_960;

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

public class KeyBoardLayout {
	/**
	 * Id of the returned keypad root. It is built hidden, so a caller that holds the parent can
	 * find it by this id to show or hide it.
	 */
	public static final int KEYBOARDCVV2=73;
	/**
	 * Key ids run row by row, three to a row: row r, column c gets 74 + (r - 1) * 3 + (c - 1). For
	 * example, row 3 column 2 is 74 + 6 + 1 = 81. In row four, ids 83 and 85 are image keys and 84
	 * is a text key.
	 */
	public static final int CVV2BUTTON1_1=74;
	public static final int CVV2BUTTON1_2=75;
	public static final int CVV2BUTTON1_3=76;
	public static final int CVV2BUTTON2_1=77;
	public static final int CVV2BUTTON2_2=78;
	public static final int CVV2BUTTON2_3=79;
	public static final int CVV2BUTTON3_1=80;
	public static final int CVV2BUTTON3_2=81;
	public static final int CVV2BUTTON3_3=82;
	public static final int CVV2BUTTON4_1=83;
	public static final int CVV2BUTTON4_2=84;
	public static final int CVV2BUTTON4_3=85;
	/**
	 * Each call builds a new view tree with the same ids. If two results sit under one parent,
	 * findViewById returns only one of the duplicates. The display size and all images are read
	 * from the given Activity.
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity activity){
		//屏幕高度，每行占十分之一
		int keyboardHeight=activity.getWindowManager().getDefaultDisplay().getHeight();
		//键盘
		LinearLayout keyboard=new LinearLayout(activity);
		// The id is set before the root is attached so that a lookup by KEYBOARDCVV2 can find it.
		keyboard.setId(KEYBOARDCVV2);
		keyboard.setOrientation(LinearLayout.VERTICAL);
		// Starts GONE, so it takes no space in its parent until a caller makes it VISIBLE.
		keyboard.setVisibility(View.GONE);
		//文本颜色选择
		ColorStateList textColor=MySelector.createColorStateList(Color.WHITE, Color.RED, Color.WHITE, 0xffa6a6a6);
		//1-3行
		LinearLayout row1=new LinearLayout(activity);
		// Each row is one tenth of the display height read above, using integer division. Four
		// rows therefore fill about 40% of the display: on a 960-pixel display each row is 96
		// pixels and the keypad is 384. The height is read only once, so the rows keep these pixel
		// sizes if the display size changes later.
		LinearLayout.LayoutParams row1Params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight/10);
		keyboard.addView(row1, row1Params);
		// The text keys are plain Buttons with size, colour and background but no text. Any label
		// has to be set later through the key's id.
		Button a1option1=new Button(activity);
		a1option1.setId(CVV2BUTTON1_1);
		// setTextSize(float) works in scaled pixels, so the key text follows the user's font-size
		// setting.
		a1option1.setTextSize(20);
		// The same ColorStateList instance is shared by all ten text keys: the nine in rows one to
		// three and the middle key of row four.
		a1option1.setTextColor(textColor);
		// A single Drawable set on several views shares its bounds and state among them. So each
		// key gets its own newSelector call with its own loaded images, all taken from
		// FusionField.mResPath.
		a1option1.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		// A width of 0 with weight 1 on all three keys splits the row into equal thirds, whatever
		// their content: a 540-pixel row gives 180 pixels per key. MATCH_PARENT height makes each
		// key fill its row.
		LinearLayout.LayoutParams a1option1Params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		a1option1Params.weight=1;
		row1.addView(a1option1, a1option1Params);
		Button a1option2=new Button(activity);
		a1option2.setId(CVV2BUTTON1_2);
		a1option2.setTextSize(20);
		a1option2.setTextColor(textColor);
		a1option2.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams a1option2Params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		a1option2Params.weight=1;
		row1.addView(a1option2, a1option2Params);
		Button a1option3=new Button(activity);
		a1option3.setId(CVV2BUTTON1_3);
		a1option3.setTextSize(20);
		a1option3.setTextColor(textColor);
		a1option3.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams a1option3Params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		a1option3Params.weight=1;
		row1.addView(a1option3, a1option3Params);
		//2-3行
		LinearLayout row2=new LinearLayout(activity);
		// Rows two to four repeat row one's sizing and key setup. Only the ids change.
		LinearLayout.LayoutParams row2Params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight/10);
		keyboard.addView(row2, row2Params);
		Button a2option1=new Button(activity);
		a2option1.setId(CVV2BUTTON2_1);
		a2option1.setTextSize(20);
		a2option1.setTextColor(textColor);
		a2option1.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams a2option1Params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		a2option1Params.weight=1;
		row2.addView(a2option1, a2option1Params);
		Button a2option2=new Button(activity);
		a2option2.setId(CVV2BUTTON2_2);
		a2option2.setTextSize(20);
		a2option2.setTextColor(textColor);
		a2option2.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams a2option2Params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		a2option2Params.weight=1;
		row2.addView(a2option2, a2option2Params);
		Button a2option3=new Button(activity);
		a2option3.setId(CVV2BUTTON2_3);
		a2option3.setTextSize(20);
		a2option3.setTextColor(textColor);
		a2option3.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams a2option3Params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		a2option3Params.weight=1;
		row2.addView(a2option3, a2option3Params);
		//3-3行
		LinearLayout row3=new LinearLayout(activity);
		LinearLayout.LayoutParams row3Params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight/10);
		keyboard.addView(row3, row3Params);
		Button a3option1=new Button(activity);
		a3option1.setId(CVV2BUTTON3_1);
		a3option1.setTextSize(20);
		a3option1.setTextColor(textColor);
		a3option1.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams a3option1Params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		a3option1Params.weight=1;
		row3.addView(a3option1, a3option1Params);
		Button a3option2=new Button(activity);
		a3option2.setId(CVV2BUTTON3_2);
		a3option2.setTextSize(20);
		a3option2.setTextColor(textColor);
		a3option2.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams a3option2Params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		a3option2Params.weight=1;
		row3.addView(a3option2, a3option2Params);
		Button a3option3=new Button(activity);
		a3option3.setId(CVV2BUTTON3_3);
		a3option3.setTextSize(20);
		a3option3.setTextColor(textColor);
		a3option3.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams a3option3Params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		a3option3Params.weight=1;
		row3.addView(a3option3, a3option3Params);
		//4-3行
		LinearLayout row4=new LinearLayout(activity);
		LinearLayout.LayoutParams row4Params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight/10);
		keyboard.addView(row4, row4Params);
		// This key is an ImageButton that shows an icon, so it gets no text size or colour. It
		// uses the same pressed-state background as the text keys.
		ImageButton a4option1=new ImageButton(activity);
		a4option1.setId(CVV2BUTTON4_1);
		a4option1.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		// getBitmapPicture loads the icon as a bitmap from the same resource path that the
		// backgrounds use.
		a4option1.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath+"a00000keyboard_down_btn_icon"));
		LinearLayout.LayoutParams a4option1Params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		a4option1Params.weight=1;
		row4.addView(a4option1, a4option1Params);
		Button a4option2=new Button(activity);
		a4option2.setId(CVV2BUTTON4_2);
		a4option2.setTextSize(20);
		a4option2.setTextColor(textColor);
		a4option2.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		LinearLayout.LayoutParams a4option2Params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		a4option2Params.weight=1;
		row4.addView(a4option2, a4option2Params);
		// The last key of row four is also an ImageButton with its own icon, so the text key 84
		// sits between two image keys.
		ImageButton a4option3=new ImageButton(activity);
		a4option3.setId(CVV2BUTTON4_3);
		a4option3.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null));
		a4option3.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath+"a00000keyboard_delete_btn_icon"));
		LinearLayout.LayoutParams a4option3Params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		a4option3Params.weight=1;
		row4.addView(a4option3, a4option3Params);
		// The root is returned without layout params. The caller supplies them when adding it, and
		// its height is the sum of the four fixed row heights.
		return keyboard;
	}
}
