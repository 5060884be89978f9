/*
 * Event returning a list of Poster items; any List payload is stored through an unchecked cast
 * without verifying element types, and other payloads leave getPoster returning null.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Poster;
import com.sdk.event.BaseEvent;

import java.util.List;

public class PosterEvent extends BaseEvent {

    private EventType event;
    private List<Poster> poster;

    public PosterEvent(String msg) {
        super(msg);
    }

    public PosterEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        if (object instanceof List) {
            this.poster = (List<Poster>) object;
        }
    }

    public List<Poster> getPoster() {
        return poster;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED
    }
}
