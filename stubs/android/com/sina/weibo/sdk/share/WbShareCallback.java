/*
 * Stand-in for the Weibo SDK's WbShareCallback (com.sina.weibo.sdk.share.WbShareCallback), which
 * is not served here.
 */
package com.sina.weibo.sdk.share;

/**
 * Told how a Weibo share ended.
 */
public interface WbShareCallback {

    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
