package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sdk.event.user.BindEvent;
import com.sdk.facade.CoreService;
import com.sdk.helper.GlobalDbHelper;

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
import org.junit.Before;
import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

/**
 * Base of the app's Robolectric tests: the stand-in server runs once per test JVM on the port in
 * the server.port setting (the pom reserves a free one), which App hands to CoreService.
 */
public abstract class AppTest {

    protected static StubServer server;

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
        // screens of earlier tests stay registered (fragments never unregister): drop them
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (subscriber.getClass().getName().startsWith("com.dordaria.app.")) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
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
        service.getLoginManager().getVerificationCode(mobile, 2);
        waitFor("code for " + mobile, () -> server.verifyCode(mobile) != null);
        service.getLoginManager().login(mobile, server.verifyCode(mobile), 1);
        waitFor("login", () -> GlobalDbHelper.getInstance().getLoginUser() != null);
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

    public static class BindEvents {
        public final List<BindEvent.EventType> types = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(BindEvent event) {
            types.add(event.getEvent());
        }
    }
}
