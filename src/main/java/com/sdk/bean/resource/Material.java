/*
 * Wraps a list of posts, each with an author, avatar, text content, model, creation time, images,
 * media and share count. getElements returns the stored list itself, and setElements keeps the
 * list given. The element fields are the same as the first ten fields of GoodsLib.ElementsBean,
 * without any product or price data.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

public class Material implements Serializable {

    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    /**
     * This class is static and Serializable, and it holds no reference to an enclosing Material.
     */
    public static class ElementsBean implements Serializable {

        private long id;
        private String author;
        private String avatar;
        private String content;
        private String model;
        private long createOn;
        /**
         * imageList is a List<String>, while medias and mediaPoster are single Strings; nothing
         * here converts between them.
         */
        private List<String> imageList;
        private String medias;
        private String mediaPoster;
        /**
         * shareNum is an int and createOn a long, and both are 0 when unset. No method here
         * increments the share count.
         */
        private int shareNum;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public long getCreateOn() {
            return createOn;
        }

        public void setCreateOn(long createOn) {
            this.createOn = createOn;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public String getMedias() {
            return medias;
        }

        public void setMedias(String medias) {
            this.medias = medias;
        }

        public String getMediaPoster() {
            return mediaPoster;
        }

        public void setMediaPoster(String mediaPoster) {
            this.mediaPoster = mediaPoster;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }
    }
}
