package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.submitOrder to order/submit.
 */
public class ConfimOrderInfoDto {
}
