/*
 * EventBus event with a success or failure type and a list of Banner. Unlike the paged events it
 * sets no page, so getPage returns 0.
 */
package com.sdk.event.resource;

import com.sdk.bean.system.Banner;
import com.sdk.event.BaseEvent;

import java.util.List;

/**
 * Reply of the home banners.
 */
public class BannerEvent extends BaseEvent {

    private EventType event;
    private List<Banner> banner;

    public BannerEvent(EventType event, String msg, List<Banner> banner) {
        super(msg);
        this.event = event;
        this.banner = banner;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS, FETCH_DATA_FAILED
    }
}
