package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.MainDto;
import com.selrolin.ysdj.model.OrderCountDto;
import com.selrolin.ysdj.model.UpdateDto;

/**
 * 首页的回调（MainAction）。
 */
public interface MainView {

    /**
     * 首页数据加载成功
     */
    void onMainData(MainDto mainDto);

    /**
     * 最新版本信息
     */
    void onUpdateData(UpdateDto updateDto);

    /**
     * 订单数量和站内信数量
     */
    void onOrderCount(OrderCountDto orderCountDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
