/*
 * Declares the ListManager contract, which adds no members to BaseManager.
 */
package com.sdk.manager;

public interface ListManager extends BaseManager {
}
