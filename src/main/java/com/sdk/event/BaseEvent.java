package com.sdk.event;

/**
 * Base of every event posted on EventBus: the message, and the page or cursor a list reply
 * answers.
 */
public class BaseEvent {

    protected String msg;
    protected int page;
    protected long last;

    public BaseEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getPage() {
        return page;
    }

    public long getLast() {
        return last;
    }
}
