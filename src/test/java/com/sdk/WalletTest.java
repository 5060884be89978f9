/*
 * Robolectric tests of the wallet flows, using the login, test server, service and await helpers
 * inherited from SdkTest. One test checks that withdrawing more than the credited balance posts a
 * WITHDRAW_FAILED WithdrawEvent whose message starts with 余额不足. The other checks that fetching the
 * wallet with no user logged in posts both an ERROR_CODE_401 ErrorEvent and a FETCH_WALLET_FAILED
 * WalletEvent.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sdk.event.user.ErrorEvent;
import com.sdk.event.user.WalletEvent;
import com.sdk.event.user.WithdrawEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WalletTest extends SdkTest {

    @Test
    public void aWithdrawAboveTheBalanceFails() throws Exception {
        login("13800000003");
        // A credit of 500 is half of the 1000 withdrawn next, so the request must be refused.
        server.credit("13800000003", 500);
        service.getAccountManager().doWithdraw(1000);
        WithdrawEvent event = await(WithdrawEvent.class);
        assertEquals(WithdrawEvent.EventType.WITHDRAW_FAILED, event.getEvent());
        // The server's message is also the assertion text, so a failing run shows what was
        // actually answered.
        assertTrue(event.getMsg(), event.getMsg().startsWith("余额不足"));
    }

    @Test
    public void http401PostsErrorEvent() throws Exception {
        // no user logged in: the server answers 401
        service.getUserManager().wallet();
        assertEquals(ErrorEvent.EventType.ERROR_CODE_401, await(ErrorEvent.class).getEvent());
        assertEquals(WalletEvent.EventType.FETCH_WALLET_FAILED, await(WalletEvent.class).getEvent());
    }
}
