package com.selrolin.ysdj.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.util.base.UserBaseActivity;

/**
 * Launch screen: shows the app's name for a moment, then opens the tabs and closes.
 */
public class SplashActivity extends UserBaseActivity {

    /** How long the launch screen stays, in milliseconds. */
    private static final int SPLASH_TIME = 1500;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int intiLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpActivity(SplashActivity.this, MainActivity.class);
            }
        }, SPLASH_TIME);
    }
}
