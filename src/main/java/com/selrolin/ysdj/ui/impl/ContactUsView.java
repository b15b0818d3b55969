package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.ContactUsDto;

/**
 * 联系我们页面的回调（ContactUsAction）。
 */
public interface ContactUsView {

    /**
     * 联系方式加载成功
     */
    void onContactUsInfo(ContactUsDto contactUsDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
