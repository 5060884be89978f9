/*
 * Builds the home screen: a tab strip and a ViewPager whose pages come from the home category list
 * fetched through the goods manager. initData starts the fetch, guarded by isRunning. The reply
 * arrives as a CategoryEvent on the main thread, which stores the categories, adds a fixed entry
 * at index 1, and then rebuilds the tab navigator and the page fragments. Resume, BIND_DONE and
 * HOME_CHECK fetch again while no pages exist, and clicks on the search and help areas open other
 * screens.
 */
package com.dordaria.app.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.activity.WebUrlActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PhoneUtil;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.hipermission.HiPermission;
import com.hipermission.PermissionCallback;
import com.pedant.SweetAlert.LuckyAlertDialog;
import com.sdk.bean.resource.Category;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.system.RefreshEvent;
import com.sdk.event.user.BindEvent;
import com.sdk.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    /**
     * Created anew each time categories arrive. It reads the categories list directly, so that
     * list must not change without rebuilding the navigator.
     */
    private CommonNavigator mCommonNavigator;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.tv_new_label)
    TextView tvNewLabel;
    @BindView(R.id.tv_new_label_go)
    TextView tvNewLabelGo;
    Unbinder unbinder;

    /**
     * Shared with the pager adapter by reference. initFragments clears and refills this same list
     * before handing it to a new adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds the server categories plus the inserted entry at index 1. Tab index i and page index i
     * both map to categories.get(i).
     */
    private List<Category> categories = new ArrayList<>();
    Dialog dialog;
    LuckyAlertDialog tbDialog;
    /**
     * isFirstLoad makes the first resume always fetch. isRunning blocks a second request while one
     * is pending, and any home category result resets it.
     */
    boolean isFirstLoad = true;
    boolean isRunning = false;

    /**
     * param1 is not stored, and the arguments bundle stays empty.
     */
    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for write access to external storage. Every callback is empty, so initView runs
        // without waiting for or depending on the answer.
        HiPermission.create(getActivity())
                .animStyle(R.style.PermissionAnimFade)
                .checkSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                    }
                });
        initView();
    }

    /**
     * isRunning goes from false to true here and is set back only by a CategoryEvent, so at most
     * one request from this method is pending at a time.
     */
    protected void initData() {
        if (!isRunning) {
            isRunning = !isRunning;
            getService().getGoodsManager().homeCategory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume always fetches. Later resumes fetch only while mFragments is empty, for
        // example after a failed or empty result, so a pager that is already built is not rebuilt
        // on every return.
        if (isFirstLoad) {
            isFirstLoad = !isFirstLoad;
            initData();
        } else {
            if (CollectionUtil.isEmpty(mFragments)) {
                initData();
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.main_color).init();
    }

    private void initView() {
        // Both labels use the same size, derived from the display width by getFontSize.
        tvNewLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, getFontSize(PhoneUtil.getDisplayWidth(getActivity())));
        tvNewLabelGo.setTextSize(TypedValue.COMPLEX_UNIT_SP, getFontSize(PhoneUtil.getDisplayWidth(getActivity())));
    }

    private void initFragments() {
        // Clearing first keeps the list in step with categories when a new result replaces an old
        // one.
        mFragments.clear();
        for (int i = 0; i < categories.size(); i++) {
            BaseFragment categoryFragment;
            // Index 0 is the first server category, index 1 is the entry inserted in
            // onDataSynEvent with id -1, and every later index is a plain category list.
            if (i == 0) {
                categoryFragment = GoodsFrontFragment.newInstance();
                ((GoodsFrontFragment) categoryFragment).setCategory(categories.get(i).getId());
            } else if (i == 1) {
                categoryFragment = GoodsRecommendFragment.newInstance();
                ((GoodsRecommendFragment) categoryFragment).setCategory(categories.get(i).getId());
            } else {
                categoryFragment = GoodsCategoryListFragment.newInstance();
                ((GoodsCategoryListFragment) categoryFragment).setCategory(categories.get(i).getId());
            }

            mFragments.add(categoryFragment);
        }
        // A new adapter is created on each rebuild. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        // only the visible page reaches the resumed state.
        CustomFragmentStatePagerAdapter mPagerAdapter = new CustomFragmentStatePagerAdapter(
                getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        viewPager.setAdapter(mPagerAdapter);
        // Keeps every page attached instead of destroying off-screen ones, so switching tabs does
        // not recreate them. With 5 categories, all 5 pages stay alive.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // Announces the rebuilt pager on the event bus with no payload.
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.EventType.HOME_LAZY_LOAD, null));
    }

    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(getActivity());
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                int defaultWidth = Utils.dip2px(context, 12);
                // Spreads the width left after 20dp of padding and 60dp per tab evenly across the
                // tabs. For example, a 1080px display at 3px per dp with 4 tabs leaves (1080 - 60
                // - 720) / 4 = 75px, which is 25dp and so is used. The navigator exists only after
                // a non-empty result, so categories.size() is at least 2 here and the division
                // never sees zero.
                int count = (Utils.getDisplayWidth(mContext) - Utils.dip2px(mContext, 20) - (categories.size() * Utils.dip2px(mContext, 60))) / categories.size();
                // When that share is 12dp or less, the fixed 12dp width is used instead. This
                // includes a negative share: 6 tabs on the same display give -10px.
                int width = Utils.px2dip(mContext, count) > 12 ? count : defaultWidth;

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, width);
                simplePagerTitleView.setText(categories.get(index).getName());
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                // Normal and selected colours are both white, so only the line indicator shows
                // which tab is selected.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the tab position captured for each title view. It matches the
                        // page position because tabs and pages are built from the same categories
                        // list.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 25dp line under the selected tab rather than one
                // sized to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        indicator.setNavigator(mCommonNavigator);
        // Links the indicator to the pager so that page scrolling moves the highlighted tab.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Scales the label font size with the display width, clamped to 11.5..12.
     */
    public static float getFontSize(int fontSays) {
        // Integer truncation means the result is only ever 11.5 or 12. A 1080px width gives 1080 *
        // 5 / 450 = 12, returned as 12; 720 gives 8, raised to 11.5; 1440 gives 16, capped at 12.
        // Any width under 1080 gives 11.5.
        int fontSize = (int) (fontSays * 5.0f / 450);
        if (fontSize > 12) {
            return 12;
        }
        if ((float) fontSize < 11.5f) {
            return 11.5f;
        }
        return (float) fontSize * 1.0f;
    }

    @OnClick({R.id.ll_search, R.id.ll_help})
    public void onViewClicked(View view) {
        final ShareUtil shareUtil = new ShareUtil((BaseActivity) getActivity());
        switch (view.getId()) {
            case R.id.ll_search:
                // Opens the search screen through its ARouter path with the given intent flags.
                ARouter.getInstance().build("/activity/SearchA").withFlags(268435456).navigation();
                break;
            case R.id.ll_help:
                // Opens the tutorial page in WebUrlActivity. The URL is built on the
                // AppConstants.SERVER_H5 base, and the second string is passed as the title.
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "h5/course.do?strategy", "新手教程");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CategoryEvent event) {
        // Events are ignored while inactive. In that case isRunning is still reset, so a later
        // resume can fetch again.
        if (!isActive) {
            isRunning = false;
            return;
        }
        switch (event.getEvent()) {
            case FETCH_HOME_CATEGORY_SUCCESS:
                // isRunning is reset before the empty check, so an empty result still allows a
                // later retry. mFragments stays empty in that case, so the next resume fetches
                // again.
                isRunning = false;
                if (!CollectionUtil.isEmpty(event.getCategorys())) {
                    categories.clear();
                    categories.addAll(event.getCategorys());
                    Category defaultCategory = new Category();
                    defaultCategory.setId(-1L);
                    defaultCategory.setName("猜你喜欢");
                    // The extra entry sits at index 1 whatever the server sends. One server
                    // category gives [server, inserted]; three give [first, inserted, second,
                    // third].
                    categories.add(1, defaultCategory);

                    // The navigator is rebuilt before the pages, and both read the same categories
                    // list.
                    initMagicIndicator();
                    initFragments();
                }
                break;
            case FETCH_HOME_CATEGORY_FAILED:
                // Failure also clears isRunning, so a later resume or BIND_DONE can fetch again.
                // The event's message is shown as a toast.
                isRunning = false;
                showToast(event.getMsg());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent event) {
        switch (event.getEvent()) {
            case BIND_DONE:
                if (!isRunning) {
                    // Fetches again after a bind completes, unless a request is still pending.
                    initData();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshEvent event) {
        switch (event.getEvent()) {
            case HOME_CHECK:
                // Requests directly, without reading or setting isRunning, and only while no pages
                // have been built.
                if (CollectionUtil.isEmpty(mFragments)) {
                    getService().getGoodsManager().homeCategory();
                }
                break;
        }
    }

    public class CustomFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The same list object as mFragments, so its positions follow whatever initFragments last
         * put there.
         */
        List<Fragment> fragments;

        public CustomFragmentStatePagerAdapter(FragmentManager fm, int behavior, List<Fragment> fs) {
            super(fm, behavior);
            fragments = fs;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating one, so each position always maps
            // to the same fragment object.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
