package com.lgc.garylianglib.util.data;

/**
 * String.format for a pattern given as text or as a string resource.
 */
public class FormatUtils {

    /**
     * fmt formatted with args.
     */
    public static String format(String fmt, Object... args) {
        return String.format(fmt, args);
    }

    /**
     * The string resource resId formatted with args.
     */
    public static String format(int resId, Object... args) {
        return format(ResUtil.getString(resId), args);
    }
}
