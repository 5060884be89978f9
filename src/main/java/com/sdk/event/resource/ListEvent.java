package com.sdk.event.resource;

import com.sdk.bean.resource.GoodsLib;
import com.sdk.event.BaseEvent;

/**
 * Replies of the goods library.
 */
public class ListEvent extends BaseEvent {

    private EventType event;
    private GoodsLib goodsLib;

    public ListEvent(EventType event, String msg, GoodsLib goodsLib, int page) {
        super(msg);
        this.event = event;
        this.goodsLib = goodsLib;
        this.page = page;
    }

    public EventType getEvent() {
        return event;
    }

    public GoodsLib getGoodsLib() {
        return goodsLib;
    }

    public enum EventType {
        FETCH_GOODSLIB_SUCCESS, FETCH_GOODSLIB_FAILED
    }
}
