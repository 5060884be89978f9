/*
 * Binds WebUrlActivity's view fields to views looked up by id and wires the ll_left_second click
 * to onViewClicked. Every lookup is required, so a layout missing any of these ids makes binding
 * throw. unbind() nulls each bound field and removes the click listener, and a second call throws
 * because target is already cleared.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;

public class WebUrlActivity_ViewBinding implements Unbinder {
  private WebUrlActivity target;

  /**
   * Kept so unbind() can remove the click listener set on it.
   */
  private View view7f0a02d8;

  public WebUrlActivity_ViewBinding(WebUrlActivity target) {
    // Given only the activity, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  public WebUrlActivity_ViewBinding(final WebUrlActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_second, "field 'llLeftSecond' and method 'onViewClicked'");
    target.llLeftSecond = Utils.castView(view, R.id.ll_left_second, "field 'llLeftSecond'", LinearLayout.class);
    view7f0a02d8 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.webView = null;
    target.pb = null;
    target.tvRightText = null;
    target.llLeftSecond = null;
    target.ivRight = null;

    view7f0a02d8.setOnClickListener(null);
    view7f0a02d8 = null;
  }
}
