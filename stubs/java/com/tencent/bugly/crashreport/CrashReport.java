package com.tencent.bugly.crashreport;

import java.util.Map;

/** Stand-in for Tencent Bugly crash reporting. Plain: nothing is collected or sent. */
public class CrashReport {

	/** Hook called when a crash is handled; the default adds no extra data. */
	public static class CrashHandleCallback {

		public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
				String errorMessage, String errorStack) {
			return null;
		}
	}
}
