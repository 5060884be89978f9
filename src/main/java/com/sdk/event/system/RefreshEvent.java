/*
 * Event asking listeners to refresh a section named by its EventType, optionally with an int
 * length.
 */
package com.sdk.event.system;

import com.sdk.event.BaseEvent;

public class RefreshEvent extends BaseEvent {

    private EventType event;
    private int length;

    public RefreshEvent(String msg) {
        super(msg);
    }

    public RefreshEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    /**
     * Only this constructor sets length; the others leave it at 0, which getLength then returns.
     */
    public RefreshEvent(EventType event, String msg, int length) {
        super(msg);
        this.event = event;
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        HOME_CHECK, HOME_CHANGE, HOME_LAZY_LOAD, MATERIAL_CHANGE, LISTING_CHANGE, NOTIFICATION_CHANGE
    }
}
