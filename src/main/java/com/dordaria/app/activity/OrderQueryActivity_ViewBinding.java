/*
 * Connects each bound field of OrderQueryActivity to a view in a source view hierarchy and routes
 * clicks on tvSearch and tvResearch to onViewClicked. Every lookup is required, so a missing id or
 * a view of the wrong type fails at bind time rather than leaving a null field. unbind undoes the
 * work: it nulls the fields and detaches both click listeners, and it may run only once per
 * binding.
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
import com.ui.widget.text.ClearEditText;

public class OrderQueryActivity_ViewBinding implements Unbinder {
  private OrderQueryActivity target;

  /**
   * Holds the tvResearch view so unbind can remove its click listener.
   */
  private View view2131363227;

  /**
   * Holds the tvSearch view for the same reason.
   */
  private View view2131363238;

  public OrderQueryActivity_ViewBinding(OrderQueryActivity target) {
    // With no source given, the window's decor view is used, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderQueryActivity_ViewBinding(final OrderQueryActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    // The view is found once and then cast, so the same object fills the field and receives the
    // listener. The message names both the field and the method for the error raised when the view
    // is absent.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131363238 = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, which keeps a double tap from firing two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llQuery = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'llQuery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_research, "field 'tvResearch' and method 'onViewClicked'");
    target.tvResearch = Utils.castView(view, R.id.tv_research, "field 'tvResearch'", TextView.class);
    view2131363227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderQueryActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llQuery = null;
    target.tvResearch = null;
    target.llResult = null;

    // Clearing the listeners drops the anonymous listeners that capture target, so the views no
    // longer keep the activity reachable.
    view2131363238.setOnClickListener(null);
    view2131363238 = null;
    view2131363227.setOnClickListener(null);
    view2131363227 = null;
  }
}
