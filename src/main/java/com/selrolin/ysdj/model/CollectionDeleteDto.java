package com.selrolin.ysdj.model;

/**
 * One entry of the list sent by ApiService.removeFavoriteProducts to favorite/product.
 */
public class CollectionDeleteDto {
}
