package org.cocos2dx.javascript;

import android.util.Log;

public class Logs {
    // The build's debug switch: while it is true, AnalyticsManager sends no events.
    private static final boolean DEBUG = false;

    public static boolean isDebug() {
        return DEBUG;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
