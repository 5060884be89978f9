/*
 * Maps the global Setting entity to a SETTING table with a TEXT FIELD primary key and a nullable
 * TEXT VALUE. The greenDAO base class calls bindValues to fill insert and update statements, and
 * calls readKey and readEntity to turn cursor rows back into objects. createTable, Properties and
 * both read paths share one column order: FIELD first, VALUE second. The key is the field name
 * itself, so SQLite's row id is never used as the key.
 */
package org.greendao.global.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greendao.global.Setting;

/**
 * DAO for table "SETTING".
 */
public class SettingDao extends AbstractDao<Setting, String> {

    /**
     * The same name appears quoted in the CREATE TABLE statement below, so the two must be changed
     * together.
     */
    public static final String TABLENAME = "SETTING";

    /**
     * Properties of entity Setting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make FIELD the primary key; the ordinals must match the
         * cursor columns read in readEntity.
         */
        public final static Property Field = new Property(0, String.class, "field", true, "FIELD");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }

    public SettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without ifNotExists a second call fails because the table exists; with it, the call does
        // nothing on an existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"SETTING\" (" + //
                "\"FIELD\" TEXT PRIMARY KEY," + // 0: field
                "\"VALUE\" TEXT );"); // 1: value
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Setting entity) {
        // A statement can be reused for several entities, so clearing it first leaves a parameter
        // NULL for a null value instead of keeping the previous entity's string.
        stmt.clearBindings();

        String field = entity.getField();
        if (field != null) {
            // Statement parameters are 1-based, so 1 is FIELD and 2 is VALUE.
            stmt.bindString(1, field);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Setting entity) {
        stmt.clearBindings();

        String field = entity.getField();
        if (field != null) {
            stmt.bindString(1, field);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; FIELD is at offset and
        // VALUE at offset + 1, so offset 3 reads columns 3 and 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Setting readEntity(Cursor cursor, int offset) {
        Setting entity = new Setting( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // field
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Setting entity, int offset) {
        // Refills an existing object in place, reading the same columns in the same order as the
        // constructor path above.
        entity.setField(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(Setting entity, long rowId) {
        // The key is the FIELD text, so rowId is ignored and the entity is left as it was.
        return entity.getField();
    }

    @Override
    public String getKey(Setting entity) {
        if (entity != null) {
            return entity.getField();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity; a Setting whose field is null counts as
     * having no key.
     */
    @Override
    public boolean hasKey(Setting entity) {
        return entity.getField() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
