package com.selrolin.ysdj.ui.impl;

/**
 * 注册页面的回调（RegisteredAction）。
 */
public interface RegisteredView {

    /**
     * 验证码已发送
     */
    void onCodeSent();

    /**
     * 注册后登录并获取用户信息成功
     */
    void onLoginInfoLoaded();

    /**
     * 倒计时每秒回调
     */
    void showCountDown(String time);

    /**
     * 倒计时结束
     */
    void onCountDownFinish();

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
