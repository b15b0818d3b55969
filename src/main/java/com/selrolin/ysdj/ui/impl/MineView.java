package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.UserDto;

/**
 * 个人中心页面的回调（MineAction）。
 */
public interface MineView {

    /**
     * 个人信息加载成功
     */
    void onUserInfo(UserDto.DataBean user);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
