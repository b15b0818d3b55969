package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.MessageDto;

/**
 * 消息中心的回调（MessageAction）。
 */
public interface MessageView {

    /**
     * 消息列表加载成功
     */
    void onMessageList(MessageDto messageDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
