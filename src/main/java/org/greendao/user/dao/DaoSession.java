/*
 * Builds one UserDao and one SettingDao for a session over the per-user database. Each DAO gets
 * its own copy of the master's config, with an identity scope of the requested type, so sessions
 * don't share entity caches. Registering each DAO under its entity class lets the base session
 * route its generic calls for User or Setting to the right DAO.
 */
package org.greendao.user.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greendao.user.User;
import org.greendao.user.Setting;

/**
 * Holds one DAO per entity of the schema, sharing the session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig settingDaoConfig;

    private final UserDao userDao;
    private final SettingDao settingDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned before initIdentityScope so that the master's map stays unchanged for sessions
        // created later.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        settingDaoConfig = daoConfigMap.get(SettingDao.class).clone();
        settingDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        settingDao = new SettingDao(settingDaoConfig, this);

        // Maps the entity class to its DAO so that generic session calls given a User find
        // userDao.
        registerDao(User.class, userDao);
        registerDao(Setting.class, settingDao);
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public SettingDao getSettingDao() {
        return settingDao;
    }
}
