/*
 * Stand-in for the JPush push client (cn.jpush.android.api.JPushInterface). There is no push
 * server here, so setting an alias only records it in the log.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * The one JPush call the app makes.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";

    /**
     * Records alias, with sequence, in the log as this device's push alias.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias sequence=" + sequence + " alias=" + alias);
    }
}
