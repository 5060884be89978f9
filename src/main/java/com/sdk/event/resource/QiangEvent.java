package com.sdk.event.resource;

import com.sdk.bean.resource.HomeQiang;
import com.sdk.event.BaseEvent;

import java.util.List;

/**
 * Reply of the home flash-sale sessions.
 */
public class QiangEvent extends BaseEvent {

    private EventType event;
    private List<HomeQiang> homeQiangs;

    public QiangEvent(EventType event, String msg, List<HomeQiang> homeQiangs) {
        super(msg);
        this.event = event;
        this.homeQiangs = homeQiangs;
    }

    public EventType getEvent() {
        return event;
    }

    public List<HomeQiang> getHomeQiangs() {
        return homeQiangs;
    }

    public enum EventType {
        FETCH_HOME_QIANG_SUCCESS, FETCH_HOME_QIANG_FAILED
    }
}
