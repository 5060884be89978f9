/*
 * Carries the result of a withdrawal-side request as a BaseEvent: an EventType tag, the message
 * handed to BaseEvent, and typed payloads picked out of an untyped data argument. Which getter
 * returns non-null depends on the constructor used and on the runtime type of data; all others
 * stay null.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Rule;
import com.sdk.bean.user.Wallet;
import com.sdk.bean.user.Withdraw;
import com.sdk.bean.user.WithdrawDetail;
import com.sdk.event.BaseEvent;

public class WithdrawEvent extends BaseEvent {

    public enum EventType {
        BIND_ALIPAY_SUCCESS, BIND_ALIPAY_FAILED,
        WITHDRAW_SUCCESS, WITHDRAW_FAILED,
        WITHDRAW_VIDEO_SUCCESS,
        CAN_WITHDRAW_VIDEO_SUCCESS, CAN_WITHDRAW_VIDEO_FAILED,
        WITHDRAW_DETAIL_SUCCESS, WITHDRAW_DETAIL_FAILED
    }

    private EventType event;
    private Wallet wallet;
    private Rule rule;
    private WithdrawDetail detail;
    private Withdraw withdraw;

    /**
     * Leaves event null, so a switch on getEvent() for such an event would throw
     * NullPointerException.
     */
    public WithdrawEvent(String message) {
        super(message);
    }

    public WithdrawEvent(EventType event, String message) {
        super(message);
        this.event = event;
    }

    /**
     * page is a field inherited from BaseEvent; only a Withdraw payload is kept here, and any
     * other data is silently discarded.
     */
    public WithdrawEvent(EventType event, String message, Object data, int page) {
        super(message);
        this.event = event;
        this.page = page;
        if (data instanceof Withdraw) {
            this.withdraw = (Withdraw) data;
        }
    }

    /**
     * Each instanceof check runs on its own, so a WithdrawDetail lands in detail while wallet and
     * rule stay null; a null data fills nothing, and withdraw is never set by this constructor.
     */
    public WithdrawEvent(EventType event, String message, Object data) {
        super(message);
        this.event = event;
        if (data instanceof Wallet) {
            this.wallet = (Wallet) data;
        }
        if (data instanceof Rule) {
            this.rule = (Rule) data;
        }
        if (data instanceof WithdrawDetail) {
            this.detail = (WithdrawDetail) data;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public WithdrawDetail getDetail() {
        return detail;
    }

    public Rule getRule() {
        return rule;
    }

    public Withdraw getWithdraw() {
        return withdraw;
    }
}
