/* Stand-in for the Alibaba Baichuan trade SDK's affiliate parameters (service): values are accepted. */
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {

    public Map<String, String> extraParams;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }

    public void setPid(String pid) {
    }

    public void setSubPid(String subPid) {
    }

    public void setAdzoneid(String adzoneId) {
    }
}
