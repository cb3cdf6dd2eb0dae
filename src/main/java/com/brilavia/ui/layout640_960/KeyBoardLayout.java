/*
 * Builds a hidden 4×3 keypad in code: a vertical LinearLayout holding four horizontal rows of
 * three equal-width keys. The single method reads the display height once and sizes every row from
 * it. It tags the container and all twelve keys with the fixed ids declared at the top, so callers
 * can find them again with findViewById. Ten keys are plain Buttons whose labels are not set here,
 * and the outer keys of the bottom row are ImageButtons with icons loaded by name. The container
 * is returned GONE, so the caller must add it to a parent and make it visible later.
 */
package com.brilavia.ui.layout640_960;

import static com.brilavia.tools.FusionField.mResPath;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds only constants and one builder method and keeps no state, so each call produces a fresh,
 * independent view tree.
 */
public class KeyBoardLayout {
	/**
	 * View ids for the container and its keys; the names give row and column, e.g. CVV2BUTTON3_2
	 * is row 3, column 2. The ids are fixed, so if two keypads were added to one hierarchy,
	 * findViewById would return only the first match.
	 */
	public final static int KEYBOARDCVV2 = 73;
	public final static int CVV2BUTTON1_1 = 74;
	public final static int CVV2BUTTON1_2 = 75;
	public final static int CVV2BUTTON1_3 = 76;
	public final static int CVV2BUTTON2_1 = 77;
	public final static int CVV2BUTTON2_2 = 78;
	public final static int CVV2BUTTON2_3 = 79;
	public final static int CVV2BUTTON3_1 = 80;
	public final static int CVV2BUTTON3_2 = 81;
	public final static int CVV2BUTTON3_3 = 82;
	public final static int CVV2BUTTON4_1 = 83;
	public final static int CVV2BUTTON4_2 = 84;
	public final static int CVV2BUTTON4_3 = 85;
	
	//数字键盘布局，包含收起键和删除键
	public LinearLayout getKeyBoardCVV2Layout(Activity activity){
		// Only creates and styles views and attaches no listeners, so click handling must be wired
		// by whoever looks the keys up by id.
		LinearLayout cvv2Layout;
		LinearLayout cvv2Row1Layout; 
		LinearLayout cvv2Row2Layout;
		LinearLayout cvv2Row3Layout;
		LinearLayout cvv2Row4Layout;
		Button cvv2Button1_1;
		Button cvv2Button1_2;
		Button cvv2Button1_3;
		Button cvv2Button2_1;
		Button cvv2Button2_2;
		Button cvv2Button2_3;
		Button cvv2Button3_1;
		Button cvv2Button3_2;
		Button cvv2Button3_3;
		Button cvv2Button4_2;
		ImageButton cvv2Button4_1;
		ImageButton cvv2Button4_3;		
		
		WindowManager windowManager = activity.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		// Read once in pixels, and every row is given mScreenHeight/10. On a 960-pixel display
		// each row is 96 px and the four rows total 384 px. Integer division drops the remainder,
		// so 1007 also gives 100 px rows.
		int mScreenHeight = display.getHeight();
	
		cvv2Layout  = new LinearLayout(activity);
		// Callers find the keypad through this id, so KEYBOARDCVV2 must not clash with other ids
		// in the hosting layout.
		cvv2Layout.setId(KEYBOARDCVV2);
		cvv2Layout.setOrientation(LinearLayout.VERTICAL);
		// Starts hidden and takes no space until the caller switches its visibility.
		cvv2Layout.setVisibility(View.GONE);
			ColorStateList buttonsColor;
			// One ColorStateList is shared by all text keys; how its four colours map to view
			// states is decided inside MySelector.
			buttonsColor=MySelector.createColorStateList(0xffffffff,0xffff0000,0xffffffff, 0xffa6a6a6);
			// Rows rely on LinearLayout's default horizontal orientation, so the three keys sit
			// side by side.
			cvv2Row1Layout = new LinearLayout(activity);
			cvv2Layout.addView(cvv2Row1Layout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, mScreenHeight/10));
			cvv2Button1_1 = new Button(activity);
			cvv2Button1_1.setId(CVV2BUTTON1_1);
			cvv2Button1_1.setTextSize(14);
			cvv2Button1_1.setTextColor(buttonsColor);
			// Each key, text or image, gets its own newly built selector from the same normal and
			// pressed images, with the last two arguments passed as null.
			cvv2Button1_1.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img"), 
					MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img_press"), null,null));
			LinearLayout.LayoutParams button1_1Params=new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
			// Width 0 with weight 1 makes the row split its width equally whatever the labels are;
			// on a 640-pixel row each of the three keys gets about 213 px.
			button1_1Params.weight=1;
			cvv2Row1Layout.addView(cvv2Button1_1, button1_1Params);
			
			cvv2Button1_2 = new Button(activity);
			cvv2Button1_2.setId(CVV2BUTTON1_2);
			cvv2Button1_2.setTextSize(14);
			cvv2Button1_2.setTextColor(buttonsColor);
			cvv2Button1_2.setBackgroundDrawable(MySelector.newSelector(activity,MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img"), 
					MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img_press"), null,null));
			LinearLayout.LayoutParams button1_2Params=new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
			button1_2Params.weight=1;
			cvv2Row1Layout.addView(cvv2Button1_2, button1_2Params);
			
			cvv2Button1_3 = new Button(activity);
			cvv2Button1_3.setId(CVV2BUTTON1_3);
			cvv2Button1_3.setTextSize(14);
			cvv2Button1_3.setTextColor(buttonsColor);
			cvv2Button1_3.setBackgroundDrawable(MySelector.newSelector(activity,MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img"), 
					MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img_press"), null,null));
			LinearLayout.LayoutParams button1_3Params=new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
			button1_3Params.weight=1;
	
			cvv2Row1Layout.addView(cvv2Button1_3, button1_3Params);
			
			// The order in which rows are added to the container fixes their top-to-bottom order;
			// rows 2 and 3 repeat the row 1 pattern exactly.
			cvv2Row2Layout = new LinearLayout(activity);
			cvv2Layout.addView(cvv2Row2Layout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, mScreenHeight/10));
			cvv2Button2_1 = new Button(activity);
			cvv2Button2_1.setId(CVV2BUTTON2_1);
			cvv2Button2_1.setTextSize(14);
			cvv2Button2_1.setTextColor(buttonsColor);
			cvv2Button2_1.setBackgroundDrawable(MySelector.newSelector(activity,MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img"), 
					MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img_press"), null,null));
			LinearLayout.LayoutParams button2_1Params=new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
			button2_1Params.weight=1;
			cvv2Row2Layout.addView(cvv2Button2_1, button2_1Params);
			
			cvv2Button2_2 = new Button(activity);
			cvv2Button2_2.setId(CVV2BUTTON2_2);
			cvv2Button2_2.setTextSize(14);
			cvv2Button2_2.setTextColor(buttonsColor);
			cvv2Button2_2.setBackgroundDrawable(MySelector.newSelector(activity,MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img"), 
					MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img_press"), null,null));
			LinearLayout.LayoutParams button2_2Params=new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
			button2_2Params.weight=1;
			cvv2Row2Layout.addView(cvv2Button2_2, button2_2Params);
			
			cvv2Button2_3 = new Button(activity);
			cvv2Button2_3.setId(CVV2BUTTON2_3);
			cvv2Button2_3.setTextSize(14);
			cvv2Button2_3.setTextColor(buttonsColor);
			cvv2Button2_3.setBackgroundDrawable(MySelector.newSelector(activity,MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img"), 
					MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img_press"), null,null));
			LinearLayout.LayoutParams button2_3Params=new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
			button2_3Params.weight=1;
			cvv2Row2Layout.addView(cvv2Button2_3, button2_3Params);
			
	
			cvv2Row3Layout = new LinearLayout(activity);
			cvv2Layout.addView(cvv2Row3Layout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, mScreenHeight/10));
			cvv2Button3_1 = new Button(activity);
			cvv2Button3_1.setId(CVV2BUTTON3_1);
			cvv2Button3_1.setTextSize(14);
			cvv2Button3_1.setTextColor(buttonsColor);
			cvv2Button3_1.setBackgroundDrawable(MySelector.newSelector(activity,MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img"), 
					MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img_press"), null,null));
			LinearLayout.LayoutParams button3_1Params=new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
			button3_1Params.weight=1;
			cvv2Row3Layout.addView(cvv2Button3_1, button3_1Params);
			
			cvv2Button3_2 = new Button(activity);
			cvv2Button3_2.setId(CVV2BUTTON3_2);
			cvv2Button3_2.setTextSize(14);
			cvv2Button3_2.setTextColor(buttonsColor);
			cvv2Button3_2.setBackgroundDrawable(MySelector.newSelector(activity,MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img"), 
					MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img_press"), null,null));
			LinearLayout.LayoutParams button3_2Params=new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
			button3_2Params.weight=1;
			cvv2Row3Layout.addView(cvv2Button3_2, button3_2Params);
			
			cvv2Button3_3 = new Button(activity);
			cvv2Button3_3.setId(CVV2BUTTON3_3);
			cvv2Button3_3.setTextSize(14);
			cvv2Button3_3.setTextColor(buttonsColor);
			cvv2Button3_3.setBackgroundDrawable(MySelector.newSelector(activity,MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img"), 
					MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img_press"), null,null));
			LinearLayout.LayoutParams button3_3Params=new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
			button3_3Params.weight=1;
			cvv2Row3Layout.addView(cvv2Button3_3, button3_3Params);
			
			
			// The bottom row mixes types, with an ImageButton on each side of a text Button, so
			// the two outer keys get no text size or colour.
			cvv2Row4Layout = new LinearLayout(activity);
			cvv2Layout.addView(cvv2Row4Layout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, mScreenHeight/10));
			cvv2Button4_1 = new ImageButton(activity);
			cvv2Button4_1.setId(CVV2BUTTON4_1);
			cvv2Button4_1.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img"), 
					MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img_press"), null,null));
			// The icon is drawn over the selector background; what pressing this key does is left
			// to the code that handles id CVV2BUTTON4_1.
			cvv2Button4_1.setImageBitmap(MyGetPicture.getBitmapPicture(activity,mResPath+"a00000keyboard_down_btn_icon"));
			LinearLayout.LayoutParams button4_1Params=new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
			button4_1Params.weight=1;
			cvv2Row4Layout.addView(cvv2Button4_1, button4_1Params);
			
			// The middle bottom key is a plain Button like those in rows 1 to 3, so any label the
			// caller gives it uses the shared colour list.
			cvv2Button4_2 = new Button(activity);
			cvv2Button4_2.setId(CVV2BUTTON4_2);
			cvv2Button4_2.setTextSize(14);
			cvv2Button4_2.setTextColor(buttonsColor);
			cvv2Button4_2.setBackgroundDrawable(MySelector.newSelector(activity,MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img"), 
					MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img_press"), null,null));
			LinearLayout.LayoutParams button4_2Params=new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
			button4_2Params.weight=1;
			cvv2Row4Layout.addView(cvv2Button4_2, button4_2Params);
			
			cvv2Button4_3 = new ImageButton(activity);
			cvv2Button4_3.setId(CVV2BUTTON4_3);
			cvv2Button4_3.setBackgroundDrawable(MySelector.newSelector(activity,MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img"), 
					MyGetPicture.getDrawablePicture(activity,mResPath+"a00000keyboard_btn_bg_img_press"), null,null));
			// The right-hand bottom key carries the delete icon image, and CVV2BUTTON4_3 is the id
			// a caller must listen on for it.
			cvv2Button4_3.setImageBitmap(MyGetPicture.getBitmapPicture(activity,mResPath+"a00000keyboard_delete_btn_icon"));
			LinearLayout.LayoutParams button4_3Params=new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
			button4_3Params.weight=1;
			cvv2Row4Layout.addView(cvv2Button4_3, button4_3Params);
			
		

		
		// The container has no layout params of its own yet; the caller supplies width and
		// placement when adding it, as the order form does by pinning it to the bottom of its
		// root.
		return cvv2Layout;
	}
	
}
