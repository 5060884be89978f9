/*
 * Tests the sign-in screens end to end against AppTest's server, building each screen with
 * Robolectric and moving on by reading the starts the app records. open carries a flow to the next
 * screen: it waits for the start, checks its target and that the old screen is finishing, destroys
 * the old one and builds the new one. weChatAgrees answers a WeChat request and redelivers the
 * result to the requesting screen as a new intent. Each test begins signed out or signs in through
 * AppTest, and checks the stored login user at the end.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dordaria.app.activity.common.BindInviteCodeActivity;
import com.dordaria.app.activity.common.BindMobileActivity;
import com.dordaria.app.activity.common.BindWechatActivity;
import com.dordaria.app.activity.common.SmsLoginActivity;
import com.dordaria.app.wxapi.WXEntryActivity;
import com.sdk.helper.GlobalDbHelper;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import wechat.WeChatApp;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    /** LoginActivity -> SmsLogin -> BindWechat -> (WeChat's answer) -> BindInviteCode -> main. */
    @Test
    public void phoneSignInBindsThroughToMain() {
        GlobalDbHelper.getInstance().logout();
        String mobile = "13950000001";
        ActivityController<LoginActivity> login = start(Robolectric.buildActivity(LoginActivity.class));
        login.get().findViewById(R.id.ll_login_mobile).performClick();
        // With the agreement box unchecked, the click only shows the expected toast; the null next
        // start confirms that no screen was opened.
        assertEquals("请先选择同意服务协议", toastText());
        assertNull(nextStarted());

        ((CheckBox) login.get().findViewById(R.id.cb_agree)).setChecked(true);
        login.get().findViewById(R.id.ll_login_mobile).performClick();
        // open requires that the login screen is finishing when it starts SmsLoginActivity, then
        // destroys it before building the new screen.
        ActivityController<SmsLoginActivity> sms = open(SmsLoginActivity.class, login);

        ((TextView) sms.get().findViewById(R.id.et_mobile)).setText(mobile);
        sms.get().findViewById(R.id.tv_verification).performClick();
        // The server keeps the issued code per mobile, so the test reads it back instead of
        // receiving an SMS; waitFor polls until the request has arrived.
        waitFor("SMS code", () -> server.verifyCode(mobile) != null);
        ((TextView) sms.get().findViewById(R.id.et_verify_code)).setText(server.verifyCode(mobile));
        sms.get().findViewById(R.id.btn_ok).performClick();
        // a new user has no WeChat yet
        ActivityController<BindWechatActivity> wechat = open(BindWechatActivity.class, sms);

        wechat.get().findViewById(R.id.ll_bind).performClick();
        // the server's root user has invite code DORD01; the invite screen takes it from the clipboard
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("code", "DORD01"));
        // The account is "wx" plus the mobile, here wx13950000001.
        weChatAgrees(wechat, "wx" + mobile);
        ActivityController<BindInviteCodeActivity> invite = open(BindInviteCodeActivity.class, wechat);
        // On the invite screen et_mobile holds the invite code, filled in from the clipboard
        // without typing.
        assertEquals("DORD01", ((TextView) invite.get().findViewById(R.id.et_mobile)).getText().toString());
        invite.get().findViewById(R.id.btn_ok).performClick();
        open(MainActivity.class, invite);
        // Status 1 is the signed-in state, and the stored mobile must be the one used at the SMS
        // step.
        assertEquals(1, GlobalDbHelper.getInstance().getLoginUser().getStatus());
        assertEquals(mobile, GlobalDbHelper.getInstance().getLoginUser().getMobile());
    }

    /** LoginActivity's WeChat sign-in: a new WeChat user is signed in and asked for a mobile next. */
    @Test
    public void weChatSignInAsksForMobile() {
        GlobalDbHelper.getInstance().logout();
        ActivityController<LoginActivity> login = start(Robolectric.buildActivity(LoginActivity.class));
        ((CheckBox) login.get().findViewById(R.id.cb_agree)).setChecked(true);
        login.get().findViewById(R.id.ll_login).performClick();
        weChatAgrees(login, "wx13950000002");
        // A WeChat sign-in goes on to BindMobileActivity, and the stored user must already hold a
        // token at that point.
        open(BindMobileActivity.class, login);
        assertNotNull(GlobalDbHelper.getInstance().getLoginUser().getToken());
    }

    /**
     * The WeChat app (its stand-in) answers the request the screen handed it; WXEntryActivity turns
     * the answer into the user's info and hands it to the screen, which Android brings back.
     */
    private void weChatAgrees(ActivityController<?> screen, String account) {
        // Runs the posted work from the click so the request to the com.tencent.mm package is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = nextStarted();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        WeChatApp.agree(RuntimeEnvironment.getApplication(), request, account);
        Intent answer = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The entry screen must start the requesting screen again and finish; that start is polled
        // for because it need not come during setup.
        ActivityController<WXEntryActivity> entry = start(Robolectric.buildActivity(WXEntryActivity.class, answer));
        Intent[] back = new Intent[1];
        waitFor("the WeChat user", () -> (back[0] = nextStarted()) != null);
        assertEquals(screen.get().getClass().getName(), back[0].getComponent().getClassName());
        assertTrue(entry.get().isFinishing());
        // The requesting screen is paused, handed the intent through onNewIntent and resumed, as
        // Android does when it brings a screen back.
        screen.pause().newIntent(back[0]).resume();
    }

    @Test
    public void emptyOrMalformedMobileIsRefused() {
        GlobalDbHelper.getInstance().logout();
        SmsLoginActivity sms = start(Robolectric.buildActivity(SmsLoginActivity.class)).get();
        TextView mobile = sms.findViewById(R.id.et_mobile);
        View send = sms.findViewById(R.id.tv_verification);
        send.performClick();
        assertEquals("请输入手机号", toastText());
        // Ten digits, one short of the eleven in the other tests' mobiles; both the code request
        // and the confirm must be refused.
        mobile.setText("2395000000");
        send.performClick();
        assertEquals("手机号格式不正确", toastText());
        ((TextView) sms.findViewById(R.id.et_verify_code)).setText("1234");
        sms.findViewById(R.id.btn_ok).performClick();
        assertEquals("手机号格式不正确", toastText());
        assertNull(server.verifyCode("2395000000"));
        assertNull(GlobalDbHelper.getInstance().getLoginUser());
    }

    /** Waits for the screen that the finishing previous one starts, closes the previous one and opens it. */
    private <T extends Activity> ActivityController<T> open(Class<T> type, ActivityController<?> from) {
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // The previous screen must finish itself when it starts the next one; the controller then
        // takes it through pause, stop and destroy, because Robolectric does not tear it down.
        assertTrue(from.get().isFinishing());
        from.pause().stop().destroy();
        return start(Robolectric.buildActivity(type, next[0]));
    }

    /** A token the server no longer knows (signed out elsewhere) gets HTTP 401: the app signs out too. */
    @Test
    public void expiredSessionSignsOut() throws Exception {
        String token = signIn("13950000003").getToken();
        // Ends the session on the server directly over HTTP, so the app still holds the now-dead
        // token until its next request.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/logout.do").openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("token", token);
        assertEquals(200, http.getResponseCode());
        MainActivity main = start(Robolectric.buildActivity(MainActivity.class)).get();
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        waitFor("signed out", () -> GlobalDbHelper.getInstance().getLoginUser() == null);
    }

    /**
     * Removes and returns one recorded start, or gives null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
