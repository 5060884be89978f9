/*
 * Event carrying a union link lookup result, either a UnionLink or a UnionLink3D depending on the
 * payload type, together with an int type and, from the five-argument constructor, a mall id. Each
 * of the two payload fields is filled only when the object matches its class, so a receiver picks
 * the getter from the EventType.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.UnionLink;
import com.sdk.bean.resource.UnionLink3D;
import com.sdk.event.BaseEvent;

public class UnionEvent extends BaseEvent {

    private EventType event;
    private int mallId, type;
    private UnionLink unionLink;
    private UnionLink3D unionLink3d;

    public UnionEvent(String msg) {
        super(msg);
    }


    public UnionEvent(EventType event, String msg, Object object, int type, int mallId) {
        super(msg);
        this.event = event;
        this.type = type;
        this.mallId = mallId;
        if (object instanceof UnionLink) {
            this.unionLink = (UnionLink) object;
        }
        if (object instanceof UnionLink3D) {
            this.unionLink3d = (UnionLink3D) object;
        }
    }


    /**
     * Leaves mallId at its default of 0, so a receiver cannot tell this form from an explicit mall
     * id of 0.
     */
    public UnionEvent(EventType event, String msg, Object object, int type) {
        super(msg);
        this.event = event;
        this.type = type;
        if (object instanceof UnionLink) {
            this.unionLink = (UnionLink) object;
        }
        if (object instanceof UnionLink3D) {
            this.unionLink3d = (UnionLink3D) object;
        }
    }

    public EventType getEvent() {
        return event;
    }


    public UnionLink3D getUnionLink3d() {
        return unionLink3d;
    }

    public int getMallId() {
        return mallId;
    }

    public int getType() {
        return type;
    }

    public UnionLink getUnionLink() {
        return unionLink;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA3D_SUCCESS,
        FETCH_ACTIVITY_SUCCESS,
        FETCH_DATA_FAILED
    }
}
