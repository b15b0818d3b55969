/*
 * Stand-in for Tencent X5's WebViewClient (com.tencent.smtt.sdk.WebViewClient), which is not served
 * here: what com.tencent.smtt.sdk.WebView hands on from the system web view's client.
 */
package com.tencent.smtt.sdk;

/**
 * Told about page loads; override what you need.
 */
public class WebViewClient {

    /**
     * False lets the view load url itself.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
