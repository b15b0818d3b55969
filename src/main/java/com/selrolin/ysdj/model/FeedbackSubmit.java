package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.submitFeedback to feedback/submit.
 */
public class FeedbackSubmit {

    /**
     * content : 反馈内容
     * images : 图片地址（upload/image 返回），没有图片时为空
     */

    private String content;
    private String images;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
