/*
 * EventBus event for one College page. It carries the type, the payload, the page number stored in
 * BaseEvent and a long id, letting a subscriber match a reply to its category and page.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.College;
import com.sdk.event.BaseEvent;

/**
 * Reply of a college list page of one category.
 */
public class CollegeEvent extends BaseEvent {

    private EventType event;
    private College college;
    private long id;

    public CollegeEvent(EventType event, String msg, College college, int page, long id) {
        super(msg);
        this.event = event;
        this.college = college;
        this.page = page;
        this.id = id;
    }

    public EventType getEvent() {
        return event;
    }

    public College getCollege() {
        return college;
    }

    public long getId() {
        return id;
    }

    public enum EventType {
        FETCH_LIST_SUCCESS, FETCH_LIST_FAILED
    }
}
