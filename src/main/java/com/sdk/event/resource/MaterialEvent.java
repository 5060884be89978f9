package com.sdk.event.resource;

import com.sdk.bean.resource.GoodsLib;
import com.sdk.bean.resource.Material;
import com.sdk.bean.resource.MaterialUnionLink;
import com.sdk.bean.resource.Share;
import com.sdk.event.BaseEvent;

/**
 * Replies of the material lists, the recommended goods library, link conversion and the list
 * share.
 */
public class MaterialEvent extends BaseEvent {

    private EventType event;
    private Material material;
    private GoodsLib goodsLib;
    private MaterialUnionLink materialUnionLink;
    private Share share;
    private int id;
    private int type;

    public MaterialEvent(EventType event, String msg, GoodsLib goodsLib, int page) {
        super(msg);
        this.event = event;
        this.goodsLib = goodsLib;
        this.page = page;
    }

    public MaterialEvent(EventType event, String msg, Material material, int page, long materialType) {
        super(msg);
        this.event = event;
        this.material = material;
        this.page = page;
        this.id = (int) materialType;
    }

    public MaterialEvent(EventType event, String msg, MaterialUnionLink materialUnionLink, long itemId, int type) {
        super(msg);
        this.event = event;
        this.materialUnionLink = materialUnionLink;
        this.type = type;
    }

    public MaterialEvent(EventType event, String msg, Share share) {
        super(msg);
        this.event = event;
        this.share = share;
    }

    public EventType getEvent() {
        return event;
    }

    public Material getMaterial() {
        return material;
    }

    public GoodsLib getGoodsLib() {
        return goodsLib;
    }

    public MaterialUnionLink getMaterialUnionLink() {
        return materialUnionLink;
    }

    public Share getShare() {
        return share;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public enum EventType {
        FETCH_LIST_SUCCESS, FETCH_LIST_FAILED,
        FETCH_GOODSLIB_SUCCESS, FETCH_GOODSLIB_FAILED,
        FETCH_UNIONLINK_SUCCESS, FETCH_UNIONLINK_FAILED,
        FETCH_APPEND_UNIONLINK_SUCCESS, FETCH_APPEND_UNIONLINK_FAILED,
        MATERIAL_LIST_SHARE_SUCCESS, MATERIAL_LIST_SHARE_FAILED
    }
}
