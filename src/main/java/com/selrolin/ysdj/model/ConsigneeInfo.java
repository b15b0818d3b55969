package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.addConsignee to consigneeInfo/add.
 */
public class ConsigneeInfo {
}
