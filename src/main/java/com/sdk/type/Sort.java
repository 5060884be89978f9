/*
 * Sort options, each with a full label, a short description and an id (0, 5, 6, 7, not the
 * ordinal); EnumUtil lists and resolves them by the full label.
 */
package com.sdk.type;

public enum  Sort {
    /** 综合   */
    DEFAULT("综合","综合",0),
    /** 销量高到低 */
    SORT5("销量高到低","销量",5),
    /** 券面额高到低 */
    SORT6("券面额高到低","券面额",6),
    /** 券比例高到低 */
    SORT7("券比例高到低","券比例",7);

    int id;
    String name;

    String desc;

    Sort(String name,String desc,int id){
        this.id = id;
        this.name = name;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getDesc() { return desc;}

    public String getName() {
        return name;
    }
}
