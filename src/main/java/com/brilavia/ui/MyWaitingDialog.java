/*
 * Builds a blocking progress dialog. create assembles a grey RelativeLayout with a spinner and a
 * message placed to its right, shows an AlertDialog, swaps that layout in and makes the dialog
 * non-cancelable. setMsg changes the text only after create has run, because messageView is null
 * until then.
 */
package com.brilavia.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;

/**
 * 初始化提示
 */
public class MyWaitingDialog
{
    private Context context;
    /**
     * Fixed id on the spinner, so the message can be placed RIGHT_OF it within the same layout.
     */
    private static final int PROGRESS_BAR_ID = 108000;
    private TextView messageView;

    public MyWaitingDialog(Context context)
    {
        this.context = context;
    }

    public void setMsg(String msg)
    {
        // Calls made before create are ignored.
        if (messageView != null)
        {
            messageView.setText(msg);
        }
    }

    public AlertDialog create()
    {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setBackgroundColor(Color.GRAY);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setId(PROGRESS_BAR_ID);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.leftMargin = 16;
        progressParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layout.addView(progressBar, progressParams);

        messageView = new TextView(context);
        messageView.setTextColor(Color.BLACK);
        messageView.setText("订单初始化中，请稍候...");
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        messageView.setGravity(Gravity.CENTER_VERTICAL);
        messageParams.leftMargin = 16;
        messageParams.addRule(RelativeLayout.RIGHT_OF, PROGRESS_BAR_ID);
        layout.addView(messageView, messageParams);

        // The dialog takes 80% of the screen width and 30% of the height, rounded; e.g. 480x800
        // gives 384x240. If either screen dimension is still 0, a fixed 400x260 is used instead.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (FusionField.mScreenWidth * 0.8f + 0.5f), (int) (FusionField.mScreenHeight * 0.3f + 0.5f));
        if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0)
        {
            layoutParams = new RelativeLayout.LayoutParams(400, 260);
        }

        // The dialog is shown first and its content is then replaced with the custom layout. Back
        // and outside taps cannot close it, so the caller has to dismiss it.
        AlertDialog mAlertDialog = new AlertDialog.Builder(context).show();
        mAlertDialog.setContentView(layout, layoutParams);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        return mAlertDialog;
    }
}
