/*
 * Describes a user together with one ParentBean and a list of TeachersBean entries. The user and
 * the parent each carry a nickname, a head image, an int level and a weixin value. Teachers carry
 * levelCn, a String, in place of the int level, so code showing levels must handle both forms.
 * Everything is stored by reference and returned as set, so parent and teachers stay null until a
 * setter runs.
 */
package com.sdk.bean.user;

import java.io.Serializable;
import java.util.List;

public class Contact implements Serializable {

    private String nickname;
    private String headImage;
    private int level;
    private String weixin;
    /**
     * parent is a separate ParentBean object rather than fields on Contact, so reading any parent
     * value means checking parent for null first.
     */
    private ParentBean parent;
    /**
     * The getter returns this same list, so changing it changes the Contact.
     */
    private List<TeachersBean> teachers;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public ParentBean getParent() {
        return parent;
    }

    public void setParent(ParentBean parent) {
        this.parent = parent;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    /**
     * Has the same four fields as Contact itself but is a distinct type, so a Contact cannot stand
     * in for a ParentBean or the reverse.
     */
    public static class ParentBean implements Serializable {

        private String nickname;
        private String headImage;
        private int level;
        private String weixin;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }
    }

    /**
     * levelCn is a String where ParentBean has an int level, so the two cannot be compared
     * numerically without conversion.
     */
    public static class TeachersBean implements Serializable {

        private String nickname;
        private String headImage;
        private String levelCn;
        private String weixin;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getLevelCn() {
            return levelCn;
        }

        public void setLevelCn(String levelCn) {
            this.levelCn = levelCn;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }
    }
}
