/* Stand-in for the Alibaba Baichuan trade SDK's trade result (service); no member is used. */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
