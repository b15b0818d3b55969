/*
 * Stand-in for the Weibo SDK's WbShareHandler (com.sina.weibo.sdk.share.WbShareHandler), a share
 * service not served here. Sharing hands the post's text to the Weibo app with Android's
 * ACTION_SEND, and does nothing but log when the Weibo app is not installed. The Weibo app answers
 * a share with an intent whose extra "_weibo_resp_errcode" is 0 (shared), 1 (cancelled) or 2
 * (failed); doResultIntent reads it.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Shares posts to Weibo from one activity and reads the answers.
 */
public class WbShareHandler {

    private static final String TAG = "WbShareHandler";
    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    private static final String KEY_ERR_CODE = "_weibo_resp_errcode";
    private static final int ERR_OK = 0;
    private static final int ERR_CANCEL = 1;
    private static final int ERR_FAIL = 2;

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hands message to the Weibo app. clientOnly is whether to share only through the app; this
     * stand-in has no web share, so it always does.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(WEIBO_PACKAGE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message.textObject == null ? "" : message.textObject.text);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Log.w(TAG, "the Weibo app is not installed");
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Tells callback how the share ended, if intent is the Weibo app's answer.
     */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || !intent.hasExtra(KEY_ERR_CODE)) {
            return;
        }
        switch (intent.getIntExtra(KEY_ERR_CODE, ERR_FAIL)) {
            case ERR_OK:
                callback.onWbShareSuccess();
                break;
            case ERR_CANCEL:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
