/*
 * Debug logging helpers that write to logcat under the TimesSquare tag; logFormat applies
 * String.format first.
 */
package unnamed;

import android.util.Log;

public final class TimesSquareLog {
	  public static final boolean DEBUG = true;

	  TimesSquareLog() {
	  }

	  public static void log(String log) {
	    Log.d("TimesSquare", log);
	  }

	  public static void logFormat(String str, Object... args) {
	    log(String.format(str, args));
	  }
	}
