/*
 * Stand-in for Tencent X5's CookieSyncManager (com.tencent.smtt.sdk.CookieSyncManager), which is
 * not served here: handed on to the system's android.webkit.CookieSyncManager.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Writes the web views' cookies to storage.
 */
public class CookieSyncManager {

    private static CookieSyncManager instance;

    private final android.webkit.CookieSyncManager manager;

    private CookieSyncManager(android.webkit.CookieSyncManager manager) {
        this.manager = manager;
    }

    /**
     * Must run before {@link #getInstance()}.
     */
    @SuppressWarnings("deprecation")
    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager(android.webkit.CookieSyncManager.createInstance(context));
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        return instance;
    }

    @SuppressWarnings("deprecation")
    public void sync() {
        manager.sync();
    }
}
