/*
 * Exercises the main screen's material tab, with its product library and materials pages, and the
 * college tab. It covers loading pages, filtering, forwarding to the clipboard, drawing a poster,
 * counting a share, and leaving the screen while saved files are still downloading. materialPage
 * and tab reach fragments by tapping or paging and then waiting for the fragment to appear.
 * downloadsDone waits until no thread named "download" is alive and then drains the main looper,
 * so the results those threads posted run. The college test compares what its lists show with the
 * catalogue JSON test resource.
 */
package com.dordaria.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dordaria.app.AppTest;
import com.dordaria.app.MainActivity;
import com.dordaria.app.R;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.College;
import com.sdk.bean.resource.GoodsLib;
import com.sdk.bean.resource.Material;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The material tab (product library, type 3) and the college tab against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTabsTest extends AppTest {

    /** The material tab's page at index (0 the product library, 1 the materials). */
    private static Fragment materialPage(int index) {
        // openTab comes from AppTest; the child fragment for the chosen pager page may appear only
        // after setCurrentItem returns, hence the wait below.
        Fragment tab = openTab(1);
        ((ViewPager) tab.getView().findViewById(R.id.material_pager)).setCurrentItem(index);
        // Index 0 maps to the library and any other index to the materials list.
        Class<?> type = index == 0 ? ProductLibraryFragment.class : MaterialListFragment.class;
        waitFor("material page", () -> tab.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return tab.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static ProductLibraryFragment library() {
        return (ProductLibraryFragment) materialPage(0);
    }

    @Test
    public void libraryShowsServerPageAndFilterNarrowsIt() {
        signIn("13911000001");
        ProductLibraryFragment f = library();
        // rvList is checked for null first, because the field is read before the fragment may have
        // set it.
        waitFor("library page", () -> f.rvList != null && !data(f.rvList).isEmpty());
        assertEquals(View.VISIBLE, f.llFilter.getVisibility());
        // 20 is the size of the unfiltered page, and the filtered page must be strictly smaller.
        int all = data(f.rvList).size();
        assertEquals(20, all);

        f.llCategory.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ((EditText) pop.getContentView().findViewById(R.id.et_search)).setText("纯棉");
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        // Waits until the list shrinks; only then are the popup's closing and each row's name
        // checked.
        waitFor("filtered page", () -> data(f.rvList).size() < all);
        assertFalse(pop.isShowing());
        for (Object row : data(f.rvList)) {
            GoodsLib.ElementsBean item = (GoodsLib.ElementsBean) row;
            assertNotNull(item.getProductName());
        }
        // At least one row must contain the keyword; not every row is required to.
        assertTrue(data(f.rvList).stream().anyMatch(r -> ((GoodsLib.ElementsBean) r).getProductName().contains("纯棉")));
    }

    @Test
    public void forwardCopiesTextAndDrawsPoster() {
        signIn("13911000002");
        ProductLibraryFragment f = library();
        waitFor("library page", () -> !data(f.rvList).isEmpty());
        // Posters land in Pictures/mxd with a poster_ prefix; the count is taken before the tap so
        // the wait detects a new file whatever earlier runs left behind.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mxd");
        int before = posters(dir).length;
        RecyclerView rv = f.rvList;
        layout(rv);
        // position 0 is the header
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        // Data index 0 matches adapter position 1, because the header takes adapter position 0 but
        // is not in the data list.
        GoodsLib.ElementsBean item = (GoodsLib.ElementsBean) data(rv).get(0);
        row.findViewById(R.id.rl_forward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_circle).performClick();

        ClipboardManager cm = (ClipboardManager) f.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(item.getContent(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor("poster", () -> posters(dir).length > before);
        // The newest file by modification time is taken as this tap's poster, and decoding it to a
        // bitmap with a positive height shows it is a readable image.
        File poster = java.util.Arrays.stream(posters(dir)).max(java.util.Comparator.comparingLong(File::lastModified)).get();
        assertTrue(BitmapFactory.decodeFile(poster.getPath()).getHeight() > 0);
    }

    private static File[] posters(File dir) {
        // listFiles returns null when the directory does not exist yet; that case becomes an empty
        // array, so the count starts at 0.
        File[] l = dir.listFiles((d, n) -> n.startsWith("poster_"));
        return l == null ? new File[0] : l;
    }

    @Test
    public void materialForwardCopiesTextAndCountsTheShare() {
        signIn("13911000004");
        MaterialListFragment f = (MaterialListFragment) materialPage(1);
        waitFor("materials", () -> f.rvList != null && !data(f.rvList).isEmpty());
        Material.ElementsBean item = (Material.ElementsBean) data(f.rvList).get(0);
        // The first material starts with no shares, so a count of 1 later comes from this forward.
        assertEquals(0, item.getShareNum());
        layout(f.rvList);
        f.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_forward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_circle).performClick();
        ClipboardManager cm = (ClipboardManager) f.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the content immediately followed by the model, with nothing between
        // them.
        assertEquals(item.getContent() + item.getModel(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Each poll triggers a new refresh, because the count changes on the server and the list
        // shows it only after reloading.
        waitFor("share counted", () -> {
            f.refreshLayout.autoRefresh();
            return ((Material.ElementsBean) data(f.rvList).get(0)).getShareNum() == 1;
        });
    }

    @Test
    public void leavingBeforeSavedFilesArriveKeepsTheAppRunning() {
        signIn("13911000005");
        ActivityController<MainActivity> main = start(Robolectric.buildActivity(MainActivity.class));
        Fragment tab = tab(main.get(), 1);
        ((ViewPager) tab.getView().findViewById(R.id.material_pager)).setCurrentItem(1);
        waitFor("material page", () -> tab.getChildFragmentManager().getFragments().stream().anyMatch(MaterialListFragment.class::isInstance));
        MaterialListFragment materials = (MaterialListFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(MaterialListFragment.class::isInstance).findFirst().get();
        waitFor("materials", () -> materials.rvList != null && !data(materials.rvList).isEmpty());
        layout(materials.rvList);
        // the second item: materialForwardCopiesTextAndCountsTheShare counts the first one's shares
        materials.rvList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_forward).performClick();
        // save the images
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_other).performClick();
        // The activity is destroyed right after the save tap, while downloads may still be
        // running, so their results arrive for a destroyed screen.
        main.pause().stop().destroy();
        // The test has no assertion here; it passes if running the posted download results does
        // not throw.
        downloadsDone();

        // A second main screen repeats the case with a college video instead of material images.
        ActivityController<MainActivity> main2 = start(Robolectric.buildActivity(MainActivity.class));
        CollegeFragment college = (CollegeFragment) tab(main2.get(), 2);
        // The category adapter and the first category's list must both be loaded before a category
        // can be tapped.
        waitFor("categories", () -> college.rvCategory.getAdapter() != null && !data(college.rvList).isEmpty());
        layout(college.rvCategory);
        // category 3 holds the videos
        college.rvCategory.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_cate).performClick();
        waitFor("videos", () -> !data(college.rvList).isEmpty()
                && ((College.ElementsBean) data(college.rvList).get(0)).getType() == 2);
        layout(college.rvList);
        college.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_forward).performClick();
        // save the video
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_other).performClick();
        main2.pause().stop().destroy();
        downloadsDone();
    }

    /** Taps the main screen's bottom tab at index; returns the fragment it shows. */
    private static Fragment tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
        // executePendingTransactions applies the tab switch at once, so findFragmentByTag can find
        // the fragment tagged "tab" followed by the index.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    /** Waits for the downloads' threads to end, then runs the results they posted. */
    private static void downloadsDone() {
        // Checks every live thread by name, so only threads named exactly "download" are waited
        // for.
        waitFor("downloads", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("download")));
        // Idling the main looper runs the callbacks that the finished downloads posted, which is
        // where any failure against a destroyed screen would surface.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collegeShowsCategoriesAndTheChosenList() throws Exception {
        signIn("13911000003");
        JSONObject data;
        // The expected names and titles are read from the catalogue resource on the test classpath
        // instead of being written into the test.
        try (InputStream in = getClass().getResourceAsStream("/server/catalogue.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        CollegeFragment f = (CollegeFragment) openTab(2);
        waitFor("categories", () -> f.rvCategory.getAdapter() != null && !data(f.rvList).isEmpty());
        List<String> names = data(f.rvCategory).stream().map(c -> ((Category) c).getName()).collect(Collectors.toList());
        // Category names must equal the collegeCategories array, in the same order.
        assertEquals(data.getJSONArray("collegeCategories").stream().map(c -> ((JSONObject) c).getString("name"))
                .collect(Collectors.toList()), names);
        // Before any tap, the list shows the items with cid 1.
        assertEquals(titles(data, 1), collegeTitles(f));

        layout(f.rvCategory);
        f.rvCategory.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_cate).performClick();
        // Tapping adapter position 2 should show the items with cid 3; both sides are sorted, so
        // the list's own order does not matter.
        waitFor("category 3", () -> collegeTitles(f).equals(titles(data, 3)));
    }

    /**
     * Keeps the college entries whose cid equals the given value and returns their titles sorted,
     * so comparisons ignore order.
     */
    private static List<String> titles(JSONObject data, long cid) {
        return data.getJSONArray("college").stream().map(c -> (JSONObject) c).filter(c -> c.getLongValue("cid") == cid)
                .map(c -> c.getString("title")).sorted().collect(Collectors.toList());
    }

    private static List<String> collegeTitles(CollegeFragment f) {
        // Sorted the same way as titles, so the two lists can be compared with equals.
        return data(f.rvList).stream().map(c -> ((College.ElementsBean) c).getTitle()).sorted().collect(Collectors.toList());
    }
}
