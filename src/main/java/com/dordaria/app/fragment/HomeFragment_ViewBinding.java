/*
 * Binds each HomeFragment view field from the inflated layout and wires the search and help areas
 * to onViewClicked. The two clickable views are also kept in their own fields, so unbind can
 * detach their listeners after the target's fields are cleared. Each construction pairs with one
 * unbind; a second unbind throws.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held apart from target.llSearch because that field is nulled on unbind while its listener
   * still has to be removed.
   */
  private View llSearchView;
  private View llHelpView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    View view;
    // The id is looked up once as a plain View and then used for both the cast field and the
    // listener. The message names both, so a missing id reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has run
    // again after the first one. A quick double tap therefore triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.tvNewLabel = Utils.findRequiredViewAsType(source, R.id.tv_new_label, "field 'tvNewLabel'", TextView.class);
    target.tvNewLabelGo = Utils.findRequiredViewAsType(source, R.id.tv_new_label_go, "field 'tvNewLabelGo'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.llHelp = null;
    target.indicator = null;
    target.viewPager = null;
    target.llQuestion = null;
    target.tvNewLabel = null;
    target.tvNewLabelGo = null;

    // Removing the listeners drops their reference to the fragment, so after unbind these views no
    // longer reach it.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
  }
}
