package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.CommentDto;

/**
 * 商品评价页面的回调（EvaluateAction）。
 */
public interface EvaluateView {

    /**
     * 评价列表加载成功
     */
    void onShopComments(CommentDto commentDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
