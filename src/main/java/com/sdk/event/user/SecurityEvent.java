/*
 * Event reporting whether sending a verification code succeeded or failed, with the message as its
 * only detail.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

public class SecurityEvent extends BaseEvent {

    private EventType event;

    public SecurityEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        SEND_VERIFY_CODE_SUCCESS,
        SEND_VERIFY_CODE_FAILED
    }
}
