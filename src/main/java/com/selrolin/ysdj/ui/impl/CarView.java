package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.CarDto;

/**
 * 购物车页面的回调（CarAction）。
 */
public interface CarView {

    /**
     * 购物车清单加载成功
     */
    void onCarList(CarDto carDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
