/*
 * Connects DailyWorthFragment's annotated fields to views in an inflated layout and routes five
 * clickable views to its onViewClicked. The constructor looks up each id in source, failing with
 * an error that names the field when a view is missing or of the wrong type, and gives each
 * clickable view a debouncing listener that forwards the clicked view. It keeps the clickable
 * views so unbind can remove their listeners, and clears the target so a second unbind throws.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.github.clans.fab.FloatingActionButton;
import com.gongwen.marqueen.MarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DailyWorthFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DailyWorthFragment target;

  /**
   * Clickable views are kept only so unbind can detach their listeners; the share entry has no
   * field on the fragment and is reachable only through this reference.
   */
  private View llHighCommisionView;
  private View llLargeCouponView;
  private View llBrandView;
  private View llSearchView;
  private View llListShareView;

  public DailyWorthFragment_ViewBinding(DailyWorthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException carrying the given description if the id
    // is absent or the view has another type.
    target.itvMarquee = Utils.findRequiredViewAsType(source, R.id.itv_marquee, "field 'itvMarquee'", IconFontTextView.class);
    target.marqueeViewTwo = Utils.findRequiredViewAsType(source, R.id.marqueeViewTwo, "field 'marqueeViewTwo'", MarqueeView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOrderTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_order_total_value, "field 'tvOrderTotalValue'", TextView.class);
    target.tvOrderBuyValue = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_value, "field 'tvOrderBuyValue'", TextView.class);
    target.tvOrderPromotionValue = Utils.findRequiredViewAsType(source, R.id.tv_order_promotion_value, "field 'tvOrderPromotionValue'", TextView.class);
    target.tvOrderMore = Utils.findRequiredViewAsType(source, R.id.tv_order_more, "field 'tvOrderMore'", TextView.class);
    target.icvMore = Utils.findRequiredViewAsType(source, R.id.icv_more, "field 'icvMore'", IconFontTextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.fabShare = Utils.findRequiredViewAsType(source, R.id.fab_share, "field 'fabShare'", FloatingActionButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // Click targets are first found as plain views and then cast for the field, so the same view
    // both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_high_commision, "field 'llHighCommision' and method 'onViewClicked'");
    target.llHighCommision = Utils.castView(view, R.id.ll_high_commision, "field 'llHighCommision'", LinearLayout.class);
    llHighCommisionView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables, so a quick double tap
    // opens one screen; the view passed on keeps its id, which onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_large_coupon, "field 'llLargeCoupon' and method 'onViewClicked'");
    target.llLargeCoupon = Utils.castView(view, R.id.ll_large_coupon, "field 'llLargeCoupon'", LinearLayout.class);
    llLargeCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    llBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a listener is attached here, because the fragment declares no field for the share
    // entry.
    view = Utils.findRequiredView(source, R.id.ll_list_share, "method 'onViewClicked'");
    llListShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DailyWorthFragment target = this.target;
    // Bindings can be cleared once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no view references after unbind.
    target.itvMarquee = null;
    target.marqueeViewTwo = null;
    target.refreshLayout = null;
    target.tvOrderTotalValue = null;
    target.tvOrderBuyValue = null;
    target.tvOrderPromotionValue = null;
    target.tvOrderMore = null;
    target.icvMore = null;
    target.magicIndicator = null;
    target.appbarLayout = null;
    target.viewPager = null;
    target.fabShare = null;
    target.tvTitle = null;
    target.rlTitleBar = null;
    target.llHighCommision = null;
    target.llLargeCoupon = null;
    target.llBrand = null;
    target.llSearch = null;

    // Listeners are removed from the stored views, since each one holds the target fragment.
    llHighCommisionView.setOnClickListener(null);
    llHighCommisionView = null;
    llLargeCouponView.setOnClickListener(null);
    llLargeCouponView = null;
    llBrandView.setOnClickListener(null);
    llBrandView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llListShareView.setOnClickListener(null);
    llListShareView = null;
  }
}
