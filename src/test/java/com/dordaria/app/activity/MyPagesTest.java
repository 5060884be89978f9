/*
 * Checks the pages reached from the my tab of the main screen and from the app's web pages,
 * against the local test server that AppTest runs. Each test signs in a distinct phone number,
 * opens a screen and clicks through it. Where the result depends on a server reply or on an
 * EventBus event, the test uses waitFor. The web-page tests call the WebView client's
 * shouldOverrideUrlLoading directly with app-scheme links and inspect what the activity starts or
 * shows.
 */
package com.dordaria.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordaria.app.AppTest;
import com.dordaria.app.LoginActivity;
import com.dordaria.app.MainActivity;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseWebActivity;
import com.dordaria.app.util.AppConstants;
import com.sdk.event.user.UserEvent;
import com.sdk.helper.GlobalDbHelper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greendao.global.dao.DaoSession;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MyPagesTest extends AppTest {

    /**
     * Activities started through the application context are recorded on this shadow, so tests
     * read getNextStartedActivity from it.
     */
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The main screen with the my tab shown, as MainActivity hosts it. */
    /** The app's H5 page 平台优势 in WebUrlActivity. */
    private static WebUrlActivity advantagePage() {
        // The URL lies on SERVER_H5, the app's own H5 host. That is why the page loads with the
        // user's token header, which linkToAnotherHostOpensWithoutTheUsersToken relies on.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebUrlActivity.class)
                .putExtra("url", AppConstants.SERVER_H5 + "h5/advantage.do").putExtra("title", "平台优势");
        return Robolectric.buildActivity(WebUrlActivity.class, page).setup().get();
    }

    private static MainActivity myTab() {
        // Index 4 is the my tab. The fragment returned by openTab is hosted by MainActivity, hence
        // the cast.
        return (MainActivity) openTab(4).getActivity();
    }

    @Test
    public void myTabShowsTheUserFromTheServer() {
        signIn("13910000001");
        MainActivity main = myTab();
        // The test server names this phone's user user0001, and the level line shows the phone
        // number.
        waitFor("name", () -> "user0001".equals(text(main, R.id.tv_name)));
        assertEquals("13910000001", text(main, R.id.tv_level));
    }

    @Test
    public void logoutFromSettingsEndsTheSessionAndLeadsToLogin() throws ReflectiveOperationException {
        // The token is kept so the server can be asked afterwards whether it still accepts it.
        String token = signIn("13910000002").getToken();
        MainActivity main = myTab();
        main.findViewById(R.id.rl_setting).performClick();
        SettingActivity setting = openNext(SettingActivity.class);
        setting.findViewById(R.id.rl_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // the database held: no other thread reads the stored user before the sign-out clears it
        Field session = GlobalDbHelper.class.getDeclaredField("session");
        session.setAccessible(true);
        Database db = ((DaoSession) session.get(GlobalDbHelper.getInstance())).getDatabase();
        db.beginTransaction();
        clickText(confirm.getWindow().getDecorView(), "确定");
        db.setTransactionSuccessful();
        db.endTransaction();
        // Once the transaction ends, the stored login user must already be cleared.
        assertNull(GlobalDbHelper.getInstance().getLoginUser());
        waitFor("login screen", () -> {
            Intent i = app().getNextStartedActivity();
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        });
        // Only a 401 from the user's page shows the sign-out also ended the session on the server,
        // not just locally.
        waitFor("the server to end the session", () -> status(token) == 401);
    }

    /** The HTTP status of the user's own page asked for with that token. */
    private static int status(String token) {
        try {
            // A plain request to the test server on its own port. Reading the response code sends
            // it.
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/mine.do").openConnection();
            http.setRequestProperty("token", token);
            return http.getResponseCode();
        } catch (IOException e) {
            // Wrapped unchecked so the call can sit inside a waitFor condition, which cannot throw
            // IOException.
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void editedWeixinReachesTheServer() {
        signIn("13910000003");
        myTab().findViewById(R.id.tv_contact_service).performClick();
        ContactsActivity contacts = openNext(ContactsActivity.class);
        LinearLayout rows = contacts.findViewById(R.id.ll_content);
        // Rows come from the server, so the test waits for at least two before using the first.
        waitFor("contacts", () -> rows.getChildCount() >= 2);
        // The copy button of the first row opens the edit dialog for that row's weixin id.
        rows.getChildAt(0).findViewById(R.id.tv_copy).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_name)).setText("wx_new_0003");
        edit.findViewById(R.id.ll_ok).performClick();
        // The row shows the new id only after the edit has been saved, so this proves the round
        // trip.
        waitFor("new id", () -> "微信号：wx_new_0003".equals(
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_weixin)).getText().toString()));
    }

    @Test
    public void sexChoiceIsSaved() {
        signIn("13910000004");
        // Registered before UserInfoActivity opens, so the FETCH_USER_EXTEND_SUCCESS event posted
        // while it loads is not missed.
        Extends loaded = new Extends();
        EventBus.getDefault().register(loaded);
        myTab().findViewById(R.id.rl_user_info).performClick();
        UserInfoActivity info = openNext(UserInfoActivity.class);
        // The sex dialog is opened only after the extend options have arrived.
        waitFor("extend options", () -> loaded.count() >= 1);
        info.findViewById(R.id.rl_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_woman).performClick();
        waitFor("saved and shown", () -> "女".equals(text(info, R.id.tv_sex)));
        EventBus.getDefault().unregister(loaded);
        // A fresh screen reads the user again. Seeing 女 there shows the choice was stored on the
        // server and not only in the first screen's view.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor("sex from the server", () -> "女".equals(text(again, R.id.tv_sex)));
    }

    @Test
    public void historyListsOpenedItems() {
        signIn("13910000005");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", 2L);
        // Opening goods 2's detail while signed in records it in the history, so the list later
        // holds exactly one item.
        Robolectric.buildActivity(ProductDetailActivity.class, detail).setup();
        myTab().findViewById(R.id.ll_track).performClick();
        GoodsTrackActivity track = openNext(GoodsTrackActivity.class);
        RecyclerView list = track.findViewById(R.id.rv_list);
        waitFor("history", () -> list.getAdapter().getItemCount() == 1);
        // The RecyclerView creates its row views only once laid out, and getChildAt(0) needs that
        // row.
        layout(list);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals(true, name.getText().toString().endsWith("高腰阔腿牛仔裤"));
    }

    @Test
    public void mxdLinkInAWebPageOpensTheScreenItNames() {
        signIn("13910000006");
        WebUrlActivity web = advantagePage();
        WebView view = web.findViewById(R.id.webView);
        // An app-scheme link named product_zdm opens ProductDetailActivity at once, carrying the
        // id as a long: here 3.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, AppConstants.URL_SCHEME + "://product_zdm?id=3");
        Intent opened = app().getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3L, opened.getLongExtra("id", 0));
    }

    @Test
    public void posterLinkInAWebPageShowsTheInvitePoster() {
        signIn("13910000007");
        WebUrlActivity web = advantagePage();
        WebView view = web.findViewById(R.id.webView);
        // The poster link is retried until the fragment appears, since it only shows once the
        // member has loaded. Each attempt idles the main looper so the fragment transaction
        // commits before the lookup.
        waitFor("member", () -> {
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, AppConstants.URL_SCHEME + "://poster?type=0&qrcodeUrl=http://q.test/1");
            shadowOf(Looper.getMainLooper()).idle();
            return web.getSupportFragmentManager().findFragmentByTag("PopUpDialogFragment") != null;
        });
        View poster = web.getSupportFragmentManager().findFragmentByTag("PopUpDialogFragment").getView();
        // The invite code shown is six characters long, and the QR code image has been set.
        assertEquals(6, ((TextView) poster.findViewById(R.id.tv_invite_code)).getText().length());
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_qrcode)).getDrawable());
    }

    @Test
    public void goodsPosterLinkWithADecimalPriceOffersTheShare() {
        signIn("13910000010");
        WebUrlActivity web = advantagePage();
        WebView view = web.findViewById(R.id.webView);
        // Unlike the invite poster, this waits for the member field itself before sending the link
        // once.
        waitFor("member", () -> web.member != null);
        // The price 12.5 has a decimal part. The picture URL points at the test server so the
        // image can load.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, AppConstants.URL_SCHEME + "://poster?type=1&price=12.5&title=T"
                + "&qrcodeUrl=http://q.test/1&picUrl=http://127.0.0.1:" + server.port() + "/img/poster.png");
        // The share dialog counts as shown once its circle option exists.
        waitFor("share dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_circle) != null);
    }

    @Test
    public void linkToAnotherHostOpensWithoutTheUsersToken() {
        String token = signIn("13910000008").getToken();
        WebView view = advantagePage().findViewById(R.id.webView);
        // The first load of the H5 page carries the user's token as an extra header.
        assertEquals(token, shadowOf(view).getLastAdditionalHttpHeaders().get("token"));
        // A link to a host other than the app's is loaded with no extra headers at all, so the
        // token stays off it.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://shop.example/item");
        assertEquals("http://shop.example/item", shadowOf(view).getLastLoadedUrl());
        assertNull(shadowOf(view).getLastAdditionalHttpHeaders());
    }

    @Test
    public void imageToShareGivenAsALinkLeavesThePageOpen() {
        signIn("13910000009");
        WebUrlActivity web = advantagePage();
        // The image URL is passed as a link in the JSON argument.
        web.doAction(BaseWebActivity.SHAREIMG, "{\"imageUrl\":\"" + AppConstants.SERVER_H5 + "img/1.png\"}", null);
        assertFalse(web.isFinishing());
    }

    /**
     * Collects the type of every UserEvent posted while registered. The list is copy-on-write
     * because events can be added while the test thread reads it in count.
     */
    public static class Extends {
        final List<UserEvent.EventType> types = new CopyOnWriteArrayList<>();

        int count() {
            // Counts only FETCH_USER_EXTEND_SUCCESS. For example, the types [other,
            // FETCH_USER_EXTEND_SUCCESS] give 1.
            return (int) types.stream().filter(t -> t == UserEvent.EventType.FETCH_USER_EXTEND_SUCCESS).count();
        }

        @Subscribe
        public void onEvent(UserEvent event) {
            types.add(event.getEvent());
        }
    }
}
