/*
 * Event covering user info, college-open, user-extend and TB authorization checks, where the
 * three-argument constructor routes one Object payload to whichever field matches its runtime
 * type: User, Member, Long count, Boolean collegeOpen or UserExtend. The four-argument form only
 * accepts a Member and also carries a String map of parameters. Unmatched fields stay null, or
 * false for collegeOpen, so receivers read the EventType before choosing a getter.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Member;
import com.sdk.bean.user.UserExtend;
import com.sdk.event.BaseEvent;

import java.util.Map;

import org.greendao.user.User;

public class UserEvent extends BaseEvent {
    private EventType event;
    private User user;
    private Map<String, String> params;
    private UserExtend userExtend;
    /**
     * Boxed, so getCount returns null unless a Long payload was given.
     */
    private Long count;
    private boolean collegeOpen;
    private Member member;

    public UserEvent(String msg) {
        super(msg);
    }

    public UserEvent(EventType event, String msg, Object object, Map<String, String> params) {
        super(msg);
        this.event = event;
        if (object instanceof Member) {
            this.member = (Member) object;
        }
        this.params = params;
    }

    /**
     * Each check is a separate if, so a payload matching several of these classes fills each
     * matching field; a null payload fills none.
     */
    public UserEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        if (object instanceof User) {
            this.user = (User) object;
        }
        if (object instanceof Member) {
            this.member = (Member) object;
        }
        if (object instanceof Long) {
            this.count = (Long) object;
        }

        if (object instanceof Boolean) {
            // Unboxes the Boolean; without a Boolean payload collegeOpen keeps its default false,
            // which a receiver cannot tell apart from a false result.
            this.collegeOpen = (boolean) object;
        }
        if (object instanceof UserExtend) {
            this.userExtend = (UserExtend) object;
        }
    }


    public Map<String, String> getParams() {
        return params;
    }

    public Member getMember() {
        return member;
    }

    public boolean isCollegeOpen() {
        return collegeOpen;
    }

    public UserExtend getUserExtend() {
        return userExtend;
    }

    public Long getCount() {
        return count;
    }

    public EventType getEvent() {
        return event;
    }

    public User getUser() {
        return user;
    }

    public enum EventType {
        FETCH_USERINFO_SUCCESS,
        FETCH_USERINFO_FAILED,
        FETCH_COLLEGE_OPEN_SUCCESS,
        FETCH_COLLEGE_OPEN_FAILED,
        FETCH_USER_EXTEND_SUCCESS,
        FETCH_USER_EXTEND_FAILED,
        UPDATE_USER_EXTEND_SUCCESS,
        UPDATE_USER_EXTEND_FAILED,
        CHECK_USER_TB_AUTHOR,
        CHECK_USER_TB_AUTHOR_SUCCESS,
        CHECK_USER_FAILED
    }
}
