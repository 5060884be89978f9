/*
 * Serializable wrapper around a list of ElementsBean entries. Each entry holds title, intro,
 * cover, link, media and poster strings and type, top and view ints. All access goes through plain
 * getters and setters, and getElements returns the stored list itself, which is null until set.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

public class College implements Serializable {

    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    /**
     * Static, so entries can be created without a College. Serializing a College also serializes
     * every element in its list, so this class must be Serializable too.
     */
    public static class ElementsBean implements Serializable {

        private String title;
        private String intro;
        private String cover;
        private String link;
        /**
         * media and mediaPoster are independent strings; nothing here requires one when the other
         * is set.
         */
        private String media;
        private String mediaPoster;
        /**
         * type, top and view default to 0, and no range is enforced here.
         */
        private int type;
        private int top;
        private int view;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getMedia() {
            return media;
        }

        public void setMedia(String media) {
            this.media = media;
        }

        public String getMediaPoster() {
            return mediaPoster;
        }

        public void setMediaPoster(String mediaPoster) {
            this.mediaPoster = mediaPoster;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }
    }
}
