/*
 * Builds a paged tab screen for one list type given in the intent. onCreate asks for that type's
 * categories, with the ranking type using its own request. The first non-empty CategoryEvent reply
 * turns each category into a list fragment of that type. Categories whose type has no fragment are
 * dropped, keeping categories and fragments the same length and order, which both the pager
 * adapter and the title navigator rely on. Titles and pages are then linked, so tapping a title
 * moves the pager and swiping moves the indicator.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.fragment.DouyinListFragment;
import com.dordaria.app.fragment.GoodsFragment;
import com.dordaria.app.fragment.NineListFragment;
import com.dordaria.app.fragment.QiangGoodsFragment;
import com.dordaria.app.fragment.RankListFragment;
import com.sdk.bean.resource.Category;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Special lists by type (3 ranking, 4 9.9, 9 flash sale, 10 Douyin, 20 price drop): one tab per
 * category of that type, each page the list fragment of the type. Extras `title` and `type`.
 */
@Route(path = "/activity/ListTabA")
public class ListTabActivity extends BaseActivity {

    /**
     * The int extra type, 0 when absent; it picks both the category request and the fragment
     * class.
     */
    private int type;
    private ViewPager viewPager;
    private MagicIndicator indicator;
    /**
     * Filled together with fragments, so index i of one belongs to index i of the other.
     */
    private final List<Category> categories = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator_viewpager);
        type = getIntent().getIntExtra("type", 0);
        viewPager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.indicator);
        setTitle(findViewById(R.id.tv_title), getIntent().getStringExtra("title"));
        onBack(findViewById(R.id.ll_left));
        // Ranking categories come from rankCategory; every other type passes itself to
        // hotCategory.
        if (type == Constants.TOP_TYPE.RANK) {
            getService().getGoodsManager().rankCategory();
        } else {
            getService().getGoodsManager().hotCategory(type);
        }
    }

    /**
     * Ranking pages take the whole category, the others only its id. A type with no case yields
     * null, and the caller then drops that category.
     */
    private BaseFragment page(Category category) {
        switch (type) {
            case Constants.TOP_TYPE.RANK:
                RankListFragment rank = RankListFragment.newInstance();
                rank.setCategory(category);
                return rank;
            case Constants.TOP_TYPE.NINE:
                NineListFragment nine = NineListFragment.newInstance();
                nine.setCategory(category.getId());
                return nine;
            case Constants.TOP_TYPE.QIANG:
                QiangGoodsFragment qiang = QiangGoodsFragment.newInstance();
                qiang.setCategory(category.getId());
                return qiang;
            case Constants.TOP_TYPE.DOU:
                DouyinListFragment douyin = DouyinListFragment.newInstance();
                douyin.setCategory(category.getId());
                return douyin;
            case Constants.TOP_TYPE.MXD:
                GoodsFragment goods = GoodsFragment.newInstance();
                goods.setCategory(category.getId());
                return goods;
            default:
                return null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CategoryEvent event) {
        switch (event.getEvent()) {
            case FETCH_TOP_CATEGORY_SUCCESS:
                // Pages are built once: a later reply, or one with no categories, leaves the
                // screen as it is.
                if (!fragments.isEmpty() || CollectionUtil.isEmpty(event.getCategorys())) {
                    return;
                }
                for (Category category : event.getCategorys()) {
                    BaseFragment fragment = page(category);
                    // Skipping null pages keeps the two lists aligned; if every category is
                    // skipped, the pager and navigator get zero items.
                    if (fragment != null) {
                        categories.add(category);
                        fragments.add(fragment);
                    }
                }
                initPages();
                break;
            // A failure only shows the message; no pages are built.
            case FETCH_TOP_CATEGORY_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    private void initPages() {
        // Returns the prebuilt fragment for each position. The count stays fixed after initPages,
        // since the lists are filled only once, before this call.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Titles read categories and pages read fragments, so position i in both refers to the
        // same category.
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(categories.get(index).getName());
                title.setNormalColor(getResources().getColor(R.color.text_dark));
                title.setSelectedColor(getResources().getColor(R.color.main_color));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the indicator follows through the
                        // binding below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setColors(getResources().getColor(R.color.main_color));
                return line;
            }
        });
        indicator.setNavigator(navigator);
        // Passes the pager's scroll and page changes to the indicator, so the underline and
        // selected colour track swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
