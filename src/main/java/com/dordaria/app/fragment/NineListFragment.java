/*
 * Shows one category's items in a two-column grid that refreshes on pull and pages on scroll.
 * Requests go through the goods manager with a category id and a since-id. Results come back later
 * as HotListEvent broadcasts on the main thread, and the handler keeps only those whose id and
 * since-id match this fragment's current request. Refresh resets the since-id to 0 and replaces
 * the adapter data. Load-more takes the since-id from the last accepted page's getMinId() and
 * appends the rows. The nested adapter turns each item into prices, labels, an image sized from
 * the screen width and a title with a leading icon.
 */
package com.dordaria.app.fragment;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.sdk.bean.resource.Nine;
import com.sdk.event.resource.HotListEvent;
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NineListFragment extends BaseFragment {

  @BindView(R.id.rv_list)
  RecyclerView rvList;
  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
   * fields are only usable between those two calls.
   */
  Unbinder unbinder;

  @BindView(R.id.ll_nodata)
  LinearLayout llNodata;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.tv_nodata)
  TextView tvNodata;

  @BindView(R.id.rl_root)
  RelativeLayout rlRoot;

  /**
   * Copied from the arguments in onCreate, so a recreated fragment gets the same category back; it
   * also filters incoming events and is sent to the detail screen on item click.
   */
  private long categoryId;
  /**
   * Zero means a first-page request; a nonzero value means a load-more request starting after the
   * previous page. It is also compared against each event to reject responses to an older request.
   */
  private long sinceId = 0;

  /**
   * Last accepted response page; load-more reads its getMinId() and does nothing while this is
   * still null.
   */
  private Nine currentList;

  private BaseQuickAdapter mAdapter;

  public static NineListFragment newInstance() {
    return new NineListFragment();
  }

  /**
   * Stores the id both in the field and in the arguments bundle; the bundle copy is what survives
   * recreation, so this must be called before the fragment's state is saved.
   */
  public void setCategory(long category) {
    this.categoryId = category;
    Bundle args = new Bundle();
    args.putLong("categoryId", category);
    setArguments(args);
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      categoryId = getArguments().getLong("categoryId");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view =
        inflater.inflate(com.dordaria.app.R.layout.fragment_recyclerview, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  /**
   * initData runs here, after ButterKnife has bound the views it configures and before the first
   * onResume that triggers a request.
   */
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initData();
  }


  /**
   * The first resume always requests page one; later resumes request again only when the adapter
   * is missing or empty, so returning to a filled list keeps its rows and scroll position.
   */
  boolean isFirstLoad = true;
  @Override public void onResume() {
    super.onResume();
    if(isFirstLoad){
      isFirstLoad = !isFirstLoad;
      refresh();
    } else {
      if(mAdapter == null || CollectionUtil.isEmpty(mAdapter.getData())){
        refresh();
      }
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * Sets up the adapter, its click routing, the grid and both gesture listeners; it only wires
   * callbacks, and no data is requested until refresh() or loadMore() runs.
   */
  public void initData() {
    mAdapter = new ResourceAdapter(R.layout.item_resource_grid);
    mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to the adapter's bean type; the adapter is only ever given lists of
        // this type by setData.
        Nine.SearchProductListBean resource =
            (Nine.SearchProductListBean) adapter.getItem(position);
        ARouter.getInstance()
            .build("/activity/ProductDetail3DA")
            .withLong("tab", categoryId)
            .withInt("mallId", resource.getMallId())
            .withString("shopId", resource.getShopId())
            .withString("id",resource.getItemId())
            .navigation();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
      }
    });
    rvList.setAdapter(mAdapter);
    refreshLayout.setEnableAutoLoadMore(true);
    // Two items per row, which matches the half-width image sizing in convert.
    rvList.setLayoutManager(new GridLayoutManager(getActivity(),2 ));
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
      }
    });
  }

  /**
   * Resetting the since-id before the call matters: the event handler accepts only a response
   * whose since-id equals this value, so any pending load-more reply is ignored from here on.
   */
  private void refresh(){
    sinceId = 0;
    getService().getGoodsManager().nineList(categoryId,sinceId);
  }

  private void loadMore(){
    if(currentList != null){
      // The next page starts from the smallest id of the last accepted page, for example a page
      // whose getMinId() is 500 makes the next request ask with since-id 500.
      sinceId = currentList.getMinId();
      getService().getGoodsManager().nineList(categoryId,sinceId);
    }
  }

  class ResourceAdapter extends BaseQuickAdapter<Nine.SearchProductListBean, BaseViewHolder> {

    public ResourceAdapter(int layoutItemId) {
      super(layoutItemId, null);
    }

    @SuppressLint("WrongConstant") @Override
    protected void convert(BaseViewHolder helper, Nine.SearchProductListBean item) {

      helper.getView(R.id.tv_view_icon).setVisibility(View.GONE);
      TextView textView = helper.getView(R.id.tv_name);

      // Amounts are passed through Utils.cent2Y before formatting; the commission label appears
      // only for a value above zero.
      if(item.getCommission() > 0){
        helper.setText(R.id.tv_labela,String.format("返￥%s",
            Utils.cent2Y(item.getCommission())));
        helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
      } else {
        helper.getView(R.id.ll_labela).setVisibility(View.GONE);
      }

      if(item.getCouponAmount() > 0){
        helper.setText(R.id.tv_labelc,String.format("￥%s",
            Utils.cent2Y(item.getCouponAmount())));
        helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
      } else {
        helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
      }

      helper.setText(R.id.tv_price, String.format("￥%s",
          Utils.cent2Y(item.getRealPrice())));
      helper.setText(R.id.tv_market_price, "￥" + Utils.cent2Y(item.getOriPrice()));
      ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
      ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);//抗锯齿
      helper.setText(R.id.tv_merchant, item.getSellerNick());
      helper.setText(R.id.tv_view,
          String.format("销量 %s",
              Utils.roundOne(item.getVolumn())));

      // The adapter context is cast to an Activity, so this adapter must be created with an
      // Activity context; no image load starts while that activity is finishing.
      if(!((Activity) mContext).isFinishing()){
        Glide.with(mContext).load(item.getImg())
            .into((ImageView) helper.getView(R.id.riv_pic));
      }
      // Each image is half of the screen width left after subtracting Utils.dip2px(80). For
      // example, with a display width of 1080 and dip2px returning 240, width is 840 and each
      // image is 420 by 420.
      int width = Utils.getDisplayWidth(getActivity()) - Utils.dip2px(mContext, 40 + 40);


      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(width / 2, width / 2); // 控制图片的宽高
      helper.getView(R.id.riv_pic).setLayoutParams(params);

      // The two leading spaces give the title room for an icon: the span below replaces the first
      // space and the second keeps the icon apart from the text.
      SpannableString spStr = new SpannableString("  "+item.getTitle());

      Drawable drawable = getResources().getDrawable(R.drawable.ic_tm);
      // A mall type of 0 switches to the other icon; any other value keeps the default drawable
      // loaded just above.
      if(item.getMallType() == 0) {
        drawable = getResources().getDrawable(R.drawable.ic_taobao);
      }

      drawable.setBounds(0, 0, Utils.dip2px(getActivity(), 14), Utils.dip2px(getActivity(), 14));//两个0是距左、上边的距离，14分别是宽高
      CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
      // The span covers only index 0 to 1, so it replaces exactly the first of the added spaces
      // with the centered icon.
      spStr.setSpan(span,0,1,1);
      textView.setLineSpacing(12,1.0f);//设置行间距
      textView.setLetterSpacing(0.04f);//设置字间距
      textView.setText(spStr);

    }
  }



  /**
   * Every fragment that is subscribed receives every HotListEvent, so each branch checks the
   * category id before touching this fragment's list or showing a toast.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onDataSynEvent(HotListEvent event) {
    disProgressDialog();
    // The progress dialog is dismissed even for an inactive fragment; only the list updates are
    // skipped.
    if (!isActive) {
      return;
    }
    // Both spinners stop on every event for this category, whichever gesture started the request.
    if(categoryId == event.getId()){
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    }
    switch (event.getEvent()) {
      case FETCH_NINE_SUCCESS:
        if(categoryId == event.getId()){
          // A response whose since-id differs from the current one answers an older request, for
          // example a load-more reply arriving after a refresh reset the value to 0, and it is
          // dropped without changing currentList.
          if(sinceId == event.getSinceId()){
            currentList = event.getNineList();
            // Page one decides between the list and the no-data view: a null response or an empty
            // product list shows the no-data text and hides the refresh layout.
            if(event.getSinceId() == 0){
              if(event.getNineList()!= null && !CollectionUtil.isEmpty(event.getNineList().getSearchProductList())) {
                refreshLayout.setVisibility(View.VISIBLE);
                llNodata.setVisibility(View.GONE);
              } else {
                llNodata.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                tvNodata.setText(getResources().getText(R.string.nodata));
              }
              setData(true, event.getNineList() == null ? null : event.getNineList().getSearchProductList());
            } else {
              setData(false, event.getNineList() == null ? null : event.getNineList().getSearchProductList());
            }
          }
        }

        break;
      case FETCH_NINE_FAILED:
        if(categoryId == event.getId()){
          showToast(event.getMsg());
        }

        break;

    }
  }

  /**
   * A refresh replaces all rows with the new list, even a null or empty one, while a load-more
   * appends only when the page holds at least one item, so an empty later page leaves the list
   * unchanged.
   */
  private void setData(final boolean isRefresh, List data) {
    final int size = data == null ? 0 : data.size();
    if (isRefresh) {
      mAdapter.setNewData(data);
    } else {
      if (size > 0) {
        mAdapter.addData(data);
      }
    }
  }

  /**
   * Sets a light status bar text color on the main color while this fragment is shown.
   */
  @Override public void initImmersionBar() {
    ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.main_color).init();
  }
}
