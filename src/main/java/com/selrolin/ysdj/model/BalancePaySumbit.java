package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.payBalance to pay/balance and by payVoucher to pay/payVoucher.
 */
public class BalancePaySumbit {
}
