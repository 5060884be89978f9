/*
 * Event reporting update-info lookups and app review outcomes, holding the result type, the
 * message and the UpdateInfo exactly as passed, including null, with no type check on the payload.
 */
package com.sdk.event.system;

import com.sdk.bean.UpdateInfo;
import com.sdk.event.BaseEvent;

public class UpdateEvent extends BaseEvent {

    private EventType event;
    private UpdateInfo updateInfo;

    public UpdateEvent(EventType event, String msg, UpdateInfo updateInfo) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.updateInfo = updateInfo;
    }

    public EventType getEvent() {
        return event;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public enum EventType {
        GET_UPDATE_INFO_SUCCESS,
        GET_UPDATE_INFO_FAILED,
        REVIEW_APP_SUCCESS,
        REVIEW_APP_FAILED
    }
}
