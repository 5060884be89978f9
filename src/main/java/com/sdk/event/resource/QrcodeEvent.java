/*
 * Carries the outcome of a QR code fetch as an event: a result type plus an optional URL, which is
 * set only when the payload passed in is a String.
 */
package com.sdk.event.resource;

import com.sdk.event.BaseEvent;

public class QrcodeEvent extends BaseEvent {

    private EventType event;
    private String url;


    public QrcodeEvent(String msg) {
        super(msg);
    }

    public QrcodeEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        if (object instanceof String) {
            this.url = (String) object;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public String getUrl() {
        return url;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED
    }
}
