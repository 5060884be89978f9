/* Stand-in for the Alibaba Baichuan trade SDK's fallback mode (service). */
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
