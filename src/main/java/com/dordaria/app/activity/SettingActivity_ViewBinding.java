/*
 * Wires a SettingActivity to its layout. The constructor looks up each required view by resource
 * id, stores it in the activity's field, and attaches click listeners that forward taps to the
 * activity; unbind reverses all of this. The ten clickable rows share two handlers: five go to
 * onViewClicked and five to onClick, so the activity must tell rows apart by the view it receives.
 * Each clickable view is also kept in a private field here so that unbind can detach its listener.
 * Unbind works once, after construction, and throws on a second call because target is then null.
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
import com.ui.widget.IconFontTextView;

/**
 * Holds only what is needed to undo the binding: the target activity and the ten views that were
 * given listeners.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null as the
   * already-unbound flag.
   */
  private SettingActivity target;

  /**
   * These references are kept apart from the activity's fields because unbind nulls those fields
   * first and still needs these views to remove their listeners.
   */
  private View rlTbClickView;
  private View rlClearDataClickView;
  private View rlLogoutClickView;
  private View rlSeverClickView;
  private View rlUploadClickView;
  private View rlServiceClickView;
  private View rlPrivacyClickView;
  private View rl3privacyClickView;
  private View rlUserCollectClickView;
  private View rlDeleteServiceClickView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole window. The
   * activity's content view must already be set, or the required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root for the lookups, and target is final because every listener below
   * captures it. A missing id, or a view whose type differs from the one requested, throws partway
   * through and leaves the activity only partly bound.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the exception message when the id is absent from
    // source; it plays no part in a successful lookup.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.itvTb = Utils.findRequiredViewAsType(source, R.id.itv_tb, "field 'itvTb'", IconFontTextView.class);
    target.ivArrowTb = Utils.findRequiredViewAsType(source, R.id.iv_arrow_tb, "field 'ivArrowTb'", IconFontTextView.class);
    target.tvTbStatus = Utils.findRequiredViewAsType(source, R.id.tv_tb_status, "field 'tvTbStatus'", TextView.class);
    // For a view that needs both a field and a listener, the raw View is fetched once and then
    // cast. The same instance therefore gets the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.rl_tb, "field 'rlTb' and method 'onViewClicked'");
    target.rlTb = Utils.castView(view, R.id.rl_tb, "field 'rlTb'", RelativeLayout.class);
    rlTbClickView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled
    // on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so onViewClicked must branch on its id to know which of
        // its five rows was tapped.
        target.onViewClicked(p0);
      }
    });
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", IconFontTextView.class);
    target.tvClearLabel = Utils.findRequiredViewAsType(source, R.id.tv_clear_label, "field 'tvClearLabel'", TextView.class);
    target.ivArrowClearData = Utils.findRequiredViewAsType(source, R.id.iv_arrow_clear_data, "field 'ivArrowClearData'", IconFontTextView.class);
    target.tvClearData = Utils.findRequiredViewAsType(source, R.id.tv_clear_data, "field 'tvClearData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_data, "field 'rlClearData' and method 'onViewClicked'");
    target.rlClearData = Utils.castView(view, R.id.rl_clear_data, "field 'rlClearData'", RelativeLayout.class);
    rlClearDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onViewClicked'");
    // Unlike the other rows, this one is cast to LinearLayout. The activity's field type and the
    // layout element must both match it, or castView throws.
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", LinearLayout.class);
    rlLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSever = Utils.findRequiredViewAsType(source, R.id.tv_sever, "field 'tvSever'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sever, "field 'rlSever' and method 'onViewClicked'");
    target.rlSever = Utils.castView(view, R.id.rl_sever, "field 'rlSever'", RelativeLayout.class);
    rlSeverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.llSever = Utils.findRequiredViewAsType(source, R.id.ll_sever, "field 'llSever'", LinearLayout.class);
    target.itvLeft = Utils.findRequiredViewAsType(source, R.id.itv_left, "field 'itvLeft'", IconFontTextView.class);
    target.itvUpload = Utils.findRequiredViewAsType(source, R.id.itv_upload, "field 'itvUpload'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rlUpload' and method 'onViewClicked'");
    target.rlUpload = Utils.castView(view, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    rlUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", IconFontTextView.class);
    // From this row on, taps go to onClick instead of onViewClicked. The description string names
    // that method so a missing view reports which handler it served.
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onClick'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    rlServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick also receives the tapped view and must distinguish its five rows by id,
        // separately from onViewClicked's rows.
        target.onClick(p0);
      }
    });
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onClick'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    rlPrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv3privacy = Utils.findRequiredViewAsType(source, R.id.tv_3privacy, "field 'tv3privacy'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_3privacy, "field 'rl3privacy' and method 'onClick'");
    target.rl3privacy = Utils.castView(view, R.id.rl_3privacy, "field 'rl3privacy'", RelativeLayout.class);
    rl3privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserCollect = Utils.findRequiredViewAsType(source, R.id.tv_user_collect, "field 'tvUserCollect'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_collect, "field 'rlUserCollect' and method 'onClick'");
    target.rlUserCollect = Utils.castView(view, R.id.rl_user_collect, "field 'rlUserCollect'", RelativeLayout.class);
    rlUserCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_delete_service, "field 'rlDeleteService' and method 'onClick'");
    target.rlDeleteService = Utils.castView(view, R.id.rl_delete_service, "field 'rlDeleteService'", RelativeLayout.class);
    rlDeleteServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails here, before any of the already-nulled fields below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the clearing below, while the field already
    // marks this binder as unbound.
    this.target = null;

    // Nulling every bound field lets the view hierarchy be released even if the activity object
    // lives on. Code that reads these fields after unbind sees null.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.itvTb = null;
    target.ivArrowTb = null;
    target.tvTbStatus = null;
    target.rlTb = null;
    target.tvClear = null;
    target.tvClearLabel = null;
    target.ivArrowClearData = null;
    target.tvClearData = null;
    target.rlClearData = null;
    target.rlLogout = null;
    target.tvSever = null;
    target.rlSever = null;
    target.tvServer = null;
    target.llSever = null;
    target.itvLeft = null;
    target.itvUpload = null;
    target.rlUpload = null;
    target.tvService = null;
    target.rlService = null;
    target.tvPrivacy = null;
    target.rlPrivacy = null;
    target.tv3privacy = null;
    target.rl3privacy = null;
    target.tvUserCollect = null;
    target.rlUserCollect = null;
    target.tvDelete = null;
    target.rlDeleteService = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable. The stored view reference is then dropped as well.
    rlTbClickView.setOnClickListener(null);
    rlTbClickView = null;
    rlClearDataClickView.setOnClickListener(null);
    rlClearDataClickView = null;
    rlLogoutClickView.setOnClickListener(null);
    rlLogoutClickView = null;
    rlSeverClickView.setOnClickListener(null);
    rlSeverClickView = null;
    rlUploadClickView.setOnClickListener(null);
    rlUploadClickView = null;
    rlServiceClickView.setOnClickListener(null);
    rlServiceClickView = null;
    rlPrivacyClickView.setOnClickListener(null);
    rlPrivacyClickView = null;
    rl3privacyClickView.setOnClickListener(null);
    rl3privacyClickView = null;
    rlUserCollectClickView.setOnClickListener(null);
    rlUserCollectClickView = null;
    rlDeleteServiceClickView.setOnClickListener(null);
    rlDeleteServiceClickView = null;
  }
}
