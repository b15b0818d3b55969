package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.previewOrder to order/preview.
 */
public class OrderInfoSumbit {
}
