/*
 * Binds a MemberFragment's layout to its fields and click handling. The constructor looks up each
 * required child of the source view by resource id and stores it in the matching fragment field.
 * For fifteen clickable views it also installs a debounced listener that forwards the click to the
 * fragment's single onViewClicked method. Those fifteen views are kept in this object's own fields
 * so unbind can later detach their listeners. Construct once per bound layout and unbind once
 * afterwards, because a second unbind throws.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.gongwen.marqueen.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * Implements Unbinder so the owner can release every bound view reference and click listener
 * through one unbind call.
 */
public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. It is non-null from construction until unbind, and a null
   * value here is how unbind detects a repeat call.
   */
  private MemberFragment target;

  /**
   * Each view7f0a… field holds one clickable view so unbind can remove its listener. Three of
   * them, the ll_income, ll_my_fellow and ll_sub_fellow views, have no matching fragment field, so
   * this object is their only holder here.
   */
  private View view7f0a0525;

  private View view7f0a0551;

  private View view7f0a02a2;

  private View view7f0a05e1;

  private View view7f0a02b3;

  private View view7f0a054b;

  private View view7f0a0541;

  private View view7f0a0576;

  private View view7f0a02ec;

  private View view7f0a02ed;

  private View view7f0a02ee;

  private View view7f0a02ef;

  private View view7f0a02d0;

  private View view7f0a02e5;

  private View view7f0a0311;

  /**
   * target is final because each anonymous listener below captures it. The listeners therefore
   * keep the fragment reachable from the views until unbind removes them.
   */
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view. It is found untyped first so the
    // same reference can be cast into the fragment field and also stored in a view7f0a… field.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type. The quoted string names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", RadiusImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // For views that are both a field and a click target, the lookup and the cast are separate
    // steps. The description string mentions both, so a missing view reports the field and the
    // handler method together.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view7f0a0525 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so quick
    // repeated taps are dropped rather than each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked with the clicked view as
        // argument, so the fragment must tell the sources apart itself, for instance by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvLeftHint = Utils.findRequiredViewAsType(source, R.id.tv_left_hint, "field 'tvLeftHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    view7f0a0551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_member, "field 'llApplyMember' and method 'onViewClicked'");
    target.llApplyMember = Utils.castView(view, R.id.ll_apply_member, "field 'llApplyMember'", LinearLayout.class);
    view7f0a02a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawValue = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_value, "field 'tvWithdrawValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view7f0a05e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itvCommisionQuesition = Utils.findRequiredViewAsType(source, R.id.itv_commision_quesition, "field 'itvCommisionQuesition'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commision_quesition, "field 'llCommisionQuesition' and method 'onViewClicked'");
    target.llCommisionQuesition = Utils.castView(view, R.id.ll_commision_quesition, "field 'llCommisionQuesition'", LinearLayout.class);
    view7f0a02b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_more, "field 'tvIncomeMore' and method 'onViewClicked'");
    target.tvIncomeMore = Utils.castView(view, R.id.tv_income_more, "field 'tvIncomeMore'", TextView.class);
    view7f0a054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTodayIncome through tvBalancePremonth are display-only: they are found and typed but given
    // no listener, so they never reach onViewClicked.
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvIncomeMonth = Utils.findRequiredViewAsType(source, R.id.tv_income_month, "field 'tvIncomeMonth'", TextView.class);
    target.incomePremonth = Utils.findRequiredViewAsType(source, R.id.income_premonth, "field 'incomePremonth'", TextView.class);
    target.tvBalancePremonth = Utils.findRequiredViewAsType(source, R.id.tv_balance_premonth, "field 'tvBalancePremonth'", TextView.class);
    target.itvMarquee = Utils.findRequiredViewAsType(source, R.id.itv_marquee, "field 'itvMarquee'", IconFontTextView.class);
    // marqueeViewTwo is typed to the MarqueeView library class, so the layout must declare that
    // class at this id or the cast fails during construction.
    target.marqueeViewTwo = Utils.findRequiredViewAsType(source, R.id.marqueeViewTwo, "field 'marqueeViewTwo'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.tv_fellow_more, "field 'tvFellowMore' and method 'onViewClicked'");
    target.tvFellowMore = Utils.castView(view, R.id.tv_fellow_more, "field 'tvFellowMore'", TextView.class);
    view7f0a0541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDirectFellowValue = Utils.findRequiredViewAsType(source, R.id.tv_direct_fellow_value, "field 'tvDirectFellowValue'", TextView.class);
    target.tvIndirectFellowValue = Utils.findRequiredViewAsType(source, R.id.tv_indirect_fellow_value, "field 'tvIndirectFellowValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_more, "field 'tvOrderMore' and method 'onViewClicked'");
    target.tvOrderMore = Utils.castView(view, R.id.tv_order_more, "field 'tvOrderMore'", TextView.class);
    view7f0a0576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // scrollView and refreshLayout are bound as ScrollView and SmartRefreshLayout. Swapping either
    // widget in the layout requires changing these types too, or binding throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    view7f0a02ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the three status rows gets its own listener object and field, yet all of them
    // dispatch to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_order_status1, "field 'llOrderStatus1' and method 'onViewClicked'");
    target.llOrderStatus1 = Utils.castView(view, R.id.ll_order_status1, "field 'llOrderStatus1'", LinearLayout.class);
    view7f0a02ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_status2, "field 'llOrderStatus2' and method 'onViewClicked'");
    target.llOrderStatus2 = Utils.castView(view, R.id.ll_order_status2, "field 'llOrderStatus2'", LinearLayout.class);
    view7f0a02ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_status3, "field 'llOrderStatus3' and method 'onViewClicked'");
    target.llOrderStatus3 = Utils.castView(view, R.id.ll_order_status3, "field 'llOrderStatus3'", LinearLayout.class);
    view7f0a02ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views are looked up only for their click. The description mentions just the
    // method, and no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'onViewClicked'");
    view7f0a02d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fellow, "method 'onViewClicked'");
    view7f0a02e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sub_fellow, "method 'onViewClicked'");
    view7f0a0311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment's views in three steps: claim and clear target, null every bound
   * fragment field, then detach the fifteen listeners.
   */
  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method still works on
    // the fragment after this.target is null.
    MemberFragment target = this.target;
    // A second call finds target already null and throws instead of returning quietly. Callers
    // must therefore unbind exactly once per construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 34 fragment fields lets the old view hierarchy be collected even while the
    // fragment object lives on. Fragment code that reads these fields afterwards gets null.
    target.tvTitle = null;
    target.rlTitleBar = null;
    target.myAvatar = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvInviteCode = null;
    target.tvCopy = null;
    target.tvLeftHint = null;
    target.tvInvite = null;
    target.tvApply = null;
    target.llApplyMember = null;
    target.tvWithdrawValue = null;
    target.tvWithdraw = null;
    target.itvCommisionQuesition = null;
    target.llCommisionQuesition = null;
    target.tvIncomeMore = null;
    target.tvTodayIncome = null;
    target.tvIncomeMonth = null;
    target.incomePremonth = null;
    target.tvBalancePremonth = null;
    target.itvMarquee = null;
    target.marqueeViewTwo = null;
    target.tvFellowMore = null;
    target.tvDirectFellowValue = null;
    target.tvIndirectFellowValue = null;
    target.tvOrderMore = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.tvTotalIncome = null;
    target.llOrder = null;
    target.llOrderStatus1 = null;
    target.llOrderStatus2 = null;
    target.llOrderStatus3 = null;

    // Removing each listener drops the anonymous listener, and its captured fragment reference,
    // from the view. Nulling the field then drops this object's hold on the view. These fields are
    // non-null here because the constructor either set all fifteen or threw.
    view7f0a0525.setOnClickListener(null);
    view7f0a0525 = null;
    view7f0a0551.setOnClickListener(null);
    view7f0a0551 = null;
    view7f0a02a2.setOnClickListener(null);
    view7f0a02a2 = null;
    view7f0a05e1.setOnClickListener(null);
    view7f0a05e1 = null;
    view7f0a02b3.setOnClickListener(null);
    view7f0a02b3 = null;
    view7f0a054b.setOnClickListener(null);
    view7f0a054b = null;
    view7f0a0541.setOnClickListener(null);
    view7f0a0541 = null;
    view7f0a0576.setOnClickListener(null);
    view7f0a0576 = null;
    view7f0a02ec.setOnClickListener(null);
    view7f0a02ec = null;
    view7f0a02ed.setOnClickListener(null);
    view7f0a02ed = null;
    view7f0a02ee.setOnClickListener(null);
    view7f0a02ee = null;
    view7f0a02ef.setOnClickListener(null);
    view7f0a02ef = null;
    view7f0a02d0.setOnClickListener(null);
    view7f0a02d0 = null;
    view7f0a02e5.setOnClickListener(null);
    view7f0a02e5 = null;
    // The last three listener views have no fragment field, so only this step releases them from
    // the binding.
    view7f0a0311.setOnClickListener(null);
    view7f0a0311 = null;
  }
}
