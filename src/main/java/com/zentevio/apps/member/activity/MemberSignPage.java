/*
 * Shows the result of a check-in. The caller passes a "sign" extra: the value "sign" shows the
 * already-signed status and opens MemberSignDialog on top, while any other value shows the success
 * status. From here the user can open MemberSignDetailPage, which replaces this page, or go back,
 * which reports RESULT_OK.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import unnamed.SignPageCloseListener;

@ContentView(R.layout.member_sign_page)
public class MemberSignPage extends BaseActivity {

    @ViewInject(R.id.member_sign_status_text)
    private TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        setTitle(R.string.member_sign_text);
        View.OnClickListener backListener = new SignPageCloseListener(this);
        initTitleBackView(backListener);
        // getExtras() returns null when the intent carries no extras, which makes this line throw,
        // so callers must always put the sign extra.
        String flag = getIntent().getExtras().getString("sign");
        if ("sign".equals(flag)) {
            statusText.setText("已签到");
            startActivity(new Intent(this, MemberSignDialog.class));
        } else {
            statusText.setText("签到成功");
        }
    }

    @OnClick(R.id.member_sign_detail_btn)
    public void signDetail(View view) {
        startActivity(new Intent(this, MemberSignDetailPage.class));
        finish();
    }

    public View createContentView() {
        return null;
    }

    /**
     * Back sets RESULT_OK and finishes, and the event is then still passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
