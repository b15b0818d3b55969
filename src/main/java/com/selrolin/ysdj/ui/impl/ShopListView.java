package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.ProductListDto;
import com.selrolin.ysdj.model.ProductTypeDto;

/**
 * 商品列表页面的回调（ShopListAction）。
 */
public interface ShopListView {

    /**
     * 主题类型下的频道加载成功
     */
    void onProductTypeLoaded(ProductTypeDto productTypeDto);

    /**
     * 频道商品（一页）加载成功
     */
    void onProductListLoaded(ProductListDto productListDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
