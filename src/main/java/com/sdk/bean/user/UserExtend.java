package com.sdk.bean.user;

import java.io.Serializable;

/**
 * Serializable bean with sex and age as ints and categories as one string; an int never set reads
 * 0, the same as a stored zero.
 */
public class UserExtend implements Serializable {

    private int sex;
    private int age;
    private String categories;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }
}
