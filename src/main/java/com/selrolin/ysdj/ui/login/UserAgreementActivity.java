/*
 * Shows the user agreement page from a bundled asset file in an X5LiveWebView, with a progress bar
 * tracking the load. init prepares the progress bar, initView sets the web settings and syncs
 * cookies, and loadView attaches the page and progress clients and starts loading url. The back
 * key steps back through the web view's history before leaving the screen. A new intent carrying
 * data loads that address in the same view, and finish destroys the web view.
 */
package com.selrolin.ysdj.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.view.X5LiveWebView;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.ResUtil;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 用户协议
 */
public class UserAgreementActivity extends UserBaseActivity {

    //加载进度条
    @BindView(R.id.progressBar1)
    ProgressBar mPageLoadingProgressBar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    TextView f_title_tv;
    /*
        无网占位图
     */
    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.ll_nonetwork)
    LinearLayout ll_nonetwork;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;

    //WebView
    @BindView(R.id.my_webview)
    X5LiveWebView mWebView;

    /**
     * Address of the agreement page among the app's assets; loadView loads it, and onNewIntent may
     * replace the page with another address later.
     */
    String url = "file:///android_asset/注册电子协议.html";

    @Override
    public int intiLayout() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected BaseAction createAction() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        // loadView is called after initialize, so mWebView and the progress bar must already be
        // bound when it runs.
        loadView();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).ad(false).statusBarDarkFont(true, 0.2f).addTag("AboutActivity").init();
        f_title_tv.setText(ResUtil.getString(R.string.agreement));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        initProgressBar();
    }

    /**
     * 初始化ProgressBar
     */
    private void initProgressBar() {
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged receives, so the bar
        // fills as the page loads.
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(getResources().getDrawable(
                R.drawable.color_progressbar));
    }


    @Override
    protected void initView() {


        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        // A wide viewport with overview mode scales a page wider than the screen down to fit its
        // width, and with zoom turned off the user cannot enlarge it.
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // The cache, database and geolocation stores use directories from getDir with mode 0,
        // which is MODE_PRIVATE.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                .getPath());
        // setDisplayZoomControls exists only from API level 11, which this check requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            webSetting.setDisplayZoomControls(false);
        // pluginsEnabled
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        long time = System.currentTimeMillis();
        // createInstance must come before getInstance; sync then writes cookies held in memory to
        // storage.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

    }

    @Override
    protected void loadView() {
        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e("xx", "shouldOverrideUrlLoading...." + url);
                // Returning false lets the web view load every link itself instead of handing it
                // to another app; the address is only logged.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                L.e("xx", "onPageFinished....");
            }
        });

        // 设置加载进度监听
        mWebView.setWebChromeClient(chromeClient);
        L.e("xx", "网页地址。。" + url);
        mWebView.loadUrl(url);

    }

    /**
     * Created as a field initialiser when the activity is constructed, so it exists before
     * loadView attaches it.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        // 查看进度页面加载情况
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mPageLoadingProgressBar.setProgress(newProgress);
            // Example: at 40 the bar shows 40 of 100 and stays visible; at 100 it is set to GONE
            // and no longer takes space.
            if (mPageLoadingProgressBar != null && newProgress != 100) {
                mPageLoadingProgressBar.setVisibility(View.VISIBLE);
            } else if (mPageLoadingProgressBar != null) {
                mPageLoadingProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    // 添加网页后退键功能监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the web view has history; only on the first page
        // does the key go on to the activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) { // 如果有新的请求，在内置的网页界面直接打开
        // The page changes only for a non-null intent with data and a bound web view; the new
        // intent is not passed to setIntent, so getIntent still returns the old one.
        if (intent != null && mWebView != null && intent.getData() != null) {
            mWebView.loadUrl(intent.getData().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
        // The web view is destroyed right after super.finish, so nothing may use mWebView once
        // finish has run.
        mWebView.destroy();
    }


}
