package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.CommentDto;
import com.selrolin.ysdj.model.ShopDetailsDto;

/**
 * 商品详情页面的回调（ShopDetailAction）。
 */
public interface ShopDetailView {

    /**
     * 商品详情加载成功
     */
    void onShopDetail(ShopDetailsDto shopDetailsDto);

    /**
     * 商品详情加载失败
     */
    void onError(String msg, int errorType);

    /**
     * 评价加载成功
     */
    void onComments(CommentDto commentDto);

    /**
     * 评价加载失败
     */
    void onLoadFailed(String msg, int errorType);

    /**
     * 收藏成功
     */
    void onAddFavoriteSuccess();

    /**
     * 取消收藏成功
     */
    void onRemoveFavoriteSuccess();

    /**
     * 收藏或取消收藏失败
     */
    void onRequestFailed(String msg, int errorType);

    /**
     * 加入购物车成功
     */
    void onAddCartSuccess();

    /**
     * 加入购物车失败
     */
    void onActionFailed(String msg);
}
