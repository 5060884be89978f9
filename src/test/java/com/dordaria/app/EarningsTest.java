/*
 * Robolectric tests that drive the earnings tab, team list, invite poster, wallet records,
 * withdrawals, account log and order screens against the server started by AppTest. Each test
 * signs in its own mobile number so that its server data stays apart, seeds money or orders on the
 * server, then opens screens and waits for views or EventBus events. Amounts are sent to the
 * server in hundredths and shown as decimals, so a credit of 1234 reads 12.34. The helpers at the
 * end wrap typing, tapping, reading list rows and collecting events.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.dordaria.app.activity.AccountLogActivity;
import com.dordaria.app.activity.BindAlipayActivity;
import com.dordaria.app.activity.InvitePosterActivity2;
import com.dordaria.app.activity.MyFellowActivity;
import com.dordaria.app.activity.OrderActivity;
import com.dordaria.app.activity.OrderQueryActivity;
import com.dordaria.app.activity.WalletActivity;
import com.dordaria.app.activity.WalletDetailActivity;
import com.dordaria.app.activity.WithdrawActivity;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.user.Member;
import com.sdk.event.user.BindEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.event.user.WalletEvent;
import com.sdk.event.user.WithdrawEvent;
import com.sdk.facade.CoreService;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.type.OrderStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The earnings tab, team, wallet, withdrawals and orders against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest extends AppTest {

    @Test
    public void earningsTabShowsTheUsersFigures() {
        String mobile = "13990000001";
        signIn(mobile);
        server.credit(mobile, 1234);
        // The commissions 250 and 100 add up to 350 hundredths, shown as 3.5 for both today's and
        // total income; the second order's buyer name and its 100 commission make the marquee
        // line.
        server.addOrder(mobile, "E1", "goods", 5000, 250, OrderStatus.PAYED.getId(), 1, null);
        server.addOrder(mobile, "E2", "goods", 2000, 100, OrderStatus.PAYED.getId(), 2, "buyer");
        MainActivity main = earningsTab();
        waitFor("balance", () -> text(main, R.id.tv_withdraw_value).equals("12.34"));
        // The name comes from signIn's nickname: "user" followed by the mobile from index 7, which
        // for 13990000001 gives user0001.
        assertEquals("user0001", text(main, R.id.tv_name));
        assertEquals("会员", text(main, R.id.tv_level));
        assertEquals("3.5", text(main, R.id.tv_today_income));
        assertEquals("3.5", text(main, R.id.tv_total_income));
        // No other user has used this user's invite code, so the direct team count is 0.
        assertEquals("0", text(main, R.id.tv_direct_fellow_value));
        waitFor("commission marquee", () -> hasText(main.findViewById(R.id.marqueeViewTwo), "用户buyer获得了1元佣金"));
    }

    @Test
    public void bindAlipayThenWithdrawShowsTheRecordAndItsDetail() {
        String mobile = "13990000002";
        signIn(mobile);
        server.credit(mobile, 1000);
        bindAlipay("zs@example.com");
        // openWithdraw waits for the bound account to show, so the withdrawal below goes to the
        // account just bound.
        WithdrawActivity withdraw = openWithdraw("zs@example.com");
        type(withdraw, R.id.et_value, "3.5");
        tap(withdraw, R.id.btn_ok);
        // Submitting is asynchronous: wait for the confirmation dialog, then press its confirm
        // button, which must close the withdraw screen and request the records screen.
        waitFor("submitted", () -> ShadowDialog.getLatestDialog() instanceof CommonAlertDialog);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(withdraw.isFinishing());

        WalletActivity records = openNext(WalletActivity.class);
        // The 3.5 withdrawn from the 1000 credit is the only record, in pending state.
        waitFor("record", () -> rows(records, R.id.tv_money).equals(List.of("+3.5元")));
        assertEquals(List.of("待审核"), rows(records, R.id.tv_status));
        ((RecyclerView) records.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        // Tapping the first row opened the detail screen, which must show the name and account
        // given to bindAlipay.
        WalletDetailActivity detail = openNext(WalletDetailActivity.class);
        waitFor("detail", () -> text(detail, R.id.tv_withdraw_value).equals("3.5元"));
        assertEquals("张三", text(detail, R.id.tv_withdraw_name));
        assertEquals("zs@example.com", text(detail, R.id.tv_alipay_account));
    }

    @Test
    public void withdrawAboveTheBalanceIsRefusedAndAnEmptyAmountIsNotSent() {
        String mobile = "13990000003";
        signIn(mobile);
        server.credit(mobile, 500);
        bindAlipay("ls@example.com");
        WithdrawActivity withdraw = openWithdraw("ls@example.com");
        // With no amount typed, the screen answers at once with a toast and opens no dialog, so
        // nothing reaches the server.
        tap(withdraw, R.id.btn_ok);
        assertEquals("请输入提现金额", toastText());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // 5.01 is one hundredth above the 500 credit, so the server refuses it, the toast quotes
        // 5.00 as available and the screen stays open.
        type(withdraw, R.id.et_value, "5.01");
        tap(withdraw, R.id.btn_ok);
        waitFor("refusal", () -> "余额不足，可提现 5.00 元".equals(toastText()));
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void moreMenuOpensTheAccountLog() {
        String mobile = "13990000007";
        signIn(mobile);
        server.credit(mobile, 800);
        // No Alipay account is bound in this test, so the screen is expected to show an empty
        // account.
        WithdrawActivity withdraw = openWithdraw("");
        tap(withdraw, R.id.ll_right);
        // The more menu is a dialog whose content view holds a ListView; item 1 is the account-log
        // entry.
        ListView menu = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("入账记录", menu.getAdapter().getItem(1));
        menu.performItemClick(null, 1, 1);
        AccountLogActivity log = openNext(AccountLogActivity.class);
        // The 800 credit is the only log line, shown as +8.
        waitFor("log line", () -> rows(log, R.id.tv_money).equals(List.of("+8元")));
        assertEquals(List.of("佣金入账"), rows(log, R.id.tv_title));
    }

    @Test
    public void withdrawWithoutItsWalletOrWithoutANumberAnswersWithAMessage() {
        String mobile = "13990000010";
        signIn(mobile);
        server.credit(mobile, 500);
        bindAlipay("ww@example.com");
        // The member is fetched first, while the server is up, so that it can be passed to the
        // withdraw screen as an extra.
        Members members = new Members();
        EventBus.getDefault().register(members);
        CoreService.getInstance().getUserManager().mine();
        waitFor("member", () -> members.member != null);
        EventBus.getDefault().unregister(members);
        // opened from the earnings tab with the member while the wallet can't be fetched
        Events events = new Events();
        EventBus.getDefault().register(events);
        // With the server down, the wallet fetch fails, so the all button fills in 0.00 and
        // submitting is answered at once with the minimum-amount toast.
        server.outage(true);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                    .putExtra("member", members.member);
            WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
            waitFor("wallet failure", () -> events.types.contains(WalletEvent.EventType.FETCH_WALLET_FAILED));
            tap(withdraw, R.id.tv_all);
            assertEquals("0.00", text(withdraw, R.id.et_value));
            tap(withdraw, R.id.btn_ok);
            assertEquals("最小提现金额为1元", toastText());
        } finally {
            server.outage(false);
            EventBus.getDefault().unregister(events);
        }

        WithdrawActivity withdraw = openWithdraw("ww@example.com");
        // A lone dot is not an amount and gets the same message as an empty field.
        type(withdraw, R.id.et_value, ".");
        tap(withdraw, R.id.btn_ok);
        assertEquals("请输入提现金额", toastText());
    }

    @Test
    public void recordsAndAccountLogPastTheFirstPageLoadOnScrollAlsoAfterAFailure() {
        String mobile = "13990000011";
        signIn(mobile);
        server.credit(mobile, 2000);
        bindAlipay("ml@example.com");
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Eleven withdrawals of 100 from the 2000 credit; all eleven must succeed before the list
        // opens, or the page sizes checked below would differ.
        for (int i = 0; i < 11; i++) {
            CoreService.getInstance().getAccountManager().doWithdraw(100);
        }
        waitFor("eleven withdrawals", () -> events.types.stream()
                .filter(t -> t == WithdrawEvent.EventType.WITHDRAW_SUCCESS).count() == 11);
        EventBus.getDefault().unregister(events);

        WalletActivity records = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_list);
        // A page holds ten items, so the first load stops at 10 and scrolling past the end loads
        // the eleventh.
        waitFor("first page of records", () -> data(list).size() == 10);
        list.scrollBy(0, 100000);
        waitFor("second page of records", () -> data(list).size() == 11);

        // the credit and the eleven withdrawals: twelve lines, whose second page fails once
        AccountLogActivity log = Robolectric.buildActivity(AccountLogActivity.class).setup().get();
        RecyclerView lines = log.findViewById(R.id.rv_list);
        waitFor("first page of the log", () -> data(lines).size() == 10);
        // The second page fails while the server is down; scrolling back a little and then to the
        // end again retries it, bringing the log to 12 lines.
        server.outage(true);
        try {
            lines.scrollBy(0, 100000);
            waitFor("failure", () -> "请求失败,请稍后重试".equals(toastText()));
        } finally {
            server.outage(false);
        }
        lines.scrollBy(0, -100);
        lines.scrollBy(0, 100000);
        waitFor("second page of the log", () -> data(lines).size() == 12);
    }

    @Test
    public void teamScreenListsTheDirectMembers() {
        String a = "13990000004", b = "13990000005";
        signIn(a);
        Members members = new Members();
        EventBus.getDefault().register(members);
        CoreService.getInstance().getUserManager().mine();
        waitFor("member", () -> members.member != null);
        EventBus.getDefault().unregister(members);
        // the second user signs up with the first one's invite code
        login(b);
        BindEvents bound = new BindEvents();
        EventBus.getDefault().register(bound);
        Map<String, String> wx = new HashMap<>();
        wx.put("openId", "wx" + b);
        wx.put("nickname", "user0005");
        CoreService.getInstance().getLoginManager().bindWx(wx);
        CoreService.getInstance().getLoginManager().bindInviteCode(members.member.getInviteCode());
        waitFor("invite code bound", () -> bound.types.contains(BindEvent.EventType.BIND_CODE_SUCCESS));
        EventBus.getDefault().unregister(bound);
        // Logging a back in and rerunning the status check leaves a as the stored login user, with
        // status 1, before the tab opens.
        login(a);
        CoreService.getInstance().getLoginManager().bindCheck(2);
        waitFor("status 1", () -> GlobalDbHelper.getInstance().getLoginUser().getStatus() == 1);

        MainActivity main = earningsTab();
        waitFor("team count", () -> text(main, R.id.tv_direct_fellow_value).equals("1"));
        tap(main, R.id.ll_my_fellow);
        MyFellowActivity team = openNext(MyFellowActivity.class);
        waitFor("direct member", () -> rows(team, R.id.tv_name).equals(List.of("user0005")));
    }

    @Test
    public void invitePosterShowsTheInviteCodeAndCopiesIt() {
        signIn("13990000009");
        MainActivity main = earningsTab();
        // The code is read from the tab; it must then appear on a poster in the banner and be the
        // text that the copy button puts on the clipboard.
        waitFor("member", () -> !text(main, R.id.tv_invite_code).isEmpty());
        String code = text(main, R.id.tv_invite_code);
        tap(main, R.id.tv_invite);
        InvitePosterActivity2 invite = openNext(InvitePosterActivity2.class);
        waitFor("posters", () -> hasText(invite.findViewById(R.id.banner), code));
        tap(invite, R.id.ll_copy);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void ordersFilteredByStatusShowOnlyThatStatus() {
        String mobile = "13990000006";
        signIn(mobile);
        server.addOrder(mobile, "P1", "paid", 1000, 100, OrderStatus.PAYED.getId(), 1, null);
        server.addOrder(mobile, "S1", "settled", 1000, 100, OrderStatus.SETTLED.getId(), 1, null);
        server.addOrder(mobile, "I1", "invalid", 1000, 100, OrderStatus.INVALID.getId(), 2, "team");
        MainActivity main = earningsTab();
        // This entry opens the order list filtered to settled orders, so only S1 shows; the radio
        // buttons then switch to invalid orders and to all three.
        tap(main, R.id.ll_order_status2);
        OrderActivity orders = openNext(OrderActivity.class);
        waitFor("settled orders", () -> rows(orders, R.id.tv_order_no).equals(List.of("订单号:S1")));
        tap(orders, R.id.rb_status3);
        waitFor("invalid orders", () -> rows(orders, R.id.tv_order_no).equals(List.of("订单号:I1")));
        tap(orders, R.id.rb_all);
        waitFor("all orders", () -> rows(orders, R.id.tv_order_no).size() == 3);
    }

    @Test
    public void findingAnOrderByNumber() {
        String mobile = "13990000008";
        signIn(mobile);
        // The order has no owner, so it can only be reached by searching for its number.
        server.addOrder(null, "TB9000001", "lost", 1000, 100, OrderStatus.PAYED.getId(), 1, null);
        OrderQueryActivity query = Robolectric.buildActivity(OrderQueryActivity.class).setup().get();
        type(query, R.id.et_search, "TB404");
        tap(query, R.id.tv_search);
        // An unknown number shows the result panel and hides the query panel.
        waitFor("not found", () -> query.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, query.findViewById(R.id.ll_query).getVisibility());

        // Going back to the query form and searching the known number ends in a success dialog
        // instead.
        tap(query, R.id.tv_research);
        type(query, R.id.et_search, "TB9000001");
        tap(query, R.id.tv_search);
        waitFor("found", () -> ShadowDialog.getLatestDialog() instanceof CommonAlertDialog);
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订单找回成功，请返回订单列表查看"));
    }

    // ---- helpers

    /** MainActivity with the earnings tab in its content, as the tab host adds it. */
    private static MainActivity earningsTab() {
        // Tab index 3 of main_tabs shows the earnings fragment.
        return (MainActivity) openTab(3).getActivity();
    }

    /** Binds an Alipay account through its screen. */
    private static void bindAlipay(String account) {
        // The agreement box has to be checked before OK; the screen finishing with RESULT_OK shows
        // that the binding went through.
        BindAlipayActivity bind = Robolectric.buildActivity(BindAlipayActivity.class).setup().get();
        type(bind, R.id.et_name, "张三");
        type(bind, R.id.et_alipay_account, account);
        ((CheckBox) bind.findViewById(R.id.cb_agree)).setChecked(true);
        tap(bind, R.id.btn_ok);
        waitFor("bound", bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
    }

    /** The withdraw screen once its wallet and the member's account have loaded. */
    private static WithdrawActivity openWithdraw(String account) {
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // Waits for both the available-amount label and the account; an empty account argument
        // matches a user with no account bound.
        waitFor("wallet", () -> text(withdraw, R.id.tv_withdraw_all).startsWith("可提现")
                && text(withdraw, R.id.tv_alipay_account).equals(account));
        return withdraw;
    }

    /** Clicks a view once the looper has run, as ButterKnife drops a click that follows another at once. */
    private static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The texts of one view in each shown row of the activity's rv_list. */
    private static List<String> rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Laying the list out first turns its rows into child views; only the rows that fit in the
        // layout are read.
        layout(rv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static boolean hasText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching ignores case and accepts a view whose text contains this text, so a longer text
        // that includes it also counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    public static class Events {
        /**
         * A copy-on-write list because events are added on the posting thread while waitFor reads
         * on the test thread.
         */
        final List<Object> types = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(WalletEvent event) {
            types.add(event.getEvent());
        }

        @Subscribe
        public void onEvent(WithdrawEvent event) {
            types.add(event.getEvent());
        }
    }

    public static class Members {
        /**
         * volatile because it is written on the thread that delivers the event and read by
         * waitFor's condition.
         */
        volatile Member member;

        @Subscribe
        public void onEvent(UserEvent event) {
            // Only a successful user-info fetch sets the member; every other user event is
            // ignored.
            if (event.getEvent() == UserEvent.EventType.FETCH_USERINFO_SUCCESS) {
                member = event.getMember();
            }
        }
    }
}
