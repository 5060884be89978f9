/*
 * Event announcing counter or message changes; the three-argument constructor attaches a map from
 * String keys to Integer counts, while the other constructors leave getCounters returning null.
 */
package com.sdk.event.system;

import com.sdk.event.BaseEvent;

import java.util.Map;

public class CounterEvent extends BaseEvent {
    private EventType event;
    private Map<String, Integer> counters;

    public CounterEvent(String msg) {
        super(msg);
    }

    public CounterEvent(EventType event, String msg, Map<String, Integer> counter) {
        super(msg);
        this.event = event;
        this.counters = counter;
    }


    /**
     * Signals a change with no counter map attached.
     */
    public CounterEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    public Map<String, Integer> getCounters() {
        return counters;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        COUNTER_CHANGE,
        MSG_CHANGE
    }
}
