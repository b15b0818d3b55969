package com.lgc.garylianglib.actions;

/**
 * A reply handed from a request to the action that sent it: its type is the key the action chose
 * (a success key, or an error key with a message and an error code).
 */
public class Action {

    private final String type;
    private final Object userData;
    private final String msg;
    private final int errorType;

    public Action(String type, Object userData, String msg, int errorType) {
        this.type = type;
        this.userData = userData;
        this.msg = msg;
        this.errorType = errorType;
    }

    public String getType() {
        return type;
    }

    /**
     * The reply body; its toString() is the reply's JSON.
     */
    public Object getUserData() {
        return userData;
    }

    public String getMsg(Action action) {
        return action.msg;
    }

    public int getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return "Action{type='" + type + "', msg='" + msg + "', errorType=" + errorType + ", userData=" + userData + "}";
    }
}
