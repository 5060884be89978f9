/*
 * Checks the goods detail screens against the test server's catalogue: price, buying and copying
 * the union link signed out and in, the banner viewer, the flash-sale countdown, and the Taobao
 * authorisation page. The test itself subscribes to UnionEvent, collecting each union link URL.
 * The open helper registers it only after the detail has loaded, and the @After method unregisters
 * it. The buy and copy tests wait for a link to arrive and then compare it with the intent started
 * or the clipboard text.
 */
package com.dordaria.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dordaria.app.AppTest;
import com.dordaria.app.LoginActivity;
import com.dordaria.app.R;
import com.dordaria.app.activity.oath.TBWebViewActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.sdk.bean.resource.Nine;
import com.sdk.event.resource.UnionEvent;
import com.sdk.event.user.BindEvent;
import com.sdk.helper.GlobalDbHelper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends AppTest {

    /** Goods 4 of the catalogue: a JD item, 99.00 less a 15.00 coupon. */
    private static final long JD_GOODS = 4;

    /**
     * Copy-on-write because links arrive in EventBus callbacks while the test thread checks
     * isEmpty and get(0).
     */
    private final List<String> links = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(UnionEvent event) {
        // Events with no union link are ignored, so the list holds only real URLs.
        if (event.getUnionLink() != null) {
            links.add(event.getUnionLink().getUrl());
        }
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private ProductDetailActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("id", id);
        // The screen is built with only the goods id. The wait then holds until the title from the
        // server appears.
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_resource_name);
        waitFor("detail", () -> name.getText().toString().contains("加厚保暖卫衣"));
        // Registering after the detail has loaded means any links collected come from the clicks
        // that follow.
        EventBus.getDefault().register(this);
        return activity;
    }

    @Test
    public void showsTitleAndPriceFromTheServer() {
        GlobalDbHelper.getInstance().logout();
        ProductDetailActivity activity = open(JD_GOODS);
        // 99.00 less the 15.00 coupon gives ¥84.00. Stripping .00 lets ¥84 match whichever form is
        // shown.
        assertEquals("¥84", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString().replace(".00", ""));
    }

    @Test
    public void buySignedOutGoesToLogin() {
        GlobalDbHelper.getInstance().logout();
        ProductDetailActivity activity = open(JD_GOODS);
        activity.findViewById(R.id.ll_buy).performClick();
        waitFor("click handled", () -> true);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void buySignedInOpensTheUnionLink() {
        signIn("13970000001");
        ProductDetailActivity activity = open(JD_GOODS);
        // Signed in, buying first fetches the union link, which arrives as a UnionEvent.
        activity.findViewById(R.id.ll_buy).performClick();
        waitFor("union link", () -> !links.isEmpty());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(links.get(0), view.getDataString());
        // The link started as an ACTION_VIEW intent is the same one that was posted, and it
        // carries a pid parameter.
        assertTrue(view.getDataString(), view.getDataString().contains("pid="));
    }

    @Test
    public void copyPutsTheLinkOnTheClipboard() {
        signIn("13970000002");
        ProductDetailActivity activity = open(JD_GOODS);
        activity.findViewById(R.id.ll_copy).performClick();
        waitFor("union link", () -> !links.isEmpty());
        assertEquals(links.get(0), ClipboardUtils.getClipboardText(activity));
    }

    @Test
    public void bannerImageOpensFullScreen() {
        ProductDetailActivity activity = open(JD_GOODS);
        // The banner's first child is its pager, and each page is a child of that.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        waitFor("banner pages", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewPicActivity pics = Robolectric.buildActivity(NewPicActivity.class, next).setup().get();
        // The viewer gets the clicked URL and the full URL list. With one image the clicked URL is
        // first in the list and the index reads 1/1.
        assertEquals(next.getStringExtra("url"), next.getStringArrayListExtra("urls").get(0));
        assertEquals("1/1", ((TextView) pics.findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void flashSaleCountdownPassesBelowAnHour() {
        // a flash sale of goods 4 that ends an hour and 30 s from now
        Nine.SearchProductListBean sale = new Nine.SearchProductListBean();
        // Ends 3600000 + 30000 ms, that is 1 h 0 min 30 s, from now.
        sale.setQiangEndTime(System.currentTimeMillis() + 3600000 + 30000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetail3DActivity.class)
                .putExtra("mallId", 2).putExtra("hid", JD_GOODS).putExtra("type", 1).putExtra("nineBean", sale);
        ProductDetail3DActivity activity = start(Robolectric.buildActivity(ProductDetail3DActivity.class, intent)).get();
        // With 1:00:30 left the hour field reads 01 and the field before it reads 0.
        waitFor("an hour left", () -> "01".equals(text(activity, R.id.tv_countdown_1)));
        assertEquals("0", text(activity, R.id.tv_countdown_0));
        // After 31 s of main-looper time, 59:59 remains, so the hour reads 00 and the minute reads
        // 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("00", text(activity, R.id.tv_countdown_1));
        assertEquals("59", text(activity, R.id.tv_countdown_2));
    }

    @Test
    public void taobaoAuthorisationEndsAtTheRedirect() {
        BindEvents listener = new BindEvents();
        EventBus.getDefault().register(listener);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TBWebViewActivity.class).putExtra("url", "https://auth.example/authorize");
        TBWebViewActivity auth = Robolectric.buildActivity(TBWebViewActivity.class, intent).setup().get();
        WebView web = auth.findViewById(R.id.webView);
        assertEquals("https://auth.example/authorize", shadowOf(web).getLastLoadedUrl());
        // A page other than the redirect leaves the screen open.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://auth.example/login");
        assertFalse(auth.isFinishing());
        // The redirect URL with a code finishes the screen and posts BIND_TB_SUCCESS exactly once,
        // as the list equality checks.
        shadowOf(web).getWebViewClient().onPageFinished(web, AppConstants.TB_REDIRECTURL + "?code=1&state=t");
        assertTrue(auth.isFinishing());
        assertEquals(List.of(BindEvent.EventType.BIND_TB_SUCCESS), listener.types);
        EventBus.getDefault().unregister(listener);
    }
}
