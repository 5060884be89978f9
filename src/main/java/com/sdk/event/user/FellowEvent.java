/*
 * Event returning a Fellow fetch result with its int type and the requested page, kept in the
 * inherited page field.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Fellow;
import com.sdk.event.BaseEvent;

public class FellowEvent extends BaseEvent {

    private EventType event;
    private int type;
    private Fellow fellow;

    public FellowEvent(String msg) {
        super(msg);
    }

    /**
     * A non-Fellow payload leaves fellow null; type and page are still recorded even then.
     */
    public FellowEvent(EventType event, String msg, Object object, int type, int page) {
        super(msg);
        this.event = event;
        this.type = type;
        this.page = page;
        if (object instanceof Fellow) {
            this.fellow = (Fellow) object;
        }
    }

    public Fellow getFellow() {
        return fellow;
    }

    public int getType() {
        return type;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED
    }
}
