package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.applyBusiness to business/apply.
 */
public class ApplyStoreSubmit {
}
