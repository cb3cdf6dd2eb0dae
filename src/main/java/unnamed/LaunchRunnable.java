/*
 * Runs when the welcome screen is done. It opens the tips screen on first launch and the main tab
 * screen otherwise, then finishes the welcome activity so it leaves the back stack.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.home.activity.TipsActivity;
import com.zentevio.apps.home.activity.WelcomeActivity;

public class LaunchRunnable implements Runnable {
	final WelcomeActivity activity;

	public LaunchRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		if (WelcomeActivity.isFirstLaunch(activity)) {
			intent.setClass(activity, TipsActivity.class);
			SharedPreferences.Editor editor = WelcomeActivity.getPreferences(activity).edit();
			// The flag is written as false with commit, a synchronous write, before the tips
			// screen starts.
			editor.putBoolean("first_launch_for_tip", false);
			editor.commit();
		} else {
			intent.setClass(activity, TabMain.class);
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
