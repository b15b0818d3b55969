package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.IntegralDto;

/**
 * 积分明细页面的回调（IntegralAction）。
 */
public interface IntegralView {

    /**
     * 积分明细加载成功
     */
    void onIntegralList(IntegralDto integralDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
