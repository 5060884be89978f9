/*
 * Shows a two-column grid of video-linked products for one category and pages through them.
 * refresh and loadMore ask the goods manager for a page keyed by categoryId and minId. The reply
 * arrives later as a DouyinEvent on the main thread, where onDataSynEvent either replaces or
 * appends the adapter data. Tapping an item opens the video screen with the current list, and
 * onActivityResult copies back the like flags that screen returns. minId is shared state between
 * requests and replies: 0 marks a first page, and the last accepted DouyinList supplies the next
 * cursor.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.activity.DouyinVideoActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.DouyinList;
import com.sdk.event.resource.DouyinEvent;
import com.sdk.utils.CollectionUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DouyinListFragment extends BaseFragment {


    /**
     * Request code passed to startActivityForResult and checked in onActivityResult, so only
     * results from the video screen update likes.
     */
    public static final int REQUEST_DOUYIN_LIST = 0x233;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    private BaseQuickAdapter mAdapter;
    Unbinder unbinder;

    /**
     * Category whose pages are requested and whose events are accepted; onCreate restores it from
     * the arguments.
     */
    private long categoryId;
    /**
     * Cursor of the page currently awaited, with 0 meaning a refresh; a reply is accepted only if
     * its sinceId equals this value.
     */
    private long minId = 0;
    /**
     * Last accepted page: its getMinId gives the next cursor, and it is handed to the video
     * screen.
     */
    private DouyinList datas;
    /**
     * Makes the first onResume always fetch; later resumes fetch again only when the adapter is
     * still empty.
     */
    boolean isFirstLoad = true;


    public static DouyinListFragment newInstance() {
        return new DouyinListFragment();
    }

    /**
     * Stores the id both in the field and in the arguments, so onCreate reads it back when the
     * fragment is recreated.
     */
    public void setCategory(long categoryId){
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putLong("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getLong("categoryId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_douyin, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData touches the bound views, so it must run after onCreateView has bound them.
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = !isFirstLoad;
            refresh();
        } else {
            //不是第一次
            if (mAdapter == null || CollectionUtil.isEmpty(mAdapter.getData())) {
                //没有数据
                refresh();
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        // The adapter starts with no data; rows arrive through setData.
        mAdapter = new ResourceAdapter(R.layout.item_douyin_grid);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DouyinVideoActivity.class);
                // The list cast to Serializable assumes the adapter's backing list implements it.
                intent.putExtra("list", (Serializable) adapter.getData());
                intent.putExtra("datas", datas);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("position", position);
                // Started from the fragment so that the result is delivered to this fragment's
                // onActivityResult.
                startActivityForResult(intent, REQUEST_DOUYIN_LIST);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        // Two columns, matching ResourceAdapter, which sizes each image to half the usable width.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        // Resetting to 0 makes the awaited reply a first page, and any load-more reply still in
        // flight is then discarded as stale.
        minId = 0;
        getService().getGoodsManager().douyinHotList(categoryId,minId);
    }

    private void loadMore() {
        // No request is sent until a page has been accepted, because only that page supplies the
        // cursor.
        if(datas != null){
            minId = datas.getMinId();
            getService().getGoodsManager().douyinHotList(categoryId,minId);
        }
    }

    /**
     * 设置数据
     *
     * @param isRefresh 是否为刷新
     * @param data      数据
     */
    private void setData(boolean isRefresh, List data) {
        // null counts as size 0. A refresh still passes it to setNewData, replacing the list,
        // while an empty load-more page leaves the list untouched.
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
//方法名自定义, 参数类型要跟发送的数据类型一致
    public void onDataSynEvent(DouyinEvent event) {
        // The progress dialog is dismissed for every event, including events for other categories.
        disProgressDialog();
        // Apart from the dialog, events that arrive while isActive is false are ignored.
        if (isActive) {
            // Both spinners are stopped for every event of this category, including ones for
            // stale pages.
            if(categoryId == event.getId()){
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            switch (event.getEvent()) {
                case FETCH_LIST_SUCCESS:
                    if(categoryId == event.getId()){
                        // A reply whose sinceId differs from the awaited minId is stale and is
                        // dropped without touching datas. For example, a load-more reply for
                        // cursor 120 that arrives after refresh reset minId to 0.
                        if(minId != event.getSinceId())
                            return;
                        // Stored before branching, so the next loadMore uses this page's cursor.
                        datas = event.getDouyinList();
                        // sinceId 0 means a first page: the grid is swapped for the no-data panel
                        // when the list is empty, and the data is replaced rather than appended.
                        if (event.getSinceId() == 0){
                            if(event.getDouyinList() != null && !CollectionUtil.isEmpty(event.getDouyinList().getDyProductList())){
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNodata.setVisibility(View.GONE);
                            }else{
                                llNodata.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                tvNodata.setText(getResources().getText(R.string.nodata));
                            }
                            setData(true, event.getDouyinList() == null ? null : event.getDouyinList().getDyProductList());
                        }else{
                            setData(false,event.getDouyinList() == null ? null : event.getDouyinList().getDyProductList());
                        }
                    }
                    break;
                case FETCH_LIST_FAILED:
                    if(categoryId == event.getId()){
                        showToast(event.getMsg());
                    }
                    break;
            }
        }
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.main_color)
                .init();
    }

    class ResourceAdapter extends BaseQuickAdapter<DouyinList.DyProductListBean, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, DouyinList.DyProductListBean item) {
            // Each bind sets the background and hides the icon, so the values never depend on what
            // a reused holder showed before.
            holder.getView(R.id.rl_content).setBackgroundColor(getResources().getColor(R.color.dy_bg));
            holder.getView(R.id.tv_view_icon).setVisibility(View.GONE);
            DouyinList.DyProductListBean.VideoInfoBean itemInfo = item.getVideoInfo();
            holder.setText(R.id.tv_name, itemInfo.getVideoTitle());
            DouyinList.DyProductListBean.ProductInfoBean productBean = item.getProductInfo();

            // Each label is shown or hidden on every bind, so a recycled holder never keeps the
            // previous item's label.
            if (productBean.getCommission() > 0) {
                //有返利
                holder.setText(R.id.tv_labela, String.format("返￥%s", Utils.cent2Y(productBean.getCommission())));
                holder.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ll_labela).setVisibility(View.GONE);
            }
            if (productBean.getCouponAmount() > 0) {
                //有优惠券
                holder.setText(R.id.tv_labelc, String.format("￥%s", Utils.cent2Y(productBean.getCouponAmount())));
                holder.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ll_labelc).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_price, String.format("￥%s", Utils.cent2Y(productBean.getRealPrice())));
            holder.setText(R.id.tv_market_price, "￥" + Utils.cent2Y(productBean.getOriPrice()));
            ((TextView) holder.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) holder.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);//抗锯齿
            holder.setText(R.id.tv_view, Utils.roundOne(itemInfo.getVideoLikeCount(), "w"));

            // The Glide load is skipped while the host activity is finishing; the cast assumes
            // mContext is an Activity.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(itemInfo.getDynamicImage()).into((ImageView) (holder.getView(R.id.riv_pic)));
            }
            // Integer math throughout. With a 1080 px display and 20 dp equal to 60 px, width is
            // 1020, and the image becomes 510 × (127 × 5) = 510 × 635 px.
            int width = Utils.getDisplayWidth(getActivity()) - Utils.dip2px(mContext, 20);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / 2, (width / 8) * 5);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            holder.getView(R.id.riv_pic).setLayoutParams(params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED, so nothing is applied.
        if (resultCode == 0) {
            return;
        }
        if (data != null) {
            if (requestCode == REQUEST_DOUYIN_LIST) {
                // Map keyed by video URL; items whose URL is absent keep their current like flag.
                Map<String, DouyinList.DyProductListBean.VideoInfoBean> videoInfos = (Map<String, DouyinList.DyProductListBean.VideoInfoBean>) data.getSerializableExtra("likes");
                List<DouyinList.DyProductListBean> datas = mAdapter.getData();
                for (DouyinList.DyProductListBean itemData :
                        datas) {
                    if (videoInfos.containsKey(itemData.getVideoInfo().getVideoUrl())) {
                        itemData.getVideoInfo().setLike(videoInfos.get(itemData.getVideoInfo().getVideoUrl()).isLike());
                    }
                }
                // The whole grid is redrawn because any item may have changed.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
