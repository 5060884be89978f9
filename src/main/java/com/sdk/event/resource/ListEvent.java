package com.sdk.event.resource;

import com.sdk.bean.resource.GoodList;
import com.sdk.bean.resource.GoodsLib;
import com.sdk.event.BaseEvent;

/**
 * Replies of the goods library and the goods lists.
 */
public class ListEvent extends BaseEvent {

    private EventType event;
    private GoodsLib goodsLib;
    private GoodList goodList;
    private long id;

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

    public GoodList getGoodList() {
        return goodList;
    }

    public long getId() {
        return id;
    }

    public enum EventType {
        FETCH_GOODSLIB_SUCCESS, FETCH_GOODSLIB_FAILED,
        FETCH_LIST_SUCCESS, FETCH_NO_DATA
    }
}
