package com.selrolin.ysdj.util.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's X5 web view, declared in layouts.
 */
public class X5LiveWebView extends WebView {

    public X5LiveWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
