/*
 * Asks where a new profile picture should come from and reports the choice as the result code:
 * FROMlOCAL for the album, FROMCAMERA for the camera.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 更新头像
 *
 */

@ContentView(R.layout.ac_member_temp)
public class MemberChangePicPage extends BaseActivity {

    /**
     * These constants are used as result codes, not as request codes.
     */
    public static final int FROMCAMERA = 1;
    public static final int CANCEL = 2;
    public static final int FROMlOCAL = 3;

    public View createContentView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
    }

    @OnClick({R.id.tv_temp_address, R.id.tv_temp_camera, R.id.tv_temp_cancel})
    public void fromLocalBtn(View v) {
        switch (v.getId()) {
            case R.id.tv_temp_address:
                setResult(FROMlOCAL);
                break;
            case R.id.tv_temp_camera:
                setResult(FROMCAMERA);
                break;
            // Cancel ends up here without setResult, so the caller gets the default
            // RESULT_CANCELED (0), not CANCEL (2).
            default:
                break;
        }
        finish();
    }

    /**
     * The override has an empty body and no call to super, so results sent back to this screen are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
