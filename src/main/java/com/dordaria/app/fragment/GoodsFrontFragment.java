/*
 * Builds the home goods feed: a pull-to-refresh list of goods whose scrolling header holds a
 * banner carousel, a tappable activity image with hotspots, a category icon grid and a three-slot
 * timed-sale section with its own countdown. It also shows a floating bottom banner and a bottom
 * task bar with a second countdown. refresh() and loadMore() only send requests through the
 * service's goods manager. The answers arrive as EventBus events on the main thread, and the
 * onDataSynEvent overloads fill the adapter and header from them. Most of these handlers first
 * check that the event's tab matches categoryId. Banner, popup, activity and icon settings are
 * read as JSON strings from GlobalDbHelper.
 */
package com.dordaria.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.activity.WebUrlActivity;
import com.dordaria.app.activity.dialog.NoticeDialogActivity;
import com.dordaria.app.activity.dialog.TbOathDialogActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.biz.util.GoodsUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.dordaria.app.widget.GridSpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.BottomTip;
import com.sdk.bean.resource.Goods;
import com.sdk.bean.resource.HomeQiang;
import com.sdk.bean.resource.UnionLink;
import com.sdk.bean.resource.UnionLink3D;
import com.sdk.bean.system.Advertise;
import com.sdk.bean.system.Banner;
import com.sdk.event.resource.GoodsEvent;
import com.sdk.event.resource.QiangEvent;
import com.sdk.event.resource.UnionEvent;
import com.sdk.event.resource.VideoEvent;
import com.sdk.event.system.AdvertiseEvent;
import com.sdk.event.system.RefreshEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.type.Mall;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.Constants;
import com.stx.xhb.androidx.XBanner;
import com.ui.widget.IconFontTextView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * isActive, loginUser, mContext, getService(), showToast() and disProgressDialog() come from
 * BaseFragment; this class reads them but never assigns them.
 */
public class GoodsFrontFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.itv_nodata)
    IconFontTextView itvNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Is a ResourceAdapter from initData() onward, with the inflated home header as its only
     * header view, so goods rows start at adapter position 1.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Is recomputed from computeVerticalScrollOffset on every scroll callback, so it holds the
     * absolute offset in pixels rather than a running sum of dy values.
     */
    private int totalDy = 0;
    /**
     * Is overwritten by every newInstance() call, so it refers to the most recently created
     * instance only.
     */
    private static GoodsFrontFragment latest;
    /**
     * Is the tab this list belongs to. Goods events carrying a different tab are ignored, and the
     * value 0 also makes onCreateView build the check task.
     */
    private long categoryId;
    /**
     * Holds the id of the first goods item from the latest non-empty page-1 result. The check task
     * stays silent while it is still 0.
     */
    private long first = 0;
    /**
     * curPage is 1-based. refresh() resets it to 1, loadMore() raises it before sending the
     * request, and a failed load lowers it again so the same page is requested next time.
     */
    private int pageSize = 10, curPage = 1;
    /**
     * Is true between onResume and onPause. The home popup opens only while it is set, so a list
     * result that arrives in the background cannot open the popup.
     */
    private boolean isShow = true;
    private LinearLayout ll_qiang, ll_banner_top;
    private RecyclerView rv_category;
    private LinearLayout ll_countdown, ll_banner;
    private TextView tvCountdown1, tvCountdown2, tvCountdown3;
    private ImageView riv_product1, riv_product2, riv_product3;
    private TextView tv_product_name1, tv_product_name2, tv_product_name3;
    private TextView tv_price1, tv_price2, tv_price3, tv_market_price1, tv_market_price2, tv_market_price3;
    private RadioGroup rg_top, rg_bottom;
    private RadioButton rb_top1, rb_top2, rb_top3, rb_bottom1, rb_bottom2, rb_bottom3;
    private ImageView iv_activity_ad;
    private XBanner banner;
    /**
     * Is set only when the first "home_ad_activity" entry passes its show and image checks. The
     * tap detector reads its width and hotspots.
     */
    private Advertise.HomeAdActivityBean homeAdActivityBean;
    /**
     * Drives the timed-sale countdown in 100 ms ticks. A running timer is cancelled before it is
     * replaced, and again in onDestroyView.
     */
    private CountDownTimer timer;

    @BindView(R.id.rl_custom_title_bar)
    RelativeLayout rlCustomTitleBar;
    @BindView(R.id.itv_left)
    IconFontTextView itvLeft;
    @BindView(R.id.ll_custom_left)
    LinearLayout llCustomLeft;
    @BindView(R.id.rl_taskicon)
    RelativeLayout rlTaskicon;
    @BindView(R.id.iv_taskicon)
    ImageView ivTaskicon;
    @BindView(R.id.tv_countdown1)
    TextView tv_Countdown1;
    @BindView(R.id.tv_countdown2)
    TextView tv_Countdown2;
    @BindView(R.id.tv_countdown3)
    TextView tv_Countdown3;
    @BindView(R.id.ll_task_countdown)
    LinearLayout llTaskCountdown;
    /**
     * Drives the bottom task countdown in 1 s ticks, and is replaced the same way as timer.
     */
    private CountDownTimer taskTimer;
    @BindView(R.id.tv_task_label)
    TextView tvTaskLabel;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.fl_notice)
    FrameLayout flNotice;
    /**
     * Is filled by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_ad_bg)
    ImageView ivAdBg;
    @BindView(R.id.fl_close)
    RelativeLayout flClose;

    /**
     * A new instance for each host: a fragment still attached to an earlier host (a recreated
     * home tab) can't be added to another one. The static field keeps the latest.
     */
    public static GoodsFrontFragment newInstance() {
        latest = new GoodsFrontFragment();
        return latest;
    }

    /**
     * Stores the tab both in the field and in the arguments Bundle, so onCreate can restore it
     * when the fragment is recreated. Call it right after newInstance, before the fragment is
     * added, because setArguments is rejected once the fragment's state has been saved.
     */
    public void setCategory(long category) {
        this.categoryId = category;
        Bundle args = new Bundle();
        args.putLong("categoryId", category);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments categoryId keeps its default of 0, so the fragment behaves as the
        // default tab.
        if (getArguments() != null) {
            categoryId = getArguments().getLong("categoryId");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only the default tab (category 0) builds the check task.
        if (categoryId == 0) {
            startTask();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
        // The first resume loads everything and also asks for the bottom tip. Later resumes reload
        // only when the list is still missing or empty, so returning to the tab keeps the pages
        // already loaded and the scroll position.
        if (isFirstLoad) {
            isFirstLoad = !isFirstLoad;
            refresh();
            // The answer comes back as a VideoEvent and fills the bottom task bar.
            getService().getDataManager().bottomTip();
        } else {
            // mAdapter is null only if onResume runs before initData. In that case, or when the
            // list is empty, the data is fetched again.
            if (mAdapter == null || CollectionUtil.isEmpty(mAdapter.getData())) {
                refresh();
            }
        }
    }

    public void initData() {
        mAdapter = new ResourceAdapter(R.layout.item_tb_goods_list);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods = (Goods) adapter.getItem(position);
                // Opens the detail screen with the fixed TAOBAO mall id, the item's goods_id
                // string and its numeric record id.
                ARouter.getInstance().build("/activity/ProductDetail3DA")
                        .withInt("mallId", Mall.TAOBAO.getId())
                        .withString("id", goods.getGoods_id())
                        .withLong("hid", goods.getId())
                        .navigation();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        // The header is inflated without a parent and handed to the adapter, so it scrolls with
        // the goods and takes adapter position 0. ResourceAdapter depends on this position shift.
        View header = LayoutInflater.from(refreshLayout.getContext()).inflate(R.layout.view_home_header, null, false);
        mAdapter.addHeaderView(header);
        LinearLayout ll_product = header.findViewById(R.id.ll_product);
        ll_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoQiang(view);
            }
        });
        ll_qiang = header.findViewById(R.id.ll_qiang);
        ll_countdown = header.findViewById(R.id.ll_countdown);
        tvCountdown1 = header.findViewById(R.id.tv_countdown_1);
        tvCountdown2 = header.findViewById(R.id.tv_countdown_2);
        tvCountdown3 = header.findViewById(R.id.tv_countdown_3);
        riv_product1 = header.findViewById(R.id.riv_product1);
        riv_product2 = header.findViewById(R.id.riv_product2);
        riv_product3 = header.findViewById(R.id.riv_product3);
        tv_product_name1 = header.findViewById(R.id.tv_product_name1);
        tv_product_name2 = header.findViewById(R.id.tv_product_name2);
        tv_product_name3 = header.findViewById(R.id.tv_product_name3);
        tv_price1 = header.findViewById(R.id.tv_price1);
        tv_price2 = header.findViewById(R.id.tv_price2);
        tv_price3 = header.findViewById(R.id.tv_price3);
        tv_market_price1 = header.findViewById(R.id.tv_market_price1);
        tv_market_price2 = header.findViewById(R.id.tv_market_price2);
        tv_market_price3 = header.findViewById(R.id.tv_market_price3);
        rg_top = header.findViewById(R.id.rg_top);
        rg_bottom = header.findViewById(R.id.rg_bottom);
        rb_top1 = header.findViewById(R.id.rb_top1);
        rb_top2 = header.findViewById(R.id.rb_top2);
        rb_top3 = header.findViewById(R.id.rb_top3);
        rb_bottom1 = header.findViewById(R.id.rb_bottom1);
        rb_bottom2 = header.findViewById(R.id.rb_bottom2);
        rb_bottom3 = header.findViewById(R.id.rb_bottom3);
        iv_activity_ad = header.findViewById(R.id.iv_activity_ad);
        rv_category = header.findViewById(R.id.rv_category);
        ll_banner_top = header.findViewById(R.id.ll_banner_top);
        ll_banner = header.findViewById(R.id.ll_banner);
        banner = header.findViewById(R.id.banner);

        // The banner fills the screen width minus 20 dp, and its height follows the fixed ratio.
        // For example, a 1080 px screen at density 3 gives 1080 − 60 = 1020 px of width, and 1020
        // / 2.9916666 ≈ 340.9 is truncated to a height of 340 px.
        int width = Utils.getDisplayWidth(getActivity()) - Utils.dip2px(getActivity(), 20);
        float scale = 2.9916666f; //宽高比例
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, (int) (width / scale));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        banner.setLayoutParams(lp);

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With auto load-more on, reaching the bottom of the list calls the load-more listener
        // above, which calls loadMore().
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Each scroll-state change posts an AdvertiseEvent. An idle list asks subscribers
                // to slide the floating ad in, and dragging or settling asks them to slide it out.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        EventBus.getDefault().post(new AdvertiseEvent(AdvertiseEvent.EventType.FLOAT_SLIDE_IN, null, null));
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        EventBus.getDefault().post(new AdvertiseEvent(AdvertiseEvent.EventType.FLOAT_SLIDE_OUT, null, null));
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                totalDy = recyclerView.computeVerticalScrollOffset();
                recyclerView.computeHorizontalScrollOffset();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The banner rows, both the top strip and the carousel, are shown only when the "banner"
        // setting parses to a non-empty list. Otherwise both stay GONE and the carousel is never
        // set up.
        String banner1 = GlobalDbHelper.getInstance().getSettingValue("banner");
        List<Banner> banners = JSON.parseArray(banner1, Banner.class);
        if (!CollectionUtil.isEmpty(banners)) {
            initBanner(banners);
            ll_banner_top.setVisibility(View.VISIBLE);
            ll_banner.setVisibility(View.VISIBLE);
        } else {
            ll_banner_top.setVisibility(View.GONE);
            ll_banner.setVisibility(View.GONE);
        }
        String activity3 = GlobalDbHelper.getInstance().getSettingValue("home_ad_activity");
        List<Advertise.HomeAdActivityBean> activityBeans = JSON.parseArray(activity3, Advertise.HomeAdActivityBean.class);
        // Only the first activity entry is considered. It must have show == 1 and a non-empty
        // image; otherwise the image view is left untouched and homeAdActivityBean stays null.
        if (!CollectionUtil.isEmpty(activityBeans) && activityBeans.get(0).getShow() == 1 && !TextUtils.isEmpty(activityBeans.get(0).getImg())) {
            homeAdActivityBean = activityBeans.get(0);
            iv_activity_ad.setVisibility(View.VISIBLE);
            // A URL ending in "gif", in any letter case, is loaded as an animated GIF with the
            // decoded resource cached on disk. Any other URL goes through Glide's default bitmap
            // path.
            if (activityBeans.get(0).getImg().toLowerCase().endsWith("gif")) {
                Glide.with(getActivity()).asGif().load(activityBeans.get(0).getImg()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv_activity_ad);
            } else {
                Glide.with(getActivity()).load(activityBeans.get(0).getImg()).into(iv_activity_ad);
            }
        }

        // The category grid is built from the "appicon" setting. The adapter receives whatever
        // parseArray returns, including an empty list.
        String appicon = GlobalDbHelper.getInstance().getSettingValue("appicon");
        List<Advertise.AppBean> appBeans = JSON.parseArray(appicon, Advertise.AppBean.class);
        initCategory(rv_category, appBeans);
        // 获取GestureDetector实例
        GestureDetector detector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            // Maps a tap back to the activity image's design coordinates. The scale is the
            // drawable's intrinsic width divided by the configured width, and each hotspot rect is
            // read as [left, top, right, bottom]. For example, an intrinsic width of 1080 and a
            // configured width of 750 give a scale of 1.44, so a tap at (288, 144) becomes (200,
            // 100) and hits the rect [150, 80, 300, 160]. Every matching hotspot fires its action,
            // so overlapping rects each trigger one.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.e("point=>", e.getX() + "," + e.getY());
                Drawable drawable = iv_activity_ad.getDrawable();
                drawable.getBounds();
                drawable.getIntrinsicHeight();
                int width = drawable.getIntrinsicWidth();
                float scale = (float) width / homeAdActivityBean.getWidth();
                for (Advertise.HomeAdActivityBean.HotspotsBean spotsBean : homeAdActivityBean.getHotspots()) {
                    List<Integer> rect = spotsBean.getRect();
                    if (e.getX() / scale >= rect.get(0) && e.getX() / scale <= rect.get(2) &&
                            e.getY() / scale >= rect.get(1) && e.getY() / scale <= rect.get(3)) {
                        GoodsUtil.adGoodsAction(getActivity(), spotsBean, loginUser);
                    }
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        iv_activity_ad.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch listener returns true, so the view consumes the whole gesture. That
                // lets the detector see the ACTION_UP it needs for onSingleTapUp, and keeps click
                // listeners on this view from firing.
                detector.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * Sends three requests in a row: the advertising request with argument 0, the timed-sale data,
     * and page 1 of this tab's goods with the page size. Each reply comes back later as its own
     * event; nothing is returned here.
     */
    private void refresh() {
        getService().getGoodsManager().advertising(0);
        getService().getGoodsManager().homeQiang();
        curPage = 1;
        getService().getGoodsManager().homeGoods(categoryId, curPage, pageSize, -1);
    }

    /**
     * The page number is raised before the request is sent. If the request fails, the GoodsEvent
     * failure branch undoes the increase.
     */
    private void loadMore() {
        curPage++;
        getService().getGoodsManager().homeGoods(categoryId, curPage, pageSize, -1);
    }

    /**
     * A refresh replaces the whole list, even with null or empty data, which clears old rows. A
     * later page is appended only when it holds at least one item.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Reads indexes 0 to 2, so the list must hold at least three entries. The top row of buttons
     * shows each slot's time and the bottom row its status name. The loop fills the products of
     * each entry flagged as selected, so the last selected entry wins.
     */
    private void fillQiang(List<HomeQiang> list) {
        rb_top1.setText(list.get(0).getTime());
        rb_top2.setText(list.get(1).getTime());
        rb_top3.setText(list.get(2).getTime());
        rb_bottom1.setText(list.get(0).getStatusName());
        rb_bottom2.setText(list.get(1).getStatusName());
        rb_bottom3.setText(list.get(2).getStatusName());
        // Both listeners are removed before the buttons are checked from code. Otherwise each
        // setChecked call would run the old listeners and load the products again.
        rg_top.setOnCheckedChangeListener(null);
        rg_bottom.setOnCheckedChangeListener(null);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                fillQiangProduct(list.get(i));
                ((RadioButton) rg_top.getChildAt(i)).setChecked(true);
                ((RadioButton) rg_bottom.getChildAt(i)).setChecked(true);
            }
        }
        // A check in the top row mirrors itself onto the bottom row and loads that slot's
        // products. This listener captures the same list object that was passed in.
        rg_top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_top1:
                        rb_bottom1.setChecked(true);
                        fillQiangProduct(list.get(0));
                        break;
                    case R.id.rb_top2:
                        rb_bottom2.setChecked(true);
                        fillQiangProduct(list.get(1));
                        break;
                    case R.id.rb_top3:
                        rb_bottom3.setChecked(true);
                        fillQiangProduct(list.get(2));
                        break;
                }
            }
        });
        // A check in the bottom row only checks the matching top button. The top listener then
        // mirrors the choice back and loads the products.
        rg_bottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_bottom1:
                        rb_top1.setChecked(true);
                        break;
                    case R.id.rb_bottom2:
                        rb_top2.setChecked(true);
                        break;
                    case R.id.rb_bottom3:
                        rb_top3.setChecked(true);
                        break;
                }
            }
        });


        // The three product tiles share the screen width minus 60 dp. For example, a 1080 px
        // screen at density 3 gives (1080 − 180) / 3 = 300 px square images, and name boxes of 300
        // × 75 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((Utils.getDisplayWidth(getActivity()) - Utils.dip2px(getActivity(), 60)) / 3, (Utils.getDisplayWidth(getActivity()) - Utils.dip2px(getActivity(), 60)) / 3);
        riv_product1.setLayoutParams(params);
        riv_product2.setLayoutParams(params);
        riv_product3.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams((Utils.getDisplayWidth(getActivity()) - Utils.dip2px(getActivity(), 60)) / 3, Utils.dip2px(getActivity(), 25));
        tv_product_name1.setLayoutParams(params2);
        tv_product_name2.setLayoutParams(params2);
        tv_product_name3.setLayoutParams(params2);
    }

    /**
     * Reads products 0 to 2 of the slot, so each slot needs at least three products. Images are
     * requested at the same square size as the tiles.
     */
    private void fillQiangProduct(HomeQiang homeQiang) {
        int imageSize = (Utils.getDisplayWidth(getActivity()) - Utils.dip2px(getActivity(), 60)) / 3;
        Glide.with(getActivity()).load(homeQiang.getSkProductList().get(0).getImageUrl()).override(imageSize, imageSize).into(riv_product1);
        Glide.with(getActivity()).load(homeQiang.getSkProductList().get(1).getImageUrl()).override(imageSize, imageSize).into(riv_product2);
        Glide.with(getActivity()).load(homeQiang.getSkProductList().get(2).getImageUrl()).override(imageSize, imageSize).into(riv_product3);
        tv_product_name1.setText(homeQiang.getSkProductList().get(0).getName());
        tv_product_name2.setText(homeQiang.getSkProductList().get(1).getName());
        tv_product_name3.setText(homeQiang.getSkProductList().get(2).getName());

        // Prices arrive as strings and go through Integer.valueOf before Utils.cent2Y. A value
        // that is not a whole number throws NumberFormatException.
        tv_price1.setText("￥" + Utils.cent2Y(Integer.valueOf(homeQiang.getSkProductList().get(0).getPrice())));
        tv_price2.setText("￥" + Utils.cent2Y(Integer.valueOf(homeQiang.getSkProductList().get(1).getPrice())));
        tv_price3.setText("￥" + Utils.cent2Y(Integer.valueOf(homeQiang.getSkProductList().get(2).getPrice())));
        tv_market_price1.setText("￥" + Utils.cent2Y(Integer.valueOf(homeQiang.getSkProductList().get(0).getOriginPrice())));
        tv_market_price2.setText("￥" + Utils.cent2Y(Integer.valueOf(homeQiang.getSkProductList().get(1).getOriginPrice())));
        tv_market_price3.setText("￥" + Utils.cent2Y(Integer.valueOf(homeQiang.getSkProductList().get(2).getOriginPrice())));

        //添加删除线
        tv_market_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The setFlags call just above replaces the whole paint flag set with the strike-through
        // flag alone. This is why antialiasing has to be switched back on afterwards, for each of
        // the three labels.
        tv_market_price1.getPaint().setAntiAlias(true);//抗锯齿
        tv_market_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_market_price2.getPaint().setAntiAlias(true);//抗锯齿
        tv_market_price3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_market_price3.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * After unbinding, the bound view fields are cleared until the view is created again, so the
     * countdowns that write to them stop here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) timer.cancel();
        if (taskTimer != null) taskTimer.cancel();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    /**
     * 下拉刷新或者没有数据时 需要停止刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GoodsEvent event) {
        // Events that reach an inactive instance are dropped.
        if (!this.isActive) {
            return;
        }
        // Both spinners stop for every goods event, whether it succeeded or failed, and whatever
        // tab it belongs to.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        switch (event.getEvent()) {
            case FETCH_HOME_LIST_SUCCESS:
                // Only results for this fragment's tab are applied, because every home list shares
                // the same event type.
                if (categoryId == event.getTab()) {
                    if (event.getPage() == 1) {
                        // A non-empty page 1 shows the list and records the first item's id for
                        // the check task.
                        if (event.getList() != null && !CollectionUtil.isEmpty(event.getList())) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                            first = event.getList().get(0).getId();
                        } else {
                            // An empty page 1 hides the whole refresh layout and shows the "no
                            // data" view. The list reappears only after a later page 1 returns
                            // items.
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            tvNodata.setText(getResources().getText(R.string.nodata));
                        }
                        setData(true, event.getList());
                    } else {
                        setData(false, event.getList());
                    }
                    // The configured home popup opens at most once per process, because
                    // App.homePop is set before it starts, and only while the fragment is visible.
                    // When no popup is configured, a NOTIFICATION_CHANGE refresh event is posted
                    // instead. This block runs again after every successful page, including
                    // load-more pages.
                    String home_popup = GlobalDbHelper.getInstance().getSettingValue("home_popup");
                    List<Banner> banners = JSON.parseArray(home_popup, Banner.class);
                    if (!CollectionUtil.isEmpty(banners)) {
                        Banner banner = banners.get(0);
                        if (banner.isShow() && isShow && !App.homePop) {
                            App.homePop = true;
                            NoticeDialogActivity.start(mContext, 1, banner);
                        }
                    } else {
                        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.EventType.NOTIFICATION_CHANGE, null));
                    }
                    String home_right_bottom = GlobalDbHelper.getInstance().getSettingValue("home_right_bottom");
                    List<Banner> banners_bottom = JSON.parseArray(home_right_bottom, Banner.class);
                    // Once the close button clears isShowBottom, the bottom banner stays hidden
                    // for the rest of this instance's life.
                    if (isShowBottom && !CollectionUtil.isEmpty(banners_bottom)) {
                        showRedBag(banners_bottom);
                    } else {
                        flNotice.setVisibility(View.GONE);
                    }
                }
                break;
            case FETCH_HOME_LIST_FAILED:
                if (categoryId == event.getTab()) {
                    // Example: loadMore raised curPage to 3 and the request failed. It drops back
                    // to 2, so the next loadMore asks for page 3 again. A failed page 1 leaves
                    // curPage at 1.
                    if (curPage > 1) {
                        curPage--;
                    }
                    showToast(event.getMsg());
                }
                break;
        }
    }

    private Runnable counterTask;

    private void startTask() {
        // When run, the task asks the goods manager to check the stored first id. It does nothing
        // until a non-empty page 1 has set that id.
        counterTask = new Runnable() {
            @Override
            public void run() {
                if (first > 0) {
                    getService().getGoodsManager().check(first);
                }
            }
        };
    }

    @Override
    public void initImmersionBar() {
        // Uses light status-bar icons on the app's main colour.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.main_color)
                .init();
    }

    /**
     * 初始化轮播
     *
     * @param datas
     */
    private void initBanner(List<Banner> datas) {
        // A banner click hands the banner and the current user to GoodsUtil.adGoodsAction, which
        // decides what to open.
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Banner banner1 = (Banner) model;
                GoodsUtil.adGoodsAction(getActivity(), banner1, loginUser);
            }
        });
        //加载广告图片
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Banner banner1 = (Banner) model;
                Glide.with(getActivity()).load(banner1.getBannerImage()).into((RadiusImageView) view);
            }
        });
        // The item layout must hold a RadiusImageView, because loadBanner casts each page's view
        // to that type.
        banner.setBannerData(R.layout.layout_radius_imageview, datas);
        //设置广告图片滑动监听事件
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        // This handler is not gated on isActive, so any instance that is still subscribed reacts
        // to user checks.
        disProgressDialog();
        switch (event.getEvent()) {
            case CHECK_USER_TB_AUTHOR:
                // A member whose special id is 0 or below gets the authorisation dialog.
                if (event.getMember().getTbSpecialId() <= 0) {
                    TbOathDialogActivity.start(getActivity(), null);
                }
                break;
            case CHECK_USER_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(QiangEvent event) {
        // Handles every timed-sale result. An empty list hides the whole section, and a non-empty
        // list refills it and sets up the countdown.
        switch (event.getEvent()) {
            case FETCH_HOME_QIANG_SUCCESS:
                List<HomeQiang> list = event.getHomeQiangs();
                if (CollectionUtil.isEmpty(list)) {
                    ll_qiang.setVisibility(View.GONE);
                    return;
                }
                ll_qiang.setVisibility(View.VISIBLE);
                fillQiang(list);
                for (HomeQiang homeQiang : list) {
                    // Every entry is examined. An entry whose start is still ahead cancels and
                    // replaces the timer, and one already started hides the countdown row. So the
                    // last entry decides whether the row shows, and the timer counts toward the
                    // last entry that is still ahead.
                    long diff = homeQiang.getStartTime() - homeQiang.getServerTime();
                    // Integer division by 100 means at least 100 ms must remain before a countdown
                    // starts.
                    if (diff / 100 > 0) {
                        ll_countdown.setVisibility(View.VISIBLE);
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new CountDownTimer(diff, 100) {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onTick(long millisUntilFinished) {
                                //时间格式化
                                long msec = millisUntilFinished / 100;
                                // msec counts tenths of a second. For example, 3,723,400 ms gives
                                // 37,234 tenths, hours = 37234 / 10 / 3600 = 1, minutes = (37234 %
                                // 36000) / 10 / 60 = 2, and second = 37234 % 600 = 34 tenths into
                                // the current minute. The display is "01", "02" and "03.4".
                                long hours = msec / 10 / 3600;
                                long minutes = (msec % 36000) / 10 / 60;
                                long second = msec % 600;
                                String strsecond = "";
                                // Splitting digits needs at least three characters for values
                                // under 10. For example, 7 becomes "007", then "00" and "7", and
                                // shows as "00.7". For 10 to 99, "34" splits into "3" and "4", and
                                // the seconds part is padded to "03".
                                if (second < 10) {
                                    strsecond = "00" + second;
                                } else {
                                    strsecond = String.valueOf(second);
                                }
                                String seconds = strsecond.substring(0, strsecond.length() - 1);
                                String milliSeconds = strsecond.substring(strsecond.length() - 1);
                                if (hours > 0) {
                                    tvCountdown1.setText(hours < 10 ? "0" + hours : String.valueOf(hours));
                                } else {
                                    tvCountdown1.setText("00");
                                }
                                if (minutes > 0) {
                                    tvCountdown2.setText(minutes < 10 ? "0" + minutes : String.valueOf(minutes));
                                } else {
                                    tvCountdown2.setText("00");
                                }
                                tvCountdown3.setText((seconds.length() < 2 ? "0" + seconds : seconds) + "." + milliSeconds);
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown ends, the whole page reloads. This brings new
                                // sale data, which can start the next countdown.
                                refresh();
                            }
                        };
                        timer.start();
                    } else {
                        ll_countdown.setVisibility(View.GONE);
                    }
                }
                break;
            case FETCH_HOME_QIANG_FAILED:
                // On failure the whole timed-sale section is hidden.
                ll_qiang.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UnionEvent event) {
        if (!this.isActive) {
            return;
        }
        disProgressDialog();
        // Every union event closes the progress dialog first. Failures show the server message.
        switch (event.getEvent()) {
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
            case FETCH_DATA3D_SUCCESS:
                UnionLink3D data3D = event.getUnionLink3d();
                // Only requests of type 0 navigate. Other types are consumed without any action.
                if (event.getType() == 0) {
                    switch (EnumUtil.getMallEnumByCode(event.getMallId())) {
                        case TAOBAO:
                            gotoTaobao(data3D.getUnionLink().getPositionId(), data3D.getUnionLink().getUrl());
                            break;
                        case JD:
                            gotoJD(data3D.getUnionLink().getUrl());
                            break;
                        default:
                            // Unlisted malls open in the in-app web page. The app URL is preferred
                            // when present, otherwise the plain URL is used.
                            String url = !TextUtils.isEmpty(data3D.getUnionLink().getAppUrl()) ? data3D.getUnionLink().getAppUrl() : data3D.getUnionLink().getUrl();
                            WebUrlActivity.invoke(mContext, url, "优惠详情");
                    }
                }
                break;
            case FETCH_ACTIVITY_SUCCESS:
                UnionLink unionLink = event.getUnionLink();
                // Here the event's type field, not its mall id, is what chooses the mall.
                switch (EnumUtil.getMallEnumByCode(event.getType())) {
                    case TAOBAO:
                        gotoTaobao(unionLink.getPositionId(), unionLink.getUrl());
                        break;
                    case JD:
                        gotoJD(unionLink.getUrl());
                        break;
                    default:
                        String url = !TextUtils.isEmpty(unionLink.getAppUrl()) ? unionLink.getAppUrl() : unionLink.getUrl();
                        WebUrlActivity.invoke(getActivity(), url, "优惠详情");
                }
                break;
        }
    }

    private void initCategory(RecyclerView view, List<Advertise.AppBean> apps) {
        // The adapter is built without data and filled by setNewData at the end. The list passed
        // to the constructor is also kept in its categories field.
        CategoryAdapter adapter = new CategoryAdapter(R.layout.item_category, apps);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        view.setAdapter(adapter);
        int spanCount = 5;
        int spacing = Utils.dip2px(getActivity(), 10);
        boolean includeEdge = false;
        view.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        // A spacing decoration is added only when the grid has none, or when the first slot is
        // null. Calling this again therefore does not stack spacing between the icons.
        if (view.getItemDecorationCount() > 0) {
            if (view.getItemDecorationAt(0) == null) {
                view.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
            }
        } else {
            view.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        }
        adapter.setNewData(apps);
    }

    /**
     * 限时秒杀
     *
     * @param view
     */
    public void gotoQiang(View view) {
        // Opens the shared list screen in its QIANG mode with a fixed title.
        ARouter.getInstance().build("/activity/ListTabA").withString("title", "限时秒杀").withInt("type", Constants.TOP_TYPE.QIANG).navigation();
    }

    /**
     * Binds one Goods row: up to two custom tags, merchant name, labels, prices, sales count,
     * picture, a merchant badge and an optional image drawn in front of the title.
     */
    class ResourceAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {


        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Goods item) {
            // Only the first two custom tags are drawn. Their colours go through Color.parseColor,
            // which throws IllegalArgumentException for a string it cannot parse. The background
            // must be a GradientDrawable for the casts to work.
            if (!CollectionUtil.isEmpty(item.getCusTagList())) {
                helper.getView(R.id.ll_tag1).setVisibility(View.VISIBLE);
                LinearLayout ll_tag1 = helper.getView(R.id.ll_tag1);
                Goods.CusTagListBean tag1 = item.getCusTagList().get(0);
                GradientDrawable drawable1 = (GradientDrawable) ll_tag1.getBackground();
                drawable1.setStroke(1, Color.parseColor(tag1.getBorderColor()));
                drawable1.setColor(getResources().getColor(R.color.white));
                TextView tv_tag1 = helper.getView(R.id.tv_tag1);
                tv_tag1.setTextColor(Color.parseColor(tag1.getTextColor()));
                drawable1.setCornerRadius(2);
                helper.setText(R.id.tv_tag1, tag1.getText());
                if (item.getCusTagList().size() > 1) {
                    helper.getView(R.id.ll_tag2).setVisibility(View.VISIBLE);
                    LinearLayout ll_tag2 = helper.getView(R.id.ll_tag2);
                    Goods.CusTagListBean tag2 = item.getCusTagList().get(1);
                    GradientDrawable drawable2 = (GradientDrawable) ll_tag2.getBackground();
                    drawable2.setStroke(1, Color.parseColor(tag2.getBorderColor()));
                    drawable2.setColor(getResources().getColor(R.color.white));
                    TextView tv_tag2 = helper.getView(R.id.tv_tag2);
                    drawable2.setCornerRadius(2);
                    helper.setText(R.id.tv_tag2, tag2.getText());
                    tv_tag2.setTextColor(Color.parseColor(tag2.getTextColor()));
                } else {
                    helper.getView(R.id.ll_tag2).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.ll_tag1).setVisibility(View.GONE);
                helper.getView(R.id.ll_tag2).setVisibility(View.GONE);
            }
            // Adapter position 1 is the first goods row, because the header takes position 0. That
            // row alone gets the section header and the other background, and the else branch
            // resets recycled holders.
            if (helper.getAdapterPosition() == 1) {
                helper.getView(R.id.ll_item_header).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_header_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_content).setBackground(getResources().getDrawable(R.drawable.shape_bg_zdm));
                helper.getView(R.id.ll_data).setBackground(getResources().getDrawable(R.drawable.shape_bg_zdm));
            } else {
                helper.getView(R.id.ll_item_header).setVisibility(View.GONE);
                helper.getView(R.id.view_header_line).setVisibility(View.GONE);
                helper.getView(R.id.ll_content).setBackground(getResources().getDrawable(R.drawable.shape_bg_white));
                helper.getView(R.id.ll_data).setBackground(getResources().getDrawable(R.drawable.shape_bg_white));
            }
            // The seller nick is shown when present, otherwise the merchant name.
            if (TextUtils.isEmpty(item.getSellerNick())) {
                helper.setText(R.id.tv_merchant, item.getMerchant_name());
            } else {
                helper.setText(R.id.tv_merchant, item.getSellerNick());
            }
            // The commission label appears only when the amount is positive.
            if (item.getOwn_commission() > 0) {
                helper.setText(R.id.tv_labela, String.format("返￥%s", Utils.cent2Y(item.getOwn_commission())));
                helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labela).setVisibility(View.GONE);
            }
            if (item.getCoupon_amount() > 0) {
                helper.getView(R.id.tv_market_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_labelc, String.format("￥%s", Utils.cent2Y(item.getCoupon_amount())));
                helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
                helper.getView(R.id.tv_market_price).setVisibility(View.GONE);
            }
            helper.getView(R.id.tv_market_price).setVisibility(View.GONE);
            TextView tv_price = helper.getView(R.id.tv_price);
            tv_price.setTextColor(getResources().getColor(R.color.main_color));
            // The discounted price is shown through cent2Y in the main colour, and the original
            // price beside it gets the strike-through paint.
            helper.setText(R.id.tv_price, Utils.cent2Y(item.getDiscounted_price()) + "");
            helper.setText(R.id.tv_market_price, "￥" + Utils.cent2Y(item.getProd_price()));
            //添加删除线
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);//抗锯齿
            helper.setText(R.id.tv_view, String.format("已售%s", Utils.roundOne(item.getVolume())));
            // The image load is skipped while the host activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getProd_pic()).into((ImageView) helper.getView(R.id.riv_pic));
            }
            TextView tv_name = helper.getView(R.id.tv_name);
            // A userType of 1 shows the merchant badge. Any other value uses INVISIBLE rather than
            // GONE, so the badge's space is kept and rows line up.
            if (item.getUserType() == 1) {
                helper.getView(R.id.ll_tm_merchant).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_tm_merchant).setVisibility(View.INVISIBLE);
            }

            // The two leading spaces are placeholders for the tag image, which is later spanned
            // over the first character. The plain title is shown at once, so the row never waits
            // for the image.
            final SpannableString spannableString = new SpannableString("  " + item.getProd_name());
            tv_name.setText(item.getProd_name());
            // The view is tagged with the item it currently shows. When the image arrives, the UI
            // step compares this tag and drops images meant for a row that has since been recycled
            // to another item.
            tv_name.setTag(R.id.tv_name, item);
            if (item.getTag() != null && !TextUtils.isEmpty(item.getTag().getUrl())) {
                // The Glide request is issued from a new thread, and its result is moved to the UI
                // thread. Nothing is drawn if the fragment has left its activity by then.
                new Thread(new Runnable() {
                    public void run() {
                        Glide.with(mContext).asBitmap().load(item.getTag().getUrl()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (tv_name.getTag(R.id.tv_name) != item) {
                                            return;
                                        }
                                        Drawable drawable = new BitmapDrawable(resource);
                                        int height = Utils.dip2px(getActivity(), 15);
                                        // The image is drawn 15 dp high, with its width scaled by
                                        // the tag's aspect ratio. For example, a 60 × 30 tag at
                                        // density 3 gives 45 px high and 90 px wide.
                                        int width = (int) (height * (item.getTag().getWidth() / (float) item.getTag().getHeight()));
                                        drawable.setBounds(0, 0, width, height);
                                        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                                        spannableString.setSpan(imageSpan, 0, 1, 1);
                                        // Adds 12 px between lines so the image does not crowd a
                                        // wrapped second line of the title.
                                        tv_name.setLineSpacing(12f, 1f);
                                        tv_name.setText(spannableString);
                                    }
                                });
                            }
                        });
                    }
                }).start();
            } else {
                tv_name.setText(item.getProd_name());
            }
        }
    }

    class CategoryAdapter extends BaseQuickAdapter<Advertise.AppBean, BaseViewHolder> {
        /**
         * Receives the constructor's list. The rows themselves come from the adapter data set
         * through setNewData.
         */
        List<Advertise.AppBean> categories = new ArrayList<>();

        public CategoryAdapter(int layoutResId, List<Advertise.AppBean> datas) {
            super(layoutResId, null);
            categories = datas;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Advertise.AppBean item) {
            helper.setText(R.id.tv_cate_name, item.getName());
            if (!getActivity().isFinishing()) {
                Glide.with(getActivity()).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.iv_cate_pic));
            }
            helper.getView(R.id.ll_category).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // optType 1 always opens the entry's URL in the web page. Otherwise type picks
                    // the target: 1 to 4 open the store query screen with a different Mall id
                    // each, 5, 6, 8 and 9 open list screens, 7 opens the URL, and 10 opens the
                    // invite poster. Any other type does nothing.
                    if (item.getOptType() == 1) {
                        WebUrlActivity.invoke(getActivity(), item.getUrl(), "");
                    } else {
                        switch (item.getType()) {
                            case 1:
                                ARouter.getInstance().build("/activity/StoreQueryA").withInt("type", Mall.TAOBAO.getId()).withString("icon", item.getIconUrl()).navigation();
                                break;
                            case 2:
                                ARouter.getInstance().build("/activity/StoreQueryA").withInt("type", Mall.JD.getId()).withString("icon", item.getIconUrl()).navigation();
                                break;
                            case 3:
                                ARouter.getInstance().build("/activity/StoreQueryA").withInt("type", Mall.PDD.getId()).withString("icon", item.getIconUrl()).navigation();
                                break;
                            case 4:
                                ARouter.getInstance().build("/activity/StoreQueryA").withInt("type", Mall.VIP.getId()).withString("icon", item.getIconUrl()).navigation();
                                break;
                            case 5:
                                ARouter.getInstance().build("/activity/ListTabA").withString("title", "降价直播").withInt("type", Constants.TOP_TYPE.MXD).navigation();
                                break;
                            case 6:
                                ARouter.getInstance().build("/activity/ListTabA").withString("title", "9.9包邮").withInt("type", Constants.TOP_TYPE.NINE).navigation();
                                break;
                            case 7:
                                WebUrlActivity.invoke(getActivity(), item.getUrl(), "");
                                break;
                            case 8:
                                ARouter.getInstance().build("/activity/ListTabA").withString("title", "抖音爆款").withInt("type", Constants.TOP_TYPE.DOU).navigation();
                                break;
                            case 9:
                                ARouter.getInstance().build("/activity/ListTabA").withString("title", "排行榜").withInt("type", Constants.TOP_TYPE.RANK).navigation();
                                break;
                            case 10:
                                ARouter.getInstance().build("/activity/InvitePosterA2").navigation();
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Flips on every showBottomSVGA call.
     */
    boolean scrollStateOld = true;
    /**
     * Is cleared by the close button. Goods results then keep the bottom banner hidden.
     */
    private boolean isShowBottom = true;
    /**
     * Lets onResume tell the first resume apart from later ones.
     */
    boolean isFirstLoad = true;

    /**
     * Shows the first bottom banner only if its show flag is set. When the task bar is GONE, the
     * banner is moved to the parent's bottom-right corner. Its click passes the banner to
     * GoodsUtil.adGoodsAction.
     */
    private void showRedBag(List<Banner> bannerBeans) {
        if (!CollectionUtil.isEmpty(bannerBeans) && bannerBeans.get(0).isShow()) {
            flNotice.setVisibility(View.VISIBLE);
            if (rlTask.getVisibility() == View.GONE) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                flNotice.setLayoutParams(layoutParams);
            }
            Banner bannerBean = bannerBeans.get(0);
            // A URL ending in "gif" loads as an animated GIF, as with the activity image. Nothing
            // loads while the host activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                if (bannerBean.getBannerImage().toLowerCase().endsWith("gif")) {
                    Glide.with(mContext).asGif().load(bannerBean.getBannerImage()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivAdBg);
                } else {
                    Glide.with(mContext).load(bannerBean.getBannerImage()).into(ivAdBg);
                }
            }
            flNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsUtil.adGoodsAction(mContext, bannerBean, loginUser);
                }
            });
        } else {
            flNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the given animation resource on the bottom banner.
     */
    private void showBottomSVGA(int anim) {
        Animation rotate = AnimationUtils.loadAnimation(getActivity(), anim);
        // With fill-after on, the banner stays where the animation ends instead of jumping back.
        rotate.setFillAfter(true);
        flNotice.startAnimation(rotate);
        scrollStateOld = !scrollStateOld;
    }

    @OnClick(R.id.fl_close)
    public void onViewClicked(View view) {
        // Hides the banner for the rest of this instance, because isShowBottom is checked before
        // every later show.
        if (view.getId() == R.id.fl_close) {
            isShowBottom = false;
            flNotice.setVisibility(View.GONE);
        }
    }

    /**
     * 任务
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(VideoEvent event) {
        // Fills the bottom task bar. The button's action depends on its type, and a deadline in
        // the tip can start a countdown.
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                BottomTip bottomTip = event.getBottomTip();
                if (bottomTip != null) {
                    rlTask.setVisibility(View.VISIBLE);
                    tvTaskLabel.setText(bottomTip.getTxt());
                    tvDeal.setText(bottomTip.getBntTxt());
                    tvDeal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Button type 1 goes through GoodsUtil.mxdScheme and type 2 opens the
                            // web page. Any other type does nothing.
                            if (bottomTip.getBntType() == 1) {
                                GoodsUtil.mxdScheme(getActivity(), bottomTip.getBntUrl());
                            } else if (bottomTip.getBntType() == 2) {
                                WebUrlActivity.invoke(mContext, bottomTip.getBntUrl(), "");
                            }
                        }
                    });
                    // When the tip has no time of 0 or below, the countdown row is left as it was.
                    if (bottomTip.getTime() > 0) {
                        // The deadline is time plus hours converted to milliseconds, minus the
                        // server's current time. For example, with hours = 2 and a current time
                        // one hour after time, diff is 3,600,000 ms and the countdown runs for one
                        // hour.
                        long diff = bottomTip.getTime() + bottomTip.getHours() * 60 * 60 * 1000 - bottomTip.getCurTime();
                        if (diff / 1000 > 0) {
                            if (taskTimer != null) {
                                taskTimer.cancel();
                            }
                            llTaskCountdown.setVisibility(View.VISIBLE);
                            taskTimer = new CountDownTimer(diff, 1000) {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // For example, 3,725,000 ms gives 3725 s, which is hour 1,
                                    // minute 2 and second 5, shown as "01:", "02:" and "05"
                                    // followed by the fixed suffix.
                                    long second = millisUntilFinished / 1000;
                                    long hour = second / 3600;
                                    long minute = second % 3600 / 60;
                                    long second2 = second % 3600 % 60;
                                    if (hour > 0) {
                                        tv_Countdown1.setText((hour < 10 ? "0" + hour : String.valueOf(hour)) + ":");
                                    } else {
                                        tv_Countdown1.setText("00:");
                                    }
                                    if (minute > 0) {
                                        tv_Countdown2.setText((minute < 10 ? "0" + minute : String.valueOf(minute)) + ":");
                                    } else {
                                        tv_Countdown2.setText("00:");
                                    }
                                    tv_Countdown3.setText((second2 < 10 ? ("0" + second2) : second2) + " 后结束");
                                }

                                @Override
                                public void onFinish() {
                                    // When the countdown finishes, the countdown row hides, but
                                    // the task bar itself stays visible.
                                    llTaskCountdown.setVisibility(View.GONE);
                                }
                            };
                            taskTimer.start();
                        } else {
                            llTaskCountdown.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshEvent event) {
        // Events that reach an inactive instance are ignored.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case HOME_CHANGE:
                if (refreshLayout != null) {
                    rvList.scrollToPosition(0);
                    // autoRefresh shows the pull-down spinner and calls the refresh listener set
                    // in initData, which runs refresh().
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }
}
