package com.tornetra.common.utils;

import android.util.Log;

/**
 * Stand-in of the host SDK: its log, onto android.util.Log.
 */
public class AdLogUtil {
    private static final AdLogUtil LOG = new AdLogUtil();

    public static AdLogUtil Log() {
        return LOG;
    }

    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
