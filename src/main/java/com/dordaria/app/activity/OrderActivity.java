/*
 * Shows orders in a paged, pull-to-refresh list filtered by two radio groups, one picking an order
 * type (0, 1 or 2) and one picking a status (0 for all, or paid, settled or invalid), with the
 * "status" intent extra preselecting a status tab. A filter change or a pull calls refresh, which
 * resets the paging cursor and asks the service layer for the member summary and the first page.
 * Scrolling to the end calls loadMore, which sends the id of the last shown order as the cursor.
 * Replies come back as OrderEvent and UserEvent on the main thread, where a cursor of 0 replaces
 * the list and any other cursor appends to it. CollectAdapter renders each order row.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.dordaria.app.widget.RecyclerViewNoBugLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.jerry.underlineradiobtnlib.UnderLineRadioBtn;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Order;
import com.sdk.bean.user.Member;
import com.sdk.event.user.OrderEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.type.OrderStatus;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.xuexiang.xui.widget.textview.label.LabelTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/OrderA")
public class OrderActivity extends BaseActivity {
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_team)
    RadioButton rbTeam;
    @BindView(R.id.rb_buy)
    RadioButton rbBuy;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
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
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.rb_all)
    UnderLineRadioBtn rbAll;
    @BindView(R.id.rb_status1)
    UnderLineRadioBtn rbStatus1;
    @BindView(R.id.rb_status2)
    UnderLineRadioBtn rbStatus2;
    @BindView(R.id.rb_status3)
    UnderLineRadioBtn rbStatus3;
    @BindView(R.id.main_radiogroup)
    RadioGroup mainRadiogroup;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the rows of the list; its contents are also where loadMore reads the paging cursor
     * from.
     */
    private BaseQuickAdapter mAdapter;

    // filled from the "status" intent extra by the ARouter injector
    int status;

    /**
     * Order-type filter sent with each request: 0 for rb_default, 1 for rb_buy, 2 for rb_team.
     */
    private int type = 0;
    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the id of the last order in the
     * list.
     */
    private long last;
    /**
     * Latest member returned by a user-info fetch; its counts for today fill the two header
     * numbers.
     */
    private Member member;
    @BindView(R.id.tv_order_buy)
    TextView tvOrderBuy;
    @BindView(R.id.tv_order_team)
    TextView tvOrderTeam;
    @BindView(R.id.rb_default)
    RadioButton rbDefault;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    /**
     * Views are bound before ARouter injection and initData, so the listeners attach to real
     * views; the injected status then preselects its tab. Because initData has already installed
     * the status listener, checking a tab here can itself call refresh, and the final refresh
     * still runs, so a preset status can lead to two refresh calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitle(tvTitle, "全部订单");
        onBack(llLeft);
        onNext(llRight, tvRightText, R.string.order_find);

        initData();

        // A status of 0 means all orders and leaves the tabs as the layout set them; a code
        // matching none of the three cases also checks no tab.
        if (status != 0) {
            switch (EnumUtil.getOrderStatusEnumByCode(status)) {
                case PAYED:
                    rbStatus1.setChecked(true);
                    break;
                case SETTLED:
                    rbStatus2.setChecked(true);
                    break;
                case INVALID:
                    rbStatus3.setChecked(true);
                    break;
            }
        }

        // Changing the order type keeps the current status filter and reloads from the first page;
        // an id outside the three buttons keeps the old type but still reloads.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_default:
                        type = 0;
                        break;
                    case R.id.rb_buy:
                        type = 1;
                        break;
                    case R.id.rb_team:
                        type = 2;
                        break;
                }
                refresh();
            }
        });

        refresh();

    }

    /**
     * Runs when the right title-bar item wired by onNext is tapped; after the base handling it
     * opens the order query screen.
     */
    @Override
    public void onclickNext() {
        super.onclickNext();
        ARouter.getInstance().build("/activity/OrderQueryA").navigation();
    }

    /**
     * Builds the adapter and list, then wires item clicks, pull-to-refresh, load-more and the
     * status tabs. onCreate calls it before checking the preset tab, so that check goes through
     * the status listener.
     */
    public void initData() {
        mAdapter = new CollectAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mContext));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order order = (Order) adapter.getItem(position);
                // Only orders with a non-empty goods id other than "1" open the product detail
                // page; the same rule hides the buy-again row in CollectAdapter.
                if (!TextUtils.isEmpty(order.getGoodsId())) {
                    if (!"1".equals(order.getGoodsId())) {
                        ARouter.getInstance().build("/activity/ProductDetail3DA")
                                .withInt("mallId", order.getMallId())
                                .withString("shopId", order.getShopId())
                                .withString("id", order.getGoodsId())
                                .navigation();
                    }
                }
            }
        });

        // Load-more asks for the next page, using the id of the last row as the cursor.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        rvList.setAdapter(mAdapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();

            }
        });

        // Maps each status tab to the filter code sent with the order request (0 for all) and
        // reloads from the first page; the OrderEvent handler compares replies against the same
        // code.
        mainRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        status = 0;
                        break;
                    case R.id.rb_status1:
                        status = OrderStatus.PAYED.getId();
                        break;
                    case R.id.rb_status2:
                        status = OrderStatus.SETTLED.getId();
                        break;
                    case R.id.rb_status3:
                        status = OrderStatus.INVALID.getId();
                        break;
                }
                refresh();
            }
        });
    }

    /**
     * Starts over: the cursor goes back to 0 so the reply replaces the list, the member summary is
     * fetched again, and the first page for the current type and status is requested. Results
     * arrive only through the event handlers below.
     */
    private void refresh() {
        last = 0;
        getService().getUserManager().mine();
        getService().getGoodsManager().order(type, status, last);
    }

    /**
     * Takes the id of the last loaded order as the cursor. For example, rows with ids 90, 75 and
     * 57 give order(type, status, 57). With an empty list the cursor keeps its previous value,
     * which is 0 after a refresh, so the request looks the same as a first-page request.
     */
    private void loadMore() {
        List<Order> items = mAdapter.getData();
        if (!CollectionUtil.isEmpty(items)) {
            Order last = items.get(items.size() - 1);
            this.last = last.getId();
        }
        getService().getGoodsManager().order(type, status, last);
    }

    /**
     * Handles order replies on the main thread and does nothing unless isActive is set. Both
     * spinners are stopped before the result is checked, so a failure or a discarded reply still
     * ends the refresh or load-more animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final OrderEvent event) {
        if (isActive) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    // Drops replies whose type value differs from the current status filter, so a
                    // page for a tab the user has already left does not overwrite the list. For
                    // example, if status holds PAYED's id and a late reply for 0 (all) arrives, it
                    // is ignored.
                    if (status == event.getType()) {
                        // A cursor of 0 marks a first page: it replaces the adapter data and
                        // toggles the empty view. Any other cursor appends.
                        if (event.getLast() == 0) {
                            if (event.getOrders() == null || CollectionUtil.isEmpty(event.getOrders())) {
                                llNodata.setVisibility(View.VISIBLE);
                                tvNodata.setText(getResources().getText(R.string.nodata));
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                            setData(true, event.getOrders());
                        } else {
                            setData(false, event.getOrders());
                        }
                    }
                    break;
                case FETCH_DATA_FAILED:
                    // Failures only show the message; the current list stays as it is.
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Handles user-info replies without checking isActive. The counts are prefixed with "" so
     * TextView.setText receives a CharSequence, since an int passed directly would be read as a
     * string resource id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final UserEvent event) {
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCESS:
                member = event.getMember();
                tvOrderBuy.setText("" + member.getTodaySelfBuyOrdersNum());
                tvOrderTeam.setText("" + member.getTodayPromotionOrdersNum());
                break;
        }
    }

    /**
     * When isNewData is true the rows are replaced even by an empty or null list, which clears the
     * page. Otherwise only a non-empty list is appended, so an empty next page leaves the rows
     * unchanged.
     */
    private void setData(boolean isNewData, List list) {
        int size = list == null ? 0 : list.size();
        if (isNewData) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
    }

    /**
     * Renders one order row from the item_order layout; it starts without data and receives rows
     * through setData.
     */
    class CollectAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
        public CollectAdapter() {
            super(R.layout.item_order, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Order item) {
            // Rows are recycled, so each view a case may change is first reset or explicitly shown
            // or hidden. Here the source label is cleared before levels 2 and 3 set it, and levels
            // 0, 1 or any other value leave it blank.
            helper.setText(R.id.itv_source, "");
            switch (item.getSourceLevel()) {
                case 0:
                case 1:
                    break;
                case 2:
                    helper.setText(R.id.itv_source, R.string.level2);
                    break;
                case 3:
                    helper.setText(R.id.itv_source, R.string.level21);
                    break;
            }

            // The buy-again row shows only when the order has been bought and its goods id is
            // non-empty and not "1".
            if (item.isHasBuy()) {
                if (TextUtils.isEmpty(item.getGoodsId())) {
                    helper.getView(R.id.ll_buy_again).setVisibility(View.GONE);
                } else {
                    if ("1".equals(item.getGoodsId())) {
                        helper.getView(R.id.ll_buy_again).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.ll_buy_again).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                helper.getView(R.id.ll_buy_again).setVisibility(View.GONE);
            }

            // The copy button puts the order number on the clipboard together with a confirmation
            // text.
            helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardUtils.copyTextToBoard(mContext, item.getOrderNo(), "复制成功");
                }
            });
            helper.setText(R.id.tv_order_no, "订单号:" + item.getOrderNo());
            helper.setText(R.id.tv_price, "￥" + Utils.cent2Y(item.getPrice()));
            // The original price appears, struck through, only when it is positive. setFlags
            // replaces the whole paint flag set, so anti-aliasing has to be switched back on
            // afterwards.
            if (item.getOriginPrice() > 0) {
                helper.getView(R.id.tv_market_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_market_price, "￥" + Utils.cent2Y(item.getOriginPrice()));
                ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);
            } else {
                helper.getView(R.id.tv_market_price).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_goods_num, "x" + item.getGoodsNum());
            helper.setText(R.id.tv_commision, "￥" + Utils.cent2Y(item.getCommission()));

            ((LabelTextView) helper.getView(R.id.tv_label)).setLabelText(EnumUtil.getOrderStatusEnumByCode(item.getStatus()).getValue());
            // The label color follows the status: PAYED uses main_color, SETTLED uses seagreen,
            // and every other status uses gray.
            switch (EnumUtil.getOrderStatusEnumByCode(item.getStatus())) {
                case PAYED:
                    ((LabelTextView) helper.getView(R.id.tv_label)).setLabelBackgroundColor(getResources().getColor(R.color.main_color));
                    break;
                case SETTLED:
                    ((LabelTextView) helper.getView(R.id.tv_label)).setLabelBackgroundColor(getResources().getColor(R.color.seagreen));
                    break;
                default:
                    ((LabelTextView) helper.getView(R.id.tv_label)).setLabelBackgroundColor(getResources().getColor(R.color.gray));
                    break;
            }


            helper.setText(R.id.tv_buy_user, item.getBuyMemberName());
            // Pay time is always shown to the minute; the settle row appears only when settleOn is
            // positive.
            helper.setText(R.id.tv_buy_time,
                    DateUtil.dateToString(item.getPayOn(), DateUtil.DatePattern.ONLY_MINUTE));
            if (item.getSettleOn() > 0) {
                helper.getView(R.id.ll_done).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_done_time,
                        DateUtil.dateToString(item.getSettleOn(), DateUtil.DatePattern.ONLY_MINUTE));
            } else {
                helper.getView(R.id.ll_done).setVisibility(View.GONE);
            }
            // The withdraw row is made visible first because a recycled row may have been hidden.
            // It then shows a day-precision date if expectWithdrawOn is positive, else the
            // expectWithdraw text if that is non-empty, else it is hidden again.
            helper.getView(R.id.ll_withdraw_time).setVisibility(View.VISIBLE);
            if (item.getExpectWithdrawOn() > 0) {
                helper.setText(R.id.tv_withdraw_time,
                        DateUtil.dateToString(item.getExpectWithdrawOn(), DateUtil.DatePattern.ONLY_DAY));
            } else {
                if (!TextUtils.isEmpty(item.getExpectWithdraw())) {
                    helper.setText(R.id.tv_withdraw_time, item.getExpectWithdraw());
                } else {
                    helper.getView(R.id.ll_withdraw_time).setVisibility(View.GONE);
                }
            }

            // Skips the image load while the hosting activity is finishing, so Glide is not asked
            // to start work for a closing screen.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext)
                        .load(item.getImg())
                        .into(((ImageView) helper.getView(R.id.riv_pic)));
            }

            TextView tvTitle = helper.getView(R.id.tv_title);
            // The two leading spaces make room for the mall icon: the image span covers the first
            // character, and the second keeps a gap before the title.
            SpannableString ss = new SpannableString("  " + item.getTitle());
            Drawable d = null;
            // Known malls get a 14dp square icon. Unknown codes fall back to the plain title,
            // without the span or the extra line spacing.
            switch (EnumUtil.getMallEnumByCode(item.getMallId())) {
                case TAOBAO:
                    d = getResources().getDrawable(R.drawable.ic_tm);
                    break;
                case JD:
                    d = getResources().getDrawable(R.drawable.ic_jd);
                    break;
                case PDD:
                    d = getResources().getDrawable(R.drawable.ic_pdd);
                    break;
                case SUNING:
                    d = getResources().getDrawable(R.drawable.ic_suning);
                    break;
                case VIP:
                    d = getResources().getDrawable(R.drawable.ic_vipmall);
                    break;
                case MEITUAN:
                    d = getResources().getDrawable(R.drawable.ic_meituan);
                    break;
                default:
                    break;
            }
            if (d != null) {
                d.setBounds(0, 0, Utils.dip2px(mContext, 14.0f), Utils.dip2px(mContext, 14.0f));
                CenterAlignImageSpan span = new CenterAlignImageSpan(d);
                ss.setSpan(span, 0, 1, 1);

                // Adds 12 pixels between lines with a multiplier of 1, giving the inline icon
                // room.
                tvTitle.setLineSpacing(12, 1);
                tvTitle.setText(ss);
            } else {
                tvTitle.setText(item.getTitle());
            }
        }


    }
}
