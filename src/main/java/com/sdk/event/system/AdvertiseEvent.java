/*
 * Event for advertising: float slide-in and slide-out signals and ad data fetch results, each with
 * an optional Advertise.
 */
package com.sdk.event.system;

import com.sdk.bean.system.Advertise;
import com.sdk.event.BaseEvent;

public class AdvertiseEvent extends BaseEvent {
    private EventType event;
    private Advertise advertise;

    public AdvertiseEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        this.msg = msg;
        // Unchecked cast: a null payload is stored as null, and any other non-Advertise object
        // throws ClassCastException.
        this.advertise = (Advertise) object;
    }

    public EventType getEvent() {
        return event;
    }

    public Advertise getAdvertise() {
        return advertise;
    }

    public enum EventType {
        FLOAT_SLIDE_IN,
        FLOAT_SLIDE_OUT,
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED
    }
}
