package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.modifyUserInfo to person/modifyUserInfo.
 */
public class UserSubmit {
}
