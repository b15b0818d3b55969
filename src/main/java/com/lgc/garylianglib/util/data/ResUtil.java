package com.lgc.garylianglib.util.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Resources read through the application context, for code that has no context of its own.
 * The application calls {@link #init(Context)} once in its onCreate.
 */
public class ResUtil {

    private static Context context;

    /**
     * Keeps the application context of the given context.
     */
    public static void init(Context context) {
        ResUtil.context = context.getApplicationContext();
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * The string resource resId formatted with args.
     */
    public static String getFormatString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
