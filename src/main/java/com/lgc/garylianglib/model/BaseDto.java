package com.lgc.garylianglib.model;

import com.google.gson.JsonElement;

/**
 * The envelope of every reply: a result code (1 on success), a message and the data, kept as JSON
 * so that each action reads it into its own type.
 */
public class BaseDto {

    private int result;
    private String msg;
    private JsonElement data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
