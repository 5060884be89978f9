package com.sdk.event.resource;

import com.sdk.bean.resource.GoodsPoster;
import com.sdk.event.BaseEvent;

/**
 * A goods poster to draw, handed from a web page to the poster screen.
 */
public class PosterEvent extends BaseEvent {

    private EventType event;
    private GoodsPoster goodsPoster;

    public PosterEvent(EventType event, String msg, GoodsPoster goodsPoster) {
        super(msg);
        this.event = event;
        this.goodsPoster = goodsPoster;
    }

    public EventType getEvent() {
        return event;
    }

    public GoodsPoster getGoodsPoster() {
        return goodsPoster;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS
    }
}
