/*
 * Event for account binding steps named by its EventType (mobile, WX, code and TB binding, checks
 * and clears); one constructor carries only a result type and message, the other also a BindCheck
 * and an int type.
 */
package com.sdk.event.user;

import com.sdk.bean.user.BindCheck;
import com.sdk.event.BaseEvent;

public class BindEvent extends BaseEvent {

    private EventType event;
    private BindCheck check;
    private int type;

    public BindEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
        this.msg = msg;
    }

    public BindEvent(EventType event, String msg, BindCheck check, int type) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.check = check;
        this.type = type;
    }

    public BindCheck getCheck() {
        return check;
    }

    public int getType() {
        return type;
    }

    /**
     * type is the only field with a setter, so a receiver can change it after construction; the
     * two-argument constructor leaves it 0.
     */
    public void setType(int type) {
        this.type = type;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        BIND_MOBILE_SUCCESS,
        BIND_MOBILE_FAILED,
        BIND_WX_SUCCESS,
        BIND_WX_FAILED,
        BIND_CODE_SUCCESS,
        BIND_CODE_FAILED,
        BIND_TB,
        BIND_TB_SUCCESS,
        CHECK_SUCCESS,
        CHECK_FAILED,
        TB_CLEAR_SUCCESS,
        TB_CLEAR_FAILED,
        TB_CHECK_SUCCESS,
        TB_CHECK_FAILED,
        BIND_DONE
    }
}
