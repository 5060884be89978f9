/*
 * Result of one top-list request: its outcome, the category id and page it was for, and the
 * returned TopList if there is one.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.TopList;
import com.sdk.event.BaseEvent;

public class TopListEvent extends BaseEvent {
    private EventType event;
    private TopList topList;
    private long id;

    public enum EventType {

        FETCH_LIST_SUCCESS, FETCH_LIST_FAILED,
    }

    public TopList getTopList() {
        return topList;
    }

    public long getId() {
        return id;
    }

    public EventType getEvent() {
        return event;
    }

    /**
     * Sets only the message; the event type stays null and the id stays 0.
     */
    public TopListEvent(String msg) {
        super(msg);
    }

    public TopListEvent(EventType event, String msg, Object object, int page, long id) {
        super(msg);
        this.event = event;
        this.msg = msg;
        // page is an inherited field; the fragment reads it through getPage() to tell a first page
        // from a later one.
        this.page = page;
        this.id = id;
        // Any payload that is not a TopList, null included, leaves topList null, which the
        // fragment treats as an empty first page.
        if (object instanceof TopList) {
            this.topList = (TopList) object;
        }
    }


}
