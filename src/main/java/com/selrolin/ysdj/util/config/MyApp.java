package com.selrolin.ysdj.util.config;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: keeps itself at hand for the code that needs a context outside a screen,
 * and sets up the toasts and the WeChat API the screens use.
 */
public class MyApp extends Application {

    private static MyApp instance;

    private static IWXAPI wxApi;

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * The WeChat API, registered with the app's id.
     */
    public static IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ResUtil.init(this);
        ToastUtils.init(this);
        wxApi = WXAPIFactory.createWXAPI(this, Constanst.WX_APP_ID, true);
        wxApi.registerApp(Constanst.WX_APP_ID);
    }
}
