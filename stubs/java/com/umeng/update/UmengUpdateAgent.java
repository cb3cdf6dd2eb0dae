package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Umeng update agent. Plain: every update check answers "no update" (status 1)
 * to the registered listener, on the main thread; there is never a dialog to show.
 */
public class UmengUpdateAgent {

	/** Status the listener gets: 1 = no update. */
	static final int NO_UPDATE = 1;

	private static UmengUpdateListener listener;

	/**
	 * The argument is ignored here, where in Umeng it chooses whether the update dialog pops up by
	 * itself.
	 */
	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(Context context) {
		final UmengUpdateListener l = listener;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					l.onUpdateReturned(NO_UPDATE, null);
				}
			});
		}
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
