package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.InvideCodeDto;

/**
 * 微信登录填写邀请码页面的回调（InviteCodeAction）。
 */
public interface InviteCodeView {

    /**
     * 从服务器获取邀请码的结果
     */
    void onInviteCodeResult(InvideCodeDto inviteCodeDto);

    /**
     * 注册成功
     */
    void onRegisterSuccess();

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
