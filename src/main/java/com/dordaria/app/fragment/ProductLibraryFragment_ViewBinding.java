/*
 * Connects ProductLibraryFragment's view fields to views in its layout and sends taps on eight of
 * them to the fragment's onViewClicked, which receives the tapped view and can tell them apart by
 * id. The constructor fills the fields and then installs the listeners. unbind reverses both by
 * nulling the fields and removing every listener, and it may run only once. Each of the eight
 * clickable views is also bound as a field, but the listeners are found again through CLICKS.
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

/**
 * The ButterKnife binding of ProductLibraryFragment (missing from the tree): its @BindView fields
 * and the @OnClick views that call onViewClicked.
 */
public class ProductLibraryFragment_ViewBinding implements Unbinder {
  /**
   * Ids whose taps go to onViewClicked. Each index matches the slot in clickViews that holds the
   * view, which unbind walks to detach the listener.
   */
  private static final int[] CLICKS = {R.id.ll_category, R.id.ll_default, R.id.ll_price, R.id.tv_category,
      R.id.tv_default, R.id.rl_share, R.id.ll_list_share, R.id.ll_commision};

  private ProductLibraryFragment target;

  /**
   * Sized from CLICKS so the two arrays stay the same length. Kept after binding because unbind
   * must still reach these views after the fields are null.
   */
  private final View[] clickViews = new View[CLICKS.length];

  public ProductLibraryFragment_ViewBinding(final ProductLibraryFragment target, View source) {
    this.target = target;

    target.llCommision = Utils.findRequiredViewAsType(source, R.id.ll_commision, "field 'llCommision'", LinearLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.itvCategory = Utils.findRequiredViewAsType(source, R.id.itv_category, "field 'itvCategory'", IconFontTextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.itvDefaultArrow = Utils.findRequiredViewAsType(source, R.id.itv_default_arrow, "field 'itvDefaultArrow'", IconFontTextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.itvPriceArrowUp = Utils.findRequiredViewAsType(source, R.id.itv_price_arrow_up, "field 'itvPriceArrowUp'", IconFontTextView.class);
    target.itvPriceArrowDown = Utils.findRequiredViewAsType(source, R.id.itv_price_arrow_down, "field 'itvPriceArrowDown'", IconFontTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvCommision = Utils.findRequiredViewAsType(source, R.id.tv_commision, "field 'tvCommision'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llListShare = Utils.findRequiredViewAsType(source, R.id.ll_list_share, "field 'llListShare'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    // Each listener captures the final constructor parameter target, not the field, so it keeps
    // calling the fragment until unbind removes it.
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
      // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so
      // a fast double tap reaches onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    ProductLibraryFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommision = null;
    target.rlShare = null;
    target.itvCategory = null;
    target.tvCategory = null;
    target.llCategory = null;
    target.itvDefaultArrow = null;
    target.tvDefault = null;
    target.llDefault = null;
    target.itvPriceArrowUp = null;
    target.itvPriceArrowDown = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.llFilter = null;
    target.tvCommision = null;
    target.rvList = null;
    target.llNodata = null;
    target.refreshLayout = null;
    target.llListShare = null;
    target.tvNodata = null;
    // This runs after the fields are nulled but still reaches the views through clickViews.
    // Without it the listeners would keep a reference to the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
