/*
 * Shows a message in a dialog with close and confirm buttons, where confirm opens LoginPage from
 * the given context and dismisses the dialog.
 */
package com.zentevio.apps.member.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;

public class MemberDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept from the constructor so that onClick can start LoginPage with it.
     */
    Context context ;
    private String message;
    private TextView messageText;

    public MemberDialog(Context context, String msg) {
        super(context,R.style.MemberDialog);
        this.context=context;
        this.message=msg;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.dl_member);

        messageText = (TextView) findViewById(R.id.tv_dl_member);
        messageText.setText(message);
        // Clicks on the message reach onClick's default branch and do nothing.
        messageText.setOnClickListener(this);

        ((ImageView) findViewById(R.id.dl_close)).setOnClickListener(this);
        ((Button) findViewById(R.id.dl_confirm)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dl_close:
                dismiss();
                break;

            case R.id.dl_confirm:

                Intent intent = new Intent(context,
                        LoginPage.class);
                context.startActivity(intent);
                // The dialog is dismissed after LoginPage has been started.
                dismiss();

                break;

            default:
                break;
        }
    }
}
