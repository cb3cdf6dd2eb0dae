/*
 * Single click handler for the settings screen that branches on the clicked view's id. Each branch
 * either starts another screen, opens a dialog, starts an update check or opens a mail app, and
 * several branches also log a MobclickAgent event. Ids not listed do nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.PhoneDialog;
import com.zentevio.apps.home.activity.TipsActivity;
import com.zentevio.apps.member.activity.MemberAccountDialog;
import com.zentevio.apps.setting.activity.AboutPageActivity;
import com.zentevio.apps.setting.activity.FeedbackPage;
import com.zentevio.apps.setting.activity.SettingActivity;
import com.zentevio.apps.setting.activity.SettingQzoneActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.text.SimpleDateFormat;

public class SettingPageClickListener implements View.OnClickListener {
	
	final SettingActivity activity;
	
	public SettingPageClickListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent;
		switch (v.getId()) {
		case R.id.btnUpdate:
			// The update check only starts here; its outcome is reported later through an update
			// listener.
			UmengUpdateAgent.update(activity);
			MobclickAgent.onEvent(activity, "more-updates");
			break;
		case R.id.menuWeixin:
			mIntent = new Intent(v.getContext(), SettingQzoneActivity.class);
			activity.startActivity(mIntent);
			MobclickAgent.onEvent(activity, "more_qq");
			break;
		case R.id.btnGuidePage:
			mIntent = new Intent(v.getContext(), TipsActivity.class);
			// TipsActivity receives the int extra type set to 1.
			mIntent.putExtra("type", 1);
			activity.startActivity(mIntent);
			break;
		case R.id.btnAbout:
			mIntent = new Intent(v.getContext(), AboutPageActivity.class);
			activity.startActivity(mIntent);
			MobclickAgent.onEvent(activity, "more-aboutus");
			break;
		case R.id.btnFeedback:
			Intent it0 = new Intent(v.getContext(), FeedbackPage.class);
			activity.startActivity(it0);
			MobclickAgent.onEvent(activity, "more-feedback");
			break;
		case R.id.btnRateInUM:
			// showDialog is the activity's managed-dialog call, so the dialog with id 1 is built
			// by the activity's own onCreateDialog.
			activity.showDialog(1);
			break;
		case R.id.setting_hotline_contact:
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("mailto:support@travel.example"));
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mmZ");
			// resolveActivity returns null when no installed app handles the mailto intent; the
			// else branch then shows a long toast saying no mail app is available and asking the
			// user to install one.
			if (intent.resolveActivity(activity.getPackageManager()) != null) {
				activity.startActivity(intent);
			} else {
				activity.toastLong("没有可用的邮件软件，请先安装可用邮件软件！");
			}
			break;
		case R.id.statement:
			// The account dialog opens only for a logged-in user, with request code 102 for its
			// result; otherwise a short toast says the user has not logged in.
			if (SettingActivity.getLoginInfo().isLogin(activity)) {
				Intent intent1 = new Intent();
				intent1.setClass(activity, MemberAccountDialog.class);
				activity.startActivityForResult(intent1, 102);
			} else {
				activity.toastShort("用户未曾登录");
			}
			break;
		case R.id.tvPhone:
			// PhoneDialog is built with the activity and a null second argument, then shown at
			// once.
			new PhoneDialog(activity, null).show();
			MobclickAgent.onEvent(activity, "home-telephone");
			break;
		default:
			break;
		}
	}
	
}
