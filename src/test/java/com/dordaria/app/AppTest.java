package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sdk.event.user.BindEvent;
import com.sdk.facade.CoreService;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.manager.LoginManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greendao.global.LoginUser;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

/**
 * Base of the app's Robolectric tests: the stand-in server runs once per test JVM on the port in
 * the server.port setting (the pom reserves a free one), which App hands to CoreService.
 */
public abstract class AppTest {

    protected static StubServer server;

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws IOException, ReflectiveOperationException {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("server.port", 0));
            System.setProperty("server.port", String.valueOf(server.port()));
        }
        // what the launcher does before any screen opens
        App.flag = 0;
        // ButterKnife re-enables clicks through a posted task, which the looper reset between tests drops
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // a main-thread event in flight when the last test ended was dropped with the looper
        // reset, which leaves EventBus's main poster marked busy: free it
        Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
        posterField.setAccessible(true);
        Object poster = posterField.get(EventBus.getDefault());
        Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(poster, false);
        // screens of earlier tests that were never destroyed stay registered: drop them
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (subscriber.getClass().getName().startsWith("com.dordaria.app.")) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    /** Sets the screen up and keeps it to be closed after the test. */
    protected <T extends Activity> ActivityController<T> start(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup();
    }

    /** Screens left open would stay on the EventBus and answer the next test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Starts the activity the app asked for last, checking it is the expected one. */
    protected static <T extends Activity> T openNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (null when none), once the looper has run. */
    protected static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    /** Clicks every view under root whose text is exactly that text. */
    protected static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** Lays the list out 1080 wide and 20000 high, so that its rows are bound and shown. */
    protected static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /** The items of a list shown through a BaseQuickAdapter. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> data(RecyclerView rv) {
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    /** Opens the main screen and taps its bottom tab at index; returns the fragment the tab shows. */
    protected static Fragment openTab(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_content && !fragment.isHidden()) {
                return fragment;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs a user in through the login manager as the sign-in screens do: SMS code, login, WeChat
     * bound, invite code bound, so that the stored user has status 1.
     */
    protected static LoginUser signIn(String mobile) {
        CoreService service = CoreService.getInstance();
        login(mobile);
        Map<String, String> wx = new HashMap<>();
        wx.put("openId", "wx" + mobile);
        wx.put("unionId", "u" + mobile);
        wx.put("nickname", "user" + mobile.substring(7));
        BindEvents bound = new BindEvents();
        EventBus.getDefault().register(bound);
        service.getLoginManager().bindWx(wx);
        waitFor("WeChat bound", () -> bound.types.contains(BindEvent.EventType.BIND_WX_SUCCESS));
        service.getLoginManager().bindInviteCode("DORD01");
        waitFor("invite code bound", () -> bound.types.contains(BindEvent.EventType.BIND_CODE_SUCCESS));
        service.getLoginManager().bindCheck(2);
        waitFor("status 1", () -> GlobalDbHelper.getInstance().getLoginUser().getStatus() == 1);
        EventBus.getDefault().unregister(bound);
        LoginUser user = GlobalDbHelper.getInstance().getLoginUser();
        assertNotNull(user.getToken());
        assertEquals(mobile, user.getMobile());
        return user;
    }

    /** Signs a user in through the login manager with a new SMS code (no binding). */
    protected static void login(String mobile) {
        LoginManager lm = CoreService.getInstance().getLoginManager();
        String old = server.verifyCode(mobile);
        lm.getVerificationCode(mobile, 2);
        waitFor("code", () -> server.verifyCode(mobile) != null && !server.verifyCode(mobile).equals(old));
        lm.login(mobile, server.verifyCode(mobile), 1);
        waitFor("login", () -> {
            LoginUser user = GlobalDbHelper.getInstance().getLoginUser();
            return user != null && mobile.equals(user.getMobile()) && user.getToken() != null;
        });
    }

    public static class BindEvents {
        public final List<BindEvent.EventType> types = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(BindEvent event) {
            types.add(event.getEvent());
        }
    }
}
