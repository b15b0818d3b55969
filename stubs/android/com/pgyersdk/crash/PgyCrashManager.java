/*
 * Stand-in for Pgyer's crash reporting (com.pgyersdk.crash.PgyCrashManager), a reporting service
 * not reachable from here. There is no server to send crashes to, so registering only records
 * that it was asked for, and crashes go to the log as usual.
 */
package com.pgyersdk.crash;

import android.util.Log;

/**
 * Crash reporting.
 */
public class PgyCrashManager {

    private static final String TAG = "PgyCrashManager";

    /**
     * Registers crash reporting.
     */
    public static void register() {
        Log.i(TAG, "register: no crash-report server here, crashes stay in the log");
    }
}
