/*
 * Carries the result of a wallet request as a BaseEvent: an EventType tag, the message handed to
 * BaseEvent, and at most one typed payload. Constructors sort an untyped data argument by its
 * runtime type into the matching field, so getters for the other payloads return null.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Rule;
import com.sdk.bean.user.Wallet;
import com.sdk.bean.user.Withdraw;
import com.sdk.event.BaseEvent;

public class WalletEvent extends BaseEvent {

    public enum EventType {
        FETCH_WALLET_SUCCESS,
        FETCH_WALLET_FAILED,
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        FETCH_RULE_SUCCESS,
        FETCH_RULE_FAILED,
    }

    private EventType event;
    private Wallet wallet;
    private Rule rule;
    private Withdraw withdraw;

    /**
     * Leaves event null, so a switch on getEvent() for such an event would throw
     * NullPointerException.
     */
    public WalletEvent(String message) {
        super(message);
    }

    public WalletEvent(EventType event, String message) {
        super(message);
        this.event = event;
    }

    /**
     * page is a field inherited from BaseEvent; data is kept only when it is a Withdraw, and any
     * other value is dropped without error.
     */
    public WalletEvent(EventType event, String message, Object data, int page) {
        super(message);
        this.event = event;
        this.page = page;
        if (data instanceof Withdraw) {
            this.withdraw = (Withdraw) data;
        }
    }

    /**
     * The two instanceof checks are independent; a null or unmatched data leaves both wallet and
     * rule null, and this constructor never fills withdraw.
     */
    public WalletEvent(EventType event, String message, Object data) {
        super(message);
        this.event = event;
        if (data instanceof Wallet) {
            this.wallet = (Wallet) data;
        }
        if (data instanceof Rule) {
            this.rule = (Rule) data;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public Rule getRule() {
        return rule;
    }

    public Withdraw getWithdraw() {
        return withdraw;
    }
}
