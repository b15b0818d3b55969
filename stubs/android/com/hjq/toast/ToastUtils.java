/*
 * Stand-in for ToastUtils (com.hjq.toast.ToastUtils, getActivity/ToastUtils), which is not served
 * here: android.widget.Toast shown on the main thread from any thread, a new text replacing the
 * one still showing.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * App-wide short toasts.
 */
public final class ToastUtils {

    private static Application application;
    private static Toast toast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /**
     * Must run once, from the Application, before the first toast.
     */
    public static void init(Application app) {
        application = app;
    }

    public static void show(int resId) {
        show(application.getResources().getText(resId));
    }

    public static void show(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    private static void showNow(CharSequence text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
