package com.selrolin.ysdj.util.config;

import android.app.Application;

import com.lgc.garylianglib.util.data.ResUtil;

/**
 * The application: keeps itself at hand for the code that needs a context outside a screen.
 */
public class MyApp extends Application {

    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ResUtil.init(this);
    }
}
