package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.submitSeckillOrder to seckill/submit.
 */
public class SekillDto {
}
