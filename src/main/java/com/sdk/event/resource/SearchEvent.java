/*
 * Event object for the search screens, where each constructor fills a different slice of fields
 * depending on the payload it receives: hot terms, suggestion keys, a goods search result, a paged
 * search result, a goods list, or an id with text. Constructors inspect the runtime type of the
 * Object payload and leave unmatched fields null, so a receiver reads the EventType first and then
 * the getter that matches it.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Goods;
import com.sdk.bean.resource.GoodsSearch;
import com.sdk.bean.resource.Search;
import com.sdk.event.BaseEvent;
import com.sdk.utils.CollectionUtil;

import java.util.List;

public class SearchEvent extends BaseEvent {
    private EventType event;
    private List<String> suggestKeys;
    private int id;
    private String text;
    private List<String> searchHot;
    private GoodsSearch goodsSearch;
    private Search search;
    private List<Goods> goods;

    public SearchEvent(String msg) {
        super(msg);
    }

    public SearchEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        this.msg = msg;
        // A non-empty list whose first element is a String becomes the hot term list; only element
        // 0 is checked, and an empty list leaves searchHot null.
        if (object instanceof List) {
            List tmpList = (List) object;
            if (!CollectionUtil.isEmpty(tmpList) && tmpList.get(0) instanceof String) {
                this.searchHot = tmpList;
            }
        }

        if (object instanceof GoodsSearch) {
            this.goodsSearch = (GoodsSearch) object;
        }


    }

    public SearchEvent(EventType event, String msg, Object object, int page) {
        super(msg);
        this.event = event;
        this.msg = msg;
        // page, like last below, is a field inherited from the superclass, stored here alongside
        // the Search result.
        this.page = page;
        if (object instanceof Search) {
            this.search = (Search) object;
        }
    }

    public SearchEvent(EventType event, String msg, int id, String text) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.id = id;
        this.text = text;
    }

    /**
     * Uses an empty message; any non-empty list is stored as the suggestion keys with no check on
     * its element type.
     */
    public SearchEvent(EventType event, Object object) {
        super("");
        this.event = event;
        if (object instanceof List) {
            List tmpList = (List) object;
            if (!CollectionUtil.isEmpty(tmpList)) {
                suggestKeys = tmpList;
            }
        }
    }


    public SearchEvent(EventType event, String msg, Object object, long last) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.last = last;
        if (object instanceof List) {
            List tmpList = (List) object;
            // Only a non-empty list whose first element is a Goods is kept, checked on element 0
            // alone; last is still stored in the inherited field either way.
            if (!CollectionUtil.isEmpty(tmpList) && tmpList.get(0) instanceof Goods) {
                this.goods = tmpList;
            }
        }

    }


    public List<String> getSearchHot() {
        return searchHot;
    }

    public int getId() {
        return id;
    }

    public List<String> getSuggestKeys() {
        return suggestKeys;
    }

    public Search getSearch() {
        return search;
    }

    public String getText() {
        return text;
    }

    public GoodsSearch getGoodsSearch() {
        return goodsSearch;
    }

    public List<Goods> getGoods() {
        return goods;
    }


    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        FETCH_HOT_SUCCESS,
        FETCH_HOT_FAILED,
        FETCH_GOODSEARCH_SUCCESS,
        FETCH_GOODSEARCH_FAILED,
        GO_SEARCH,
        FETCH_SEARCH_SUCCESS,
        FETCH_SEARCH_FAILED,
        FETCH_SUGGEST_SUCCESS,
        FETCH_SUGGEST_FAILED
    }
}
