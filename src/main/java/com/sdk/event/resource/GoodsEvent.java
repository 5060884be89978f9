package com.sdk.event.resource;

import com.sdk.bean.resource.Goods;
import com.sdk.bean.resource.Goods3d;
import com.sdk.bean.resource.GoodsStore;
import com.sdk.bean.resource.HotList;
import com.sdk.bean.resource.ZeroGoods;
import com.sdk.event.BaseEvent;

import java.util.List;

/**
 * Replies of the goods lists and details; each constructor fills the fields of its replies.
 */
public class GoodsEvent extends BaseEvent {

    private EventType event;
    private List<Goods> list;
    private List<GoodsStore> goodsStores;
    private List<Goods3d> goods3ds;
    private List<String> images;
    private Goods detail;
    private ZeroGoods zeroGoods;
    private HotList goodsGuess;
    private long tab;
    private long count;

    /**
     * A goods list page: pageOrLast is the page (home list) or the cursor (list), tab the
     * category (null on failure).
     */
    public GoodsEvent(EventType event, String msg, List<Goods> list, long pageOrLast, Long tab) {
        super(msg);
        this.event = event;
        this.list = list;
        this.page = (int) pageOrLast;
        this.last = pageOrLast;
        this.tab = tab == null ? 0 : tab;
    }

    /**
     * A detail, zero-price goods, guess page, similar list or store list.
     */
    @SuppressWarnings("unchecked")
    public GoodsEvent(EventType event, String msg, Object object, Integer page) {
        super(msg);
        this.event = event;
        this.page = page == null ? 0 : page;
        if (object instanceof Goods) {
            this.detail = (Goods) object;
        } else if (object instanceof ZeroGoods) {
            this.zeroGoods = (ZeroGoods) object;
        } else if (object instanceof HotList) {
            this.goodsGuess = (HotList) object;
        } else if (object instanceof List && event == EventType.FETCH_STORE_GOODS_SUCCESS) {
            this.goodsStores = (List<GoodsStore>) object;
        } else if (object instanceof List) {
            this.list = (List<Goods>) object;
        }
    }

    /**
     * Related goods (Goods3d) or the detail images of a Taobao item.
     */
    @SuppressWarnings("unchecked")
    public GoodsEvent(EventType event, String msg, List<?> list) {
        super(msg);
        this.event = event;
        if (event == EventType.FETCH_TB_GOODS_IMAGES_SUCCESS) {
            this.images = (List<String>) list;
        } else {
            this.goods3ds = (List<Goods3d>) list;
        }
    }

    /**
     * The number of new goods since a cursor.
     */
    public GoodsEvent(EventType event, String msg, long count) {
        super(msg);
        this.event = event;
        this.count = count;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Goods> getList() {
        return list;
    }

    public List<GoodsStore> getGoodsStores() {
        return goodsStores;
    }

    public List<Goods3d> getGoods3ds() {
        return goods3ds;
    }

    public List<String> getImages() {
        return images;
    }

    public Goods getDetail() {
        return detail;
    }

    public ZeroGoods getZeroGoods() {
        return zeroGoods;
    }

    public HotList getGoodsGuess() {
        return goodsGuess;
    }

    public long getTab() {
        return tab;
    }

    public long getCount() {
        return count;
    }

    public enum EventType {
        FETCH_HOME_LIST_SUCCESS, FETCH_HOME_LIST_FAILED,
        FETCH_LIST_SUCCESS, FETCH_LIST_FAILED,
        FETCH_CHECK_SUCCESS, FETCH_CHECK_FAILED,
        FETCH_DETAIL_SUCCESS, FETCH_DETAIL_FAILED,
        FETCH_SIMILAR_SUCCESS, FETCH_SIMILAR_FAILED,
        FETCH_SIMILAR3D_SUCCESS, FETCH_SIMILAR3D_FAILED,
        FETCH_TB_GOODS_IMAGES_SUCCESS, FETCH_TB_GOODS_IMAGES_FAILED,
        FETCH_ZEROGOODS_SUCCESS, FETCH_ZEROGOODS_FAILED,
        FETCH_GOODS_GUESS_SUCCESS, FETCH_GOODS_GUESS_FAILED,
        FETCH_STORE_GOODS_SUCCESS, FETCH_STORE_GOODS_FAILED
    }
}
