package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng social service. Plain: no share leaves the device; every share reports
 * "not done" (a status other than 200) to the given and the registered listeners, on the main
 * thread; asking a platform for its user's info answers "not signed in" (no info, status not 200);
 * signing in through a platform (doOauthVerify) is reported cancelled.
 */
public class UMSocialService {

	/** Status reported for a share: not done. */
	static final int NOT_DONE = -1;

	private final SocializeConfig config = new SocializeConfig();
	private final List<SnsPostListener> listeners = new ArrayList<SnsPostListener>();

	public SocializeConfig getConfig() {
		return config;
	}

	public void registerListener(SnsPostListener listener) {
		listeners.add(listener);
	}

	public void unregisterListener(SnsPostListener listener) {
		listeners.remove(listener);
	}

	public void postShareByCustomPlatform(Context context, String usid, String platform,
			UMShareMsg shareMsg, SnsPostListener listener) {
		final List<SnsPostListener> all = new ArrayList<SnsPostListener>(listeners);
		if (listener != null) {
			all.add(listener);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (SnsPostListener l : all) {
					l.onStart();
					// Platform and entity are always null here, where Umeng's listener gets the
					// platform that was shared to.
					l.onComplete(null, NOT_DONE, null);
				}
			}
		});
	}

	public void getPlatformInfo(Context context, SHARE_MEDIA platform, final UMDataListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onStart();
				listener.onComplete(NOT_DONE, null);
			}
		});
	}

	public void doOauthVerify(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onStart(platform);
				listener.onCancel(platform);
			}
		});
	}
}
