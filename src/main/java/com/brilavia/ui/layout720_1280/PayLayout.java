/*
 * Builds, in code, the SMS-verification payment screen: a TopLayout title bar at the top, and
 * below it a ScrollView holding a prompt, a row with a six-digit numeric code input beside a
 * send-code button, a confirm button, and two small note texts. getPayLayout creates new views on
 * each call, holds no state, and returns the root for the caller to attach. The public ID
 * constants are set on the views so callers can look them up, and the relative rules inside refer
 * to the same IDs, so each must stay unique within its parent. The widths in the input row are
 * computed from FusionField.mScreenWidth, which must hold the real screen width before this method
 * runs.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 支付父Layout
 * 
 */
public class PayLayout {
    /**
     * 顶部标题Layout ID
     */
    public static final int TOP_TITLE_LAYOUT_ID = 160001;
    /**
     * 滚动Layout
     */
    public static final int SCROLL_VIEW_ID = TOP_TITLE_LAYOUT_ID + 1;
    /**
     * 这是短信支付要显示的的顶部提醒文字ID
     */
    public static final int TOP_TEXT_LAYOUT_ID = TOP_TITLE_LAYOUT_ID + 2;
    /**
     * 中间的短信验证码输入框及获取按钮的外层LAYOUT
     */
    public static final int MIDDLE_SMS_INPUT_LAYOUT_ID = TOP_TITLE_LAYOUT_ID + 3;
    /**
     * 短信验证码输入编辑框ID
     */
    public static final int MIDDLE_SMS_INPUT_EDITTEXT_ID = TOP_TITLE_LAYOUT_ID + 4;
    /**
     * 中间的获取短信验证码按钮
     */
    public static final int MIDDLE_GET_SMS_BTN_ID = TOP_TITLE_LAYOUT_ID + 5;
    /**
     * 短信验证码清空按键
     */
    public static final int SMS_CODE_CLEAR_BTN_ID = TOP_TITLE_LAYOUT_ID + 7;
    /**
     * 目前确定支付的按键ID
     */
    public static final int BOTTOM_PAY_BTN_ID = TOP_TITLE_LAYOUT_ID + 6;
    /**
     * 首次支付需开通工行E支付的提示文字ID
     */
    public static final int GONGSHANG_FAQ_LABLE_ID = TOP_TITLE_LAYOUT_ID + 8;
    /**
     * "点此开通"文字按钮ID
     */
    public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 1600010;

    /**
     * 生成短信验证支付的视图
     * 
     * @param activity
     *            传入当前的Activity
     */
    public RelativeLayout getPayLayout(Activity activity) {
        // Root container. The title bar and the scroll area are placed in it by rules, not by the
        // order in which they are added.
        RelativeLayout rootLayout = new RelativeLayout(activity);
        // RootLayout背景
        Drawable bgDrawable = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg");
        // Full-screen background image, loaded from FusionField.mResPath joined with the image
        // name.
        rootLayout.setBackgroundDrawable(bgDrawable);

        /*
         * 顶部标题区域
         */
        TopLayout topLayout = new TopLayout();
        // TopLayout builds the title bar. Its ID is replaced here so the ScrollView's BELOW rule
        // can point at it.
        RelativeLayout topView = topLayout.getTopLayout(activity);
        topView.setId(TOP_TITLE_LAYOUT_ID);
        RelativeLayout.LayoutParams params_top = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_TOP with TRUE pins the bar to the top; the bar's height wraps its content.
        params_top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        rootLayout.addView(topView, params_top);

        /*
         * 为了避免文字过多超出屏幕范围，加入了滚动View
         */
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setId(SCROLL_VIEW_ID);
        RelativeLayout.LayoutParams params_scrollview = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height combined with BELOW the title makes the scroll area fill everything
        // from under the bar to the root's bottom.
        params_scrollview.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
        rootLayout.addView(scrollView, params_scrollview);

        RelativeLayout middleLayout = new RelativeLayout(activity);
        // A ScrollView accepts only one direct child, so all scrolling content goes into this
        // single RelativeLayout.
        scrollView.addView(middleLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT));

        TextView topAlertText = new TextView(activity);
        topAlertText.setId(TOP_TEXT_LAYOUT_ID);
        topAlertText.setGravity(Gravity.CENTER_VERTICAL);
        // %1$s is a format slot. The string is set raw here, so the placeholder shows literally
        // until a caller supplies formatted text.
        topAlertText.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证");
        topAlertText.setTextColor(0xff404040);
        topAlertText.setTextSize(18.0F);
        RelativeLayout.LayoutParams params_scrollview_child_topalert = new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // These 22-px side margins define the content column. Later rows align to this text's
        // edges instead of repeating the margins.
        params_scrollview_child_topalert.leftMargin = 22;
        params_scrollview_child_topalert.topMargin = 10;
        params_scrollview_child_topalert.rightMargin = 22;
        middleLayout.addView(topAlertText, params_scrollview_child_topalert);

        // 短信验证码输入框及获取按钮的外层Layout
        RelativeLayout smsInputLayout = new RelativeLayout(activity);
        smsInputLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
        // The row has a fixed height of 82 px; its children use MATCH_PARENT height to fill it.
        RelativeLayout.LayoutParams params_middle_src_input_layout = new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, 82);
        // 左右与提示文字对齐
        params_middle_src_input_layout.addRule(RelativeLayout.ALIGN_LEFT, topAlertText.getId());
        // ALIGN_LEFT and ALIGN_RIGHT against the prompt stretch the row to the prompt's width.
        // getId() returns the constant only because setId ran first; otherwise it would be
        // View.NO_ID.
        params_middle_src_input_layout.addRule(RelativeLayout.ALIGN_RIGHT, topAlertText.getId());
        params_middle_src_input_layout.topMargin = 30; // 和上面内容的距离
        // The row starts 30 px below the prompt.
        params_middle_src_input_layout.addRule(RelativeLayout.BELOW, topAlertText.getId());
        middleLayout.addView(smsInputLayout, params_middle_src_input_layout);

        // 使用一个借用函数来生成短信验证码的输入框
        View smsEdittext = CommonUtils.getInputEditText(activity, new InputFilter[] { new InputFilter.LengthFilter(
            6) }, MIDDLE_SMS_INPUT_EDITTEXT_ID, SMS_CODE_CLEAR_BTN_ID, EditorInfo.TYPE_CLASS_NUMBER, "输入验证码",
            null, "a00000single_input_bg_img");
        // The input from CommonUtils.getInputEditText gets a 6-character LengthFilter, a numeric
        // input type, its own ID and the clear-button ID, a hint, and a background image name. Its
        // width is half the screen minus 26 px, for example 720 / 2 - 26 = 334 px; integer
        // division drops the half pixel on odd widths.
        RelativeLayout.LayoutParams params_sms_input_layout = new RelativeLayout.LayoutParams(FusionField.mScreenWidth / 2 - 26,
            LayoutParams.MATCH_PARENT); // 设置大小.
        // With no position rule, the input sits at the row's left edge.
        smsInputLayout.addView(smsEdittext, params_sms_input_layout);

        /*
         * 下面动态生成一个获取短信验证码的按钮.
         */
        Button dynamicSmsBtn = new Button(activity);
        // Callers find the send-code button by this ID to handle taps; no listener is set here.
        dynamicSmsBtn.setId(MIDDLE_GET_SMS_BTN_ID);
        dynamicSmsBtn.setText("获取短信验证码");
        dynamicSmsBtn.setTextSize(18.0F);
        // Text colors are built from three white entries and one grey one.
        ColorStateList csl = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);
        dynamicSmsBtn.setTextColor(csl);
        // 调用newSelector函数针对当前的button生成不同状态的drawable.
        MySelector.newSelector(activity,
            MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom"), MyGetPicture
                .getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_press"), null, MyGetPicture
                .getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_grey"));
        Drawable dDrawable = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_grey");
        // The send-code button's background is the single grey image, a plain drawable rather than
        // a state list.
        dynamicSmsBtn.setBackgroundDrawable(dDrawable);
        RelativeLayout.LayoutParams params_sms_get_code_btn_layout = new RelativeLayout.LayoutParams(
            FusionField.mScreenWidth / 2 - 26, LayoutParams.MATCH_PARENT);
        // This uses the same computed width as the input and is pinned to the row's right edge.
        // For example, if the row is 676 px wide (720 minus the two 22-px margins), the two 334-px
        // halves leave 8 px between them.
        params_sms_get_code_btn_layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        smsInputLayout.addView(dynamicSmsBtn, params_sms_get_code_btn_layout);

        // 动态生成确定支付
        Button payBtn = new Button(activity);
        // Callers find the confirm button by this ID.
        payBtn.setId(BOTTOM_PAY_BTN_ID);
        payBtn.setText("确定支付");
        payBtn.setTextSize(22.0F);
        ColorStateList cBtnsl = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);
        payBtn.setTextColor(cBtnsl);
        // This background is a state list that MySelector.newSelector builds from the normal,
        // pressed and grey images, with null in the third slot.
        payBtn.setBackgroundDrawable(MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity,
            FusionField.mResPath + "a00000bottom"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
            + "a00000bottom_press"), null, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
            + "a00000bottom_grey")));
        RelativeLayout.LayoutParams params_bottom_pay_layout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        // Matching the prompt's left and right edges gives the pay button the same width as the
        // prompt and the input row.
        params_bottom_pay_layout.addRule(RelativeLayout.ALIGN_LEFT, topAlertText.getId()); // 使支付按钮宽度和上面的控件一致
        params_bottom_pay_layout.addRule(RelativeLayout.ALIGN_RIGHT, topAlertText.getId());
        // BELOW the input row by its ID, which was set earlier so that getId() returns
        // MIDDLE_SMS_INPUT_LAYOUT_ID.
        params_bottom_pay_layout.addRule(RelativeLayout.BELOW, smsInputLayout.getId());
        // 32-px gap between the input row and the pay button.
        params_bottom_pay_layout.topMargin = 32;
        middleLayout.addView(payBtn, params_bottom_pay_layout);

        // 用于在工行银行卡首次使用该功能提示中间的注释说明文字.
        TextView NoteText = new TextView(activity);
        // Callers find this note by GONGSHANG_FAQ_LABLE_ID.
        NoteText.setId(GONGSHANG_FAQ_LABLE_ID);
        NoteText.setGravity(Gravity.CENTER_VERTICAL);
        // The first half of a two-part note; the coloured text added below continues it on the
        // next line.
        NoteText.setText("注：首次支付请确认已开通工行E支付，如果未开通");
        NoteText.setTextColor(0xff404040);
        NoteText.setTextSize(12.0F);
        RelativeLayout.LayoutParams params_noteText = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        params_scrollview_child_topalert.leftMargin = 16;
        params_scrollview_child_topalert.topMargin = 10;
        params_scrollview_child_topalert.rightMargin = 16;
        // The note is placed under the pay button and stretched to its edges. params_noteText has
        // no top margin, so the note sits directly against the button.
        params_noteText.addRule(RelativeLayout.BELOW, payBtn.getId());
        params_noteText.addRule(RelativeLayout.ALIGN_LEFT, payBtn.getId()); // 使控件宽度和上面的控件一致
        params_noteText.addRule(RelativeLayout.ALIGN_RIGHT, payBtn.getId()); // 使控件宽度和上面的控件一致
        middleLayout.addView(NoteText, params_noteText);

        // 工行E支付"点此开通"文字.
        TextView floatBtn = new TextView(activity);
        // Unlike the other IDs here, this constant is not derived from TOP_TITLE_LAYOUT_ID.
        floatBtn.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
        floatBtn.setGravity(Gravity.CENTER_VERTICAL);
        floatBtn.setText("点此开通");
        // A colour distinct from the grey note text. This is a plain TextView with no click
        // handler attached in this method.
        floatBtn.setTextColor(0xff6699cc);
        floatBtn.setTextSize(12.0F);
        RelativeLayout.LayoutParams params_floatBtn = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        // Stacked directly under the note and given the same left and right edges, so the two
        // lines read as one block.
        params_floatBtn.addRule(RelativeLayout.BELOW, NoteText.getId());
        params_floatBtn.addRule(RelativeLayout.ALIGN_LEFT, NoteText.getId()); // 使控件宽度和上面的控件一致
        params_floatBtn.addRule(RelativeLayout.ALIGN_RIGHT, NoteText.getId()); // 使控件宽度和上面的控件一致
        middleLayout.addView(floatBtn, params_floatBtn);

        // The root is returned unattached; the caller adds it to a window or parent.
        return rootLayout;

    }
}
