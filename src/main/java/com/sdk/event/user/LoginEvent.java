/*
 * Event for login, WX login, logout and shutdown signals, with the payload kept as a LoginUser
 * only when it is one.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

import org.greendao.global.LoginUser;

public class LoginEvent extends BaseEvent {

    private EventType event;
    private LoginUser loginUser;

    /**
     * Takes the payload before the message, the reverse of the resource events' constructors.
     */
    public LoginEvent(EventType event, Object object, String msg) {
        super(msg);
        this.event = event;
        this.msg = msg;
        if (object instanceof LoginUser) {
            this.loginUser = (LoginUser) object;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public LoginUser getLoginUser() {
        return loginUser;
    }

    public enum EventType {
        LOGIN_SUCCESS,
        LOGIN_FAILED,
        LOGIN_WX_SUCCESS,
        LOGIN_WX_FAILED,
        SHUTDOWN,
        LOGIN,
        LOGOUT
    }
}
