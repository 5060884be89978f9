/*
 * Event reporting whether a refresh succeeded, with an untyped payload, a message and an integer
 * tab.
 */
package com.sdk.event.resource;

import com.sdk.event.BaseEvent;

public class DataEvent extends BaseEvent {
    private EventType event;
    private Object object;
    private int tab;

    public enum EventType {
        REFRESH_SUCCESS, REFRESH_FAILED,
    }

    public Object getObject() {
        return object;
    }

    public int getTab() {
        return tab;
    }

    public EventType getEvent() {
        return event;
    }

    /**
     * Sets only the message; the event type stays null and tab stays 0.
     */
    public DataEvent(String msg) {
        super(msg);
    }

    public DataEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        // msg is the inherited field, assigned again after the super call.
        this.msg = msg;
        this.object = object;

    }

    public DataEvent(EventType event, String msg, Object object,int tab) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.object = object;
        this.tab = tab;
    }


}
