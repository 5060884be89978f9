/*
 * Binds WalletDetailActivity's title bar and withdrawal-detail fields to the views of its layout,
 * and nulls them again in unbind. No listeners are set, so the binding only assigns and clears
 * fields. It must be built after the layout is in place, and unbind may run once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

/**
 * The ButterKnife binding of WalletDetailActivity (missing from the tree): its @BindView fields.
 */
public class WalletDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind is detected.
   */
  private WalletDetailActivity target;

  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // Fields from ivStatus onward fill the detail part of the screen, and each id must exist in
    // the layout with the class given.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    target.tvWithdrawName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_name, "field 'tvWithdrawName'", TextView.class);
    target.tvWithdrawPlatform = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_platform, "field 'tvWithdrawPlatform'", TextView.class);
    target.tvWithdrawValue = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_value, "field 'tvWithdrawValue'", TextView.class);
    target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tvStatusText'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletDetailActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on. Any later
    // use of a field then fails at once with a NullPointerException.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvAlipayAccount = null;
    target.tvWithdrawName = null;
    target.tvWithdrawPlatform = null;
    target.tvWithdrawValue = null;
    target.tvStatusText = null;
  }
}
