/*
 * Binds the SearchFragment's view fields from an inflated root view and attaches click handlers,
 * then undoes both in unbind. The constructor looks up each required view by id and casts it to
 * its field type, failing with a message that names the field if the view is missing or of another
 * type. Five of the layouts also get a debounced click listener that forwards to
 * target.onViewClicked. Those five views are kept in fields so that unbind can detach their
 * listeners. unbind may run once; a second call throws IllegalStateException.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SearchFragment target;

  /**
   * Keeps the clickable layout so unbind can remove its listener; the other four View fields play
   * the same role for their layouts.
   */
  private View view7f0a02c4;

  private View view7f0a0305;

  private View view7f0a02b1;

  private View view7f0a02b4;

  private View view7f0a02f4;

  /**
   * Must run on the UI thread, and source must contain every id listed below, or the lookup throws
   * before the remaining fields are set.
   */
  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // Reused for each clickable layout: it is found as a plain View and then cast, because the
    // same object is needed both for the field and for the listener.
    View view;
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    view7f0a02c4 = view;
    // ButterKnife's debouncing listener drops a rapid repeat click. The clicked view is passed on
    // so onViewClicked can tell the five layouts apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    view7f0a0305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCommision = Utils.findRequiredViewAsType(source, R.id.tv_commision, "field 'tvCommision'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commision, "field 'llCommision' and method 'onViewClicked'");
    target.llCommision = Utils.castView(view, R.id.ll_commision, "field 'llCommision'", LinearLayout.class);
    view7f0a02b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCommisionRate = Utils.findRequiredViewAsType(source, R.id.tv_commision_rate, "field 'tvCommisionRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commision_rate, "field 'llCommisionRate' and method 'onViewClicked'");
    target.llCommisionRate = Utils.castView(view, R.id.ll_commision_rate, "field 'llCommisionRate'", LinearLayout.class);
    view7f0a02b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPriceArrow = Utils.findRequiredViewAsType(source, R.id.iv_price_arrow, "field 'ivPriceArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view7f0a02f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The views from here on are bound without listeners.
    target.cbUsertype = Utils.findRequiredViewAsType(source, R.id.cb_usertype, "field 'cbUsertype'", CheckBox.class);
    target.llDirect = Utils.findRequiredViewAsType(source, R.id.ll_direct, "field 'llDirect'", LinearLayout.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.cbCoupon = Utils.findRequiredViewAsType(source, R.id.cb_coupon, "field 'cbCoupon'", CheckBox.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before anything else, so a second call finds null
    // and throws instead of clearing twice.
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment stop holding views after its view hierarchy is gone.
    target.tvNodata = null;
    target.llNodata = null;
    target.tvSort = null;
    target.llDefault = null;
    target.tvSales = null;
    target.llSales = null;
    target.tvCommision = null;
    target.llCommision = null;
    target.tvCommisionRate = null;
    target.llCommisionRate = null;
    target.tvPrice = null;
    target.ivPriceArrow = null;
    target.llPrice = null;
    target.cbUsertype = null;
    target.llDirect = null;
    target.llMiddle = null;
    target.cbCoupon = null;
    target.llCoupon = null;
    target.llSort = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.rlRoot = null;

    // The anonymous listeners capture target, so each is removed from its view before the stored
    // reference is dropped.
    view7f0a02c4.setOnClickListener(null);
    view7f0a02c4 = null;
    view7f0a0305.setOnClickListener(null);
    view7f0a0305 = null;
    view7f0a02b1.setOnClickListener(null);
    view7f0a02b1 = null;
    view7f0a02b4.setOnClickListener(null);
    view7f0a02b4 = null;
    view7f0a02f4.setOnClickListener(null);
    view7f0a02f4 = null;
  }
}
