package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.AvatarsDto;

/**
 * 意见反馈页面的回调（FeedbackAction）。
 */
public interface FeedbackView {

    /**
     * 图片上传成功
     */
    void onImageUploaded(AvatarsDto avatarsDto);

    /**
     * 反馈提交成功
     */
    void onFeedbackSubmitted();

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
