/*
 * Connects the fragment's five view fields to views in its inflated layout and later disconnects
 * them. The constructor looks up each id in source by type through findRequiredViewAsType, which
 * throws when the view is missing or of the wrong class. unbind nulls those fields and drops the
 * target, so views are not held after onDestroyView.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DouyinListFragment_ViewBinding implements Unbinder {
  private DouyinListFragment target;

  public DouyinListFragment_ViewBinding(DouyinListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DouyinListFragment target = this.target;
    // The null target marks a binding that was already cleared, so a second unbind throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.refreshLayout = null;
    target.rlRoot = null;
  }
}
