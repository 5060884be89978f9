/*
 * Binds the search screen's views into SearchActivity's fields and sends clicks on three of them
 * to its onViewClicked, then undoes this in unbind. The constructor looks up each view by id under
 * a source root, which is the window's decor view when only the activity is given. A missing id or
 * a view of the wrong type fails the binding with a message that names the field. The three
 * clickable views are also kept in their own fields so unbind can detach their listeners. unbind
 * may run only once, and a second call throws.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.text.ClearEditText;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SearchActivity target;

    /**
     * This and the next two fields are kept only so unbind can remove the click listener of each
     * clickable view.
     */
    private View view7f0a05a6;
    private View view7f0a0517;
    private View view7f0a0309;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searching from the decor view reaches every id in the activity's window, content and
        // title bar alike.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
        target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlowTagLayout.class);
        target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowTagLayout.class);
        View view;
        // A single lookup serves both the field and the listener, and the description names both
        // so a failure shows which binding needed the view.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f0a05a6 = view;
        // The debouncing listener drops a click that arrives before an earlier one has been
        // handled, then forwards the rest.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share this one target method, so it must tell them
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        view7f0a0517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvSuggest = Utils.findRequiredViewAsType(source, R.id.rv_suggest, "field 'rvSuggest'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_search_help, "field 'llSearchHelp' and method 'onViewClicked'");
        target.llSearchHelp = Utils.castView(view, R.id.ll_search_help, "field 'llSearchHelp'", LinearLayout.class);
        view7f0a0309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind fails loudly here rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above trips on any later call, even if a step below throws.
        this.target = null;

        target.indicator = null;
        target.viewPager = null;
        target.llSearch = null;
        target.llLeft = null;
        target.etSearch = null;
        target.llNodata = null;
        target.llTitleBar = null;
        target.flHot = null;
        target.flHistory = null;
        target.tvSearch = null;
        target.tvClear = null;
        target.rvSuggest = null;
        target.llSearchHelp = null;

        // Removing the listener breaks the link from the view to the anonymous listener, which
        // holds the activity.
        view7f0a05a6.setOnClickListener(null);
        view7f0a05a6 = null;
        view7f0a0517.setOnClickListener(null);
        view7f0a0517 = null;
        view7f0a0309.setOnClickListener(null);
        view7f0a0309 = null;
    }
}
