/*
 * Builds, in code, the payment-result screen: a TopLayout title bar, then a ScrollView holding a
 * fixed-height result box with a logo and a message, followed by a confirm button below the box.
 * getPayResultLayout makes new views on each call, keeps no state, and returns the root for the
 * caller to attach. Each view gets an ID from the constants so that rules can refer to siblings
 * and callers can find the message and button later.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 支付结果父Layout
 * 
 */
public class PayResultLayout {
    /**
     * 顶部标题Layout ID
     */
    public static final int TOP_TITLE_LAYOUT_ID = 170001;
    /**
     * 滚动Layout
     */
    public static final int SCROLL_VIEW_ID = TOP_TITLE_LAYOUT_ID + 1;
    /**
     * 中间页面显示的支付结果相关信息的父Layout ID
     */
    public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = TOP_TITLE_LAYOUT_ID + 2;
    /**
     * 用于显示成功的Logo图片
     */
    public static final int MIDDLE_PAY_RESULT_LOGO_ID = TOP_TITLE_LAYOUT_ID + 3;
    /**
     * 用于显示成功与否的TextView ID
     */
    public static final int MIDDLE_PAY_RESULT_TEXT_ID = TOP_TITLE_LAYOUT_ID + 4;
    /**
     * 底部的确认按键ID
     */
    public static final int BOTTOM_SURE_BTN_ID = TOP_TITLE_LAYOUT_ID + 5;

    /**
     * 生成支付结果父Layout视图
     * 
     * @param activity
     *            传入当前的Activity
     */
    public RelativeLayout getPayResultLayout(Activity activity) {
        RelativeLayout rootLayout = new RelativeLayout(activity);
        // RootLayout背景
        Drawable bgDrawable = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg");
        rootLayout.setBackgroundDrawable(bgDrawable);

        /*
         * 顶部标题区域
         */
        TopLayout topLayout = new TopLayout();
        RelativeLayout topView = topLayout.getTopLayout(activity);
        // The title bar's ID is replaced so the ScrollView's BELOW rule can refer to it.
        topView.setId(TOP_TITLE_LAYOUT_ID);
        RelativeLayout.LayoutParams params_top = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        params_top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        rootLayout.addView(topView, params_top);

        /*
         * 为了避免文字过多超出屏幕范围，加入了滚动View
         */
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setId(SCROLL_VIEW_ID);
        RelativeLayout.LayoutParams params_scrollview = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height combined with BELOW the title makes the scroll area fill the space
        // under the bar.
        params_scrollview.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
        rootLayout.addView(scrollView, params_scrollview);

        RelativeLayout middleLayout = new RelativeLayout(activity);
        // A ScrollView takes a single child, so the box and the button both go into this
        // RelativeLayout.
        scrollView.addView(middleLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT));

        // 固定高度138
        RelativeLayout payResultLayout = new RelativeLayout(activity);
        payResultLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
        // The 20-px padding inside the box plus the 22-px margins outside it put the logo 42 px
        // from the content's left edge.
        payResultLayout.setPadding(20, 0, 20, 0);
        // The box has a fixed height of 138 px. The logo and the text both center vertically
        // within it, and longer text does not make the box taller.
        RelativeLayout.LayoutParams params_middle_payresult_layout = new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, 138);
        params_middle_payresult_layout.leftMargin = 22;
        params_middle_payresult_layout.rightMargin = 22;

        // With no position rule, the box sits at the top of the scroll content.
        middleLayout.addView(payResultLayout, params_middle_payresult_layout);

        // 下面显示一个Logo
        ImageView resultLogo = new ImageView(activity);
        resultLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
        Drawable resultLogoDrawable = MyGetPicture
            .getDrawablePicture(activity, FusionField.mResPath + "a00000pay_result_logo_img");
        // The image is set as the background, so under WRAP_CONTENT the drawable decides the
        // logo's size.
        resultLogo.setBackgroundDrawable(resultLogoDrawable);
        RelativeLayout.LayoutParams params_pay_result_logo = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        // Centered vertically within the 138-px box.
        params_pay_result_logo.addRule(RelativeLayout.CENTER_VERTICAL);
        payResultLayout.addView(resultLogo, params_pay_result_logo);

        TextView payResultText = new TextView(activity);
        payResultText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
        // %1$s is set raw, so it shows literally until a caller supplies formatted text.
        payResultText.setText("您已经成功支付%1$s感谢您使用快钱支付");
        payResultText.setTextSize(18.0F);
        payResultText.setGravity(Gravity.CENTER_VERTICAL);
        payResultText.setTextColor(0xff404040);
        RelativeLayout.LayoutParams params_pay_result_text = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);
        // The text fills the box's height to the right of the logo. With CENTER_VERTICAL gravity,
        // its lines sit centered in the 138 px.
        params_pay_result_text.addRule(RelativeLayout.RIGHT_OF, MIDDLE_PAY_RESULT_LOGO_ID);
        // 12-px gap between the logo and the message.
        params_pay_result_text.leftMargin = 12;
        payResultLayout.addView(payResultText, params_pay_result_text);

        // 底部输出确认按键
        Button sBtn = new Button(activity);
        sBtn.setId(BOTTOM_SURE_BTN_ID);
        sBtn.setText("确定");
        sBtn.setTextSize(20.0F);
        sBtn.setTextColor(MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6));
        // A state-list background that MySelector.newSelector builds from the normal, pressed and
        // grey images, with null in the third slot.
        sBtn.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity,
            FusionField.mResPath + "a00000bottom"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
            + "a00000bottom_press"), null, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
            + "a00000bottom_grey")));
        RelativeLayout.LayoutParams params_pay_result_sbtn = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        // Edges aligned to the box's margins rather than its padding, so the button is as wide as
        // the box and sits 22 px in from each side.
        params_pay_result_sbtn.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_PAY_RESULT_LAYOUT_ID);
        params_pay_result_sbtn.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_PAY_RESULT_LAYOUT_ID);
        params_pay_result_sbtn.addRule(RelativeLayout.BELOW, MIDDLE_PAY_RESULT_LAYOUT_ID);
        // The button starts 22 px below the result box.
        params_pay_result_sbtn.topMargin = 22;
        middleLayout.addView(sBtn, params_pay_result_sbtn);
        // The root is returned unattached for the caller to place.
        return rootLayout;
    }
}
