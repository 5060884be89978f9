/*
 * Logs in with an SMS code through the login manager and checks that the stored user survives a
 * simulated restart, and that a wrong code gives a failure event carrying the server's message.
 * SdkTest's login requests a code, reads the code the server issued, and submits it.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.SecurityEvent;
import com.sdk.helper.GlobalDbHelper;

import org.greendao.global.LoginUser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginTest extends SdkTest {

    @Test
    public void smsLoginStoresTheUserAndARestartRestoresIt() throws Exception {
        LoginEvent event = login("13800000001");
        assertEquals(LoginEvent.EventType.LOGIN_SUCCESS, event.getEvent());
        LoginUser stored = GlobalDbHelper.getInstance().getLoginUser();
        assertEquals("13800000001", stored.getMobile());
        assertNotNull(stored.getToken());

        // a restart: a new session on global.db, then LoginManager.init
        GlobalDbHelper.getInstance().init(RuntimeEnvironment.getApplication());
        service.getLoginManager().init(RuntimeEnvironment.getApplication());
        LoginUser restored = service.getLoginManager().getCurrentUser();
        // assertNotSame shows the user was reloaded from storage rather than kept as the object
        // from the login event.
        assertNotSame(event.getLoginUser(), restored);
        assertEquals(stored.getUserId(), restored.getUserId());
        assertEquals(stored.getToken(), restored.getToken());
    }

    @Test
    public void aWrongCodeFailsWithTheServersError() throws Exception {
        service.getLoginManager().getVerificationCode("13800000002", 2);
        // Waiting for the code request's event first means the login goes out after the server has
        // issued a code for this mobile.
        await(SecurityEvent.class);
        service.getLoginManager().login("13800000002", "wrong", 1);
        LoginEvent event = await(LoginEvent.class);
        assertEquals(LoginEvent.EventType.LOGIN_FAILED, event.getEvent());
        assertEquals("手机号或验证码错误", event.getMsg());
    }
}
