/*
 * Builds a modal alert dialog entirely in code. It is a relative layout with an asset background
 * image, a centred message and an OK button pinned to the bottom. Sizes and margins are fractions
 * of the screen size in FusionField, with fixed pixel fallbacks when either dimension is zero. The
 * views exist only after create() runs, so the setters take effect only when called after it.
 * create() shows the dialog before filling it and gives the OK button a listener that dismisses
 * it.
 */
package com.brilavia.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;

import unnamed.DialogDismissListener2;

public class MyErrorDialog {
    private Context context; // 上下文
    private TextView titleView;
    private TextView msgView;
    private Button okButton;
    private Button cancelButton;

    /**
     * Fixed ids let create() find the OK button again through the dialog's own view tree.
     */
    private static final int okButtonId = 109000;
    private static final int msgViewId = 109001;

    /**
     ** 对话框构造器<br>
     * @param context
     *            上下文环境
     */
    public MyErrorDialog(Context context) {
        // Only the context is kept here. Every view is built later in create().
        this.context = context;
    }

    /**
     * 设置标题文本<br>
     * @param text
     *            文本
     */
    public void setTitle(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /**
     * 设置信息文本<br>
     * @param text
     *            文本
     */
    public void setMsg(String text) {
        // msgView is null until create() assigns it, so a call made before then is silently
        // ignored.
        if (msgView != null) {
            msgView.setText(text);
        }
    }

    /**
     * 设置确认按钮文本<br>
     * @param text
     *            文本
     */
    public void setOkBtnText(String text) {
        if (okButton != null) {
            okButton.setText(text);
        }
    }

    /**
     * 设置取消按钮文本<br>
     * @param text
     *            文本
     */
    public void setCancelBtnText(String text) {
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
    }

    /**
     * 设置确认按钮点击事件<br>
     * @param listener
     *            点击事件监听器
     */
    public void setOkListener(android.view.View.OnClickListener listener) {
        // The button found by id in create() is this same view. Calling this after create()
        // therefore replaces the DialogDismissListener2 attached there.
        if (okButton != null) {
            okButton.setOnClickListener(listener);
        }
    }

    /**
     * 设置取消按钮点击事件<br>
     * @param listener
     *            点击事件监听器
     */
    public void setCancelListener(android.view.View.OnClickListener listener) {
        if (cancelButton != null) {
            cancelButton.setOnClickListener(listener);
        }
    }

    /**
     * 创建对话框
     */
    public AlertDialog create() {
        // 创建相对布局
        RelativeLayout rl = new RelativeLayout(context);
        // The image name gets ".png" appended and is loaded from assets through MyGetPicture's
        // shared cache.
        rl.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,
                FusionField.mResPath + "a00000tck"));

        // 信息
        msgView = new TextView(context);
        msgView.setId(msgViewId);
        msgView.setTextSize(16);
        msgView.setTextColor(Color.BLACK);
        msgView.setGravity(Gravity.CENTER);
        // 布局参数
        RelativeLayout.LayoutParams lpMsgView = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Each margin is 5% of screen height, rounded by adding 0.5 before truncating. Example: a
        // height of 800 gives 40.5, which truncates to 40 px.
        lpMsgView.bottomMargin = (int) ((FusionField.mScreenHeight * 0.05f) + 0.5f);
        lpMsgView.topMargin = (int) ((FusionField.mScreenHeight * 0.05f) + 0.5f);
        lpMsgView.leftMargin = (int) ((FusionField.mScreenHeight * 0.05f) + 0.5f);
        lpMsgView.rightMargin = (int) ((FusionField.mScreenHeight * 0.05f) + 0.5f);

        // An unknown screen size would give zero margins, so fixed pixel margins are used instead.
        if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
            lpMsgView.leftMargin = 40;
            lpMsgView.rightMargin = 40;
            lpMsgView.bottomMargin = 20;
            lpMsgView.topMargin = 20;
        }
        // 添加至相对布局
        rl.addView(msgView, lpMsgView);

        // 创建确认按钮
        okButton = new Button(context);
        okButton.setId(okButtonId);
        okButton.setText("确    定");
        okButton.setTextColor(Color.WHITE);
        okButton.setTypeface(Typeface.DEFAULT_BOLD);
        okButton.setTextSize(22f);
        // Normal and pressed use the same image. There is no focused image, and the grey image is
        // used for the window-focused state.
        StateListDrawable downBg = MySelector.newSelector(context, MyGetPicture
                .getDrawablePicture(context, FusionField.mResPath
                        + "a00000bottom"), MyGetPicture.getDrawablePicture(
                context, FusionField.mResPath + "a00000bottom"), null,
                MyGetPicture.getDrawablePicture(context, FusionField.mResPath
                        + "a00000bottom_grey"));
        okButton.setBackgroundDrawable(downBg);

        // 布局参数
        RelativeLayout.LayoutParams lpOkBtn = new RelativeLayout.LayoutParams(
                (int) ((FusionField.mScreenWidth * 0.4f) + 0.5f),
                (int) ((FusionField.mScreenHeight * 0.07f) + 0.5f));
        // The tests use ||, so a screen that is 240 wide or 320 tall takes the first branch even
        // if the other dimension differs. Example: 480x800 skips the first two tests and gets 192
        // px width with wrap-content height. A screen matching none of them keeps 22 sp text and a
        // height of 7% of the screen height.
        if (FusionField.mScreenWidth == 240 || FusionField.mScreenHeight == 320) {
            // 按钮字体
            okButton.setTextSize(16f);
            // 按钮参数
            lpOkBtn = new RelativeLayout.LayoutParams(
                    (int) ((FusionField.mScreenWidth * 0.4f) + 0.5f), 36);
        } else if ((FusionField.mScreenWidth == 320 || FusionField.mScreenHeight == 480)) {
            // 按钮字体
            okButton.setTextSize(18f);
            // 按钮参数
            lpOkBtn = new RelativeLayout.LayoutParams(
                    (int) ((FusionField.mScreenWidth * 0.4f) + 0.5f), 40);
        } else if ((FusionField.mScreenWidth >= 480 || FusionField.mScreenHeight >= 800)) {
            // 按钮字体
            okButton.setTextSize(22f);
            // 按钮参数
            lpOkBtn = new RelativeLayout.LayoutParams(
                    (int) ((FusionField.mScreenWidth * 0.4f) + 0.5f),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // The margins are set after the branches because each branch replaces lpOkBtn with a new
        // object.
        lpOkBtn.bottomMargin = (int) ((FusionField.mScreenHeight * 0.05f) + 0.5f);
        lpOkBtn.topMargin = (int) ((FusionField.mScreenHeight * 0.05f) + 0.5f);

        // With an unknown screen size, the width and height formulas above would be zero, so a 200
        // px wide button with 30 px margins is used.
        if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
            lpOkBtn = new RelativeLayout.LayoutParams(200,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lpOkBtn.bottomMargin = 30;
            lpOkBtn.topMargin = 30;
        }
        // The rules are added after the zero-size replacement so that they apply to whichever
        // params object is used.
        lpOkBtn.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Pinning to the bottom places the button below the message, which has no position rules
        // and sits at the top.
        lpOkBtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // 添加至画面
        rl.addView(okButton, lpOkBtn);

        // 对话框参数
        RelativeLayout.LayoutParams lpDlg = new RelativeLayout.LayoutParams(
                (int) ((FusionField.mScreenWidth * 0.8f) + 0.5f),
                (int) ((FusionField.mScreenHeight * 0.3f) + 0.5f));

        // Dialog size is 80% by 30% of the screen, for example 384x240 on 480x800. It falls back
        // to full width and 360 px when the size is unknown.
        if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
            lpDlg = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, 360);
        }

        // 创建对话框
        AlertDialog ad = new AlertDialog.Builder(context).show();
        // 设置对话框参数
        ad.setContentView(rl, lpDlg);
        // show() has already displayed the dialog, so its content is replaced while it is visible.
        // With both flags off, neither the back key nor an outside touch closes it.
        ad.setCanceledOnTouchOutside(false);
        ad.setCancelable(false);
        // Looked up through the dialog so the dismiss listener is attached to the button that is
        // actually shown.
        Button dialogOkButton = (Button) ad.findViewById(okButtonId);
        dialogOkButton
                .setOnClickListener(new DialogDismissListener2(this, ad));
        return ad;
    }

}
