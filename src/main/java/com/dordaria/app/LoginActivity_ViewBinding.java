/*
 * Looks up the login screen's title bar, agreement checkbox, agreement links and login rows in a
 * given root view and stores them into the activity's fields. Clicks on the two login rows and the
 * two agreement texts each go through a debounced listener to the activity's onViewClicked. unbind
 * may run once after construction: it nulls the fields and detaches the listeners, and a second
 * call throws.
 */
package com.dordaria.app;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.widget.IconFontTextView;

/**
 * Binds the views of LoginActivity and sends clicks on the two login rows and the two agreement
 * links to its onViewClicked; unbind undoes both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private LoginActivity target;

  /**
   * The four views that got click listeners, kept so unbind can detach exactly those.
   */
  private View[] clickViews;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name when the id is absent or the view has another type,
    // so a layout change that drops one of these ids breaks construction here.
    target.itvLeft = Utils.findRequiredViewAsType(source, R.id.itv_left, "field 'itvLeft'", IconFontTextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.llLoginMobile = Utils.findRequiredViewAsType(source, R.id.ll_login_mobile, "field 'llLoginMobile'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    // Built from the fields, so it must come after the lookups above; each listener forwards the
    // clicked view, which is how onViewClicked tells the four apart.
    clickViews = new View[] {target.llLoginMobile, target.llLogin, target.tvAgreement, target.tvPrivacy};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a repeated unbind throws instead of nulling the fields
    // twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvLeft = null;
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.titlebar = null;
    target.rlTitleBar = null;
    target.cbAgree = null;
    target.tvAgreement = null;
    target.tvPrivacy = null;
    target.llLoginMobile = null;
    target.llLogin = null;

    // Detaching the listeners drops their reference to the activity, which would otherwise stay
    // reachable from the views.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
