package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.DetailsDto;

/**
 * 账户明细页面的回调（DetailsAction）。
 */
public interface DetailsView {

    /**
     * 账户明细加载成功
     */
    void onAccountDetail(DetailsDto detailsDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
