package com.lgc.garylianglib.event;

/**
 * Base of the classes that hold the keys of the events an action posts.
 */
public class StoreEvent {

    public StoreEvent() {
    }
}
