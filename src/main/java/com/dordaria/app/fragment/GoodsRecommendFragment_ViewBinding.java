/*
 * Sets GoodsRecommendFragment's view fields from a root view by ID and sends clicks on the back
 * area and the title bar to onViewClicked. The constructor does the binding and unbind undoes it,
 * clearing the fields and click listeners. unbind may run only once per binding.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

public class GoodsRecommendFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private GoodsRecommendFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View llCustomLeftView;
    private View rlCustomTitleBarView;

    @UiThread
    public GoodsRecommendFragment_ViewBinding(final GoodsRecommendFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the ID is missing from the layout or has the wrong type;
        // the quoted string names the field in that error message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.itvNodata = Utils.findRequiredViewAsType(source, R.id.itv_nodata, "field 'itvNodata'", IconFontTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_custom_left, "field 'llCustomLeft' and method 'onViewClicked'");
        target.llCustomLeft = Utils.castView(view, R.id.ll_custom_left, "field 'llCustomLeft'", LinearLayout.class);
        llCustomLeftView = view;
        // ButterKnife's debouncing listener ignores a tap that follows another within the same
        // frame, so rapid double taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_custom_title_bar, "field 'rlCustomTitleBar' and method 'onViewClicked'");
        target.rlCustomTitleBar = Utils.castView(view, R.id.rl_custom_title_bar, "field 'rlCustomTitleBar'", RelativeLayout.class);
        rlCustomTitleBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itvLeft = Utils.findRequiredViewAsType(source, R.id.itv_left, "field 'itvLeft'", IconFontTextView.class);
    }

    @Override
    public void unbind() {
        GoodsRecommendFragment target = this.target;
        // Guards against a second unbind, which would otherwise fail on the null view references
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvNodata = null;
        target.llNodata = null;
        target.refreshLayout = null;
        target.rlRoot = null;
        target.itvNodata = null;
        target.llCustomLeft = null;
        target.rlCustomTitleBar = null;
        target.itvLeft = null;

        // Removing the listeners stops the views from keeping a reference to the fragment through
        // the click callbacks.
        llCustomLeftView.setOnClickListener(null);
        llCustomLeftView = null;
        rlCustomTitleBarView.setOnClickListener(null);
        rlCustomTitleBarView = null;
    }
}
