/*
 * Shows the recommended goods of one category in pages of 10. refresh asks getListManager for page
 * 1, and ListEvent replies whose id matches categoryId replace the list on page 1 or append
 * otherwise. A REFRESH_SUCCESS DataEvent triggers a refresh and may hand over an outer
 * SmartRefreshLayout, which is finished once this category's first page arrives. The Member from a
 * UserEvent is cached and decides whether the share button asks for a Taobao binding before
 * opening the share preview.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.graphics.Paint;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.GoodList.GoodsListBean;
import com.sdk.bean.user.Member;
import com.sdk.event.resource.DataEvent;
import com.sdk.event.resource.ListEvent;
import com.sdk.event.user.BindEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.type.Mall;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;
    /**
     * Page number of the latest request; it starts at 1.
     */
    private int p = 1;
    /**
     * Category to load and the id that a ListEvent must carry to be used. It is held only in this
     * field.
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
    private BaseQuickAdapter mAdapter;
    /**
     * Stays null until a FETCH_USERINFO_SUCCESS arrives. While it is null, the share click skips
     * the binding check.
     */
    private Member member;
    /**
     * Outer refresh layout handed over by a DataEvent. It is finished only when a first page
     * arrives for refreshTab.
     */
    private SmartRefreshLayout pSmartRefreshLayout;
    /**
     * Category tab that came with pSmartRefreshLayout; only the fragment whose categoryId equals
     * it finishes that layout.
     */
    private int refreshTab;

    public static ListFragment newInstance(){
        ListFragment fragment = new ListFragment();
        return fragment;
    }

    /**
     * Must be called before any refresh, since requests and reply matching both read categoryId.
     */
    public void setCategory(long categoryId){
        this.categoryId = categoryId;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData needs the bound views, so it runs only after onCreateView.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible always reloads page 1.
        if(isVisibleToUser){
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they are null from here on.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the user's details; the answer comes back as a UserEvent handled below.
        getService().getUserManager().mine();
    }

    public void initData() {
        mAdapter = new ResourceAdapter(R.layout.item_list_grid);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are GoodsListBean, and their product id, not their own id, is sent to the
                // detail screen.
                GoodsListBean goods = (GoodsListBean) adapter.getItem(position);
                ARouter.getInstance().build("/activity/ProductDetailA")
                        .withLong("tab",categoryId)
                        .withLong("id",goods.getProductId())
                        .navigation();
            }
        });
        // Pull-up loading is turned off, so the load-more listener below is not reached by
        // gestures while this setting holds.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void refresh(){
        p = 1;
        // Resets to page 1 with a page size of 10, which onDataSynEvent(ListEvent) treats as a
        // replacement.
        getService().getListManager().list(categoryId,p,10);
    }

    private void loadMore(){
        // Moves to the next page before requesting it; for example, after a refresh the next
        // request asks for page 2.
        p = p+1;
        getService().getGoodsManager().goods(categoryId,p,10L);
    }

    /**
     * A refresh replaces the list even with null or empty data; an append is skipped when the page
     * is null or empty.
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
    public void onDataSynEvent(DataEvent event) {
        if(!isActive){
            return;
        }
        switch (event.getEvent()){
            case REFRESH_SUCCESS:
                // The outer layout and its tab are recorded only when the event carries a
                // SmartRefreshLayout, but the refresh runs in every case.
                if (event.getObject() instanceof SmartRefreshLayout) {
                    refreshTab = event.getTab();
                    pSmartRefreshLayout = (SmartRefreshLayout) event.getObject();
                }
                refresh();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ListEvent event) {
        // The dialog is closed even when the fragment is inactive.
        disProgressDialog();
        if(!isActive){
            return;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        switch (event.getEvent()){
            case FETCH_LIST_SUCCESS:
                if(categoryId == event.getId()){
                    // Page 1 replaces the list. Any other reply is appended, and empty pages are
                    // dropped by setData.
                    if(event.getPage() == 1){ //取第一页数据
                        // The outer indicator is finished only by the fragment for the tab that
                        // started it.
                        if (pSmartRefreshLayout != null && categoryId == refreshTab) {
                            pSmartRefreshLayout.finishRefresh();
                        }
                        // A null reply or an empty goods list shows the no-data panel with the
                        // fixed message in place of the list.
                        if(event.getGoodList() == null || CollectionUtil.isEmpty(event.getGoodList().getGoodsList())){
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            tvNodata.setText("每日9点小编开始推荐,敬请期待");
                        }else{
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        }
                        // A missing goods list is passed as null, which clears the adapter.
                        setData(true,event.getGoodList() == null ? null : event.getGoodList().getGoodsList());
                    }else{
                        setData(false,event.getGoodList() == null ? null : event.getGoodList().getGoodsList());
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        switch (event.getEvent()){
            case FETCH_USERINFO_SUCCESS:
                // Cached without checking isActive, so the share check uses the latest member even
                // if it arrived while the fragment was inactive.
                member =  event.getMember();
                break;
        }
    }

    /**
     * Fills an item_list_grid row from one GoodsListBean: top label, coupon, promotion, prices,
     * time, share count, text, picture, share button and the name with a mall icon.
     */
    class ResourceAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsListBean item) {
            // The label shows only when top is exactly 1.
            if(item.getTop() == 1){
                helper.getView(R.id.btn_label).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.btn_label).setVisibility(View.GONE);
            }
            // The coupon and promotion boxes appear only for positive amounts, each formatted
            // through Utils.cent2Y.
            if(item.getCouponAmount()>0){
                helper.setText(R.id.tv_labela,String.format("%s元券",Utils.cent2Y(item.getCouponAmount())));
                helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ll_labela).setVisibility(View.GONE);
            }
            if(item.getPromotion() > 0){
                helper.setText(R.id.tv_labelc, String.format("￥%s", Utils.cent2Y(item.getPromotion())));
                helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_inner_price,"￥"+ Utils.cent2Y(item.getQhPrice()));
            // The market price is drawn struck through. setFlags replaces every paint flag, so
            // anti-aliasing is switched back on right after it.
            helper.setText(R.id.tv_market_price,"￥"+ Utils.cent2Y(item.getOriginalPrice()));
            ((TextView)helper.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView)helper.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);
            helper.setText(R.id.tv_time,item.getShowTime()+"小编推荐");
            // %d needs an integer share count; another type would make format throw.
            helper.setText(R.id.tv_share_num,String.format("%d人已分享",item.getShareNum()));
            helper.setText(R.id.tv_recommend,item.getRecommendTxt());
            if(!((Activity)mContext).isFinishing()){
                Glide.with(mContext).load(item.getImgUrl()).into((ImageView)helper.getView(R.id.riv_pic));
            }
            // The listener is set again on every bind, so a recycled row always acts on its
            // current item.
            helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A known member with no Taobao special id (0 or less) who taps a Taobao item
                    // gets a BIND_TB event instead of the preview. Everyone else, including a null
                    // member, goes to share preview type 2.
                    if(member != null && member.getTbSpecialId() <=0 && Mall.TAOBAO.getId() == item.getResourceType() ){
                        EventBus.getDefault().post(new BindEvent(BindEvent.EventType.BIND_TB,""));
                        return;
                    }
                    ARouter.getInstance().build("/activity/SharePreviewA")
                            .withInt("type",2)
                            .withLong("id",item.getId())
                            .navigation();
                }
            });
            TextView tv =(TextView)helper.getView(R.id.tv_name);
            // The leading character is a slot for the mall icon span at index 0.
            SpannableString spannableString = new SpannableString("  "+item.getName());
            Drawable drawable = null;
            // Here the mall comes from resourceType. Malls not listed leave drawable null, and the
            // name is shown without an icon.
            switch (EnumUtil.getMallEnumByCode(item.getResourceType())){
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
                tv.setText(item.getName());
            }else{
                drawable.setBounds(0, 0, Utils.dip2px(getActivity(),14), Utils.dip2px(getActivity(), 14));
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                // The 14dp icon replaces only the first space, so the name text stays intact.
                spannableString.setSpan(imageSpan,0,1, 1);
                tv.setLineSpacing(12.0f, 1.0f);  //第一个参数是行间距，第二个参数是行间距的倍数。
                tv.setText(spannableString);
            }
        }
    }
}
