package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.VocherListDto;

/**
 * 代金券页面的回调（KimsSecuritiesAction）。
 */
public interface KimsSecuritiesView {

    /**
     * 代金券明细加载成功
     */
    void onVoucherDetail(VocherListDto vocherListDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
