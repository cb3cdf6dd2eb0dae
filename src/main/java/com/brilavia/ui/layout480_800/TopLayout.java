/*
 * Builds a header bar as a RelativeLayout: a background strip across its full width, with three
 * TextView buttons positioned on top of it by layout rules. Each button has one of the public ID
 * constants, so callers can look it up with findViewById to attach actions or change its
 * visibility. Sizes are fractions of FusionField.mScreenWidth and mScreenHeight. Whenever either
 * dimension is still zero, fixed pixel sizes are used instead. Every image is loaded by name
 * through MyGetPicture, using the FusionField.mResPath prefix.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class TopLayout {
    /**
     * Fixed view IDs that callers use to find the buttons. findViewById returns the first match it
     * finds, so these values should not repeat inside the same view tree.
     */
    public static final int BACK_BTN_ID = 150000;
    public static final int CANCLE_BTN_ID = 150001;
    public static final int SETTING_BTN_ID = 150002;

    //该方法构造顶部部件
    public RelativeLayout getTopLayout(Activity activity) {
        //最外层layout
        RelativeLayout topLayout = new RelativeLayout(activity);
        //顶部背景层
        RelativeLayout top = new RelativeLayout(activity);
        top.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
                FusionField.mResPath + "a00000topbg"));
        // The strip height is 10% of the screen height, rounded by adding 0.5 before truncating.
        // For example, 800 px gives 80.5, which is stored as 80.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, (int) (FusionField.mScreenHeight * 0.1f + 0.5f));
        // If either screen dimension is zero, the fractions would produce a zero size, so a fixed
        // height of 65 px is used instead.
        if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0)
            lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT,
                    65);
        // The strip is added first, so every button added afterwards is drawn on top of it.
        topLayout.addView(top, lp);

        //返回按钮
        TextView backBtn = new TextView(activity);
        backBtn.setId(BACK_BTN_ID);
        backBtn.setText("返回");
        backBtn.setTextColor(Color.WHITE);
        backBtn.setGravity(Gravity.CENTER);
        backBtn.setBackgroundDrawable(MySelector.newSelector(activity,
                MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000back_red"),
                MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000back_red_sel"),
                null, null));
        // Each button is 18% of the width by 6% of the height, with the same rounding. On a
        // 480x800 screen, 86.4+0.5 truncates to 86 px wide and 48+0.5 truncates to 48 px tall.
        lp = new RelativeLayout.LayoutParams(
                (int) (FusionField.mScreenWidth * 0.18f + 0.5f),
                (int) (FusionField.mScreenHeight * 0.06f + 0.5f));
        if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0)
            lp = new RelativeLayout.LayoutParams(100, 48);
        // The left margin is in raw pixels and does not scale with the screen.
        lp.leftMargin = 12;
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The button is added and then set to GONE, so it takes no space until a caller makes it
        // visible.
        topLayout.addView(backBtn, lp);
        //默认不可见
        backBtn.setVisibility(View.GONE);

        //取消按钮
        TextView cancleBtn = new TextView(activity);
        cancleBtn.setId(CANCLE_BTN_ID);
        cancleBtn.setText("取消");
        cancleBtn.setTextColor(Color.WHITE);
        cancleBtn.setGravity(Gravity.CENTER);
        cancleBtn.setBackgroundDrawable(MySelector.newSelector(activity,
                MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000back_red"),
                MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000back_red_sel"),
                null, null));
        lp = new RelativeLayout.LayoutParams(
                (int) (FusionField.mScreenWidth * 0.18f + 0.5f),
                (int) (FusionField.mScreenHeight * 0.06f + 0.5f));
        if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0)
            lp = new RelativeLayout.LayoutParams(100, 48);
        lp.leftMargin = 12;
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // This button uses the same left-edge, vertically centered position as the back button.
        // Unlike the back button, it is not hidden, so if both are visible they overlap.
        topLayout.addView(cancleBtn, lp);

        //设置按钮
        TextView settingBtn = new TextView(activity);
        // This button has no text; its appearance comes entirely from the two background images
        // passed to MySelector.newSelector.
        settingBtn.setId(SETTING_BTN_ID);
        settingBtn.setGravity(Gravity.CENTER);
        settingBtn.setBackgroundDrawable(MySelector.newSelector(activity,
                MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000stting_btn"),
                MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000stting_btn_sel"),
                null, null));
        lp = new RelativeLayout.LayoutParams(
                (int) (FusionField.mScreenWidth * 0.18f + 0.5f),
                (int) (FusionField.mScreenHeight * 0.06f + 0.5f));
        if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0)
            lp = new RelativeLayout.LayoutParams(100, 48);
        // The button is right-aligned with a 12 px right margin, matching the 12 px left margin of
        // the left-side buttons.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.rightMargin = 12;
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        topLayout.addView(settingBtn, lp);
        return topLayout;
    }
}
