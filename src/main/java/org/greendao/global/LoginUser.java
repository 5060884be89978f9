/*
 * Entity for one LOGIN_USER row; the DAO reads and writes all six fields and uses userId as the
 * key.
 */
package org.greendao.global;

/**
 * A user who logged in on this device (global.db); the row with active = 1 is the current one.
 */
public class LoginUser {

    /**
     * Null before insert; the DAO then fills it with the generated row id.
     */
    private Long userId;
    private String token;
    private String mobile;
    /**
     * The primitive int fields and the long below map to NOT NULL columns, so a value never set is
     * stored as 0.
     */
    private int status;
    private int active;
    private long lastLoginTime;

    public LoginUser() {
    }

    /**
     * The argument order matches the column order that the DAO reads from the cursor.
     */
    public LoginUser(Long userId, String token, String mobile, int status, int active, long lastLoginTime) {
        this.userId = userId;
        this.token = token;
        this.mobile = mobile;
        this.status = status;
        this.active = active;
        this.lastLoginTime = lastLoginTime;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActive() {
        return this.active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public long getLastLoginTime() {
        return this.lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
