/*
 * Opens the list-tab screen through an ARouter route carrying a title and a numeric type, and
 * checks what it shows for several types. Type 4 pages further when scrolled, and type 3 shows a
 * ranking that a pull-to-refresh replaces. Type 10 shows a video grid that leads into a
 * full-screen video pager. A reward video opened by a scheme link ends on a message screen.
 * listTab and firstList give each test the screen and the RecyclerView of its first tab fragment;
 * data, openNext, signIn and waitFor come from AppTest.
 */
package com.dordaria.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.AppTest;
import com.dordaria.app.R;
import com.dordaria.app.biz.util.GoodsUtil;
import com.dordaria.app.video.DyAdapter;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.lk.playvideolibrary.TxVideoPlayerController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.bean.resource.DouyinList;
import com.sdk.bean.resource.HotList;
import com.sdk.bean.resource.Nine;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpecialListsTest extends AppTest {

    /**
     * The route only starts the activity; openNext picks up the started ListTabActivity, and the
     * wait makes sure tab fragments exist before firstList reads them.
     */
    private static ListTabActivity listTab(String title, int type) {
        ARouter.getInstance().build("/activity/ListTabA").withString("title", title).withInt("type", type).navigation();
        ListTabActivity activity = openNext(ListTabActivity.class);
        waitFor("tabs", () -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        return activity;
    }

    private static RecyclerView firstList(ListTabActivity activity) {
        // Takes index 0 of the fragment manager's list, so this relies on the first tab's fragment
        // being added first.
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        return first.getView().findViewById(R.id.rv_list);
    }

    @Test
    public void nineListShowsFirstTabAndLoadsMoreBySinceId() {
        ListTabActivity activity = listTab("9.9包邮", 4);
        assertEquals("9.9包邮", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = firstList(activity);
        // The first page holds 10 items; scrolling far past the end triggers the load-more that
        // appends 10 more, which makes data index 10 the first item of page two.
        waitFor("first page", () -> data(list).size() == 10);
        assertEquals("纯棉短袖T恤", ((Nine.SearchProductListBean) data(list).get(0)).getTitle());
        list.scrollBy(0, 100000);
        waitFor("second page", () -> data(list).size() == 20);
        assertEquals("蓝牙无线耳机", ((Nine.SearchProductListBean) data(list).get(10)).getTitle());
    }

    @Test
    public void rankingShowsTopSellersOfFirstTab() {
        ListTabActivity activity = listTab("排行榜", 3);
        RecyclerView list = firstList(activity);
        waitFor("ranking", () -> !data(list).isEmpty());
        assertEquals(20, data(list).size());
        assertEquals("USB-C 数据线三条装", ((HotList.ElementsBean) data(list).get(0)).getTitle());
        // Only the first two volumes are compared, which shows the top of the ranking is in
        // descending order of sales.
        assertTrue(((HotList.ElementsBean) data(list).get(0)).getVolumn() >= ((HotList.ElementsBean) data(list).get(1)).getVolumn());
        // a pull to refresh replaces the ranking
        List<?> before = data(list);
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        // This compares references, so the wait ends only when the adapter holds a new list
        // object; a refresh that refilled the same list in place would time out here.
        waitFor("refreshed", () -> data(list) != before);
        assertEquals(20, data(list).size());
    }

    @Test
    public void douyinItemOpensVideoAtItsPositionAndLikeReachesServer() {
        signIn("13980000001");
        ListTabActivity activity = listTab("抖音爆款", 10);
        RecyclerView grid = firstList(activity);
        waitFor("videos", () -> data(grid).size() == 5);
        // Scrolling first makes sure position 2 has a view holder to click.
        grid.scrollToPosition(2);
        waitFor("item 2 shown", () -> grid.findViewHolderForAdapterPosition(2) != null);
        DouyinList.DyProductListBean item = (DouyinList.DyProductListBean) data(grid).get(2);
        long likesBefore = item.getVideoInfo().getVideoLikeCount();
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();

        // The grid starts the video screen for a result, so its intent is read from the activity's
        // shadow rather than the application's.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        DouyinVideoActivity video = Robolectric.buildActivity(DouyinVideoActivity.class, intent).setup().get();
        RecyclerView pages = video.findViewById(R.id.rvVideo);
        // The like button's tag is set when a page is bound, so a non-null tag means page 2 is
        // bound to an item.
        waitFor("page 2 shown", () -> pages.findViewHolderForAdapterPosition(2) != null
                && pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_like).getTag() != null);
        View page = pages.findViewHolderForAdapterPosition(2).itemView;
        // Matching video URLs shows the pager opened at the tapped position with the same item.
        assertEquals(item.getVideoInfo().getVideoUrl(),
                ((DouyinList.DyProductListBean) page.findViewById(R.id.ll_like).getTag()).getVideoInfo().getVideoUrl());

        page.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) video.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(item.getVideoInfo().getGuideArticle(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Clears the intents started earlier so that the next getNextStartedActivity returns the
        // one the share tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.findViewById(R.id.ll_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        page.findViewById(R.id.ll_like).performClick();
        DyAdapter adapter = (DyAdapter) pages.getAdapter();
        // swiped on to the next video before the reply comes
        adapter.onPageSelected(3, LayoutInflater.from(video).inflate(R.layout.item_douyin_video, pages, false));
        waitFor("liked", () -> adapter.getLikes().containsKey(item.getVideoInfo().getVideoUrl()));
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("count up", () -> ((DouyinList.DyProductListBean) data(firstList(activity)).get(2)).getVideoInfo().getVideoLikeCount()
                == likesBefore + 1);
        assertTrue(((DouyinList.DyProductListBean) data(firstList(activity)).get(2)).getVideoInfo().isLike());
    }

    @Test
    public void rewardVideoFinishShowsMessage() {
        signIn("13980000002");
        // mxdScheme handles the link and starts the reward video screen, which openNext then picks
        // up.
        GoodsUtil.mxdScheme(RuntimeEnvironment.getApplication(), "maixiaodao://video?url=http://video.test/newer.mp4&time=1");
        ViewVideoRewardActivity video = openNext(ViewVideoRewardActivity.class);
        NiceVideoPlayer player = video.findViewById(R.id.nice_video_player);
        ViewGroup controller = null;
        // The controller is found by type among the player's children; if several match, the last
        // one wins.
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof TxVideoPlayerController) {
                controller = (ViewGroup) player.getChildAt(i);
            }
        }
        // Taps the controller's last child view; the test then expects the video screen to finish
        // and the message screen to open.
        controller.getChildAt(controller.getChildCount() - 1).performClick();
        // isFinishing turns true once the screen has called finish, after which openNext can pick
        // up the message screen.
        waitFor("reward screen", () -> video.isFinishing());
        ViewVideoMessageActivity message = openNext(ViewVideoMessageActivity.class);
        assertEquals("现金奖励已打入您的余额账户中", ((TextView) message.findViewById(R.id.tv_msg)).getText().toString());
    }
}
