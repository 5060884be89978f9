/*
 * Single entry point that wires the HTTP client and nine manager singletons together and drives
 * their lifecycle. The constructor only collects the singletons; init configures the HTTP client
 * and then calls start, which sets up logging, opens the global database and finally calls each
 * manager's init with the stored Context. stop tears the HTTP client down and then destroys the
 * managers in the same order they were initialised. Getters hand out the same manager instances at
 * any time, but those managers have only been given a Context after start has run.
 */
package com.sdk.facade;

import android.content.Context;

import com.sdk.helper.GlobalDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.manager.AccountManager;
import com.sdk.manager.CounterManager;
import com.sdk.manager.DataManager;
import com.sdk.manager.FileManager;
import com.sdk.manager.GoodsManager;
import com.sdk.manager.LoginManager;
import com.sdk.manager.MaterialManager;
import com.sdk.manager.SystemManager;
import com.sdk.manager.UserManager;
import com.sdk.manager.impl.AccountManagerImpl;
import com.sdk.manager.impl.CounterManagerImpl;
import com.sdk.manager.impl.DataManagerImpl;
import com.sdk.manager.impl.FileManagerImpl;
import com.sdk.manager.impl.GoodsManagerImpl;
import com.sdk.manager.impl.LoginManagerImpl;
import com.sdk.manager.impl.MaterialManagerImpl;
import com.sdk.manager.impl.SystemManagerImpl;
import com.sdk.manager.impl.UserManagerImpl;
import com.sdk.utils.LogUtil;

public class CoreService {

    /**
     * Built eagerly when the class loads, so the constructor's getInstance calls run at that
     * moment, before any Context exists.
     */
    private static CoreService instance = new CoreService();
    private HttpClient httpClient;
    private Context context;

    private LoginManager loginManager;
    private SystemManager systemManager;
    private FileManager fileManager;
    private CounterManager counterManager;
    private GoodsManager goodsManager;
    private UserManager userManager;
    private AccountManager accountManager;
    private MaterialManager materialManager;
    private DataManager dataManager;

    /**
     * Only gathers references; nothing here touches a Context, which is why a separate init or
     * start call is required.
     */
    private CoreService() {
        httpClient = HttpClient.getInstance();
        loginManager = LoginManagerImpl.getInstance();
        systemManager = SystemManagerImpl.getInstance();
        fileManager = FileManagerImpl.getInstance();
        counterManager = CounterManagerImpl.getInstance();
        goodsManager = GoodsManagerImpl.getInstance();
        userManager = UserManagerImpl.getInstance();
        accountManager = AccountManagerImpl.getInstance();
        materialManager = MaterialManagerImpl.getInstance();
        dataManager = DataManagerImpl.getInstance();
    }

    public static CoreService getInstance() {
        return instance;
    }

    /**
     * The HTTP client is configured before start so it already has host, port and dbName when the
     * managers are initialised.
     */
    public void init(Context context, String dbName, String host, int port) {
        this.context = context;
        httpClient.init(this.context, host, port, dbName);
        this.start(context, dbName);
    }

    /**
     * Can be called on its own without init, in which case the HTTP client is never given host or
     * port; each call overwrites the stored Context.
     */
    public void start(Context context, String dbName) {
        LogUtil.configure();
        this.context = context;
        // Opens the global database before any manager's init runs; GlobalDbHelper throws
        // IllegalStateException here if context is null.
        GlobalDbHelper.getInstance().init(this.context);
        this.initComponents(dbName);
    }

    /**
     * Managers are initialised one after another in a fixed order, all sharing the single Context
     * held by this object.
     */
    private void initComponents(String dbName) {
        this.loginManager.init(this.context);
        this.systemManager.init(this.context);
        this.fileManager.init(this.context);
        this.counterManager.init(this.context);
        this.goodsManager.init(this.context);
        this.userManager.init(this.context);
        this.accountManager.init(this.context);
        this.materialManager.init(this.context);
        this.dataManager.init(this.context);
    }

    /**
     * Shuts down the HTTP client first, then destroys managers in the order used by
     * initComponents; the stored Context and the global database session are left as they are.
     */
    public void stop() {
        httpClient.onDestroy();
        this.loginManager.destroy();
        this.systemManager.destroy();
        this.fileManager.destroy();
        this.counterManager.destroy();
        this.goodsManager.destroy();
        this.userManager.destroy();
        this.accountManager.destroy();
        this.materialManager.destroy();
        this.dataManager.destroy();
    }

    /**
     * Returns the same instance obtained in the constructor, whether or not init or start has run.
     */
    public LoginManager getLoginManager() {
        return loginManager;
    }

    public SystemManager getSystemManager() {
        return systemManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public CounterManager getCounterManager() {
        return counterManager;
    }

    public MaterialManager getMaterialManager() {
        return materialManager;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public GoodsManager getGoodsManager() {
        return goodsManager;
    }
}
