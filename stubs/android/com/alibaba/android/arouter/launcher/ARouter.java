/* Stand-in for the ARouter library (com.alibaba.android.arouter): routes from the manifest's @Route activities. */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds its routes at init: every activity declared in the app's manifest that carries @Route(path).
 * Navigation starts that activity with the postcard's extras and flags; an unknown path only logs.
 */
public final class ARouter {

    static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();

    private Application application;
    private final Map<String, Class<?>> routes = new HashMap<>();

    private ARouter() {
    }

    public static void init(Application application) {
        INSTANCE.application = application;
        INSTANCE.routes.clear();
        PackageInfo info;
        try {
            info = application.getPackageManager().getPackageInfo(application.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Cannot read the manifest of " + application.getPackageName(), e);
            return;
        }
        if (info.activities == null) {
            return;
        }
        for (ActivityInfo activity : info.activities) {
            try {
                Class<?> type = Class.forName(activity.name, false, application.getClassLoader());
                Route route = type.getAnnotation(Route.class);
                if (route != null) {
                    INSTANCE.routes.put(route.path(), type);
                }
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "Manifest activity not loadable: " + activity.name, e);
            }
        }
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Runs the target's generated X$$ARouter$$Autowired injector, if the tree has one. */
    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        ISyringe syringe;
        try {
            syringe = (ISyringe) Class.forName(name, true, target.getClass().getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "No injector " + name);
            return;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        }
        syringe.inject(target);
    }

    /** Service lookup: no service is registered in this app, so the answer is null. */
    public <T> T navigation(Class<? extends T> service) {
        Log.w(TAG, "No service registered for " + service.getName());
        return null;
    }

    /** Starts the routed activity; a requestCode >= 0 with an Activity context asks for a result. */
    public void navigate(Context context, Postcard postcard, int requestCode) {
        Class<?> target = routes.get(postcard.getPath());
        if (target == null) {
            Log.w(TAG, "No route for path " + postcard.getPath());
            return;
        }
        Context from = context != null ? context : application;
        if (from == null) {
            Log.w(TAG, "ARouter.init was not called; cannot open " + postcard.getPath());
            return;
        }
        Intent intent = new Intent(from, target);
        intent.putExtras(postcard.getExtras());
        int flags = postcard.getFlags();
        if (!(from instanceof Activity)) {
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.setFlags(flags);
        if (requestCode >= 0 && from instanceof Activity) {
            ((Activity) from).startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
    }
}
