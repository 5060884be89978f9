/*
 * Holds no state of its own: the outer class has no fields, only three nested static types.
 * AppBean describes one entry with a name, an icon address, two int codes and a url.
 * HomeAdActivityBean holds an image, its show value and width, and a list of HotspotsBean regions,
 * each describing a target with the same fields a Banner uses. MemberFigureBean carries two lists
 * of id and name pairs.
 */
package com.sdk.bean.system;

import java.io.Serializable;
import java.util.List;

/**
 * The parts of the advertising reply, each stored as a setting and read back alone.
 */
public class Advertise implements Serializable {

    /**
     * optType and type are both int codes with no constants or checks here, so any value,
     * including the default 0, is accepted as given.
     */
    public static class AppBean implements Serializable {

        private String name;
        private String iconUrl;
        private int optType;
        private int type;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getOptType() {
            return optType;
        }

        public void setOptType(int optType) {
            this.optType = optType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * show is an int here, while Banner keeps its show as a boolean, so code treating the two
     * alike must convert. width is a float, and hotspots is returned as the same list object that
     * was set.
     */
    public static class HomeAdActivityBean implements Serializable {

        private String img;
        private int show;
        private float width;
        private List<HotspotsBean> hotspots;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public List<HotspotsBean> getHotspots() {
            return hotspots;
        }

        public void setHotspots(List<HotspotsBean> hotspots) {
            this.hotspots = hotspots;
        }

        /**
         * One region of the activity image. Its targetObjType, targetObjId, targetObjUrl, mallId,
         * transform and activityName match Banner's fields by name and type, so the same six
         * values describe a target in both types.
         */
        public static class HotspotsBean implements Serializable {

            /**
             * rect is a list of Integer objects, so it may hold nulls and has no fixed length in
             * this type; readers must check its size before indexing.
             */
            private List<Integer> rect;
            private int targetObjType;
            private long targetObjId;
            private String targetObjUrl;
            private int mallId;
            private int transform;
            private String activityName;

            public List<Integer> getRect() {
                return rect;
            }

            public void setRect(List<Integer> rect) {
                this.rect = rect;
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
        }
    }

    /**
     * Holds two lists of choices. AgeListBean and CategoryListBean share the same int id and
     * String name shape but are distinct types, so one list cannot be assigned to the other.
     */
    public static class MemberFigureBean implements Serializable {

        private List<AgeListBean> ageList;
        private List<CategoryListBean> categoryList;

        public List<AgeListBean> getAgeList() {
            return ageList;
        }

        public void setAgeList(List<AgeListBean> ageList) {
            this.ageList = ageList;
        }

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(List<CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        public static class AgeListBean implements Serializable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class CategoryListBean implements Serializable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
