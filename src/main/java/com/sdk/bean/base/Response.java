/*
 * Holds one reply's fields behind plain getters and setters. data is an untyped Object, so callers
 * convert it to the type they expect. Until set, error and data are null and success is false.
 */
package com.sdk.bean.base;

import java.io.Serializable;

/**
 * The envelope of every API reply: {success, error, data, timeStamp}.
 */
public class Response implements Serializable {

    private boolean success;
    private String error;
    private Object data;
    private long timeStamp;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
