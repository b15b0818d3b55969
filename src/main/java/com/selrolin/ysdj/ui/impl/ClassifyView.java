package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.MainClassifyDto;

/**
 * 分类页面的回调（ClassifyAction）。
 */
public interface ClassifyView {

    /**
     * 分类加载成功
     */
    void onClassifyLoaded(MainClassifyDto mainClassifyDto);

    /**
     * 没有分类
     */
    void showEmptyView();

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
