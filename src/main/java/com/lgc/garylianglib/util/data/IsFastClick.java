package com.lgc.garylianglib.util.data;

/**
 * Lets through one click in a short time, so a quick second tap does not act twice.
 */
public class IsFastClick {

    /** Shortest time between two accepted clicks, in milliseconds. */
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /** Time of the last accepted click; 0 lets the next click through. */
    public static long lastClickTime;

    /**
     * True when the click is accepted, that is, the last accepted one was long enough ago.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
