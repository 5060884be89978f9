package org.greendao.user;

/**
 * A user row of the per-user database.
 */
public class User {

    private Long id;

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
