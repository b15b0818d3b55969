/*
 * Stand-in for Tencent X5's WebChromeClient (com.tencent.smtt.sdk.WebChromeClient), which is not
 * served here: what com.tencent.smtt.sdk.WebView hands on from the system web view's chrome client.
 */
package com.tencent.smtt.sdk;

/**
 * Told about a page's progress and title; override what you need.
 */
public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
