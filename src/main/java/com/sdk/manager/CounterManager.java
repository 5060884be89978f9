/*
 * Manager of named integer counters that can be refreshed, reset, decremented or read as a map.
 */
package com.sdk.manager;

import java.util.Map;

public interface CounterManager extends BaseManager {

    void updateCounters();

    void resetCounter(String name);

    void decCounter(String name);

    Map<String, Integer> getCounters();
}
