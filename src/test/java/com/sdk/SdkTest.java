package com.sdk;

import static org.junit.Assert.assertNotNull;

import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.SecurityEvent;
import com.sdk.facade.CoreService;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Starts the stand-in server on a free port and CoreService against it, as App does, and
 * collects the events the managers post.
 */
public abstract class SdkTest {

    protected StubServer server;
    protected CoreService service;
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    @Before
    public void startServerAndService() throws Exception {
        server = StubServer.start(0);
        System.setProperty("suggest.url", "http://127.0.0.1:" + server.port() + "/sug");
        service = CoreService.getInstance();
        service.init(RuntimeEnvironment.getApplication(), "1.0", "127.0.0.1", server.port());
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /** The next posted event of that type (others are skipped); fails after 10 s. */
    protected <T> T await(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (Object e; (e = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (type.isInstance(e)) {
                return type.cast(e);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Sends a code to the mobile and logs in with the code the server sent. */
    protected LoginEvent login(String mobile) throws InterruptedException {
        service.getLoginManager().getVerificationCode(mobile, 2);
        await(SecurityEvent.class);
        String code = server.verifyCode(mobile);
        assertNotNull(code);
        service.getLoginManager().login(mobile, code, 1);
        return await(LoginEvent.class);
    }
}
