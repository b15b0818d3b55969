/*
 * Subclasses StoreEvent to define one string key equal to its name.
 */
package com.selrolin.ysdj.model;

import com.lgc.garylianglib.event.StoreEvent;

public class OrderTackingEvent extends StoreEvent {

    public static final String GET_ORDER_LOGIST_SUCCESS = "GET_ORDER_LOGIST_SUCCESS";

}
