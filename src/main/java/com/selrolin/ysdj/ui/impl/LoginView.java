package com.selrolin.ysdj.ui.impl;

/**
 * 登录页面的回调（LoginAction）。
 */
public interface LoginView {

    /**
     * 账号密码登录成功
     */
    void onLoginSuccess();

    /**
     * 微信授权登录成功
     */
    void onAuthorizationLoginSuccess();

    /**
     * 微信授权登录失败（需要绑定手机号）
     */
    void onAuthorizationLoginError(String msg, int errorType);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
