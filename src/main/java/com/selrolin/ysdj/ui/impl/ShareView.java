package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.ShareFriendDto;

/**
 * 邀请好友页面的回调（FriendAction）。
 */
public interface ShareView {

    /**
     * 邀请码和邀请链接加载成功
     */
    void showInviteInfo(ShareFriendDto shareFriendDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
