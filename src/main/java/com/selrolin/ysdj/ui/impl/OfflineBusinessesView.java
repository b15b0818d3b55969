package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.BusinessDto;

/**
 * 线下商家页面的回调（OfflineBusinessesAction）。
 */
public interface OfflineBusinessesView {

    /**
     * 商家列表加载成功
     */
    void onBusinessList(BusinessDto businessDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
