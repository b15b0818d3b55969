package com.selrolin.ysdj.ui.impl;

/**
 * 修改个性签名、昵称或绑定邀请码页面的回调（SignatureAction）。
 */
public interface SignatureView {

    /**
     * 提交成功
     */
    void onSignatureSaved();

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
