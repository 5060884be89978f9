/*
 * EventBus event with one type and a list of Category. Its types pair success and failure for four
 * category fetches, so one subscriber tells the lists apart by type alone.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Category;
import com.sdk.event.BaseEvent;

import java.util.List;

/**
 * Replies of the category lists; the payload comes before the message.
 */
public class CategoryEvent extends BaseEvent {

    private EventType event;
    private List<Category> categorys;

    /**
     * Swapping the list and message arguments would not compile, since their types differ.
     */
    public CategoryEvent(EventType event, List<Category> categorys, String msg) {
        super(msg);
        this.event = event;
        this.categorys = categorys;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Category> getCategorys() {
        return categorys;
    }

    public enum EventType {
        /**
         * Each fetch has a _SUCCESS and a _FAILED constant; a new fetch needs both.
         */
        FETCH_CATEGORY_SUCCESS, FETCH_CATEGORY_FAILED,
        FETCH_HOME_CATEGORY_SUCCESS, FETCH_HOME_CATEGORY_FAILED,
        FETCH_TOP_CATEGORY_SUCCESS, FETCH_TOP_CATEGORY_FAILED,
        FETCH_COLLEGE_CATEGORY_SUCCESS, FETCH_COLLEGE_CATEGORY_FAILED
    }
}
