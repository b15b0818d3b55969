/*
 * Subclasses StoreEvent to define two string keys, each equal to its constant's own name.
 */
package com.selrolin.ysdj.model;

import com.lgc.garylianglib.event.StoreEvent;

public class OrderDetailEvent extends StoreEvent {

    public static final String GET_ORDER_INFO_SUCCESS = "GET_ORDER_INFO_SUCCESS";

    public static final String ACTION_KEY_SUCCESS_ORDER_ALIPAY = "ACTION_KEY_SUCCESS_ORDER_ALIPAY";

}
