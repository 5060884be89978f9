/*
 * Event that pairs a message with one of three error kinds, ERROR_CODE_401, 300 or 303, for
 * receivers to branch on.
 */
package com.sdk.event.system;

import com.sdk.event.BaseEvent;

public class ExceptionEvent extends BaseEvent {

    private EventType event;

    public ExceptionEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {ERROR_CODE_401, ERROR_CODE_300, ERROR_CODE_303}
}
