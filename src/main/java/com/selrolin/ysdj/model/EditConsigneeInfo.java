package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.editConsignee to consigneeInfo/edit.
 */
public class EditConsigneeInfo {
}
