/*
 * Builds one DAO per entity for a single session. It clones each configuration from the master's
 * map and gives each clone an identity scope of the requested type. It then creates the three DAOs
 * on those clones and registers each one under its entity class, so the base session's generic
 * insert, load and query calls find the right DAO.
 */
package org.greendao.global.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greendao.global.LoginUser;
import org.greendao.global.Links;
import org.greendao.global.Setting;

/**
 * Holds one DAO per entity of the schema, sharing the session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig loginUserDaoConfig;
    private final DaoConfig linksDaoConfig;
    private final DaoConfig settingDaoConfig;

    private final LoginUserDao loginUserDao;
    private final LinksDao linksDao;
    private final SettingDao settingDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps identity caches separate for each session; get returns null for a DAO
        // class the master never registered, and clone then throws.
        loginUserDaoConfig = daoConfigMap.get(LoginUserDao.class).clone();
        loginUserDaoConfig.initIdentityScope(type);

        linksDaoConfig = daoConfigMap.get(LinksDao.class).clone();
        linksDaoConfig.initIdentityScope(type);

        settingDaoConfig = daoConfigMap.get(SettingDao.class).clone();
        settingDaoConfig.initIdentityScope(type);

        loginUserDao = new LoginUserDao(loginUserDaoConfig, this);
        linksDao = new LinksDao(linksDaoConfig, this);
        settingDao = new SettingDao(settingDaoConfig, this);

        // Registration is keyed by entity class, so session calls that take a LoginUser are routed
        // to this DAO.
        registerDao(LoginUser.class, loginUserDao);
        registerDao(Links.class, linksDao);
        registerDao(Setting.class, settingDao);
    }

    /**
     * Each getter returns the instance built in the constructor, so repeated calls share one DAO
     * and its cache.
     */
    public LoginUserDao getLoginUserDao() {
        return loginUserDao;
    }

    public LinksDao getLinksDao() {
        return linksDao;
    }

    public SettingDao getSettingDao() {
        return settingDao;
    }
}
