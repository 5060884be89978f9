/*
 * Event for device data submits, fetches and device-info uploads, with two payload shapes: a
 * Device object, or a pair of Integer flags msgOn and eventOn.
 */
package com.sdk.event.user;

import com.sdk.bean.Device;
import com.sdk.event.BaseEvent;

public class DeviceEvent extends BaseEvent {

    private EventType event;
    private Integer msgOn, eventOn;
    private Device device;

    public DeviceEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        // A non-Device payload is ignored, leaving device null.
        if (object instanceof Device) {
            this.device = (Device) object;
        }
        this.msg = msg;
    }

    /**
     * The flags are boxed Integers stored as passed, so getMsgOn and getEventOn may return null;
     * device stays null in this form.
     */
    public DeviceEvent(EventType event, String msg, Integer msgOn, Integer eventOn) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.msgOn = msgOn;
        this.eventOn = eventOn;
    }

    public Integer getMsgOn() {
        return msgOn;
    }

    public Integer getEventOn() {
        return eventOn;
    }

    public Device getDevice() {
        return device;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        SUBMIT_SUCCESS,
        SUBMIT_FAILED,
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        UPLOAD_DEVICEINFO_SUCCESS,
        UPLOAD_DEVICEINFO_FAILED
    }
}
