/*
 * Maps LoginUser objects to the LOGIN_USER table for greenDAO. createTable sets up six columns
 * keyed by USER_ID. The two bindValues methods write fields into reused statements at 1-based
 * indexes. The readEntity and readKey methods read them back from a cursor, starting at a column
 * offset. After an insert, the generated row id is copied back into userId.
 */
package org.greendao.global.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greendao.global.LoginUser;

/**
 * DAO for table "LOGIN_USER".
 */
public class LoginUserDao extends AbstractDao<LoginUser, Long> {

    public static final String TABLENAME = "LOGIN_USER";

    /**
     * Properties of entity LoginUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A column's bind index is its ordinal plus one, and its cursor index is offset plus the
         * ordinal; for example, Status with ordinal 3 binds at 4 and reads at offset + 3.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "USER_ID");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Mobile = new Property(2, String.class, "mobile", false, "MOBILE");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Active = new Property(4, int.class, "active", false, "ACTIVE");
        public final static Property LastLoginTime = new Property(5, long.class, "lastLoginTime", false, "LAST_LOGIN_TIME");
    }

    public LoginUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "LOGIN_USER" (...);
        // with false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // STATUS, ACTIVE and LAST_LOGIN_TIME are NOT NULL because their Java fields are
        // primitives; TOKEN and MOBILE accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_USER\" (" + //
                "\"USER_ID\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: userId
                "\"TOKEN\" TEXT," + // 1: token
                "\"MOBILE\" TEXT," + // 2: mobile
                "\"STATUS\" INTEGER NOT NULL," + // 3: status
                "\"ACTIVE\" INTEGER NOT NULL," + // 4: active
                "\"LAST_LOGIN_TIME\" INTEGER NOT NULL );"); // 5: lastLoginTime
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginUser entity) {
        // Statements are reused between rows, so clearing first makes every skipped null field
        // bind as NULL instead of keeping an earlier row's value.
        stmt.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            // If userId is null the key stays unbound, so an insert gets a fresh AUTOINCREMENT id;
            // if it is set, that exact id is written.
            stmt.bindLong(1, userId);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }
        // The primitive fields are always bound, so an unset value is stored as 0, never as NULL.
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getActive());
        stmt.bindLong(6, entity.getLastLoginTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginUser entity) {
        // Same mapping as above, for Android's SQLiteStatement type.
        stmt.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getActive());
        stmt.bindLong(6, entity.getLastLoginTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of USER_ID in the cursor; it is non-zero when other entities'
        // columns come before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LoginUser readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked first so that NULL stays null instead of becoming 0; the
        // NOT NULL columns are read directly.
        LoginUser entity = new LoginUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mobile
            cursor.getInt(offset + 3), // status
            cursor.getInt(offset + 4), // active
            cursor.getLong(offset + 5) // lastLoginTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginUser entity, int offset) {
        // Refills an existing object in place, in the same column order as the constructor call
        // above.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setActive(cursor.getInt(offset + 4));
        entity.setLastLoginTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(LoginUser entity, long rowId) {
        // Writes the new row id into the entity; for example, the first user inserted into an
        // empty table gets userId 1.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LoginUser entity) {
        // A null entity gives a null key rather than throwing.
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginUser entity) {
        // A user whose userId is null counts as not yet stored.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO to update and refresh LoginUser rows.
        return true;
    }
}
