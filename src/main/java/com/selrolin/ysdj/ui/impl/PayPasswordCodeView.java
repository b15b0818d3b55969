package com.selrolin.ysdj.ui.impl;

/**
 * 修改支付密码验证码页面的回调（PayPasswordCodeAction）。
 */
public interface PayPasswordCodeView {

    /**
     * 验证码已发送
     */
    void onSendCodeSuccess();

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
