package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.applyWithdrawal to person/applyWithdrawal.
 */
public class ApplyWithdrawalSubmit {
}
