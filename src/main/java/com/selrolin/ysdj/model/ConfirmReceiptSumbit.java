package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.confirmReceipt to order/confirmReceipt.
 */
public class ConfirmReceiptSumbit {
}
