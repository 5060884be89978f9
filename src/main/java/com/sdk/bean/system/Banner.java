/*
 * Describes one banner: an image, a target given by type code, numeric id and url, plus mallId,
 * transform, activityName and a show flag. The same six target fields appear in
 * Advertise.HomeAdActivityBean.HotspotsBean, so a change to how a target is described affects
 * both. Values are stored exactly as set.
 */
package com.sdk.bean.system;

import java.io.Serializable;

public class Banner implements Serializable {

    private String bannerImage;
    private int targetObjType;
    private long targetObjId;
    private String targetObjUrl;
    private int mallId;
    private int transform;
    private String activityName;
    /**
     * Because the getter is isShow, the JavaBeans property is named show; a new Banner has it
     * false until the setter runs.
     */
    private boolean show;

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public int getTargetObjType() {
        return targetObjType;
    }

    public void setTargetObjType(int targetObjType) {
        this.targetObjType = targetObjType;
    }

    public long getTargetObjId() {
        return targetObjId;
    }

    public void setTargetObjId(long targetObjId) {
        this.targetObjId = targetObjId;
    }

    public String getTargetObjUrl() {
        return targetObjUrl;
    }

    public void setTargetObjUrl(String targetObjUrl) {
        this.targetObjUrl = targetObjUrl;
    }

    public int getMallId() {
        return mallId;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }

    public int getTransform() {
        return transform;
    }

    public void setTransform(int transform) {
        this.transform = transform;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
