/*
 * Connects DouyinVideoActivity's annotated fields to views found under a root view, and routes
 * clicks on ll_right to onViewClicked. The one-argument constructor uses the window's decor view
 * as that root. unbind reverses the work by nulling the fields and removing the click listener,
 * and it can run only once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.dordaria.app.video.VideoPlayRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DouyinVideoActivity_ViewBinding implements Unbinder {
  private DouyinVideoActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View llRightView;

  @UiThread
  public DouyinVideoActivity_ViewBinding(DouyinVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DouyinVideoActivity_ViewBinding(final DouyinVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", VideoPlayRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouyinVideoActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.refreshLayout = null;
    target.llLeft = null;
    target.llRight = null;
    target.rlTitleBar = null;

    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
