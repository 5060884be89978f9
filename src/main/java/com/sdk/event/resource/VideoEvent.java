/*
 * Event for video data fetches and view-finish reports, holding a result type and a BottomTip
 * payload.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.BottomTip;
import com.sdk.event.BaseEvent;

public class VideoEvent extends BaseEvent {

    private EventType event;
    private BottomTip bottomTip;

    public VideoEvent(String msg) {
        super(msg);
    }

    public VideoEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        // The cast is unchecked: null leaves bottomTip null, while any non-BottomTip object throws
        // ClassCastException here.
        this.bottomTip = (BottomTip) object;
    }

    public EventType getEvent() {
        return event;
    }

    public BottomTip getBottomTip() {
        return bottomTip;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        VIEW_FINISH_SUCCESS,
        VIEW_FINISH_FAILED
    }
}
