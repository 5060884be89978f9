/*
 * Serves as the application entry point, running once per process and starting the app's libraries
 * in a fixed order in onCreate: lifecycle tracking, the debug bridge, package info, analytics and
 * push, toast styling, the core service, routing, the Baichuan and Kepler SDKs, the UI framework,
 * the VM policy and fonts. The static fields hold process-wide state: initPackageConfig fills the
 * package details and initUpush fills the push agent. Analytics and push start only once the
 * privacy preference is true, so mPushAgent stays null until then. getMetaDataString reads
 * manifest meta-data through getInstance(), so instance has to be set before any SDK setup that
 * reads keys.
 */
package com.dordaria.app;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.dordaria.app.lifecycle.AppLifecycleCallback;
import com.dordaria.app.push.UmengNotificationService;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.app.util.Utils;
import com.bravin.btoast.BToast;
import com.facebook.stetho.Stetho;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.sdk.facade.CoreService;
import com.ui.widget.util.RomUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.xuexiang.xui.XUI;

import java.util.Iterator;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends MultiDexApplication {

    /**
     * app名称
     */
    public static String appName;
    /**
     * 包名
     */
    public static String packageName = "";
    /**
     * 版本名称
     */
    public static String VersionName = "";
    /**
     * 版本号
     */
    public static int VersionCode;

    public static int flag = -1;
    private static App instance;
    private static final String TAG = App.class.getName();
    /**
     * Null until initUpush runs, which happens only when the privacy preference was true at
     * startup, so code reading it before consent gets null.
     */
    public static PushAgent mPushAgent;
    public static boolean homePop = false;

    public static App getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so the callback sees every activity created after this point, including
        // the first one launched.
        registerActivityLifecycleCallbacks(new AppLifecycleCallback());
        // instance is assigned before any SDK setup because getMetaDataString reads through
        // getInstance(), which initUmeng and initUpush rely on; moving this line below them would
        // leave getInstance() returning null there.
        instance = this;
        Stetho.initializeWithDefaults(this);
        // Fills the static package fields before the SDKs start; if the package lookup fails they
        // keep their defaults.
        initPackageConfig();
        initUmeng();
        initBToast();
        // The core service gets the server address and port from AppConstants and its version from
        // AppUtil, not from the VersionName field filled just above.
        CoreService.getInstance().init(getApplicationContext(), AppUtil.getVersionName(getApplicationContext()),
                AppConstants.SERVER_ADDR, AppConstants.SERVER_PORT);
        //阿里ARouter
        ARouter.init(this);
        //百川SDK
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                //设置支付方式为支付宝
                AlibcTradeSDK.setShouldUseAlipay(true);
                //设置针对taokeSdk的相关信息，会同步给taoke后台
                AlibcTradeSDK.setSyncForTaoke(true);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
        //京东SDK
        KeplerApiManager.asyncInitSdk(App.this, "YOUR_KEPLER_APP_KEY",
                "YOUR_KEPLER_APP_SECRET", new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("kepler", "Kepler asyncInitSdk onSuccess ");
                    }

                    @Override
                    public void onFailure() {
                        Log.e("kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
                    }
                });
        initUI();
        //处理android 7.0分享出现FileUriExposedException崩溃
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        //更新图标字体
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    private void initUI() {
        XUI.init(this);//初始化UI框架
        XUI.debug(false);
    }

    private void initUmeng() {
        // Logging is turned on whether or not consent was given.
        UMConfigure.setLogEnabled(true);
        // PRIVACY reads as false when it was never stored. On a fresh install neither analytics
        // nor push start here, and this method does not run again in the same process.
        if ((Boolean) PreferencesUtil.get(this, AppConstants.PRIVACY, false)) {
            //初始化sdk埋点
            UMConfigure.init(this, getMetaDataString("UMENG_APPKEY"), "Umeng", 1, getMetaDataString("UMENG_MESSAGE_SECRET"));
            //初始化推送
            initUpush();
        }
    }

    private void initBToast() {
        BToast.Config.getInstance()
                .setSuccessColor(Color.parseColor("#F14A3D")) // 设置成功颜色
                .apply(this);
    }

    private void initUpush() {
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setNotificationPlaySound(1);
        /**
         * 该Handler是在IntentService中被调用，故
         * 1. 如果需启动Activity，需添加Intent.FLAG_ACTIVITY_NEW_TASK
         * 2. IntentService里的onHandleIntent方法是并不处于主线程中，因此，如果需调用到主线程，需如下所示;
         * 	      或者可以直接启动Service
         * */
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // A builder_id of 1 selects the custom layout. Any other id, for example the
                // default 0, falls back to the SDK's own notification.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        // Both icons come from the handler's own getters for this message, and the
                        // small icon id is used again as the status-bar icon.
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        return builder.getNotification();
                    default:
                        //默认为0，若填写的builder_id并不存在，也使用默认。
                        return super.getNotification(context, msg);
                }
            }
        };
        // The handler is set before register so that messages arriving after registration already
        // go through it.
        mPushAgent.setMessageHandler(messageHandler);
        // 注册推送服务 每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }
            @Override
            public void onFailure(String s, String s1) {
                Log.i(TAG, "register failed: " + s + " " + s1);
            }
        });
        //使用完全自定义处理
        mPushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        // 若需使用小米测试推送接入该配置,并记得在AndroidManifest種添加小米的权限申请
        if (RomUtil.isMiui()){
            // The vendor channels register only on their own ROM, using IDs from manifest
            // meta-data.
            MiPushRegistar.register(App.this, getMetaDataString("MIUI_APPID"), getMetaDataString("MIUI_APPKEY"));
        }
        // 若需使用华为测试接入该配置，并记得在AndroidManifest种添加华为的权限申请
        if (RomUtil.isEmui()){
            HuaWeiRegister.register(App.this);
        }
        //关闭消息静音时段，设置成0,0,0,0或者不设置表示清除
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);
        // The WeChat credentials are set inside the consent-gated push setup, so they are
        // configured only when initUpush runs.
        PlatformConfig.setWeixin(getMetaDataString("WECHAT_APPID"), getMetaDataString("WECHAT_SECRET"));
    }

    private void initPackageConfig() {
        try {
            // VersionName is assigned first, so it keeps its value even if the lookups below
            // throw. On NameNotFoundException, packageName stays "", VersionCode stays 0 and
            // appName stays null.
            VersionName = Utils.getVersionName(this);
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            packageName = packageInfo.packageName;
            VersionCode = packageInfo.versionCode;
            appName = String.valueOf(getApplicationContext().getPackageManager().getApplicationLabel(ai));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the running processes for the given pid and returns that process's name, or null when
     * no entry matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Any exception raised while reading one entry is swallowed, and the scan moves on to the
        // next process.
        Iterator<ActivityManager.RunningAppProcessInfo> i = am.getRunningAppProcesses().iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i
                    .next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * 获取application中指定的meta-data
     *
     * @return 如果获取时发生异常，则返回空字符串
     */
    public String getMetaDataString(String key) {
        // Goes through getInstance() rather than this, so it depends on instance being set. It
        // returns whatever the meta-data Bundle holds for the key, which is null when the key is
        // absent; "" comes back only when the package lookup fails.
        try {
            ApplicationInfo appInfo = this
                    .getInstance()
                    .getApplicationContext()
                    .getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

}
