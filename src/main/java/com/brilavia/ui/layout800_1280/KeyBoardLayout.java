/*
 * Builds a hidden on-screen keypad panel in code: a vertical LinearLayout holding four horizontal
 * rows of three equally wide keys. Each row is one tenth of the display height, so the four rows
 * together take four tenths of it. The panel and every key get fixed ids from the constants below,
 * so callers can search the returned tree by id. The method sets no key text and no click
 * handling. Ten keys are text Buttons sharing one text color list; the fourth row places an
 * ImageButton on each side of its middle Button.
 */
package com.brilavia.ui.layout800_1280;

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
 * Keeps no state: each call builds a fresh tree, so two calls produce two panels that carry the
 * same ids.
 */
public class KeyBoardLayout {
	/**
	 * Id of the outer panel. Keys use 74 to 85 in row-major order: id = 74 + 3*(row-1) + (col-1).
	 * For row 3, column 2 that gives 74 + 6 + 1 = 81, which is CVV2BUTTON3_2.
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
	 * Reads the display height once and sizes every row from it in pixels. The panel does not
	 * follow a later size change, such as a rotation, unless it is built again.
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity activity) {
		int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();

		LinearLayout keyboardCvv2Layout = new LinearLayout(activity);
		keyboardCvv2Layout.setId(KEYBOARDCVV2);
		keyboardCvv2Layout.setOrientation(LinearLayout.VERTICAL);
		// Starts GONE, so it takes no space in its parent until code makes it VISIBLE.
		keyboardCvv2Layout.setVisibility(View.GONE);

		// 设置按钮的字体颜色
		ColorStateList colorList = MySelector.createColorStateList(Color.WHITE,
				0xFFFF0000, Color.WHITE, 0xFFA6A6A6);
		{
			// 第一排
			LinearLayout linear1 = new LinearLayout(activity);
			// Integer division: a 1280-pixel-high display gives rows of 128 pixels, and a
			// 1285-pixel display also gives 128.
			keyboardCvv2Layout.addView(linear1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, screenHeight / 10));

			{
				Button b1_1 = new Button(activity);
				b1_1.setId(CVV2BUTTON1_1);
				// setTextSize(int) is in scaled pixels, so key text follows the user's font scale.
				// No text is set in this method, so the size and color only show once a label is
				// assigned.
				b1_1.setTextSize(32);
				b1_1.setTextColor(colorList);
				// Each key gets its own selector built from separately loaded drawables instead of
				// one shared instance, because a Drawable holds per-view state such as its bounds.
				b1_1.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
						null, null));

				// A width of 0 with weight 1 makes LinearLayout split the row evenly among its
				// three keys: an 800-pixel row gives each key about 266 pixels. A non-zero width
				// would be added before the weights are applied, making the keys unequal.
				LinearLayout.LayoutParams btnParams11 = new LinearLayout.LayoutParams(0,LayoutParams.MATCH_PARENT);
				btnParams11.weight = 1;

				linear1.addView(b1_1, btnParams11);

				Button b1_2 = new Button(activity);
				b1_2.setId(CVV2BUTTON1_2);
				b1_2.setTextSize(32);
				b1_2.setTextColor(colorList);
				b1_2.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
						null, null));

				LinearLayout.LayoutParams btnParams12 = new LinearLayout.LayoutParams(0,LayoutParams.MATCH_PARENT);

				btnParams12.weight = 1;

				linear1.addView(b1_2, btnParams12);

				Button b1_3 = new Button(activity);
				b1_3.setId(CVV2BUTTON1_3);
				b1_3.setTextSize(32);
				b1_3.setTextColor(colorList);
				b1_3.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
						null, null));

				LinearLayout.LayoutParams btnParams13 = new LinearLayout.LayoutParams(0,LayoutParams.MATCH_PARENT);
				btnParams13.weight = 1;

				linear1.addView(b1_3, btnParams13);
			}

			// 第二排
			LinearLayout linear2 = new LinearLayout(activity);
			// The second row uses the same height and the same key recipe as the first. Its keys
			// take ids 77 to 79.
			keyboardCvv2Layout.addView(linear2, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, screenHeight / 10));

			{
				Button b2_1 = new Button(activity);
				b2_1.setId(CVV2BUTTON2_1);
				b2_1.setTextSize(32);
				b2_1.setTextColor(colorList);
				b2_1.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
						null, null));

				LinearLayout.LayoutParams btnParams21 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				btnParams21.weight = 1;

				linear2.addView(b2_1, btnParams21);

				Button b2_2 = new Button(activity);
				b2_2.setId(CVV2BUTTON2_2);
				b2_2.setTextSize(32);
				b2_2.setTextColor(colorList);
				b2_2.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
						null, null));

				LinearLayout.LayoutParams btnParams22 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				btnParams22.weight = 1;

				linear2.addView(b2_2, btnParams22);

				Button b2_3 = new Button(activity);
				b2_3.setId(CVV2BUTTON2_3);
				b2_3.setTextSize(32);
				b2_3.setTextColor(colorList);
				b2_3.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
						null, null));

				LinearLayout.LayoutParams btnParams23 = new LinearLayout.LayoutParams( 0, LayoutParams.MATCH_PARENT);
				btnParams23.weight = 1;

				linear2.addView(b2_3, btnParams23);
			}

			// 第三排
			LinearLayout linear3 = new LinearLayout(activity);
			// The third row repeats the pattern, with ids 80 to 82.
			keyboardCvv2Layout.addView(linear3, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, screenHeight / 10));

			{
				Button b3_1 = new Button(activity);
				b3_1.setId(CVV2BUTTON3_1);
				b3_1.setTextSize(32);
				b3_1.setTextColor(colorList);
				b3_1.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
						null, null));

				LinearLayout.LayoutParams btnParams31 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				btnParams31.weight = 1;

				linear3.addView(b3_1, btnParams31);

				Button b3_2 = new Button(activity);
				b3_2.setId(CVV2BUTTON3_2);
				b3_2.setTextSize(32);
				b3_2.setTextColor(colorList);
				b3_2.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
						null, null));

				LinearLayout.LayoutParams btnParams32 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				btnParams32.weight = 1;

				linear3.addView(b3_2, btnParams32);

				Button b3_3 = new Button(activity);
				b3_3.setId(CVV2BUTTON3_3);
				b3_3.setTextSize(32);
				b3_3.setTextColor(colorList);
				b3_3.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
						null, null));

				LinearLayout.LayoutParams btnParams33 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				btnParams33.weight = 1;

				linear3.addView(b3_3, btnParams33);
			}

			// 第四排：收起按钮、普通按键、删除按钮
			LinearLayout linear4 = new LinearLayout(activity);
			// The fourth row mixes icon keys and a text key but keeps the same height and the
			// equal weight split.
			keyboardCvv2Layout.addView(linear4, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, screenHeight / 10));

			{
				// An ImageButton, not a Button: it shows a bitmap and no text, so it skips the
				// text size and the color list.
				ImageButton b4_1 = new ImageButton(activity);
				b4_1.setId(CVV2BUTTON4_1);
				b4_1.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
						null, null));
				// The icon comes from getBitmapPicture as a Bitmap, drawn over the same
				// shared-style selector background as the text keys.
				b4_1.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath+"a00000keyboard_down_btn_icon"));

				LinearLayout.LayoutParams btnParams41 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				btnParams41.weight = 1;

				linear4.addView(b4_1, btnParams41);

				// The middle key (id 84) is a text Button set up exactly like the nine keys above
				// it.
				Button b4_2 = new Button(activity);
				b4_2.setId(CVV2BUTTON4_2);
				b4_2.setTextSize(32);
				b4_2.setTextColor(colorList);
				b4_2.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
						null, null));

				LinearLayout.LayoutParams btnParams42 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				btnParams42.weight = 1;

				linear4.addView(b4_2, btnParams42);

				// The right-hand icon key mirrors the left one and takes id 85, the last in the
				// range.
				ImageButton b4_3 = new ImageButton(activity);
				b4_3.setId(CVV2BUTTON4_3);
				b4_3.setBackgroundDrawable(MySelector.newSelector(activity,
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),
						null, null));
				b4_3.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath+"a00000keyboard_delete_btn_icon"));

				LinearLayout.LayoutParams btnParams43 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				btnParams43.weight = 1;
				linear4.addView(b4_3, btnParams43);
			}
		}
		// Returned unattached and still GONE; the caller supplies the layout params and decides
		// when to show it.
		return keyboardCvv2Layout;
	}
}
