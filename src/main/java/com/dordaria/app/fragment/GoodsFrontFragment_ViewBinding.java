/*
 * Connects the front goods fragment's views to its fields from an inflated root, and releases them
 * in unbind. These are the empty-state panel, list, refresh layout, ad background, notice area,
 * custom title bar, and task banner with its three countdown texts. Only the close control gets a
 * click listener, which forwards to target.onViewClicked. Its view is kept in view7f0a01e1 so
 * unbind can detach the listener later. Binding happens once in the constructor, and unbind may
 * run only once after it.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class GoodsFrontFragment_ViewBinding implements Unbinder {
  private GoodsFrontFragment target;

  /**
   * Only the close control is stored, because it is the one view here with a listener to remove.
   */
  private View view7f0a01e1;

  /**
   * Each required lookup throws, naming the field, if source lacks the id or the view is of
   * another type. Every id listed must therefore exist in the fragment's layout with a matching
   * class.
   */
  public GoodsFrontFragment_ViewBinding(final GoodsFrontFragment target, View source) {
    this.target = target;

    View view;
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivAdBg = Utils.findRequiredViewAsType(source, R.id.iv_ad_bg, "field 'ivAdBg'", ImageView.class);
    target.flNotice = Utils.findRequiredViewAsType(source, R.id.fl_notice, "field 'flNotice'", FrameLayout.class);
    target.itvNodata = Utils.findRequiredViewAsType(source, R.id.itv_nodata, "field 'itvNodata'", IconFontTextView.class);
    target.itvLeft = Utils.findRequiredViewAsType(source, R.id.itv_left, "field 'itvLeft'", IconFontTextView.class);
    target.llCustomLeft = Utils.findRequiredViewAsType(source, R.id.ll_custom_left, "field 'llCustomLeft'", LinearLayout.class);
    target.rlCustomTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_custom_title_bar, "field 'rlCustomTitleBar'", RelativeLayout.class);
    target.ivTaskicon = Utils.findRequiredViewAsType(source, R.id.iv_taskicon, "field 'ivTaskicon'", ImageView.class);
    target.rlTaskicon = Utils.findRequiredViewAsType(source, R.id.rl_taskicon, "field 'rlTaskicon'", RelativeLayout.class);
    target.tvTaskLabel = Utils.findRequiredViewAsType(source, R.id.tv_task_label, "field 'tvTaskLabel'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    // flClose is found as a plain View and then cast to RelativeLayout, so the view with that id
    // must be a RelativeLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'flClose' and method 'onViewClicked'");
    target.flClose = Utils.castView(view, R.id.fl_close, "field 'flClose'", RelativeLayout.class);
    view7f0a01e1 = view;
    // The debounced listener captures target and ignores repeat clicks until its reset runs;
    // unbind must remove it to drop the fragment reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three countdown texts are bound as separate fields, each to its own id.
    target.tv_Countdown1 = Utils.findRequiredViewAsType(source, R.id.tv_countdown1, "field 'tv_Countdown1'", TextView.class);
    target.tv_Countdown2 = Utils.findRequiredViewAsType(source, R.id.tv_countdown2, "field 'tv_Countdown2'", TextView.class);
    target.tv_Countdown3 = Utils.findRequiredViewAsType(source, R.id.tv_countdown3, "field 'tv_Countdown3'", TextView.class);
    target.llTaskCountdown = Utils.findRequiredViewAsType(source, R.id.ll_task_countdown, "field 'llTaskCountdown'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsFrontFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.rlRoot = null;
    target.ivAdBg = null;
    target.flNotice = null;
    target.itvNodata = null;
    target.itvLeft = null;
    target.llCustomLeft = null;
    target.rlCustomTitleBar = null;
    target.ivTaskicon = null;
    target.rlTaskicon = null;
    target.tvTaskLabel = null;
    target.tvDeal = null;
    target.rlTask = null;
    target.flClose = null;
    target.tv_Countdown1 = null;
    target.tv_Countdown2 = null;
    target.tv_Countdown3 = null;
    target.llTaskCountdown = null;

    // Detaching the listener releases the anonymous class and its captured fragment; nulling the
    // field leaves this binding holding no views.
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
  }
}
