/*
 * Builds a screen whose content arrives through EventBus: initData asks the service managers for
 * categories, a share list and recent commissions, and the subscriber methods below turn each
 * reply into UI. A category reply fills categories with ids equal to their positions, then builds
 * the tab strip and one ListFragment per category inside a ViewPager. A commission reply feeds a
 * vertical marquee, and a share reply is kept in share for the share entry. Pull-to-refresh and
 * empty-page replies are relayed through events keyed by pager index, so page positions and
 * category ids must stay aligned. Views come from ButterKnife in onCreateView and must be bound
 * before onActivityCreated calls initView.
 */
package com.dordaria.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.marqueeView.ComplexItemEntity;
import com.github.clans.fab.FloatingActionButton;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.Share;
import com.sdk.bean.user.UserCommision;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.resource.DataEvent;
import com.sdk.event.resource.ListEvent;
import com.sdk.event.resource.ShareEvent;
import com.sdk.event.user.BindEvent;
import com.sdk.event.user.NewsEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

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
import net.lucode.hackware.magicindicatordemo.ext.titles.ScaleTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh listener and app bar offset listener, both attached in initView.
 */
public class DailyWorthFragment extends BaseFragment implements OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * nulls every bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.itv_marquee)
    IconFontTextView itvMarquee;
    @BindView(R.id.marqueeViewTwo)
    MarqueeView marqueeViewTwo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_order_total_value)
    TextView tvOrderTotalValue;
    @BindView(R.id.tv_order_buy_value)
    TextView tvOrderBuyValue;
    @BindView(R.id.tv_order_promotion_value)
    TextView tvOrderPromotionValue;
    @BindView(R.id.tv_order_more)
    TextView tvOrderMore;
    @BindView(R.id.icv_more)
    IconFontTextView icvMore;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.fab_share)
    FloatingActionButton fabShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.ll_high_commision)
    LinearLayout llHighCommision;
    @BindView(R.id.ll_large_coupon)
    LinearLayout llLargeCoupon;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private CommonNavigator mCommonNavigator;
    /**
     * Page fragments in tab order; the pager adapter is given this same list, so position i holds
     * the ListFragment for the category whose id is i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Tab data rebuilt on each successful category reply; each Category's id is its index in this
     * list.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Last share list received; it stays null until a ShareEvent with FETCH_LIST_SUCCESS arrives,
     * and the share entry checks it before opening the dialog.
     */
    private Share share;
    /**
     * Share dialog currently shown; the dialog's click listener reads this field to dismiss it,
     * which works because the field is assigned before any tap can reach that listener.
     */
    Dialog dialog;

    /**
     * Creates the fragment with the given string stored in its arguments under the key "DATA".
     */
    public static DailyWorthFragment newInstance(String data) {
        DailyWorthFragment fragment = new DailyWorthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here, before onActivityCreated, means initView and the event handlers find the
        // view fields filled.
        View view = inflater.inflate(R.layout.fragment_dailyworth, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so any code touching views after this point sees null.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are already bound at this point, which initView relies on when it attaches
        // listeners.
        initView();
        initData();
    }

    /**
     * Starts the requests whose replies come back as the events handled below; it is run again
     * when a BIND_DONE event arrives.
     */
    protected void initData() {
        // Categories and the share list are requested only for a logged-in user whose status is 1;
        // without them no tabs, pages or share data appear, while the recent-commission request
        // below is sent in every case.
        if (loginUser != null && loginUser.getStatus() == 1) {
            getService().getListManager().category();
            getService().getListManager().listShare();
        }
        //最近佣金
        getService().getUserManager().recentlyCommission();
    }

    private void initView() {
        // Only pull-to-refresh is used; load-more is turned off, and the pull is handled by
        // onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        appbarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * Rebuilds every page from categories and installs a new adapter each time, clearing the old
     * page fragments from the shared list before new ones are made.
     */
    private void initFragments() {
        mFragments.clear();
        for (int i = 0; i < categories.size(); i++) {
            ListFragment listFragment = ListFragment.newInstance();
            // Category ids equal their positions, so page i loads category i.
            listFragment.setCategory(categories.get(i).getId());
            mFragments.add(listFragment);
        }
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(mViewPagerAdapter);

        int currentItem = viewPager.getCurrentItem();
        //9点之前切换到第二个tab
        String now = DateUtil.getNowDate(DateUtil.DatePattern.ALL_TIME);
        String dateStr = DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY);
        // Today's date followed by 09:00:00 is compared with the full current timestamp; when
        // compareTime returns a negative value the pager moves to the second page, index 1,
        // otherwise it stays where setAdapter left it.
        String nine = dateStr + " 09:00:00";
        int i = DateUtil.compareTime(now, nine);
        if (i < 0) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);

        // A new navigator is built on each category reply; getCount and getTitleView read
        // categories directly, so they reflect the list as it stands when the navigator lays out
        // its tabs.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Tab text is the category name; a click selects the page at the same index, which
                // is the right page because ids and positions coincide.
                scaleTransitionPagerTitleView.setText(categories.get(index).getName());
                scaleTransitionPagerTitleView.setTextSize(18);
                scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_dark));
                scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed-size line: 20dp wide, 5dp tall with a 3dp corner
                // radius, each converted to pixels for this context.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // An accelerating start edge and a decelerating end edge make the line stretch and
                // then catch up while pages slide.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#F14A3D"));
                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);

        // Binding forwards the pager's scroll and selection callbacks to the indicator, so the
        // highlighted tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Sends the refresh layout together with the visible page index in a DataEvent; nothing
        // here finishes the refresh, so the refresh indicator keeps running until whatever
        // receives the event ends it.
        EventBus.getDefault().post(new DataEvent(DataEvent.EventType.REFRESH_SUCCESS, "", refreshLayout, viewPager.getCurrentItem()));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
    }

    /**
     * Pager adapter over a caller-supplied fragment list; it keeps the reference rather than a
     * copy, so changes to that list show up in getCount and getItem.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
            this.notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        /**
         * Returning POSITION_NONE makes ViewPager treat every existing page as removed whenever
         * notifyDataSetChanged is called, so pages are re-created from the list.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * The body is empty and the base implementation is not called, so pages that move out of
         * range are not detached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are drawn by the MagicIndicator navigator, so the pager supplies none.
            return "";
        }

    }


    /**
     * Single handler for the three ranking entries, the share entry and search; ButterKnife routes
     * all five ids here.
     */
    @OnClick({R.id.ll_high_commision, R.id.ll_large_coupon, R.id.ll_brand, R.id.ll_list_share, R.id.ll_search})
    public void onViewClicked(View view) {
        // The host activity must be a BaseActivity or this cast throws; a ShareUtil is made on
        // every click, though only the share branch uses it.
        ShareUtil shareUtil = new ShareUtil((BaseActivity) getActivity());
        switch (view.getId()) {
            case R.id.ll_high_commision:
                // The three ranking entries open the same route and differ only in title and in
                // type 0, 1 or 2.
                ARouter.getInstance().build("/activity/ListTabA").withString("title", "高佣榜").withInt("type", 0).navigation();
                break;
            case R.id.ll_large_coupon:
                ARouter.getInstance().build("/activity/ListTabA").withString("title", "大额券榜").withInt("type", 1).navigation();
                break;
            case R.id.ll_brand:
                ARouter.getInstance().build("/activity/ListTabA").withString("title", "品牌榜").withInt("type", 2).navigation();
                break;
            case R.id.ll_list_share:
                // Sharing needs a stored share with a non-empty H5 URL; otherwise a toast is shown
                // and no dialog opens.
                if (share != null && !TextUtils.isEmpty(share.getShareH5Url())) {
                    dialog = showShareDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Any tap in the dialog closes it first; the WeChat and WeChat Moments
                            // options share the same URL, title, subtitle and image, and the third
                            // option copies the URL to the clipboard instead.
                            dialog.dismiss();
                            switch (view.getId()) {
                                case R.id.ll_wechat:
                                    shareUtil.shareToPlatform(share.getShareH5Url(), share.getTitle(), share.getSubtitle(), SHARE_MEDIA.WEIXIN, share.getImgUrl());
                                    break;
                                case R.id.ll_circle:
                                    shareUtil.shareToPlatform(share.getShareH5Url(), share.getTitle(), share.getSubtitle(), SHARE_MEDIA.WEIXIN_CIRCLE, share.getImgUrl());
                                    break;
                                case R.id.ll_other:
                                    ClipboardUtils.copyTextToBoard(mContext, share.getShareH5Url(), "复制成功");
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    showToast("当前无分享清单");
                }

                break;
            case R.id.ll_search:
                ARouter.getInstance().build("/activity/SearchA").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * 最近佣金跑马灯
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(NewsEvent event) {
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                List<Spanned> spanneds = new ArrayList<>();
                List<UserCommision> commisions = event.getCommisions();
                // An empty or missing list leaves the current marquee as it was.
                if (!CollectionUtil.isEmpty(commisions)) {
                    for (UserCommision commision : commisions) {
                        // Each commission becomes one white HTML line holding the buyer name and
                        // the amount from Utils.cent2Y; the commission string is parsed with
                        // Long.valueOf, which throws NumberFormatException if it is not a whole
                        // number.
                        Spanned fromHtml = Html.fromHtml(String.format("<font color=\"#FFFFFF\">用户%s获得了%s元佣金</font>", commision.getBuyMemberName(), Utils.cent2Y(Long.valueOf(commision.getCommission()))));
                        spanneds.add(fromHtml);
                    }
                    initMarqueeView(spanneds);
                }
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ShareEvent event) {
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                // Only stored here; it is read later when the share entry is clicked.
                share = event.getShare();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the marquee's content with a new factory over the given lines and starts flipping;
     * each new line enters from the bottom and the old one leaves through the top.
     */
    private void initMarqueeView(List<Spanned> spanneds) {
        if (CollectionUtil.isEmpty(spanneds)) {
            return;
        }
        SimpleMF<Spanned> marqueeFactory1 = new SimpleMF(getActivity());
        marqueeFactory1.setData(spanneds);

        marqueeViewTwo.setOnItemClickListener(new OnItemClickListener<RelativeLayout, ComplexItemEntity>() {
            @Override
            public void onItemClickListener(RelativeLayout mView, ComplexItemEntity mData, int mPos) {
            }
        });

        marqueeViewTwo.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
        marqueeViewTwo.setMarqueeFactory(marqueeFactory1);
        marqueeViewTwo.startFlipping();
    }

    /**
     * 处理分类相关事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CategoryEvent event) {
        switch (event.getEvent()) {
            case FETCH_LIST_CATEGORY_SUCCESS:
                // An empty category list is ignored, so the existing tabs and pages stay as they
                // were.
                if (!CollectionUtil.isEmpty(event.getListCategorys())) {
                    categories.clear();
                    for (int i = 0; i < event.getListCategorys().size(); i++) {
                        Category category = new Category();
                        // Ids are list indices, e.g. names [A, B, C] give ids 0, 1 and 2, matching
                        // pager positions.
                        category.setId(i);
                        category.setName(event.getListCategorys().get(i));
                        categories.add(category);
                    }
                    // The indicator is rebuilt before the pages, and both read the categories just
                    // filled.
                    initMagicIndicator();
                    initFragments();
                }
                break;
            case FETCH_LIST_CATEGORY_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ListEvent event) {
        // The progress dialog is dismissed before the isActive check, so it closes even when the
        // fragment is not active.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_NO_DATA:
                // A page reporting no data moves the pager one page on: with ids equal to
                // positions, an empty category 2 selects page 3. The id is widened to long,
                // incremented and narrowed back to int.
                viewPager.setCurrentItem(Long.valueOf(event.getId() + 1L).intValue());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent event) {
        switch (event.getEvent()) {
            // Running initData again after a bind fetches categories and shares if the user now
            // passes its login check.
            case BIND_DONE:
                initData();
                break;
            default:
                break;
        }
    }
}
