/*
 * Binds the date dialog's views to its fields and routes clicks on the close, clear and submit
 * controls to the dialog's single onViewClicked handler. The constructor throws if any required id
 * is missing or has the wrong type. unbind nulls all eight bound fields, removes the three
 * listeners through views this class holds, and throws if it is called again.
 */
package com.dordaria.app.fragment.util;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.haibin.calendarview.CalendarView;
import com.ui.widget.IconFontTextView;

public class DateFragment_ViewBinding implements Unbinder {
  private DateFragment target;

  /**
   * Each clickable view is kept here as well as in the dialog's field, because unbind clears the
   * dialog's fields before removing the listeners.
   */
  private View tvCloseClick;

  private View btnClearClick;

  private View btnSubmitClick;

  public DateFragment_ViewBinding(DateFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and handler for the error raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", IconFontTextView.class);
    tvCloseClick = view;
    // The debouncing listener drops rapid repeat taps, which stops the dialog from being dismissed
    // twice or from submitting twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    // All three listeners forward the clicked view, and the handler uses that view's id to decide
    // whether to close, reset or submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llCalendarView = Utils.findRequiredViewAsType(source, R.id.ll_calendarView, "field 'llCalendarView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DateFragment target = this.target;
    // A null target means the binding was already cleared, which is why DateFragment.onDestroyView
    // must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.calendarView = null;
    target.btnClear = null;
    target.btnSubmit = null;
    target.llBottom = null;
    target.llCalendarView = null;

    // Listeners are detached through the views stored in this class, since target.tvClose and the
    // other fields are already null at this point.
    tvCloseClick.setOnClickListener(null);
    tvCloseClick = null;
    btnClearClick.setOnClickListener(null);
    btnClearClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
  }
}
