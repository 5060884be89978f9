/*
 * Shows search results for Mall.MXD in a refreshable, pageable list. A GO_SEARCH SearchEvent from
 * the event bus stores the query and requests the first page for that mall. FETCH_DATA_SUCCESS
 * events then either replace the list, when the event's last is 0, or append a page; an empty
 * first page shows the no-data message instead of the list. Paging is keyed by the id of the last
 * loaded item: refresh sends 0 and loadMore sends the id at the end of the adapter's data.
 * initData, run from onViewCreated after ButterKnife has bound the views, wires the adapter and
 * the refresh and load-more listeners.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.dordaria.app.widget.RecyclerViewNoBugLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Goods;
import com.sdk.event.resource.SearchEvent;
import com.sdk.type.Mall;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMxdFragment extends BaseFragment {

  /**
   * Bound in onCreateView and cleared by the unbinder in onDestroyView, so it is null after the
   * view is destroyed.
   */
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  Unbinder unbinder;

  private BaseQuickAdapter mAdapter;
  @BindView(R.id.tv_nodata)
  TextView tvNodata;
  @BindView(R.id.ll_nodata)
  LinearLayout llNodata;
  /**
   * Paging cursor passed to search; 0 asks for the first page. Example: if the list ends with an
   * item whose id is 812, loadMore sends 812.
   */
  private long last = 0;
  /**
   * Current query; empty until a GO_SEARCH event sets it, and sent unchanged by both refresh and
   * loadMore.
   */
  private String text = "";
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rl_root)
  RelativeLayout rlRoot;

  /**
   * The type argument is not stored; the fragment gets an empty arguments bundle.
   */
  public static SearchMxdFragment newInstance(int type) {
    SearchMxdFragment fragment = new SearchMxdFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
    // Binding happens before the view is returned, so the fields are set by the time onViewCreated
    // calls initData.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initData();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the bound fields are null; onDataSynEvent checks refreshLayout for null before
    // using it.
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  //初始化数据
  public void initData() {
    // The adapter starts empty; rows appear only after setData is called from a success event.
    mAdapter = new CustomerAdapter();
    mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
    rvList.setLayoutManager(layoutManager);
    // Tapping a row opens the product detail route with the row's Goods id passed as "id".
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Goods goods = (Goods) adapter.getItem(position);
        goods.getId();
        //跳转商品详情页
        ARouter.getInstance()
            .build("/activity/ProductDetailA")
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
    // With auto load more on, scrolling to the end of the list triggers the load-more listener
    // without a pull.
    refreshLayout.setEnableAutoLoadMore(true);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
      }
    });
  }

  private void refresh() {
    // Resetting the cursor to 0 makes the answering event count as a first page, so the list is
    // replaced rather than appended to.
    last = 0;
    getService().getGoodsManager().search(text, last);
  }

  private void loadMore() {
    List<Goods> goods = mAdapter.getData();
    // With an empty adapter the cursor keeps its previous value, which is 0 after a refresh.
    if (!CollectionUtil.isEmpty(goods)) {
      last = goods.get(goods.size() - 1).getId();
    }
    getService().getGoodsManager().search(text, last);
  }

  /**
   * Delivered on the main thread. The progress dialog is dismissed before the isActive check, so
   * it closes even when the fragment is not active.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(SearchEvent event) {
    disProgressDialog();
    if (!isActive) return;
    if (refreshLayout != null) {
      // Both spinners are stopped because the event does not say whether a refresh or a load-more
      // caused it.
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    }

    switch (event.getEvent()) {
      case FETCH_DATA_SUCCESS:
        // A cursor of 0 means a first page: an empty result hides the list and shows the no-data
        // text, otherwise the list is shown and its data replaced. Any other cursor appends the
        // page.
        if (event.getLast() == 0) {
          if (event.getGoods() == null || CollectionUtil.isEmpty(event.getGoods())) {
            llNodata.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            tvNodata.setText("没有找到你想要的商品");
          } else {
            llNodata.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            setData(true, event.getGoods());
          }
        } else {
          setData(false, event.getGoods());
        }
        break;
      case FETCH_DATA_FAILED:
        showToast(event.getMsg());
        break;

      case GO_SEARCH:
        // The query is stored whatever the event's id, but a fetch starts only when the id matches
        // Mall.MXD.
        text = event.getText();
        if (event.getId() == Mall.MXD.getId()) {
          refresh();
        }
        break;
      default:
        break;
    }
  }

  private void setData(boolean isRefresh, List<Goods> goods) {
    // count only guards appending; a refresh replaces the data with whatever list arrived, null
    // included.
    int count = goods == null ? 0 : goods.size();
    if (isRefresh) {
      mAdapter.setNewData(goods);
    } else {
      if (count > 0) {
        mAdapter.addData(goods);
      }
    }
  }

  /**
   * Inner (non-static) class, so convert can use the fragment's getResources and getActivity.
   */
  class CustomerAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    public CustomerAdapter() {
      super(R.layout.item_mxd_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods goods) {
      if (goods != null) {
        // Both labels are hidden first so a recycled row does not keep labels from its previous
        // item; ll_labela is shown again below when there is a commission.
        helper.getView(R.id.ll_labela).setVisibility(View.GONE);
        helper.getView(R.id.ll_labelb).setVisibility(View.GONE);

        //商品是否过期判定
        if (goods.getExpired() == 1) {
          ((TextView) helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.text_gray));
          // An expired item (getExpired() == 1) gets gray text with 已过期 and " | " before its price
          // text; otherwise the main color and the price text alone.
          helper.setText(R.id.tv_price, "已过期" + " | " + goods.getProd_price_txt());
        } else {
          ((TextView) helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.main_color));
          helper.setText(R.id.tv_price, goods.getProd_price_txt());
        }


        // The seller nick is preferred; the merchant name is used when the nick is null or empty.
        if (TextUtils.isEmpty(goods.getSellerNick())) {
          //商家名称
          helper.setText(R.id.tv_merchant, goods.getMerchant_name());
        } else {
          //商家名称
          helper.setText(R.id.tv_merchant, goods.getSellerNick());
        }
        //商品更新时间
        helper.setText(R.id.tv_time, goods.getUpdate_time_dis());
        //浏览
        helper.setText(R.id.tv_view, String.valueOf(goods.getPv()));

        // Glide refuses to start a load for a destroyed activity, so loading is skipped once the
        // activity is finishing.
        if (!((Activity) mContext).isFinishing()) {
          Glide.with(mContext)
              .load(goods.getProd_pic())
              .into((ImageView) helper.getView(R.id.riv_pic));
        }

        // The coupon label appears only for a positive amount, formatted with Utils.cent2Y after a
        // ¥ sign.
        if (goods.getCoupon_amount() > 0) {
          helper.setText(R.id.tv_labelc_prefix, "券");
          helper.setText(R.id.tv_labelc, String.format("¥%s", Utils.cent2Y(goods.getCoupon_amount())));
          helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
        } else {
          helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
        }

        // The ll_labela label shows a positive own commission, formatted the same way and prefixed
        // with 返.
        if (goods.getOwn_commission() > 0) {
          helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
          helper.setText(R.id.tv_labela, String.format("返¥%s", Utils.cent2Y(goods.getOwn_commission())));
        } else {
          helper.getView(R.id.ll_labela).setVisibility(View.GONE);
        }

        TextView nameView = helper.getView(R.id.tv_name);
        Drawable drawable = null;
        //是否加载自营标签
        SpannableString spannableString = new SpannableString("  " + goods.getProd_name());
        // ll_self is hidden by default; only JD and SUNING items with userType 1 show it.
        helper.getView(R.id.ll_self).setVisibility(View.GONE);
        switch (EnumUtil.getMallEnumByCode(goods.getShop_id())) {
          case TAOBAO:
            // For TAOBAO, userType 1 selects the ic_tm icon and any other value selects ic_taobao.
            if (goods.getUserType() == 1) {
              drawable = getResources().getDrawable(R.drawable.ic_tm);
            } else {
              drawable = getResources().getDrawable(R.drawable.ic_taobao);
            }
            break;
          case PDD:
            drawable = getResources().getDrawable(R.drawable.ic_pdd);
            break;
          case JD:
            drawable = getResources().getDrawable(R.drawable.ic_jd);
            if (goods.getUserType() == 1) {
              helper.getView(R.id.ll_self).setVisibility(View.VISIBLE);
            } else {
              helper.getView(R.id.ll_self).setVisibility(View.GONE);
            }
            break;
          case SUNING:
            drawable = getResources().getDrawable(R.drawable.ic_suning);
            if (goods.getUserType() == 1) {
              helper.getView(R.id.ll_self).setVisibility(View.VISIBLE);
            } else {
              helper.getView(R.id.ll_self).setVisibility(View.GONE);
            }
            break;
          case VIP:
            drawable = getResources().getDrawable(R.drawable.ic_vipmall);
            break;
          default:
            break;
        }

        // An unrecognised shop gets no icon, so the plain name is shown without the leading
        // spaces.
        if (drawable == null) {
          nameView.setText(goods.getProd_name());
        } else {
          // The icon is sized to 14dp square so it fits the text line.
          drawable.setBounds(0, 0, Utils.dip2px(getActivity(), 14), Utils.dip2px(getActivity(), 14));
          //让它居中对齐
          CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
          spannableString.setSpan(imageSpan, 0, 1, 1);
          // Adds 12 px of extra line spacing to leave room for the icon.
          nameView.setLineSpacing(12, 1);
          nameView.setText(spannableString);
        }

        // A new listener is attached on each bind, so it captures the item currently shown in this
        // recycled row.
        helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            //跳转商品详情页
            ARouter.getInstance()
                .build("/activity/ProductDetailA")
                .withLong("id", goods.getId())
                .navigation();
          }
        });
      }
    }
  }
}
