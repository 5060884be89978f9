/*
 * Event for registration submit outcomes, carrying a User only when the payload is one; like
 * LoginEvent, the payload argument comes before the message.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

import org.greendao.user.User;

public class RegisterEvent extends BaseEvent {

    private EventType event;
    private User user;

    public RegisterEvent(EventType event, Object object, String msg) {
        super(msg);
        this.event = event;
        if (object instanceof User) {
            this.user = (User) object;
        }
        this.msg = msg;
    }

    public EventType getEvent() {
        return event;
    }

    public User getUser() {
        return user;
    }

    public enum EventType {
        SUBMIT_SUCCESS,
        SUBMIT_FAILED
    }
}
