package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.bindBankCard to bankcard/bindings.
 */
public class AddBankCarCom {
}
