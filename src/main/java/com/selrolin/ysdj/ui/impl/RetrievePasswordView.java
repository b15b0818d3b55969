package com.selrolin.ysdj.ui.impl;

/**
 * 找回密码页面的回调（RetrievePasswordAction）。
 */
public interface RetrievePasswordView {

    /**
     * 密码重置成功
     */
    void onResetSuccess();

    /**
     * 验证码已发送
     */
    void onCodeSent();

    /**
     * 验证码校验通过
     */
    void onCheckCodeSuccess();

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
