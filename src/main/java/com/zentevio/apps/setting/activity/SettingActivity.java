/*
 * Settings tab screen. onCreate injects annotated handlers with xUtils, sets the layout and title,
 * and wires each menu row to one shared click listener. It also turns off the Umeng automatic
 * update popup and registers an update listener built on this activity. onCreateDialog builds the
 * language and logout dialogs by integer id, and the chosen language value is saved in default
 * shared preferences. A back press has to be repeated within two seconds to finish, and
 * onActivityResult returns to the first tab after a logout.
 */
package com.zentevio.apps.setting.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.home.activity.PhoneDialog;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.MemberAccountDialog;
import com.zentevio.apps.member.utils.MemberState;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import unnamed.SettingPageClickListener;
import unnamed.SettingUpdateListener;
import unnamed.LanguageSelectListener;
import unnamed.DialogDismissListener;
import unnamed.LogoutConfirmListener;

/** 设置 */
public class SettingActivity extends BaseActivity {
	/** 再按一次退出 */
	private long lastBackPressTime;
	/** 语言设置 */
	public static final String LOCALE_DEFAULT = "com.zentevio.apps.LOCALE_DEFAULT";
	private RelativeLayout guidePageItem = null;
	private RelativeLayout rateItem = null;
	private RelativeLayout feedbackItem = null;
	private RelativeLayout aboutItem = null;
	private RelativeLayout dealItem = null;
	private RelativeLayout weixinItem = null;
	private RelativeLayout hotlineItem = null;
	private RelativeLayout statementItem = null;

	private TextView versionText;
	private RelativeLayout upgradeLayout;
	private TextView updateStatusText;
	public LinearLayout tvPhone;

	/** 再按一次退出提示操作 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// 判断是否是back键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
			// press at 10000 ms toasts and stores 10000. A second press at 11500 is 1500 ms later,
			// not over 2000, so finish runs. A press at 12500 instead would toast again and
			// restart the window.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
			handled = true;
		} else {

			// Every key other than back gets the default handling, and its result is returned
			// unchanged.
			handled = super.onKeyDown(keyCode, event);

		}
		return handled;
	}

	@Override
	public void onCreate(Bundle mSavedInstanceState) {
		super.onCreate(mSavedInstanceState);
		ViewUtils.inject(this);
		setContentView(R.layout.member_setting);
		setTitle("更多");
		initTvRightWord();
		
		// 关闭自动更新提示弹窗
		UmengUpdateAgent.setUpdateAutoPopup(false); 
		// With the automatic popup off, the update check result is left to this listener.
		UmengUpdateAgent.setUpdateListener(new SettingUpdateListener(this));
	}

	/**
	 * Dialog ids used by onCreateDialog; any other id falls through to the superclass.
	 */
	private static final int dialogLanguage = 1;
	private static final int dialogLogout = 2;

	/** 初始化菜单项 */
	private void initTvRightWord() {
		guidePageItem = (RelativeLayout) this.getViewById(R.id.btnGuidePage);
		guidePageItem.setOnClickListener(menuClickListener);

		rateItem = (RelativeLayout) this.getViewById(R.id.btnRateInUM);
		rateItem.setOnClickListener(menuClickListener);

		feedbackItem = (RelativeLayout) this.getViewById(R.id.btnFeedback);
		feedbackItem.setOnClickListener(menuClickListener);

		aboutItem = (RelativeLayout) this.getViewById(R.id.btnAbout);
		aboutItem.setOnClickListener(menuClickListener);

		dealItem = (RelativeLayout) this.getViewById(R.id.btnDeal);
		dealItem.setOnClickListener(menuClickListener);

		// 活动QQ群
		weixinItem = (RelativeLayout) this.getViewById(R.id.menuWeixin);
		weixinItem.setOnClickListener(menuClickListener);

		// 客服邮箱
		hotlineItem = (RelativeLayout) this
				.getViewById(R.id.setting_hotline_contact);
		hotlineItem.setOnClickListener(menuClickListener);

		// 版本号
		versionText = (TextView) this.getViewById(R.id.version);
		// The label is the cur_version string followed directly by the version name, or by "暂无"
		// when getVersion fails.
		versionText.setText(this.getString(R.string.cur_version) + getVersion());
		
		upgradeLayout = (RelativeLayout)this.getViewById(R.id.btnUpdate);
		upgradeLayout.setOnClickListener(menuClickListener);
		
		updateStatusText = (TextView)this.getViewById(R.id.status_upgrade);

		statementItem = (RelativeLayout) this.getViewById(R.id.statement);
		statementItem.setOnClickListener(menuClickListener);
		
		tvPhone = (LinearLayout)this.getViewById(R.id.tvPhone);
		tvPhone.setOnClickListener(menuClickListener);

	}

	/**
	 * Built when the object is created, before onCreate, so initTvRightWord can attach it to every
	 * row.
	 */
	private View.OnClickListener menuClickListener = new SettingPageClickListener(
			this);

	// 切换语言
	public static void setLocale(SettingActivity activity, int selected) {

		// A static bridge so outside callers can reach the private saveLocale; selected is stored
		// as given, with no range check.
		activity.saveLocale(selected);
	}

	private void saveLocale(int selected) {

		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(this).edit();
		editor.remove(LOCALE_DEFAULT);
		editor.putInt(LOCALE_DEFAULT, selected);
		// commit writes synchronously, so the value is stored by the time setLocale returns.
		editor.commit();
	}

	public String getVersion() {
		String version = "";
		// If the package lookup throws, the stack trace is printed and "暂无" is returned in place
		// of a version name.
		try {
			PackageManager pm = getPackageManager();
			PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {

			e.printStackTrace();
			version = "暂无";
		}

		return version;
	}

	public static MemberState getLoginInfo() {
		return memberState;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		if (id == dialogLanguage) {
			// 语言
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(R.string.setting_language_title);
			// On a tap, the listener receives the position of the tapped entry in supported_langs.
			builder.setItems(R.array.supported_langs, new LanguageSelectListener(this));

			dialog = builder.create();

		} else if (id == dialogLogout) {
			// 登出
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(R.string.member_notice);
			builder.setMessage(R.string.member_logout_confirm_tip);

			// Cancel and OK each get their own listener built on this activity.
			builder.setNegativeButton(R.string.setting_cancel, new DialogDismissListener(this));
			builder.setPositiveButton(R.string.setting_ok,
					new LogoutConfirmListener(this));
			dialog = builder.create();
		} else {

			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

	// 客服热线
	@OnClick({ R.id.tvPhone })
	public void phone(View view) {

		// The dialog is built with the application context, and the "home-telephone" analytics
		// event is recorded after it is shown. tvPhone also gets menuClickListener in
		// initTvRightWord.
		new PhoneDialog(getApplicationContext(), null).show();
		MobclickAgent.onEvent(getApplicationContext(), "home-telephone");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 102 with result MemberAccountDialog.OK counts as a finished logout. The
		// parent must be a TabMain, or the cast throws.
		if (requestCode == 102
				&& resultCode == MemberAccountDialog.OK) {
			toastShort("退出成功");
			((TabMain) getParent()).selectTab(0);

		}
	}
	
	
	
}
