/*
 * Two static parsers, one for a single object and one for a list of the given element class, each
 * catching any RuntimeException from fastjson.
 */
package com.sdk.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson binding; text that does not bind gives null.
 */
public class JsonUtil {

    public static <T> T jsonToObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            // The exception is dropped, so callers can't tell bad input from any other runtime
            // error.
            return null;
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
