/*
 * Singleton wrapper around a greenDAO session on the app-wide database file, holding login
 * accounts, saved links and key/value settings. init must run first; until then session is null
 * and every query method throws NullPointerException. Login state is modelled by an Active flag:
 * login clears it on every account through logout, then marks and stamps the new one, so
 * getLoginUser normally finds at most one row.
 */
package com.sdk.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.greendao.global.Links;
import org.greendao.global.LoginUser;
import org.greendao.global.Setting;
import org.greendao.global.dao.DaoMaster;
import org.greendao.global.dao.DaoSession;
import org.greendao.global.dao.LinksDao;
import org.greendao.global.dao.LoginUserDao;
import org.greendao.global.dao.SettingDao;
import org.greendao.global.helper.DbOpenHelper;

public class GlobalDbHelper {

    /**
     * Eager singleton; the database is not opened until init is called.
     */
    private static GlobalDbHelper instance = new GlobalDbHelper();
    private String dbFile;
    private DaoSession session;

    private GlobalDbHelper() {
    }

    /**
     * Each call opens the database again and replaces the session, so existing DAO references keep
     * the old session.
     */
    public void init(Context context) {
        if (context == null) {
            throw new IllegalStateException("Cannot get the service context");
        }

        // The file name is fixed and does not depend on the dbName given to CoreService.
        dbFile = "global.db";
        DbOpenHelper helper = new DbOpenHelper(context, dbFile, null);
        SQLiteDatabase database = helper.getWritableDatabase();
        // 关闭 WAL 日志模式
        database.disableWriteAheadLogging();
        session = new DaoMaster(database).newSession();
    }

    public static GlobalDbHelper getInstance() {
        return instance;
    }

    public String getDbFile() {
        return this.dbFile;
    }

    /**
     * greenDAO's unique() returns null when no account is active and throws if more than one row
     * matches.
     */
    public LoginUser getLoginUser() {
        return session.getLoginUserDao()
                .queryBuilder()
                .where(LoginUserDao.Properties.Active.eq(1))
                .unique();
    }

    public LoginUser getLoginUserByName(String mobile) {
        return session.getLoginUserDao()
                .queryBuilder()
                .where(LoginUserDao.Properties.Mobile.eq(mobile))
                .unique();
    }

    /**
     * logout runs first so the previous active account is cleared before this one is set active,
     * keeping a single Active = 1 row; insertOrReplace overwrites any row with the same key.
     */
    public void login(LoginUser loginUser) {
        LoginUserDao db = session.getLoginUserDao();
        logout();
        loginUser.setActive(1);
        // This timestamp is what getLastLoginUser sorts on.
        loginUser.setLastLoginTime(System.currentTimeMillis());
        db.insertOrReplace(loginUser);
    }

    public long saveLoginUser(LoginUser loginUser) {
        return session.getLoginUserDao().insertOrReplace(loginUser);
    }

    /**
     * Writes each formerly active account back one at a time outside a transaction; with no active
     * rows it does nothing.
     */
    public void logout() {
        List<LoginUser> loginUsers = session.getLoginUserDao()
                .queryBuilder()
                .where(LoginUserDao.Properties.Active.eq(1))
                .list();

        for (LoginUser user : loginUsers) {
            user.setActive(0);
            session.getLoginUserDao().insertOrReplace(user);
        }
    }

    /**
     * Ignores the Active flag and returns the account with the newest LastLoginTime, or null when
     * the table is empty.
     */
    public LoginUser getLastLoginUser() {
        return session.getLoginUserDao().queryBuilder()
                .orderDesc(LoginUserDao.Properties.LastLoginTime)
                .limit(1)
                .unique();
    }

    public List<Links> getAllLinks() {
        return session.getLinksDao()
                .loadAll();
    }

    public void clearLinks() {
        session.getLinksDao()
                .deleteAll();
    }

    public void saveLink(Links link) {
        session.getLinksDao().insertOrReplace(link);
    }

    public Links getLink(String link) {
        return session.getLinksDao().queryBuilder()
                .where(LinksDao.Properties.Link.eq(link))
                .unique();
    }

    public Links getLinkById(Long systemId) {
        return session.getLinksDao().queryBuilder()
                .where(LinksDao.Properties.Id.eq(systemId))
                .unique();
    }

    public void saveSetting(String field, String value) {
        Setting setting = new Setting();
        setting.setField(field);
        setting.setValue(value);

        session.getSettingDao().insertOrReplace(setting);
    }

    /**
     * Returns null both when no row exists for the field and when the stored value itself is null,
     * so callers cannot tell these apart.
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

    /**
     * All rows are written in one transaction, so a failure partway leaves none of them saved.
     */
    public void saveAllSettings(List<Setting> settings) {
        session.getSettingDao()
                .insertOrReplaceInTx(settings);
    }
}
