package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.RecordDto;
import com.selrolin.ysdj.model.WithdrawDto;

/**
 * 提现记录页面的回调（RecordAction）。
 */
public interface RecordView {

    /**
     * 提现记录列表加载成功
     */
    void showRecordList(RecordDto recordDto);

    /**
     * 提现详情加载成功
     */
    void showWithdrawDetail(WithdrawDto withdrawDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
