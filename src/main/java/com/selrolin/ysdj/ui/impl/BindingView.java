package com.selrolin.ysdj.ui.impl;

/**
 * 微信登录绑定手机号页面的回调（BindingAction）。
 */
public interface BindingView {

    /**
     * 验证码已发送
     */
    void onCodeSent();

    /**
     * 倒计时每秒回调
     */
    void showCountDown(String second);

    /**
     * 倒计时结束
     */
    void onCountDownFinish();

    /**
     * 绑定并登录成功
     */
    void onLoginSuccess();

    /**
     * 绑定失败；errorType 为 -5 时需要填写邀请码
     */
    void onLoginFailed(String msg, int errorType);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
