/*
 * Event for fetching and updating contact data; a Contact is kept only when the payload is one, so
 * any other payload, including null, leaves getContact returning null.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Contact;
import com.sdk.event.BaseEvent;

public class ContactEvent extends BaseEvent {

    private EventType event;
    private Contact contact;

    public ContactEvent(String msg) {
        super(msg);
    }

    public ContactEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        if (object instanceof Contact) {
            this.contact = (Contact) object;
        }
    }

    public Contact getContact() {
        return contact;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        UPDATE_DATA_SUCCESS,
        UPDATE_DATA_FAILED
    }
}
