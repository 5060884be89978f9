/*
 * EventBus event with three constructors, one per reply kind: a list page with id and sinceId, a
 * list of caption strings, or a like flag. Fields a constructor leaves unset keep their defaults
 * of null, false or 0, so a subscriber reads only those that fit the type.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.DouyinList;
import com.sdk.event.BaseEvent;

import java.util.List;

/**
 * Replies of the Douyin video list, its captions and likes; a like reply carries the video url
 * as its message.
 */
public class DouyinEvent extends BaseEvent {

    private EventType event;
    private DouyinList douyinList;
    private List<String> caption;
    private boolean like;
    private long id;
    private long sinceId;

    /**
     * BaseEvent's page and last stay 0 here; the list's cursor travels as sinceId.
     */
    public DouyinEvent(EventType event, String msg, DouyinList douyinList, long id, long sinceId) {
        super(msg);
        this.event = event;
        this.douyinList = douyinList;
        this.id = id;
        this.sinceId = sinceId;
    }

    public DouyinEvent(EventType event, String msg, List<String> caption) {
        super(msg);
        this.event = event;
        this.caption = caption;
    }

    public DouyinEvent(EventType event, String msg, boolean like) {
        super(msg);
        this.event = event;
        this.like = like;
    }

    public EventType getEvent() {
        return event;
    }

    public DouyinList getDouyinList() {
        return douyinList;
    }

    public List<String> getCaption() {
        return caption;
    }

    public boolean isLike() {
        return like;
    }

    public long getId() {
        return id;
    }

    public long getSinceId() {
        return sinceId;
    }

    public enum EventType {
        FETCH_LIST_SUCCESS, FETCH_LIST_FAILED,
        FETCH_CAPTION_SUCCESS, FETCH_CAPTION_FAILED,
        /**
         * Likes have three success types but share one failure type.
         */
        FETCH_LIKE_SUCCESS, FETCH_UNLIKE_SUCCESS, FETCH_ISLIKE_SUCCESS, FETCH_LIKE_FAILED
    }
}
