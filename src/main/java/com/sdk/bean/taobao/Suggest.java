/*
 * Wraps a single list of string lists; getResult returns the stored nesting as is, not a copy.
 */
package com.sdk.bean.taobao;

import java.io.Serializable;
import java.util.List;

public class Suggest implements Serializable {

    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }

    public void setResult(List<List<String>> result) {
        this.result = result;
    }
}
