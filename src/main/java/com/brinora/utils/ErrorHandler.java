package com.brinora.utils;

/**
 * A failed request told to a screen by its view model: the request type and the error, either a
 * message (String), a string resource id (Integer) or a flag (Boolean).
 */
public class ErrorHandler {

    private final int reqType;
    private final Object error;

    public ErrorHandler(int reqType, Object error) {
        this.reqType = reqType;
        this.error = error;
    }

    public int getReqType() {
        return reqType;
    }

    public Object getError() {
        return error;
    }
}
