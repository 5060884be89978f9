/*
 * Looks up five views in the given root view and stores each in a field of the fragment, then
 * nulls the same five fields in unbind. The constructor runs once the fragment's view exists.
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

/**
 * The ButterKnife binding of MaterialListFragment (missing from the tree): its five @BindView
 * fields.
 */
public class MaterialListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null here means the binding is already spent.
   */
  private MaterialListFragment target;

  public MaterialListFragment_ViewBinding(MaterialListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not under source or the view is not of the
    // given class, so a layout without it fails at bind time instead of leaving a null field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MaterialListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.llNodata = null;
    target.tvNodata = null;
    target.rlRoot = null;
  }
}
