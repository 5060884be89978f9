/*
 * Shows a paged list of visited products under the title "我的足迹". onCreate binds views, sets up the
 * adapter and the refresh layout, then loads the first page. refresh() and loadMore() call
 * goodsTrack(sinceId), using 0 for the first page or the id of the last shown track for later
 * ones. The TrackEvent reply arrives on the main thread: getLast() 0 replaces the data and toggles
 * the no-data panel, while any other value appends. Tapping an item opens a product detail route
 * chosen by the shape of its target id.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Track;
import com.sdk.event.user.TrackEvent;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/GoodsTrackA")
public class GoodsTrackActivity extends BaseActivity {
    private static final int PAY_CHARGE_CODE = 17;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    private BaseQuickAdapter mAdapter;

    /**
     * Paging cursor: 0 asks for the first page; otherwise it holds the id of the last track shown.
     */
    private long sinceId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);

        setTitle(tvTitle, "我的足迹");
        onBack(llLeft);

        initView();
        refresh();
    }

    private void initView() {
        // The adapter starts with no data; rows appear only after the first TrackEvent.
        mAdapter = new ResourceAdapter(R.layout.item_track_grid);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//设置加载动画
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Track track = (Track) adapter.getItem(i);
                if (track != null) {
                    // composite target ids have the form "mallId-shopId-id"
                    if (track.getTargetId().contains("-")) {
                        String[] ss = track.getTargetId().split("-");
                        // Only ids with at least three parts navigate; for example "3-1024-556"
                        // gives mallId 3, shopId "1024" and id "556". Ids with fewer parts do
                        // nothing, and parts past the third are ignored.
                        if (ss.length > 2) {
                            ARouter.getInstance().build("/activity/ProductDetail3DA")
                                    .withInt("mallId", Integer.valueOf(ss[0]))
                                    .withString("shopId", ss[1])
                                    .withString("id", ss[2])
                                    .navigation();
                        }
                    } else {
                        // Ids without a dash are parsed as a long for the other detail route.
                        ARouter.getInstance().build("/activity/ProductDetailA").withLong("id", Long.valueOf(track.getTargetId())).navigation();
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void refresh() {
        sinceId = 0;
        // Only refresh shows the blocking progress dialog; loadMore relies on the layout's own
        // footer.
        showProgressDialog(mContext, "", true, null);
        getService().getUserManager().goodsTrack(sinceId);
    }

    private void loadMore() {
        if (!CollectionUtil.isEmpty(mAdapter.getData())) {
            // Example: with tracks of ids 90, 80 and 75 shown, sinceId becomes 75. With no data,
            // sinceId keeps its previous value, which is 0 after a refresh.
            sinceId = ((Track)mAdapter.getData().get(mAdapter.getItemCount() - 1)).getId();
        }
        getService().getUserManager().goodsTrack(sinceId);
    }

    /**
     * A refresh replaces the data even when it is null; an append happens only when the page has
     * items.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TrackEvent event) {
        // The progress dialog and both indicators are cleared for every event, including failures.
        disProgressDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (event.getEvent()) {
            case FETCH_HISTORY_SUCCESS:
                // getLast() 0 marks a first page, and only a first page switches between the list
                // and the no-data panel; appended pages never change visibility.
                if (event.getLast() == 0) {
                    if (event.getTracks() == null || CollectionUtil.isEmpty(event.getTracks())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                    }
                    setData(true, event.getTracks());
                } else {
                    setData(false, event.getTracks());
                }
                break;
            case FETCH_HISTORY_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * An inner class, so convert can call the activity's getResources().
     */
    class ResourceAdapter extends BaseQuickAdapter<Track, BaseViewHolder> {
        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Track item) {
            if (item.isShowSimilarBtn()) {
                helper.getView(R.id.ll_more).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_more).setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_name, item.getProdName());
            // Positive prices are treated as cents and formatted with cent2Y; otherwise the
            // server's priceText is shown.
            if (item.getProdPrice() > 0) {
                helper.setText(R.id.tv_inner_price, "￥" + com.dordaria.app.util.Utils.cent2Y(item.getProdPrice()));
            } else {
                helper.setText(R.id.tv_inner_price, item.getPriceText());
            }
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));

            // Skips the image load while the activity is finishing; the cast requires mContext to
            // be an Activity.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getProdImage()).into((ImageView) helper.getView(R.id.riv_pic));
            }

            helper.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            final TextView tvName = helper.getView(R.id.tv_name);
            // The two leading spaces matter: the icon span covers the first one, and the second
            // separates the icon from the name.
            SpannableString nameSpan = new SpannableString("  " + item.getProdName());
            Drawable drawable = null;
            // The mall code picks the badge; for TAOBAO, userType 1 picks ic_tm and any other
            // value picks ic_taobao. Unknown malls get no badge.
            switch (EnumUtil.getMallEnumByCode(item.getMallId())) {
                case TAOBAO:
                    if (item.getUserType() == 1) {
                        drawable = getResources().getDrawable(R.drawable.ic_tm);
                    } else {
                        drawable = getResources().getDrawable(R.drawable.ic_taobao);
                    }
                    break;
                case JD:
                    drawable = getResources().getDrawable(R.drawable.ic_jd);
                    break;
                case PDD:
                    drawable = getResources().getDrawable(R.drawable.ic_pdd);
                    break;
                case SUNING:
                    drawable = getResources().getDrawable(R.drawable.ic_suning);
                    break;
                case VIP:
                    drawable = getResources().getDrawable(R.drawable.ic_vipmall);
                    break;
                default:
                    break;
            }

            if (drawable == null) {
                // Without a badge, the name is shown with no padding.
                tvName.setText(item.getProdName());
            } else {
                // An image span draws the drawable at its bounds, so they are set to a 14dp
                // square; unbounded drawables would draw at zero size.
                drawable.setBounds(0, 0, com.dordaria.app.util.Utils.dip2px(mContext, 14), com.dordaria.app.util.Utils.dip2px(mContext, 14));
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                nameSpan.setSpan(span, 0, 1, 1);
                // Adds 12 pixels between lines so wrapped names do not crowd the badge.
                tvName.setLineSpacing(12, 1f);
                tvName.setText(nameSpan);
            }
        }
    }
}
