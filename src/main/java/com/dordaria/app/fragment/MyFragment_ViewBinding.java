/*
 * Binds the views of a fragment layout into the fields of a MyFragment and wires its clickable
 * views to one click handler. The constructor looks up each view by id in the given source view,
 * casts it to the field's declared type and stores it on the target. For clickable views it also
 * keeps a private reference and attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind() reverses this by nulling the target's fields, detaching every
 * listener and dropping the target, and it must be called at most once.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.stx.xhb.androidx.XBanner;
import com.ui.widget.IconFontTextView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * Holds the fragment and each clickable view from construction until unbind(), so the listeners
 * can be detached later even after the fragment's own fields are gone.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null here marks the binding as already cleared.
   */
  private MyFragment target;

  /**
   * These references are separate from the target's fields because unbind() nulls those fields
   * first and still needs the views to remove their listeners; llCourseView has no matching field
   * on the target.
   */
  private View tvTbAuthView;
  private View myAvatarView;
  private View rlMyNameView;
  private View itvSettingView;
  private View tvContactServiceView;
  private View itvCloseView;
  private View llGoView;
  private View llOrderView;
  private View llTrackView;
  private View llInviteView;
  private View rlUserInfoView;
  private View rlOrderQueryView;
  private View rlHelpView;
  private View rlAboutView;
  private View rlSettingView;
  private View llCourseView;

  /**
   * Every lookup here is required: if the source has no view with an id, or the view is not of the
   * requested class, the lookup throws, so the layout must contain every id below with a
   * compatible type.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType is the one-step form used for views that only need a field; clickable
    // views use findRequiredView plus castView so the uncast View can also be kept for unbind().
    target.ivTbicon = Utils.findRequiredViewAsType(source, R.id.iv_tbicon, "field 'ivTbicon'", ImageView.class);
    // Reused for each clickable view in turn; after each block it is copied into that view's own
    // field before being overwritten.
    View view;
    // The description string only feeds the error message thrown when the view is missing or of
    // the wrong type, naming both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_tb_auth, "field 'tvTbAuth' and method 'onViewClicked'");
    target.tvTbAuth = Utils.castView(view, R.id.tv_tb_auth, "field 'tvTbAuth'", TextView.class);
    tvTbAuthView = view;
    // The debouncing listener drops a click that arrives before its posted re-enable step has run,
    // and that gate is shared by all such listeners, so two quick taps on different bound views
    // yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen click listeners call this same method and pass the tapped view, so the
        // fragment has to tell the sources apart from that view.
        target.onViewClicked(p0);
      }
    });
    target.rlTbauth = Utils.findRequiredViewAsType(source, R.id.rl_tbauth, "field 'rlTbauth'", RelativeLayout.class);
    // Same three steps as above: find the view, cast it into the target's field, keep the uncast
    // view for unbind(), then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.my_avatar, "field 'myAvatar' and method 'onViewClicked'");
    target.myAvatar = Utils.castView(view, R.id.my_avatar, "field 'myAvatar'", RadiusImageView.class);
    myAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llEditLevel = Utils.findRequiredViewAsType(source, R.id.ll_edit_level, "field 'llEditLevel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_my_name, "field 'rlMyName' and method 'onViewClicked'");
    target.rlMyName = Utils.castView(view, R.id.rl_my_name, "field 'rlMyName'", LinearLayout.class);
    rlMyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_setting, "field 'itvSetting' and method 'onViewClicked'");
    target.itvSetting = Utils.castView(view, R.id.itv_setting, "field 'itvSetting'", IconFontTextView.class);
    itvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'tvContactService' and method 'onViewClicked'");
    target.tvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    tvContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_close, "field 'itvClose' and method 'onViewClicked'");
    target.itvClose = Utils.castView(view, R.id.itv_close, "field 'itvClose'", IconFontTextView.class);
    itvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go, "field 'llGo' and method 'onViewClicked'");
    target.llGo = Utils.castView(view, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    llGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener, such as this one, are only stored on the target and need
    // nothing besides nulling in unbind().
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
    target.tvOrderTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_order_total_value, "field 'tvOrderTotalValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderBuyValue = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_value, "field 'tvOrderBuyValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_track, "field 'llTrack' and method 'onViewClicked'");
    target.llTrack = Utils.castView(view, R.id.ll_track, "field 'llTrack'", LinearLayout.class);
    llTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderPromotionValue = Utils.findRequiredViewAsType(source, R.id.tv_order_promotion_value, "field 'tvOrderPromotionValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itvOrderFind = Utils.findRequiredViewAsType(source, R.id.itv_order_find, "field 'itvOrderFind'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_query, "field 'rlOrderQuery' and method 'onViewClicked'");
    target.rlOrderQuery = Utils.castView(view, R.id.rl_order_query, "field 'rlOrderQuery'", RelativeLayout.class);
    rlOrderQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // This view is bound for its click only: no field on the target receives it, so the
    // description names just the method and it is reached later solely through llCourseView.
    view = Utils.findRequiredView(source, R.id.ll_course, "method 'onViewClicked'");
    llCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so the fields and listeners below are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so even if a later step throws, the next
    // call still fails on the check above.
    this.target = null;

    // Nulling every view field stops the fragment from holding views after its view hierarchy is
    // gone; the nulled set must match the fields assigned in the constructor.
    target.ivTbicon = null;
    target.tvTbAuth = null;
    target.rlTbauth = null;
    target.myAvatar = null;
    target.tvName = null;
    target.llUserName = null;
    target.tvLevel = null;
    target.llEditLevel = null;
    target.rlMyName = null;
    target.itvSetting = null;
    target.tvContactService = null;
    target.itvClose = null;
    target.llGo = null;
    target.llNotification = null;
    target.tvOrderTotalValue = null;
    target.llOrder = null;
    target.tvOrderBuyValue = null;
    target.llTrack = null;
    target.tvOrderPromotionValue = null;
    target.llInvite = null;
    target.banner = null;
    target.tvInfo = null;
    target.rlUserInfo = null;
    target.itvOrderFind = null;
    target.rlOrderQuery = null;
    target.tvHelp = null;
    target.rlHelp = null;
    target.tvAbout = null;
    target.rlAbout = null;
    target.tvSetting = null;
    target.rlSetting = null;
    target.svContent = null;

    // The anonymous listeners capture the target, so each one is removed from its view before the
    // reference is dropped; only nulling the field would leave a view that is still alive pointing
    // back at the fragment.
    tvTbAuthView.setOnClickListener(null);
    tvTbAuthView = null;
    myAvatarView.setOnClickListener(null);
    myAvatarView = null;
    rlMyNameView.setOnClickListener(null);
    rlMyNameView = null;
    itvSettingView.setOnClickListener(null);
    itvSettingView = null;
    tvContactServiceView.setOnClickListener(null);
    tvContactServiceView = null;
    itvCloseView.setOnClickListener(null);
    itvCloseView = null;
    llGoView.setOnClickListener(null);
    llGoView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llTrackView.setOnClickListener(null);
    llTrackView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    rlOrderQueryView.setOnClickListener(null);
    rlOrderQueryView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    // The view that had no target field is detached last, through the only reference that exists
    // for it.
    llCourseView.setOnClickListener(null);
    llCourseView = null;
  }
}
