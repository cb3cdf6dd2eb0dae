/*
 * Asks the user to confirm signing out. Cancel only closes the screen. OK clears the stored user
 * and password, saves that state and resets the member id to the device uid. It then blanks
 * LOGIN_MEMBERID, registers the push alias again and logs out of QQ before returning OK.
 */
package com.zentevio.apps.member.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.jpush.util.JpushSetUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.Tencent;

/**
 * 设置账户
 * 
 */
@ContentView(R.layout.dl_member_account)
public class MemberAccountDialog extends  BaseActivity {

	/**
	 * Result code that ok returns to the caller.
	 */
	public static final int OK = 100;
	public static final int CANCEL = 101;
	
	public View createContentView() {
		return null;
	}

	@ViewInject(R.id.dl_account_ok)
	private Button okButton;

	@ViewInject(R.id.dl_account_cancel)
	private Button cancelButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		okButton.setText(getResources().getString(R.string.ok));
		cancelButton.setText(getResources().getString(R.string.cancel));
	}

	@OnClick(R.id.dl_account_cancel)
	public void cancel(View v) {
		finish();
	}

	@OnClick(R.id.dl_account_ok)
	public void ok(View v) {
		// Both values are cleared before saveLoginData so that the saved state holds no signed-in
		// user.
		memberState.setGbsUserBean(null);
		memberState.setLoginPsw(null);
		memberState.saveLoginData(getApplicationContext());
		SharedPreferences pre = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// AppData.memberId and the inherited memberId both get the device uid.
		AppData.memberId = memberId = SystemUtils.getDeviceUid(this);

		SharedPreferences.Editor editor = pre.edit();
		editor.putString("LOGIN_MEMBERID", "");
		// commit() writes synchronously, so initTvRightWord below already reads the blank id.
		editor.commit();

		// Since LOGIN_MEMBERID is now empty, the tag is passed on unchanged as an empty string.
		initTvRightWord();

        // New instances for the same APP_ID as LoginPage, so its QQ session is the one logged out.
        Tencent mTencent = Tencent.createInstance(LoginPage.APP_ID, getApplicationContext());
        QQAuth mQQAuth = QQAuth.createInstance(LoginPage.APP_ID, getApplicationContext());
        mTencent.logout(getApplicationContext());
        mQQAuth.logout(getApplicationContext());
		setResult(OK, null);
		finish();
	}

	private void initTvRightWord() {
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
		String sn = pre.getString("LOGIN_MEMBERID", null);
		String tag = sn;
		if (!TextUtils.isEmpty(sn)) {
			tag = tag.replaceAll("@", "");
			tag = tag.replaceAll("\\.", "");
		}

		JpushSetUtils set = new JpushSetUtils(tag,
				this, SystemUtils.getDeviceUid(this));
		set.setAliasTag();
	}
}
