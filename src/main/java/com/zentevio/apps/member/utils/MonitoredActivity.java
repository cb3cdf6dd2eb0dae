/*
 * Lets helper objects hear when this activity starts, stops or is destroyed. Listeners register
 * through addLifeCycleListener, and each lifecycle override calls them after the framework's own
 * handling. LifeCycleAdapter supplies empty callbacks, so a listener overrides only the ones it
 * needs.
 */
package com.zentevio.apps.member.utils;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 可监听生命周期的 Activity
 */
public class MonitoredActivity extends Activity {

	private final ArrayList<LifeCycleAdapter> listeners = new ArrayList<LifeCycleAdapter>();

	public void addLifeCycleListener(LifeCycleAdapter listener) {
		// Duplicates are skipped by equals, so a listener added twice is called only once per
		// event.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeLifeCycleListener(LifeCycleAdapter listener) {
		listeners.remove(listener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Iterates over a copy, so a listener may remove itself or others during its callback
		// without breaking the loop.
		for (LifeCycleAdapter listener : new ArrayList<LifeCycleAdapter>(listeners)) {
			listener.onActivityDestroyed(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (LifeCycleAdapter listener : new ArrayList<LifeCycleAdapter>(listeners)) {
			listener.onActivityStarted(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (LifeCycleAdapter listener : new ArrayList<LifeCycleAdapter>(listeners)) {
			listener.onActivityStopped(this);
		}
	}

	/**
	 * 生命周期回调，默认什么都不做
	 */
	public static class LifeCycleAdapter {
		public void onActivityDestroyed(MonitoredActivity activity) {
		}

		public void onActivityStarted(MonitoredActivity activity) {
		}

		public void onActivityStopped(MonitoredActivity activity) {
		}
	}
}
