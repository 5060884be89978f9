/*
 * Holds tip text, a typed button with its text and URL, an hours count and two long time values as
 * a plain mutable bean. Every getter returns what its setter stored, and no method computes,
 * checks or links any value.
 */
package com.sdk.bean.resource;

/**
 * Does not implement Serializable, unlike most beans in this package, so writing it with Java
 * object serialization throws NotSerializableException. Unset int and long fields read back as 0,
 * which cannot be told apart from an explicit 0.
 */
public class BottomTip {
    private String bntTxt;
    private int bntType;
    private String bntUrl;
    private int hours;
    private long time;
    private long curTime;
    private String txt;

    public String getBntTxt() {
        return bntTxt;
    }

    public void setBntTxt(String bntTxt) {
        this.bntTxt = bntTxt;
    }

    public int getBntType() {
        return bntType;
    }

    public void setBntType(int bntType) {
        this.bntType = bntType;
    }

    public String getBntUrl() {
        return bntUrl;
    }

    public void setBntUrl(String bntUrl) {
        this.bntUrl = bntUrl;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getCurTime() {
        return curTime;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }


}
