package com.sdk.event.resource;

import com.sdk.bean.resource.HotList;
import com.sdk.bean.resource.Nine;
import com.sdk.event.BaseEvent;

/**
 * Replies of the hot, rank, nine and rush lists.
 */
public class HotListEvent extends BaseEvent {

    private EventType event;
    private HotList hotList;
    private Nine nineList;
    private long id;
    private long sinceId;

    /** The ranking's reply: a single page, so page 1 (a refresh replaces the list). */
    public HotListEvent(EventType event, String msg, HotList hotList, long id) {
        super(msg);
        this.event = event;
        this.hotList = hotList;
        this.page = 1;
        this.id = id;
    }

    /**
     * FETCH_LIST_*: (HotList, page, category id); FETCH_NINE_* and FETCH_RUSH_*: (Nine, category
     * id, sinceId).
     */
    public HotListEvent(EventType event, String msg, Object list, long first, long second) {
        super(msg);
        this.event = event;
        if (event == EventType.FETCH_LIST_SUCCESS || event == EventType.FETCH_LIST_FAILED) {
            this.hotList = (HotList) list;
            this.page = (int) first;
            this.id = second;
        } else {
            this.nineList = (Nine) list;
            this.id = first;
            this.sinceId = second;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public HotList getHotList() {
        return hotList;
    }

    public Nine getNineList() {
        return nineList;
    }

    public long getId() {
        return id;
    }

    public long getSinceId() {
        return sinceId;
    }

    public enum EventType {
        FETCH_LIST_SUCCESS, FETCH_LIST_FAILED,
        FETCH_NINE_SUCCESS, FETCH_NINE_FAILED,
        FETCH_RUSH_SUCCESS, FETCH_RUSH_FAILED
    }
}
