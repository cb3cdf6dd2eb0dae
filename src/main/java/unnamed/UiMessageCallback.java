/*
 * Renders the activity's spikeCountdownSeconds as days plus hh:mm:ss and shows it after the
 * message's "info" string in the first show-info text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.home.activity.HomeActivity;
import com.lidroid.xutils.util.LogUtils;

public class UiMessageCallback implements Handler.Callback {
	final HomeActivity activity;

	public UiMessageCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		String info = msg.getData().getString("info");

		// For example, 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second, shown as
		// 1天01:01:01. Days are never zero-padded.
		long day = activity.spikeCountdownSeconds / (24 * 60 * 60);
		long hour = (activity.spikeCountdownSeconds % (24 * 60 * 60))
				/ (60 * 60);
		long minute = (activity.spikeCountdownSeconds % (24 * 60 * 60))
				% (60 * 60) / 60;
		long second = (activity.spikeCountdownSeconds % (24 * 60 * 60))
				% (60 * 60) % 60;
		String hourNew = String.valueOf(hour > 9 ? hour : "0" + hour);
		String minuteNew = String.valueOf(minute > 9 ? minute : "0" + minute);
		String secondNew = String.valueOf(second > 9 ? second : "0" + second);

		HomeActivity.getFirstShowInfoText(activity).setText(info + day
				+ "天" + hourNew + ":" + minuteNew + ":" + secondNew);
		LogUtils.e(day + "天" + hour + ":" + minute + ":" + second);
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}
};
