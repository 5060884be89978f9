/*
 * Event for share detail fetches and share actions: holds a result type and, when the payload is a
 * Share, that Share; any other payload, including null, leaves getShare returning null.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Share;
import com.sdk.event.BaseEvent;

public class ShareEvent extends BaseEvent {

    private EventType event;
    private Share share;

    public ShareEvent(String msg) {
        super(msg);
    }

    public ShareEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        this.msg = msg;
        if (object instanceof Share) {
            this.share = (Share) object;
        }
    }

    public Share getShare() {
        return share;
    }


    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED,
        SHARE_SUCCESS,
        SHARE_FAILED
    }
}
