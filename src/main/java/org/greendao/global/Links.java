/*
 * Plain entity for the LINKS table: a nullable id used as the row key, plus the link text.
 */
package org.greendao.global;

/**
 * A link kept in global.db.
 */
public class Links {

    /**
     * Null until the row is inserted; the DAO then sets it to the new row id.
     */
    private Long id;
    private String link;

    public Links() {
    }

    public Links(Long id, String link) {
        this.id = id;
        this.link = link;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
