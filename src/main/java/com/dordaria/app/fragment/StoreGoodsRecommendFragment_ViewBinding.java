/*
 * Binds the views of the fragment's layout to its fields and sends clicks on the left title-bar
 * area and on the title bar itself to the fragment's onViewClicked. The constructor looks up each
 * id under the source view and throws if a required view is missing or has the wrong type. unbind
 * reverses this by nulling every bound field and removing the two click listeners. It is meant to
 * be called once per binding, because a second call throws.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

public class StoreGoodsRecommendFragment_ViewBinding implements Unbinder {
  private StoreGoodsRecommendFragment target;

  /**
   * Keeps its own reference to the clickable view so that unbind can remove the listener after
   * target.llCustomLeft has been nulled.
   */
  private View llCustomLeftClick;

  private View rlCustomTitleBarClick;

  public StoreGoodsRecommendFragment_ViewBinding(StoreGoodsRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.itvNodata = Utils.findRequiredViewAsType(source, R.id.itv_nodata, "field 'itvNodata'", IconFontTextView.class);
    // The description string names both the field and the handler, so a missing id produces an
    // error message that says which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_custom_left, "field 'llCustomLeft' and method 'onViewClicked'");
    target.llCustomLeft = Utils.castView(view, R.id.ll_custom_left, "field 'llCustomLeft'", LinearLayout.class);
    llCustomLeftClick = view;
    // A debouncing listener collapses rapid repeat clicks into one call of the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom_title_bar, "field 'rlCustomTitleBar' and method 'onViewClicked'");
    target.rlCustomTitleBar = Utils.castView(view, R.id.rl_custom_title_bar, "field 'rlCustomTitleBar'", RelativeLayout.class);
    rlCustomTitleBarClick = view;
    // Both views share the same handler, which receives the clicked view so it can tell which view
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itvLeft = Utils.findRequiredViewAsType(source, R.id.itv_left, "field 'itvLeft'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    StoreGoodsRecommendFragment target = this.target;
    // A null target means unbind already ran, so calling it again fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.refreshLayout = null;
    target.rlRoot = null;
    target.itvNodata = null;
    target.llCustomLeft = null;
    target.rlCustomTitleBar = null;
    target.itvLeft = null;

    // The listeners are removed through the views stored in this class, because the fragment's own
    // fields were already cleared above.
    llCustomLeftClick.setOnClickListener(null);
    llCustomLeftClick = null;
    rlCustomTitleBarClick.setOnClickListener(null);
    rlCustomTitleBarClick = null;
  }
}
