package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.previewSeckillOrder to seckill/preview.
 */
public class OrderRedySumbit {
}
