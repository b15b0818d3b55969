package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.applyCommunity to community/apply.
 */
public class ApplyDto {
}
