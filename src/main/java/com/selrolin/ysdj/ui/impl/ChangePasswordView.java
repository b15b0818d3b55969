package com.selrolin.ysdj.ui.impl;

/**
 * 修改密码页面的回调（ChangePasswordActioon）。
 */
public interface ChangePasswordView {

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
     * 密码修改成功
     */
    void onResetSuccess();

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
