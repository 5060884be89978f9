/*
 * Tests the main screen, the pages of its home tab and the store query screen against AppTest's
 * server, each test signing in its own mobile first. The helpers find fragments by type through
 * nested fragment managers and wait until a page's list holds an exact number of goods. They also
 * scan view trees for a text and pick out recorded activity starts by class. The @After method
 * ends any server outage after each test, and tests that register EventBus subscribers unregister
 * them in finally blocks.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordaria.app.activity.ProductDetail3DActivity;
import com.dordaria.app.activity.ProductDetailActivity;
import com.dordaria.app.activity.StoreQueryActivity;
import com.dordaria.app.activity.WebUrlActivity;
import com.dordaria.app.activity.dialog.ExtendOptionsDialogActivity;
import com.dordaria.app.activity.dialog.NoticeDialogActivity;
import com.dordaria.app.activity.dialog.SearchDialogActivity;
import com.dordaria.app.fragment.GoodsCategoryListFragment;
import com.dordaria.app.fragment.GoodsFrontFragment;
import com.dordaria.app.fragment.GoodsRecommendFragment;
import com.dordaria.app.fragment.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.bean.resource.Goods;
import com.sdk.bean.resource.GoodsSearch;
import com.sdk.bean.resource.GoodsStore;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.resource.GoodsEvent;
import com.sdk.event.system.RefreshEvent;
import com.sdk.facade.CoreService;
import com.sdk.helper.GlobalDbHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /**
     * Set by open and by the tests that build MainActivity themselves; the fragment lookups read
     * the activity from it, so one of those must run first.
     */
    private ActivityController<MainActivity> main;

    @After
    public void endOutage() {
        // Runs after every test, so a test that fails during an outage does not leave the server
        // down for the next one.
        server.outage(false);
    }

    private MainActivity open(String mobile) {
        signIn(mobile);
        main = start(Robolectric.buildActivity(MainActivity.class));
        return main.get();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        return fragment(main.get().getSupportFragmentManager(), type);
    }

    /** The first fragment of that type in fm or in its fragments' child managers (the home's pages). */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // Searches depth first: a fragment of the type is returned as it is; otherwise its
            // child manager is searched. A page nested in the home fragment is therefore found
            // before the next top-level fragment.
            T found = type.isInstance(f) ? type.cast(f) : fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rv_list);
    }

    private static List<Goods> goods(RecyclerView rv) {
        return data(rv);
    }

    /** The list of the home's page of that type once it holds n goods. */
    private RecyclerView pageList(Class<? extends Fragment> type, int n) {
        // The fragment is looked up afresh on each poll, and a missing fragment or view keeps the
        // wait going instead of failing. The size must equal n exactly, for example 14 once a
        // second page of 4 joins the first 10.
        waitFor(type.getSimpleName(), () -> fragment(type) != null && fragment(type).getView() != null
                && goods(list(fragment(type))).size() == n);
        return list(fragment(type));
    }

    /** The front page's list once it holds n goods. */
    private RecyclerView frontList(int n) {
        return pageList(GoodsFrontFragment.class, n);
    }

    private static boolean shows(View v, String text) {
        // contentEquals compares the CharSequence as it is, spans and all, so the match is exact,
        // never a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next start of that activity (from the app context or this screen), skipping others. */
    private static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            // Each start read here is removed, so starts of other screens before the match are
            // dropped and later lookups cannot find them.
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void homeShowsCategoriesAndPagesOnScroll() {
        open("13960000001");
        RecyclerView rv = frontList(10);
        View home = fragment(HomeFragment.class).getView();
        assertEquals(8, ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertTrue(shows(home, "女装") && shows(home, "猜你喜欢") && shows(home, "母婴"));
        assertEquals("纯棉短袖T恤", goods(rv).get(0).getProd_name());
        // Scrolling far past the end asks for the next page; 14 goods means the second page added
        // 4.
        rv.scrollBy(0, 100000);
        frontList(14);
    }

    @Test
    public void categoryTabSortsByPrice() {
        MainActivity a = open("13960000002");
        frontList(10);
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Pager index 2 is a category page, whose list holds 3 goods.
        pageList(GoodsCategoryListFragment.class, 3);
        View page = fragment(GoodsCategoryListFragment.class).getView();
        List<Goods> before = goods(list(fragment(GoodsCategoryListFragment.class)));
        page.findViewById(R.id.ll_price).performClick();
        // Only a new list object ends this wait, because it compares references; a sort done in
        // place on the same list would never end it.
        waitFor("sorted by price", () -> goods(list(fragment(GoodsCategoryListFragment.class))) != before);
        List<Goods> sorted = goods(list(fragment(GoodsCategoryListFragment.class)));
        assertEquals(3, sorted.size());
        // Each neighbouring pair must be in non-decreasing order of discounted price.
        for (int i = 1; i < sorted.size(); i++) {
            assertTrue(sorted.get(i - 1).getDiscounted_price() <= sorted.get(i).getDiscounted_price());
        }
    }

    @Test
    public void recommendTabRefreshReplacesItsList() {
        // Granted before the screen is built, so any check made during startup already sees the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity a = open("13960000012");
        frontList(10);
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView rv = pageList(GoodsRecommendFragment.class, 10);
        List<Goods> before = goods(rv);
        ((SmartRefreshLayout) fragment(GoodsRecommendFragment.class).getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // As with the price sort, only a replaced list counts, and it holds 10 again, not 10 added
        // to the old ones.
        waitFor("refreshed", () -> goods(rv) != before);
        assertEquals(10, goods(rv).size());
    }

    @Test
    public void goodsRowOpensDetail() {
        open("13960000003");
        RecyclerView rv = frontList(10);
        Goods first = goods(rv).get(0);
        // position 0 is the home header
        rv.scrollToPosition(1);
        // scrollToPosition takes effect at the next layout, so the holder is polled for instead of
        // being read at once.
        waitFor("first row", () -> rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = started(ProductDetail3DActivity.class);
        // The row's start carries the goods' goods_id as the string extra id and its id as the
        // long extra hid.
        assertEquals(first.getGoods_id(), next.getStringExtra("id"));
        assertEquals(first.getId(), next.getLongExtra("hid", 0));
    }

    public static class Refreshes {
        final List<RefreshEvent.EventType> types = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(RefreshEvent event) {
            types.add(event.getEvent());
        }
    }

    @Test
    public void retappingHomeReloadsTheList() {
        MainActivity a = open("13960000004");
        RecyclerView rv = frontList(10);
        rv.scrollBy(0, 100000);
        frontList(14);
        Refreshes seen = new Refreshes();
        EventBus.getDefault().register(seen);
        try {
            ((ViewGroup) a.findViewById(R.id.main_tabs)).getChildAt(0).performClick();
            // Checked straight after the click, so the HOME_CHANGE event must be delivered during
            // the click itself.
            assertTrue(seen.types.contains(RefreshEvent.EventType.HOME_CHANGE));
            // Going back from 14 goods to 10 shows that the list was reloaded from its first page.
            frontList(10);
        } finally {
            EventBus.getDefault().unregister(seen);
        }
    }

    @Test
    public void homeAdsOpenTheirTargets() {
        signIn("13960000009");
        // the ads are settings that an earlier start stored
        CoreService.getInstance().getGoodsManager().advertising(0);
        waitFor("ads stored", () -> !TextUtils.isEmpty(GlobalDbHelper.getInstance().getSettingValue("home_right_bottom")));
        App.homePop = false;
        main = start(Robolectric.buildActivity(MainActivity.class));
        Intent pop = started(NoticeDialogActivity.class);
        // The default of 0 would fail, so the pop-up start must carry noticeType 1.
        assertEquals(1, pop.getIntExtra("noticeType", 0));
        start(Robolectric.buildActivity(NoticeDialogActivity.class, pop));
        // The notice content lives in a dialog, so the image is found through the latest dialog;
        // tapping it must open the detail for goods 21.
        ShadowDialog.getLatestDialog().findViewById(R.id.riv_bg).performClick();
        assertEquals(21L, started(ProductDetailActivity.class).getLongExtra("id", 0));
        // fl_notice is looked up from the root view of the front list, once the front page holds
        // its 10 goods.
        View redBag = frontList(10).getRootView().findViewById(R.id.fl_notice);
        assertEquals(View.VISIBLE, redBag.getVisibility());
        redBag.performClick();
        assertTrue(started(WebUrlActivity.class).getStringExtra("url").endsWith("/h5/advantage.do"));
    }

    /** The failed home requests, counted once the home's own subscribers have had them. */
    public static class Failures {
        int categories, goods;

        /**
         * ThreadMode.MAIN delivers on the main thread, so the counts change only while the main
         * looper runs.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(CategoryEvent event) {
            if (event.getEvent() == CategoryEvent.EventType.FETCH_HOME_CATEGORY_FAILED) {
                categories++;
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(GoodsEvent event) {
            if (event.getEvent() == GoodsEvent.EventType.FETCH_HOME_LIST_FAILED) {
                goods++;
            }
        }
    }

    @Test
    public void homeAsksAgainAfterFailedRequests() {
        signIn("13960000010");
        Failures failed = new Failures();
        EventBus.getDefault().register(failed);
        try {
            server.outage(true);
            main = start(Robolectric.buildActivity(MainActivity.class));
            waitFor("categories failed", () -> failed.categories > 0);
            server.outage(false);
            // back on the screen, the home asks for its categories again
            main.pause().resume();
            RecyclerView rv = frontList(10);
            server.outage(true);
            // The outage starts after the first page is in, so only the request for the second
            // page fails.
            rv.scrollBy(0, 100000);
            waitFor("page 2 failed", () -> failed.goods > 0);
            server.outage(false);
            // scrolled to the end again, the page that failed is asked for again
            rv.scrollBy(0, -100);
            rv.scrollBy(0, 100000);
            frontList(14);
        } finally {
            EventBus.getDefault().unregister(failed);
        }
    }

    @Test
    public void serverDownShowsFailure() {
        signIn("13960000005");
        server.outage(true);
        main = start(Robolectric.buildActivity(MainActivity.class));
        // The text is matched anywhere in the toast's view tree, because getLatestToast gives the
        // toast itself, not its text.
        waitFor("failure toast", () -> ShadowToast.getLatestToast() != null
                && shows(ShadowToast.getLatestToast().getView(), "请求失败,请稍后重试"));
    }

    @Test
    public void clipboardTextOffersSearch() {
        signIn("13960000006");
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "纯棉短袖T恤"));
        // The clipboard is filled before the screen starts, so it is already there when the screen
        // reads it at startup.
        main = start(Robolectric.buildActivity(MainActivity.class));
        GoodsSearch search = (GoodsSearch) started(SearchDialogActivity.class).getSerializableExtra("search");
        assertEquals(1, search.getType());
        assertEquals("纯棉短袖T恤", search.getGoodsName());
    }

    @Test
    public void newUserIsAskedForTheProfile() {
        open("13960000007");
        // init defaults to false here, so the extra must be both present and true.
        assertTrue(started(ExtendOptionsDialogActivity.class).getBooleanExtra("init", false));
    }

    @Test
    public void storeQueryShowsTheMallsGoods() {
        signIn("13960000008");
        // type 2 selects the mall, and every row must then have mall id 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreQueryActivity.class).putExtra("type", 2);
        StoreQueryActivity store = Robolectric.buildActivity(StoreQueryActivity.class, intent).setup().get();
        RecyclerView rv = store.findViewById(R.id.rv_list);
        waitFor("JD goods", () -> !goods(rv).isEmpty());
        for (Object g : goods(rv)) {
            assertEquals(2, ((GoodsStore) g).getMallId());
        }
        store.finish();
    }

    @Test
    public void recreatedStoreQueryStillShowsTheMallsGoods() {
        signIn("13960000011");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreQueryActivity.class).putExtra("type", 2);
        ActivityController<StoreQueryActivity> store = start(Robolectric.buildActivity(StoreQueryActivity.class, intent));
        waitFor("JD goods", () -> !goods(store.get().findViewById(R.id.rv_list)).isEmpty());
        store.recreate();
        // one list, not the restored one under a new one
        assertEquals(1, ((ViewGroup) store.get().findViewById(R.id.fl_content)).getChildCount());
        // Looked up again after recreate, because the old list belonged to the destroyed instance.
        RecyclerView rv = store.get().findViewById(R.id.rv_list);
        waitFor("JD goods again", () -> !goods(rv).isEmpty());
        for (Object g : goods(rv)) {
            assertEquals(2, ((GoodsStore) g).getMallId());
        }
    }
}
