/*
 * Binds InvitePosterActivity2's title bar and banner to its fields. Clicks on the copy and share
 * rows, which are found only by id and not stored on the activity, go through debounced listeners
 * to its onViewClicked. unbind reverses both and may run once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.stx.xhb.androidx.XBanner;
import com.ui.widget.IconFontTextView;

/**
 * The ButterKnife binding of InvitePosterActivity2 (missing from the tree): its @BindView
 * fields and @OnClick methods.
 */
public class InvitePosterActivity2_ViewBinding implements Unbinder {
  private InvitePosterActivity2 target;

  /**
   * The copy and share rows are held here only so unbind can take their listeners off.
   */
  private View llCopyView;

  private View llShareView;

  public InvitePosterActivity2_ViewBinding(InvitePosterActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitePosterActivity2_ViewBinding(final InvitePosterActivity2 target, View source) {
    this.target = target;

    // view is reused for the two click-only lookups.
    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    // The description names the method, since this view feeds onViewClicked rather than a field;
    // the lookup throws if ll_copy is absent.
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onViewClicked'");
    llCopyView = view;
    // Debouncing drops clicks that come in quick succession; the clicked view is passed on so
    // onViewClicked can tell copy from share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvitePosterActivity2 target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvLeftText = null;
    target.banner = null;

    // Listeners are removed before the references go, so the views stop pointing at the activity.
    llCopyView.setOnClickListener(null);
    llCopyView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
