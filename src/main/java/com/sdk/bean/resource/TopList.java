package com.sdk.bean.resource;

/**
 * A ranking page; it has the same shape as HotList.
 */
public class TopList extends HotList {
}
