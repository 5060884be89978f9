/*
 * Singleton wrapper around a greenDAO session on a database file whose name the caller supplies,
 * holding User rows and key/value settings. init must run before any other method, since session
 * stays null until then and every query would throw NullPointerException.
 */
package com.sdk.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.greendao.user.Setting;
import org.greendao.user.User;
import org.greendao.user.dao.DaoMaster;
import org.greendao.user.dao.DaoSession;
import org.greendao.user.dao.SettingDao;
import org.greendao.user.dao.UserDao;

public class UserDbHelper {

    /**
     * Eager singleton; nothing is opened until init supplies a Context and name.
     */
    private static UserDbHelper instance = new UserDbHelper();
    private String dbFile;
    private DaoSession session;

    private UserDbHelper() {
    }

    /**
     * Each call opens a new helper and replaces the session, so calling it again with another name
     * switches every later query to that file.
     */
    public void init(Context context, String dbFile) {
        if (context == null) {
            throw new IllegalStateException("Cannot get the service context");
        }

        // The extension is appended here, so a name of "shop" opens "shop.db"; callers should pass
        // the name without ".db".
        this.dbFile = String.format("%s.db", dbFile);
        // Like global.db's helper, this one keeps the tables, and so the stored users and
        // settings, when the schema version changes.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, this.dbFile, null) {
        };
        SQLiteDatabase database = helper.getWritableDatabase();
        // 关闭 WAL 日志模式
        database.disableWriteAheadLogging();
        session = new DaoMaster(database).newSession();
    }

    public static UserDbHelper getInstance() {
        return instance;
    }

    public String getDbFile() {
        return this.dbFile;
    }

    /**
     * The whole list is written in one transaction, so it is saved completely or not at all.
     */
    public void saveAllUsers(List<User> users) {
        session.getUserDao().insertOrReplaceInTx(users);
    }

    public void saveUser(User user) {
        session.getUserDao().insertOrReplace(user);
    }

    /**
     * greenDAO's unique() gives null when no user has this id and throws if several rows match.
     */
    public User getUserById(String id) {
        return session.getUserDao().queryBuilder()
                .where(UserDao.Properties.Id.eq(id))
                .unique();
    }

    public void saveSetting(String field, String value) {
        Setting setting = new Setting();
        setting.setField(field);
        setting.setValue(value);

        session.getSettingDao().insertOrReplace(setting);
    }

    /**
     * Returns null both when the field has no row and when its stored value is null.
     */
    public String getSettingValue(String field) {
        Setting setting = session.getSettingDao().queryBuilder()
                .where(SettingDao.Properties.Field.eq(field))
                .unique();
        if (setting != null) {
            return setting.getValue();
        }
        return null;
    }

    public List<Setting> getAllSettings() {
        return session.getSettingDao().loadAll();
    }

    public void saveAllSettings(List<Setting> settings) {
        session.getSettingDao()
                .insertOrReplaceInTx(settings);
    }
}
