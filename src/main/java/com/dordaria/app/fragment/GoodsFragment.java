/*
 * Shows one category of goods as a scrolling list that pages by cursor. refresh and loadMore call
 * getService().getGoodsManager().goods(mid, categoryId, last); the reply arrives later as a
 * GoodsEvent on the main thread. onDataSynEvent keeps only replies whose tab equals categoryId,
 * then replaces the adapter data when last is 0 or appends otherwise. A refresh runs whenever the
 * fragment becomes visible and on each pull-down, and scrolling to the end triggers loadMore.
 * Views are bound in onCreateView, used from onViewCreated on, and released in onDestroyView.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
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

public class GoodsFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;
    /**
     * Paging cursor. 0 asks for the first page; any other value is the id of the last item already
     * shown, and the next page starts after it.
     */
    private long last = 0;
    /**
     * Sent as the first argument of every goods request. It is only ever 0 here.
     */
    private int mid = 0;
    /**
     * Category to load, and also the key a GoodsEvent's tab must match before its data is used. It
     * is 0 if setCategory was never called.
     */
    private long categoryId;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Created in initData, so it is null until the view exists; loadMore and setData rely on it.
     */
    private BaseQuickAdapter mAdapter;

    public static GoodsFragment newInstance(){
        return new GoodsFragment();
    }

    /**
     * Stores the id in the field and in the arguments Bundle, so onCreate can restore it when the
     * fragment is recreated. Call it before the fragment is added.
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
        // Restores the category from the arguments written by setCategory; without them the field
        // keeps its current value.
        if (getArguments() != null) {
            categoryId = getArguments().getLong("categoryId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container,false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData uses rvList and refreshLayout, so it must run after binding in onCreateView.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible a fresh first page is requested. refresh touches no
        // views, so it may run before the view exists.
        if(isVisibleToUser){
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; after this point any event handling that reached the
        // views would find them gone.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        mAdapter = new ResourceAdapter(R.layout.item_resource_grid);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are Goods, so the cast holds. The detail screen receives the category as
                // "tab" and the goods id as "id".
                Goods goods = (Goods) adapter.getItem(position);
                ARouter.getInstance().build("/activity/ProductDetailA")
                        .withLong("tab",categoryId)
                        .withLong("id",goods.getId())
                        .navigation();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        // Lets loadMore fire by itself when the list is scrolled to its end, with no pull-up
        // gesture.
        refreshLayout.setEnableAutoLoadMore(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void refresh(){
        // Resetting to 0 makes the reply count as a first page, because onDataSynEvent branches on
        // event.getLast() == 0.
        last = 0;
        getService().getGoodsManager().goods(mid,categoryId,last);
    }

    private void loadMore(){
        List<Goods> list = mAdapter.getData();
        if(!CollectionUtil.isEmpty(list)){ //取最后一条数据id
            // For items ending in ids 30, 25, 18, last becomes 18. If the list is empty, last
            // keeps its previous value, which is 0 after a refresh.
            last = list.get(list.size() - 1).getId();
        }
        getService().getGoodsManager().goods(mid,categoryId,last);
    }

    /**
     * A refresh replaces the whole list, even with null or empty data, so stale rows disappear. An
     * append is skipped when the page is null or empty.
     */
    private void setData(boolean isRefresh, List list) {
        int size = list == null ? 0 : list.size();
        if(isRefresh) {
            mAdapter.setNewData(list);
        }else{
            if (size >0) {
                mAdapter.addData(list);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GoodsEvent event) {
        // The progress dialog is closed before the isActive check, so it does not stay open while
        // the fragment is inactive.
        disProgressDialog();
        if(!isActive){
            return;
        }
        // Both indicators are stopped, because the reply cannot tell whether it answered a
        // pull-down or a load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        switch (event.getEvent()){
            case FETCH_LIST_SUCCESS:
                // Replies for another category are ignored, so lists for different categories
                // never mix.
                if(categoryId == event.getTab()){
                    // A first-page reply decides the empty state. For example, 0 items shows
                    // ll_nodata and hides the list; 3 items does the reverse.
                    if(event.getLast() == 0){
                        if(event.getList() == null || CollectionUtil.isEmpty(event.getList())){
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            tvNodata.setText(getResources().getText(R.string.nodata));
                        }else{
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        }
                        setData(true,event.getList());
                    }else{
                        // Later pages only append; an empty later page changes nothing on screen.
                        setData(false,event.getList());
                    }
                }
                break;
            case FETCH_LIST_FAILED:
                if(categoryId == event.getTab()){
                    // Failure messages are shown only for this fragment's own category.
                    showToast(event.getMsg());
                }
                break;
        }
    }

    @Override
    public void initImmersionBar(){
        // Gives the status bar light icons on the main_color background.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.main_color)
                .init();
    }


    /**
     * Fills an item_resource_grid row from one Goods: merchant, up to two tags, commission, price,
     * time, views, picture, and the name with a mall icon.
     */
    class ResourceAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Goods item) {
            helper.setText(R.id.tv_merchant,item.getMerchant_name());
            // No tags hides both tag boxes. One tag fills only the first box. Two or more fill the
            // two boxes with the first two tags, and any further tags are not shown.
            if(CollectionUtil.isEmpty(item.getTags())){
                helper.getView(R.id.ll_labela).setVisibility(View.GONE);
                helper.getView(R.id.ll_labelb).setVisibility(View.GONE);
            }else{
                if(item.getTags().size() == 1){
                    helper.setText(R.id.tv_labela,item.getTags().get(0));
                    helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_labelb).setVisibility(View.GONE);
                }else{
                    helper.setText(R.id.tv_labela,item.getTags().get(0));
                    helper.setText(R.id.tv_labelb,item.getTags().get(1));
                    helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_labelb).setVisibility(View.VISIBLE);
                }
            }
            // The commission box appears only for a positive amount, formatted through
            // Utils.cent2Y after a ¥ sign.
            if(item.getOwn_commission() > 0){
                helper.setText(R.id.tv_labelc, String.format("¥%s", Utils.cent2Y(item.getOwn_commission())));
                helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_price,item.getProd_price_txt());
            helper.setText(R.id.tv_time,item.getUpdate_time_dis());
            helper.setText(R.id.tv_view, String.valueOf(item.getPv()));
            // Image loading is skipped once the host Activity is finishing. The cast requires the
            // adapter's context to be an Activity.
            if(!((Activity)mContext).isFinishing()){
                Glide.with(mContext).load(item.getProd_pic()).into((ImageView)helper.getView(R.id.riv_pic));
            }
            TextView tv = helper.getView(R.id.tv_name);
            // The leading character gives the icon span a slot at index 0, and the second space
            // separates the icon from the name.
            SpannableString spannableString = new SpannableString("  "+item.getProd_name());
            Drawable drawable = null;
            // The shop id picks the mall icon. Any mall not listed here leaves drawable null, and
            // the name is shown plainly.
            switch (EnumUtil.getMallEnumByCode(item.getShop_id())){
                case TAOBAO:
                    drawable = getResources().getDrawable(R.drawable.ic_tm);
                    break;
                case JD:
                    drawable = getResources().getDrawable(R.drawable.ic_jd);
                    break;
                case PDD:
                    drawable = getResources().getDrawable(R. drawable.ic_pdd);
                    break;
                case SUNING:
                    drawable = getResources().getDrawable(R. drawable.ic_suning);
                    break;
                case VIP:
                    drawable = getResources().getDrawable(R. drawable.ic_vipmall);
                    break;
            }
            if(drawable == null){
                tv.setText(item.getProd_name());
            }else{
                // The icon needs bounds before an ImageSpan can draw it; it is sized to a 14dp
                // square.
                drawable.setBounds(0, 0, Utils.dip2px(getActivity(),14), Utils.dip2px(getActivity(), 14));
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                // The span covers only index 0, the first space, so the name text itself stays
                // intact.
                spannableString.setSpan(imageSpan,0,1, 1);
                tv.setLineSpacing(12.0f, 1.0f);  //第一个参数是行间距，第二个参数是行间距的倍数。
                tv.setText(spannableString);
            }

        }
    }
}
