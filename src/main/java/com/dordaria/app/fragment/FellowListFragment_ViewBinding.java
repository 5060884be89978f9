/*
 * Binds the five @BindView fields of FellowListFragment to their views inside the inflated layout
 * and later clears them. The constructor looks up each id and casts it to its field's type. The
 * lookup throws if a view is missing, so the layout must contain every id. unbind sets the fields
 * back to null, and the target reference is cleared so that a second unbind fails.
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

public class FellowListFragment_ViewBinding implements Unbinder {
  private FellowListFragment target;

  public FellowListFragment_ViewBinding(FellowListFragment target, View source) {
    this.target = target;

    // The string is the field description that ButterKnife puts in its error message when this
    // view is missing or has the wrong type.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FellowListFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so the binding no longer holds on to
    // the fragment.
    this.target = null;

    target.tvNodata = null;
    target.llNodata = null;
    target.rvList = null;
    target.rlRoot = null;
    target.refreshLayout = null;
  }
}
