/*
 * Drives the search screen under Robolectric: it types a keyword, taps the search button, and
 * checks the first tab's result list, the saved history, and that an empty query is never sent.
 * The first tab's fragment is found by the tag that FragmentPagerAdapter gives its pages,
 * "android:switcher:" plus the pager id plus the position. Results arrive asynchronously, so each
 * check polls with AppTest's waitFor. The empty-search test also registers this class on the
 * default EventBus, which records every SearchEvent type posted while the screen runs.
 */
package com.dordaria.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordaria.app.AppTest;
import com.dordaria.app.R;
import com.dordaria.app.util.SearchHistoryUtil;
import com.sdk.event.resource.SearchEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTest {

    /**
     * Copy-on-write because EventBus can deliver on the posting thread, which may be a background
     * thread, while the test thread reads the list inside waitFor.
     */
    private final List<SearchEvent.EventType> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(SearchEvent event) {
        // Only the event type is kept, since emptySearchIsNotSent checks nothing else.
        events.add(event.getEvent());
    }

    @Test
    public void typedSearchShowsTheMallsMatchesAndKeepsHistory() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("纯棉");
        activity.findViewById(R.id.tv_search).performClick();

        // Position 0 of view_pager; this lookup depends on the tag format FragmentPagerAdapter
        // assigns and finds nothing with another adapter.
        Fragment taobao = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        RecyclerView list = taobao.getView().findViewById(R.id.rv_list);
        // Waits for laid-out child views as well as adapter data, because getChildAt(0) below
        // needs a bound row.
        waitFor("search results", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // the Taobao tab shows both Taobao goods named with the keyword
        assertEquals(2, list.getAdapter().getItemCount());
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        assertTrue(first, first.contains("纯棉"));
        // The history is read back through SearchHistoryUtil, so the tap must also have stored the
        // keyword there.
        assertTrue(SearchHistoryUtil.getSearchHistory(activity).contains("纯棉"));
    }

    @Test
    public void recreatedScreenStillSearchesTheTabsMall() {
        ActivityController<SearchActivity> controller = start(Robolectric.buildActivity(SearchActivity.class));
        // recreate destroys the activity and restores it with its fragments, so the search
        // afterwards has to reach the restored tab's list.
        controller.recreate();
        SearchActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("纯棉");
        activity.findViewById(R.id.tv_search).performClick();

        Fragment taobao = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        RecyclerView list = taobao.getView().findViewById(R.id.rv_list);
        waitFor("search results", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void emptySearchIsNotSent() {
        // Registered before the activity is built so that the hot-word fetch started during setup
        // is recorded too.
        EventBus.getDefault().register(this);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.findViewById(R.id.tv_search).performClick();
        waitFor("toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入内容", toastText());
        // Once the hot-word success has arrived, the event stream has run far enough for the
        // absence checks on GO_SEARCH and FETCH_SEARCH_SUCCESS to mean something.
        waitFor("hot words", () -> events.contains(SearchEvent.EventType.FETCH_HOT_SUCCESS));
        // Unregistering before the asserts means a failing assertion does not leave this instance
        // subscribed for later tests.
        EventBus.getDefault().unregister(this);
        assertFalse(events.contains(SearchEvent.EventType.GO_SEARCH));
        assertFalse(events.contains(SearchEvent.EventType.FETCH_SEARCH_SUCCESS));
    }
}
