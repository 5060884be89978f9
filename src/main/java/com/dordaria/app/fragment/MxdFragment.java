/*
 * Shows one category's goods in a paged RecyclerView with pull-to-refresh and load-more. Each
 * fetch goes out through the goods manager with a cursor. The results come back separately as a
 * GoodsEvent on the main thread. There, onDataSynEvent drops events for other categories, replaces
 * the list when the event's last is 0 and appends otherwise. The cursor is 0 for the first page
 * and the id of the last shown item for later pages. setCategory has to be called before the first
 * onResume, since that resume triggers the first fetch and categoryId also filters the replies.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Goods;
import com.sdk.event.resource.GoodsEvent;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MxdFragment extends BaseFragment {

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

    /**
     * Created anew in each initData call, so it belongs to the current view; its data list is the
     * source of the load-more cursor.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Sent with every request, passed as "tab" on item clicks, and compared with each event's tab
     * so only this category's replies are shown; it stays 0 until setCategory is called.
     */
    private long categoryId;
    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the id of the last item already
     * shown.
     */
    private long last = 0L;
    /**
     * Sent with every request; nothing in this class changes it from 0.
     */
    private int mid = 0;
    Unbinder unbinder;
    /**
     * Lets the first onResume fetch unconditionally.
     */
    boolean isFirstLoad = true;

    public static MxdFragment newInstance() {
        return new MxdFragment();
    }

    /**
     * Has no effect on a request already sent, so call it before the fragment first resumes.
     */
    public void setCategory(long id) {
        categoryId = id;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so refreshLayout and rvList are non-null here.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume always fetches page one. Later resumes fetch again only while the list
        // is still empty, for example after an empty first page hid the refresh layout and left no
        // way to pull again.
        if(isFirstLoad) {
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
        // After this the bound view fields are null, so nothing may touch them until the view is
        // created again.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        mAdapter = new ResourceAdapter(R.layout.item_mxd_list);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Opens the detail route with this fragment's category as "tab" and the tapped item's id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods = (Goods) adapter.getItem(position);
                goods.getId();
                ARouter.getInstance()
                        .build("/activity/ProductDetailA")
                        .withLong("tab", categoryId)
                        .withLong("id", goods.getId())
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

        // Load-more fires by itself when the list reaches its end, which calls loadMore.
        refreshLayout.setEnableAutoLoadMore(true);

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        // Resetting the cursor to 0 makes the reply take the replace branch in onDataSynEvent.
        last = 0L;
        getService().getGoodsManager().goods(mid, categoryId, last);
    }

    private void loadMore() {
        List<Goods> goods = mAdapter.getData();
        // The cursor is the id of the last shown item: items with ids 91, 88, 57 give last = 57.
        // With an empty list, last keeps its previous value.
        if(!CollectionUtil.isEmpty(goods)) {
            Goods lastGoods = goods.get(goods.size() - 1);
            last = lastGoods.getId();
        }
        getService().getGoodsManager().goods(mid, categoryId, last);
    }

    /**
     * A refresh always replaces the list, even with null or empty data, so stale items are
     * cleared; a later page is appended only when it has items.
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

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GoodsEvent event) {
        // The progress dialog is dismissed before the isActive check, so it closes even when the
        // rest of the event is ignored.
        disProgressDialog();
        if(!isActive) {
            return;
        }
        // Both indicators are stopped for every event, whatever its category or outcome, so a
        // spinner is not left running when the reply is filtered out.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                if (categoryId != event.getTab()) {
                    break;
                }
                // An event whose last is 0 answers a refresh: an empty first page swaps the list
                // for the no-data view, and a non-empty one restores the list.
                if (event.getLast() == 0) {
                    if (event.getList() == null || CollectionUtil.isEmpty(event.getList())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                    }
                    setData(true, event.getList());
                } else {
                    setData(false, event.getList());
                }
                break;
            // A failure for this category only shows its message; the current list is kept.
            case FETCH_LIST_FAILED:
                if (categoryId != event.getTab()) {
                    break;
                }
                showToast(event.getMsg());
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.main_color)
                .init();
    }

    /**
     * Binds one Goods per row. Rows are recycled, so every view whose visibility depends on the
     * item is set on both branches.
     */
    class ResourceAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
        public ResourceAdapter(int id) {
            super(id, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Goods item) {

            // Falls back to the merchant name when the seller nick is empty.
            if (TextUtils.isEmpty(item.getSellerNick())) {
                helper.setText(R.id.tv_merchant, item.getMerchant_name());
            } else {
                helper.setText(R.id.tv_merchant, item.getSellerNick());
            }
            // No tags hides both labels, one tag shows only the first, and two or more show the
            // first two and ignore the rest.
            if(CollectionUtil.isEmpty(item.getTags())){
                helper.getView(R.id.ll_labela).setVisibility(View.GONE);
                helper.getView(R.id.ll_labelb).setVisibility(View.GONE);
            }else{
                if(item.getTags().size()==1){
                    helper.setText(R.id.tv_labela,(CharSequence) item.getTags().get(0));
                    helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_labelb).setVisibility(View.GONE);
                }else{
                    helper.setText(R.id.tv_labela,(CharSequence) item.getTags().get(0));
                    helper.setText(R.id.tv_labelb,(CharSequence) item.getTags().get(1));
                    helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_labelb).setVisibility(View.VISIBLE);
                }
            }
            // Only a positive commission is shown, converted with Utils.cent2Y and prefixed with
            // the yuan sign.
            if(item.getOwn_commission() > 0){
                helper.setText(R.id.tv_labelc, String.format("¥%s", Utils.cent2Y(item.getOwn_commission())));
                helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
            }
            // An expired item gets gray text and a fixed label before its price; any other value
            // of getExpired keeps the main color.
            if(item.getExpired() == 1){
                ((TextView)helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.text_gray));
                helper.setText(R.id.tv_price, "已过期" + " | " + item.getProd_price_txt());
            }else{
                ((TextView)helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.main_color));
                helper.setText(R.id.tv_price, item.getProd_price_txt());
            }

            helper.setText(R.id.tv_time, item.getUpdate_time_dis());
            helper.setText(R.id.tv_view, String.valueOf(item.getPv()));

            // mContext is cast to Activity, and the image load is skipped while that activity is
            // finishing.
            if (!(((Activity) mContext).isFinishing())) {
                Glide.with(mContext)
                        .load(item.getProd_pic())
                        .into((ImageView) helper.getView(R.id.riv_pic));
            }
            TextView name = helper.getView(R.id.tv_name);
            Drawable d = null;
            // Two leading spaces give the icon span a character to replace at index 0 and keep a
            // gap before the name.
            SpannableString string = new SpannableString("  " + item.getProd_name());
            // Hidden by default on every bind so a recycled row does not keep it; only two mall
            // cases show it, and only when getUserType is 1.
            helper.getView(R.id.ll_self).setVisibility(View.GONE);

            // Shop icon shown in front of the product name
            switch (EnumUtil.getMallEnumByCode(item.getShop_id())) {
                case PDD:
                    d = getResources().getDrawable(R.drawable.ic_pdd);
                    break;
                case TAOBAO:
                    // A user type of 1 selects the alternative icon for this mall.
                    if (item.getUserType() == 1) {
                        d = getResources().getDrawable(R.drawable.ic_tm);
                    } else {
                        d = getResources().getDrawable(R.drawable.ic_taobao);
                    }
                    break;
                case JD:
                    d = getResources().getDrawable(R.drawable.ic_jd);
                    if(item.getUserType() == 1){
                        helper.getView(R.id.ll_self).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.ll_self).setVisibility(View.GONE);
                    }
                    break;
                case SUNING:
                    d = getResources().getDrawable(R.drawable.ic_suning);
                    if(item.getUserType() == 1){
                        helper.getView(R.id.ll_self).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.ll_self).setVisibility(View.GONE);
                    }
                    break;
                case VIP:
                    d = getResources().getDrawable(R.drawable.ic_vipmall);
                    break;
                default:
                    break;
            }

            // Without an icon the name is set plainly, without the padding spaces.
            if (d == null) {
                name.setText(item.getProd_name());
            } else {
                // The icon is sized 14 dp square before being wrapped in a span over the first
                // space.
                d.setBounds(0, 0, Utils.dip2px(getActivity(), 14), Utils.dip2px(getActivity(),
                        14));
                string.setSpan(new CenterAlignImageSpan(d), 0, 1, 1);
                name.setLineSpacing(12, 1);
                name.setText(string);
            }

        }
    }
}
