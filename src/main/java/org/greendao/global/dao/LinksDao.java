/*
 * Maps Links objects to the LINKS table for greenDAO. It creates the table, binds entity fields
 * into insert and update statements, and reads rows back from cursors starting at a column offset.
 * After an insert it also writes the new row id back into the entity.
 */
package org.greendao.global.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greendao.global.Links;

/**
 * DAO for table "LINKS".
 */
public class LinksDao extends AbstractDao<Links, Long> {

    public static final String TABLENAME = "LINKS";

    /**
     * Properties of entity Links.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and in readEntity; the key column is
         * named _id, the name Android cursor adapters look for.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Link = new Property(1, String.class, "link", false, "LINK");
    }

    public LinksDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "LINKS" (...); with
        // false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LINKS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"LINK\" TEXT );"); // 1: link
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Links entity) {
        // Statements are reused, so old bindings are cleared first; a null field is then skipped
        // and binds as NULL rather than keeping a previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Index 1 is the _id column; leaving it unbound when id is null lets SQLite assign the
            // next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(2, link);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Links entity) {
        // Same mapping as above, for Android's SQLiteStatement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(2, link);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; it is non-zero when other
        // columns come before them, as in joined queries.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Links readEntity(Cursor cursor, int offset) {
        Links entity = new Links( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // link
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Links entity, int offset) {
        // Overwrites the fields of an existing object in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLink(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Links entity, long rowId) {
        // Copies SQLite's new row id into the entity, so later updates and deletes can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Links entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Links entity) {
        // A null id marks the entity as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO to update and refresh rows of this entity.
        return true;
    }
}
