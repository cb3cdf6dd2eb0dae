/*
 * Wraps android.util.Log at the error, warning, info, debug and verbose levels, framing each
 * message with dashes. Every method checks the ENABLED constant, which is false here, so no call
 * logs anything until it is changed.
 */
package com.brilavia.tools.log;

import android.util.Log;

/**
 * 输出日志，可以简单的在此处修改ENABLED常量，统一开启或者关闭日志打印
 */
public class LogUtil {

    private static final boolean ENABLED = false;

    public static void e(String tag, String msg, Throwable tr) {
        if (ENABLED) {
            Log.e(tag, "----------" + msg + "----------", tr);
        }
    }

    public static void w(String tag, String msg) {
        if (ENABLED) {
            Log.w(tag, "----------" + msg + "----------");
        }
    }

    public static void i(String tag, String msg) {
        if (ENABLED) {
            Log.i(tag, "----------" + msg + "----------");
        }
    }

    public static void d(String tag, String msg) {
        if (ENABLED) {
            Log.d(tag, "----------" + msg + "----------");
        }
    }

    public static void v(String tag, String msg) {
        if (ENABLED) {
            Log.v(tag, "----------" + msg + "----------");
        }
    }

}
