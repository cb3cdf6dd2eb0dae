/*
 * Builds a hidden keypad of four rows with three keys each, as a vertical LinearLayout that the
 * caller attaches to its own screen. Every key gets a fixed ID from the constants above, and the
 * method returns only the root, so a caller reaches the keys through findViewById once the layout
 * is attached. Ten keys are text Buttons that share one ColorStateList. The outer two keys of the
 * bottom row are ImageButtons that show icon bitmaps. All backgrounds and icons are loaded by name
 * from FusionField.mResPath through MyGetPicture and wrapped by MySelector.newSelector.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 安全控件
 *   键盘页面
 */
public class KeyBoardLayout {
    /**
     * MainLayout 
     */
    public static final int KEYBOARDCVV2 = 73;
    /**
     * CVV2键盘第一行第1个按钮
     */
    public static final int CVV2BUTTON1_1 = 74;
    /**
     *  CVV2键盘第一行第2个按钮
     */
    public static final int CVV2BUTTON1_2 = 75;
    /**
     *  CVV2键盘第一行第3个按钮
     */
    public static final int CVV2BUTTON1_3 = 76; 
    /**
     *  CVV2键盘第2行第1个按钮
     */
    public static final int CVV2BUTTON2_1 = 77;
    /**
     *  CVV2键盘第2行第2个按钮
     */
    public static final int CVV2BUTTON2_2 = 78;
    /**
     * CVV2键盘第2行第3个按钮
     */
    public static final int CVV2BUTTON2_3 = 79;
    /**
     * CVV2键盘第3行第1个按钮
     */
    public static final int CVV2BUTTON3_1 = 80;
    /**
     * CVV2键盘第3行第2个按钮
     */
    public static final int CVV2BUTTON3_2 = 81;
    /**
     * CVV2键盘第3行第3个按钮
     */
    public static final int CVV2BUTTON3_3 = 82;
    /**
     * CVV2键盘第4行第1个按钮（收起按钮）生成ID
     */
    public static final int CVV2BUTTON4_1 = 83;
    /**
     * CVV2键盘第4行第2个按钮
     */
    public static final int CVV2BUTTON4_2 = 84;
    /**
     * CVV2键盘第4行第3个按钮（删除按钮）生成ID
     */
    public static final int CVV2BUTTON4_3 = 85;
    
    /**
     *  CVV2键盘布局，默认隐藏
     */
    public LinearLayout getKeyBoardCVV2Layout(Activity context){
        // Row height comes from the display height in pixels, so the keypad scales with the screen
        // instead of using fixed sizes.
        Display d = context.getWindowManager().getDefaultDisplay();
        // Each of the four rows is h/10 tall with integer division, so the keypad fills about four
        // tenths of the display. A 1280-pixel display gives rows of 128 and a keypad of 512, and
        // 1285 still gives 128 because the remainder is dropped.
        int h = d.getHeight();
        
        LinearLayout ll = new LinearLayout(context);
        // The root ID lets the hosting screen find this container again when it needs to toggle
        // its visibility.
        ll.setId(KEYBOARDCVV2);
        ll.setOrientation(LinearLayout.VERTICAL);
        // GONE rather than INVISIBLE, so the keypad takes no space in its parent until something
        // makes it visible.
        ll.setVisibility(View.GONE);
        
        // One ColorStateList serves all ten text buttons, because a ColorStateList holds no
        // per-view state the way a Drawable does.
        ColorStateList csl =  MySelector.createColorStateList(0xFFFFFFFF, 0xFFFF0000, 0xFFFFFFFF, 0xFFA6A6A6);  
        /*
         * 键盘第1行布局文件
         */
        LinearLayout ll1 = new LinearLayout(context);
        // Rows are added to the vertical root first and filled afterwards. Each row spans the full
        // width at the fixed h/10 height, so the key heights come from the row and not from their
        // content.
        ll.addView(ll1, new LayoutParams(LayoutParams.FILL_PARENT, h/10));
        
        // 数字键盘第1排第1个按钮
        Button b11 = new Button(context);
        b11.setId(CVV2BUTTON1_1);
        // setTextSize with a plain float is in scaled pixels, so the label follows the user's
        // font-size setting. This method sets no label text.
        b11.setTextSize(32);
        b11.setTextColor(csl);
        // Each key calls newSelector again instead of reusing one result. A single Drawable object
        // set on several views shares one set of bounds and state, so a press on one key could
        // repaint the others.
        b11.setBackgroundDrawable(MySelector.newSelector(context
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img")
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press")
                , null, null));
        
        // Width 0 with weight 1 makes the three keys split the row width equally. A 720-pixel row
        // gives each key 240 pixels, whatever its label length.
        LayoutParams lp11 = new LayoutParams(0, LayoutParams.FILL_PARENT);
        lp11.weight = 1;
        // The order of addView fixes left-to-right position, so the column in each ID constant
        // matches the order of these calls.
        ll1.addView(b11, lp11);

        // 数字键盘第1排第2个按钮
        Button b12 = new Button(context);
        b12.setId(CVV2BUTTON1_2);
        b12.setTextSize(32);
        b12.setTextColor(csl);
        b12.setBackgroundDrawable(MySelector.newSelector(context
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img")
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press")
                , null, null));
        
        LayoutParams lp12 = new LayoutParams(0, LayoutParams.FILL_PARENT);
        lp12.weight = 1;
        ll1.addView(b12, lp12);

        // 数字键盘第1排第3个按钮
        Button b13 = new Button(context);
        b13.setId(CVV2BUTTON1_3);
        b13.setTextSize(32);
        b13.setTextColor(csl);
        b13.setBackgroundDrawable(MySelector.newSelector(context
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img")
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press")
                , null, null));
        
        LayoutParams lp13 = new LayoutParams(0, LayoutParams.FILL_PARENT);
        lp13.weight = 1;
        ll1.addView(b13, lp13);

        /*
         * 键盘第2行布局文件
         */
        LinearLayout ll2 = new LinearLayout(context);
        // The second row is built exactly like the first: the same h/10 height and three
        // equal-weight keys.
        ll.addView(ll2, new LayoutParams(LayoutParams.FILL_PARENT, h/10));
        // 数字键盘第2排第1个按钮
        Button b21 = new Button(context);
        b21.setId(CVV2BUTTON2_1);
        b21.setTextSize(32);
        b21.setTextColor(csl);
        b21.setBackgroundDrawable(MySelector.newSelector(context
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img")
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press")
                , null, null));
        
        LayoutParams lp21 = new LayoutParams(0, LayoutParams.FILL_PARENT);
        lp21.weight = 1;
        ll2.addView(b21, lp21);

        // 数字键盘第2排第2个按钮
        Button b22 = new Button(context);
        b22.setId(CVV2BUTTON2_2);
        b22.setTextSize(32);
        b22.setTextColor(csl);
        b22.setBackgroundDrawable(MySelector.newSelector(context
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img")
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press")
                , null, null));
        
        LayoutParams lp22 = new LayoutParams(0, LayoutParams.FILL_PARENT);
        lp22.weight = 1;
        ll2.addView(b22, lp22);

        // 数字键盘第2排第3个按钮
        Button b23 = new Button(context);
        b23.setId(CVV2BUTTON2_3);
        b23.setTextSize(32);
        b23.setTextColor(csl);
        b23.setBackgroundDrawable(MySelector.newSelector(context
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img")
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press")
                , null, null));
        
        LayoutParams lp23 = new LayoutParams(0, LayoutParams.FILL_PARENT);
        lp23.weight = 1;
        ll2.addView(b23, lp23);

        /*
         * 键盘第3行布局文件
         */
        LinearLayout ll3 = new LinearLayout(context);

        // The third row repeats the same pattern and finishes the nine keys of the upper grid.
        ll.addView(ll3, new LayoutParams(LayoutParams.FILL_PARENT, h/10));
        // 数字键盘第3排第1个按钮
        Button b31 = new Button(context);
        b31.setId(CVV2BUTTON3_1);
        b31.setTextSize(32);
        b31.setTextColor(csl);
        b31.setBackgroundDrawable(MySelector.newSelector(context
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img")
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press")
                , null, null));
        
        LayoutParams lp31 = new LayoutParams(0, LayoutParams.FILL_PARENT);
        lp31.weight = 1;
        ll3.addView(b31, lp31);
        
        // 数字键盘第3排第2个按钮
        Button b32 = new Button(context);
        b32.setId(CVV2BUTTON3_2);
        b32.setTextSize(32);
        b32.setTextColor(csl);
        b32.setBackgroundDrawable(MySelector.newSelector(context
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img")
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press")
                , null, null));
        
        LayoutParams lp32 = new LayoutParams(0, LayoutParams.FILL_PARENT);
        lp32.weight = 1;
        ll3.addView(b32, lp32);
        
        // 数字键盘第3排第3个按钮
        Button b33 = new Button(context);
        b33.setId(CVV2BUTTON3_3);
        b33.setTextSize(32);
        b33.setTextColor(csl);
        b33.setBackgroundDrawable(MySelector.newSelector(context
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img")
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press")
                , null, null));
        
        LayoutParams lp33 = new LayoutParams(0, LayoutParams.FILL_PARENT);
        lp33.weight = 1;
        ll3.addView(b33, lp33);

        /*
         * 键盘第4行布局文件
         */
        LinearLayout ll4 = new LinearLayout(context);
        // The bottom row mixes view types. Its outer keys are ImageButtons with icons and no text
        // color, and its middle key is a text Button like those above.
        ll.addView(ll4, new LayoutParams(LayoutParams.FILL_PARENT, h/10));
        // 数字键盘第4行第1个按钮
        ImageButton b41 = new ImageButton(context);
        // The method keeps no fields for its keys, so this ID is the only handle a caller has on
        // the key after the root is returned.
        b41.setId(CVV2BUTTON4_1);
        b41.setBackgroundDrawable(MySelector.newSelector(context
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img")
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press")
                , null, null));
        // The icon is drawn as the ImageButton's content while the selector stays in the
        // background, so the icon stays visible in both the pressed and unpressed images.
        b41.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath+"a00000keyboard_down_btn_icon"));    // 设置ImageButton的图片
        
        LayoutParams lp41 = new LayoutParams(0, LayoutParams.FILL_PARENT);
        lp41.weight = 1;
        ll4.addView(b41, lp41);

        // 数字键盘第4排第2个按钮
        Button b42 = new Button(context);
        // The middle bottom key is a text Button, so it gets the same text size and shared color
        // list as the upper rows.
        b42.setId(CVV2BUTTON4_2);
        b42.setTextSize(32);
        b42.setTextColor(csl);
        b42.setBackgroundDrawable(MySelector.newSelector(context
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img")
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press")
                , null, null));
        
        LayoutParams lp42= new LayoutParams(0, LayoutParams.FILL_PARENT);
        lp42.weight = 1;
        ll4.addView(b42, lp42);

        // 数字键盘第4排第3个按钮
        ImageButton b43 = new ImageButton(context);
        b43.setId(CVV2BUTTON4_3);
        b43.setBackgroundDrawable(MySelector.newSelector(context
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img")
                , MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000keyboard_btn_bg_img_press")
                , null, null));
        // The second icon key follows the same pattern, with a different icon name and its own
        // fresh selector.
        b43.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath+"a00000keyboard_delete_btn_icon"));    // 设置ImageButton的图片

        LayoutParams lp43 = new LayoutParams(0, LayoutParams.FILL_PARENT);
        lp43.weight = 1;
        ll4.addView(b43, lp43);
        
        // Only the root is returned, still GONE, and its twelve keys are reachable by their IDs.
        return ll;
    }
    
}
