package com.selrolin.ysdj.model;

/**
 * One entry of the list sent by ApiService.removeCommunities to person/removecommunity.
 */
public class RelpyDto {
}
