package com.selrolin.ysdj.model;

/**
 * One entry of the list sent by ApiService.removeFavoriteProducts to favorite/product.
 */
public class CollectionDeleteDto {

    /**
     * id : 商品id
     */
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
