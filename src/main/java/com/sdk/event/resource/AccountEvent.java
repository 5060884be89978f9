/*
 * EventBus event carrying one AccountLog page with a success or failure type. The page number goes
 * into BaseEvent's protected field, so a subscriber can match the reply to its request.
 */
package com.sdk.event.resource;

import com.sdk.bean.user.AccountLog;
import com.sdk.event.BaseEvent;

/**
 * Reply of an account log page.
 */
public class AccountEvent extends BaseEvent {

    private EventType event;
    private AccountLog accountLog;

    public AccountEvent(EventType event, String msg, AccountLog accountLog, int page) {
        super(msg);
        this.event = event;
        this.accountLog = accountLog;
        // BaseEvent's constructor takes only the message, so the inherited page is assigned here
        // after super.
        this.page = page;
    }

    public EventType getEvent() {
        return event;
    }

    public AccountLog getAccountLog() {
        return accountLog;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS, FETCH_DATA_FAILED
    }
}
