package com.lgc.garylianglib.util;

import android.util.Log;

/**
 * Short names for android.util.Log.
 */
public class L {

    /**
     * Logs msg as an error under tag.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Logs msg as a debug message under tag.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
