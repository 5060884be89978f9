/*
 * Shows the user's orders as three swipeable tabs, each backed by an OrderListFragment. onCreate
 * inflates the layout and binds the views. initMagicIndicator then builds the tab strip and ties
 * it to the ViewPager, and initFragments creates one fragment per CHANNELS entry and installs the
 * pager adapter. CHANNELS sets the tab count for both the strip and the adapter, and mFragments is
 * indexed by the same positions. onclickNext hands the current page index to the visible fragment
 * through the calendarListener field.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.OrderListFragment;
import com.ui.widget.IconFontTextView;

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
import net.lucode.hackware.magicindicatordemo.ext.titles.ScaleTransitionPagerTitleView;

public class MyOrderActivity extends BaseActivity {

    /**
     * Three tab titles. The array length sets the page count, and index i maps to the fragment
     * created with tab id i.
     */
    private static final String[] CHANNELS = new String[]{"全部", "购买订单", "团队订单"};
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled once by initFragments in CHANNELS order, so positions 0 to 2 here match the pager
     * page and the tab.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private FragmentPagerAdapter mPagerAdapter = null;
    /**
     * Holds only one listener; onclickNext points it at the visible page's fragment.
     */
    MyOrderActivity.CalendarListener calendarListener;

    /**
     * Serves pages straight from mFragments, so getItem returns the prebuilt instance instead of
     * creating one. getCount and mFragments must stay the same length, or getItem goes out of
     * bounds.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {

            super(fm);

        }

        @Override
        public int getCount() {
            return CHANNELS.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator_viewpager);
        ButterKnife.bind(this);
        setTitle(tvTitle, "我的订单");
        onBack(llLeft);

        // Both steps rely on the views bound by ButterKnife above.
        initMagicIndicator();
        initFragments();
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        // Passes the visible page index, 0 to 2, to that page's fragment. This fails if it runs
        // before initFragments.
        int current = viewPager.getCurrentItem();
        // The cast holds because every entry in mFragments is an OrderListFragment, which
        // initFragments also passes to setCalendarListener. For example, with the second tab
        // showing, current is 1 and the fragment for CHANNELS[1] receives select(1).
        setCalendarListener((CalendarListener) mFragments.get(current));
        calendarListener.select(current);
    }


    private void initMagicIndicator() {
        // Builds the tab strip: one scaled title per CHANNELS entry that switches the pager on
        // click, plus a fixed-size line under the selected title.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        indicator.setBackgroundColor(Color.WHITE);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_dark));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured for each title, so tapping the third title moves the
                        // pager to page 2.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set width of 20dp instead of the title's
                // width. The 5dp height and 3dp corner radius are converted to pixels for the
                // screen density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#F14A3D"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Links the strip to the pager, so swipes move the indicator and the title colours.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initFragments() {
        for (int i = 0; i < CHANNELS.length; i++) {
            OrderListFragment fragment = OrderListFragment.newInstance(i);
            fragment.setTabId(i);
            // Each call replaces the previous listener, so after the loop calendarListener points
            // at the fragment for index 2 until onclickNext reassigns it.
            setCalendarListener(fragment);
            mFragments.add(fragment);
        }

        FragmentManager fm = getSupportFragmentManager();
        mPagerAdapter = new MyPagerAdapter(fm);
        viewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Implemented by OrderListFragment; select receives the current page index.
     */
    public interface CalendarListener {
        public void select(int id);
    }

    public CalendarListener getCalendarListener() {
        return calendarListener;
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

}
