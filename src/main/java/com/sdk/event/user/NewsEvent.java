/*
 * Event returning a list of UserCommision items; any List payload is kept, and anything else
 * leaves getCommisions returning null.
 */
package com.sdk.event.user;

import com.sdk.bean.user.UserCommision;
import com.sdk.event.BaseEvent;

import java.util.List;

public class NewsEvent extends BaseEvent {

    private EventType event;
    private List<UserCommision> commisions;

    public NewsEvent(String msg) {
        super(msg);
    }

    public NewsEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        if (object instanceof List) {
            // Unchecked cast: element types are not verified here, so a wrong element only fails
            // with ClassCastException when a receiver reads it as UserCommision.
            this.commisions = (List<UserCommision>) object;
        }
    }

    public List<UserCommision> getCommisions() {
        return commisions;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED
    }
}
