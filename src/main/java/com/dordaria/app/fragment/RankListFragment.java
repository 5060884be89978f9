/*
 * Shows a ranked list of products for one category, with pull-to-refresh and an empty-state view.
 * setCategory stores the category in the arguments, and onCreate reads it back, so category must
 * be set before the fragment is resumed or any row is drawn. onResume calls refresh, which asks
 * the goods manager for the category's ranking. The result comes back as a HotListEvent on the
 * main thread: onDataSynEvent ignores events for other categories, stops the refresh indicators,
 * switches the empty view and passes the elements to ResourceAdapter. The adapter draws each row
 * with a medal for the top three places, coupon and commission labels, prices, a sales count, an
 * image and a title with a mall icon.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.HotList;
import com.sdk.event.resource.HotListEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankListFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * The first onResume always fetches; later resumes fetch only while the adapter has no rows.
     */
    boolean isFirstLoad = true;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private BaseQuickAdapter mAdapter;

    /**
     * Must be non-null before refresh, item clicks or row binding run, since all three read its id
     * or sale description.
     */
    private Category category;

    /**
     * The instance has no category yet, so setCategory has to be called before it is shown.
     */
    public static RankListFragment newInstance() {
        return new RankListFragment();
    }

    /**
     * The category is also kept in the fragment arguments, so a recreated fragment gets it back.
     */
    public void setCategory(Category category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If setCategory was never called, there are no arguments and category stays null.
        if (getArguments() != null) {
            category = (Category) getArguments().getSerializable("category");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // Fills the @BindView fields through RankListFragment_ViewBinding; every view use below
        // depends on this step.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, because initData attaches the adapter and listener to the bound
        // views.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            // The flag is cleared before the first fetch. From then on, a resume refetches only if
            // there is no adapter or the list is empty, for example after an empty or failed load.
            isFirstLoad = !isFirstLoad;
            refresh();
        } else {
            if (mAdapter == null || CollectionUtil.isEmpty(mAdapter.getData())) {
                refresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        // A new, empty adapter is made each time the view is created, so the emptiness check in
        // onResume refetches after view recreation.
        mAdapter = new ResourceAdapter(R.layout.item_resource_miao);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotList.ElementsBean item = (HotList.ElementsBean) adapter.getItem(position);
                // The detail screen gets the category id as "tab", plus the clicked element's
                // mall, shop and item ids.
                ARouter.getInstance().build("/activity/ProductDetail3DA")
                        .withLong("tab", category.getId())
                        .withInt("mallId", item.getMallId())
                        .withString("shopId", item.getShopId())
                        .withString("id", item.getItemId()).navigation();
            }
        });
        rvList.setAdapter(mAdapter);
        // No load-more listener is set here; only pull-to-refresh triggers a fetch.
        refreshLayout.setEnableAutoLoadMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        // The request is asynchronous and takes no page argument; its result only arrives through
        // onDataSynEvent.
        getService().getGoodsManager().rankList(category.getId());
    }

    /**
     * A refresh replaces the list, even with null. A later page is appended only if it has
     * elements, so a null or empty page 2 leaves the rows as they are.
     */
    private void setData(boolean isRefresh, List data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(HotListEvent event) {
        // The dialog is dismissed before the isActive check, so an inactive fragment still closes
        // it.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        // Both indicators are stopped on every event for this category, success or failure, so
        // neither keeps spinning.
        if (category.getId() == event.getId()) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                if (category.getId() == event.getId()) {
                    // Page 1 counts as a refresh: it switches the empty view and replaces the
                    // rows, while any other page is appended.
                    if (event.getPage() == 1) {
                        // An empty first page hides the list and shows the no-data text, and
                        // setData(true) still clears the old rows.
                        if (event.getHotList() == null || CollectionUtil.isEmpty(event.getHotList().getElements())) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            tvNodata.setText(getResources().getText(R.string.nodata));
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        }
                        setData(true, event.getHotList() == null ? null : event.getHotList().getElements());
                    } else {
                        setData(false, event.getHotList() == null ? null : event.getHotList().getElements());
                    }
                }
                break;
            case FETCH_LIST_FAILED:
                if (category.getId() == event.getId()) {
                    // Failures for other categories are ignored, so only the matching fragment
                    // shows a toast.
                    showToast(event.getMsg());
                }
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.main_color).init();
    }

    /**
     * An inner class, so it can read the fragment's category and resources when binding rows.
     */
    class ResourceAdapter extends BaseQuickAdapter<HotList.ElementsBean, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            // The null data argument makes the adapter start empty until setNewData is called.
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotList.ElementsBean item) {
            // Rows are recycled, so positions 3 and up must hide the medal explicitly. Otherwise a
            // row reused from places 0–2 would keep its medal and colour.
            if (helper.getAdapterPosition() < 3) {
                helper.getView(R.id.itv_rank).setVisibility(View.VISIBLE);
                if (helper.getAdapterPosition() == 0) {
                    ((IconFontTextView) helper.getView(R.id.itv_rank)).setText(getResources().getString(R.string.rank1));
                    ((IconFontTextView) helper.getView(R.id.itv_rank)).setTextColor(getResources().getColor(R.color.gold));
                } else if (helper.getAdapterPosition() == 1) {
                    ((IconFontTextView) helper.getView(R.id.itv_rank)).setText(getResources().getString(R.string.rank2));
                    ((IconFontTextView) helper.getView(R.id.itv_rank)).setTextColor(getResources().getColor(R.color.silver));
                } else if (helper.getAdapterPosition() == 2) {
                    ((IconFontTextView) helper.getView(R.id.itv_rank)).setText(getResources().getString(R.string.rank3));
                    ((IconFontTextView) helper.getView(R.id.itv_rank)).setTextColor(getResources().getColor(R.color.darkgoldenrod));
                }
            } else {
                helper.getView(R.id.itv_rank).setVisibility(View.GONE);
            }
            TextView tvName = helper.getView(R.id.tv_name);
            // Each label is shown only for an amount above zero and hidden otherwise, which clears
            // whatever a recycled row showed before.
            if (item.getCouponAmount() > 0) {
                helper.setText(R.id.tv_labela, String.format("%s元券", "" + Utils.cent2Y(item.getCouponAmount())));
                helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labela).setVisibility(View.GONE);
            }
            if (item.getCommission() > 0) {
                helper.setText(R.id.tv_labelc, String.format("赚￥%s", "" + Utils.cent2Y(item.getCommission())));
                helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_price, String.format("￥%s", Utils.cent2Y(item.getRealPrice())));
            // The market price is struck through. Paint.setFlags replaces all the paint's flags,
            // which is why anti-aliasing is turned on again right after it.
            helper.setText(R.id.tv_market_price, "￥" + Utils.cent2Y(item.getOriPrice()));
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);
            // With no sale description on the category, the label falls back to a fixed word; the
            // trailing space keeps it apart from the count.
            if (TextUtils.isEmpty(category.getSaleDesc())) {
                helper.setText(R.id.tv_count_label, "成交 ");
            } else {
                helper.setText(R.id.tv_count_label, category.getSaleDesc() + " ");
            }
            helper.setText(R.id.tv_count, String.format("%s", Utils.roundOne(item.getVolumn())));
            // mContext is assumed to be an Activity. Glide rejects a destroyed activity, so the
            // image load is skipped once the activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.riv_pic));
            }
            //给TextView添加图片
            SpannableString ss = new SpannableString("  " + item.getTitle());
            // mallType 0 picks the other icon; any other value keeps this default.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_tm);
            if (item.getMallType() == 0) {
                drawable = getResources().getDrawable(R.drawable.ic_taobao);
            }
            //这里设置图片的大小
            drawable.setBounds(0, 0, Utils.dip2px(getActivity(), 14),
                    Utils.dip2px(getActivity(), 14));
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
            // The span covers only the first of the two leading spaces, so the icon replaces it
            // and the second space separates the icon from the title.
            ss.setSpan(imageSpan, 0, 1, 1);
            // Adds 12 pixels of extra line spacing, with a multiplier of 1.
            tvName.setLineSpacing(12, 1.0f);
            tvName.setLetterSpacing(0.04f);
            tvName.setText(ss);
        }
    }
}
