package com.sdk.type;

/**
 * Member levels (Member.level); the next level is value + 1.
 */
public enum Level {
    NORMAL("普通用户", 0), MEMBER("会员", 1), JUNIOR("初级会员", 2), SENIOR("高级会员", 3);

    int value;
    String name;

    Level(String name, int value) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
