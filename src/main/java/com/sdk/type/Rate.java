/*
 * Rate filter options, each pairing a display label with a threshold id in percent: 0 for DEFAULT
 * (no limit), then 10 to 50; EnumUtil resolves them by label.
 */
package com.sdk.type;

public enum Rate {
    /** 默认 */
    DEFAULT("不限",0),
    /** 大于10% */
    RATE1("大于10%",10),
    /** 大于20% */
    RATE2("大于20%",20),
    /** 大于30% */
    RATE3("大于30%",30),
    /** 大于40% */
    RATE4("大于40%",40),
    /** 大于50% */
    RATE5("大于50%",50);

    int id;
    String name;

    Rate(String name,int id){
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
