package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.InvideCodeDto;

/**
 * 注册填写邀请码页面的回调（RegisteredInviteAction）。
 */
public interface RegisteredInviteView {

    /**
     * 从服务器获取到邀请码
     */
    void onInviteCodeReceived(InvideCodeDto inviteCodeDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
