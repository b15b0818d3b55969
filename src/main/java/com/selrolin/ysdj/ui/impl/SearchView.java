package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.MainClassifyDto;
import com.selrolin.ysdj.model.SearchDto;

/**
 * 商品搜索页面的回调（SearchAction）。
 */
public interface SearchView {

    /**
     * 搜索结果
     */
    void showSearchResult(SearchDto searchDto);

    /**
     * 分类加载成功
     */
    void showClassify(MainClassifyDto mainClassifyDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
