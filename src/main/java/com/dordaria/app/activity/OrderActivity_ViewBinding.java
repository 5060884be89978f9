/*
 * Connects OrderActivity's @BindView fields to views in its layout and releases them again. The
 * constructor looks up each view id in the given root, by default the window's decor view, and
 * stores the result in the matching field; unbind sets the same fields back to null. Construction
 * has to follow setContentView so that the ids exist, and unbind may run only once per binding.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.coder.jerry.underlineradiobtnlib.UnderLineRadioBtn;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private OrderActivity target;

  /**
   * Uses the decor view as the root, so every id is searched across the whole window content.
   */
  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field when the id is absent or the view is not of
   * the expected class. A layout change that drops or retypes a view therefore shows up at bind
   * time rather than later as a null field.
   */
  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbTeam = Utils.findRequiredViewAsType(source, R.id.rb_team, "field 'rbTeam'", RadioButton.class);
    target.rbBuy = Utils.findRequiredViewAsType(source, R.id.rb_buy, "field 'rbBuy'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", UnderLineRadioBtn.class);
    target.rbStatus1 = Utils.findRequiredViewAsType(source, R.id.rb_status1, "field 'rbStatus1'", UnderLineRadioBtn.class);
    target.rbStatus2 = Utils.findRequiredViewAsType(source, R.id.rb_status2, "field 'rbStatus2'", UnderLineRadioBtn.class);
    target.rbStatus3 = Utils.findRequiredViewAsType(source, R.id.rb_status3, "field 'rbStatus3'", UnderLineRadioBtn.class);
    target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOrderBuy = Utils.findRequiredViewAsType(source, R.id.tv_order_buy, "field 'tvOrderBuy'", TextView.class);
    target.tvOrderTeam = Utils.findRequiredViewAsType(source, R.id.tv_order_team, "field 'tvOrderTeam'", TextView.class);
    target.rbDefault = Utils.findRequiredViewAsType(source, R.id.rb_default, "field 'rbDefault'", RadioButton.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
  }

  /**
   * Clears the target before the fields, so a repeat call throws IllegalStateException. Afterwards
   * the activity holds none of the bound views, while other fields such as mAdapter are left
   * alone.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the fields can still be cleared after this.target is set
    // to null.
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.rbTeam = null;
    target.rbBuy = null;
    target.rgType = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvNotice = null;
    target.llNotice = null;
    target.rbAll = null;
    target.rbStatus1 = null;
    target.rbStatus2 = null;
    target.rbStatus3 = null;
    target.mainRadiogroup = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvOrderBuy = null;
    target.tvOrderTeam = null;
    target.rbDefault = null;
    target.appbarLayout = null;
  }
}
