package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.SubscribeRecordDto;

/**
 * 预约记录页面的回调（SubscribeRecordAction）。
 */
public interface SubscribeRecordView {

    /**
     * 预约记录加载成功
     */
    void onAppointmentList(SubscribeRecordDto subscribeRecordDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
