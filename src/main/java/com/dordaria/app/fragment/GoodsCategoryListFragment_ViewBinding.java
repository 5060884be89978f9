/*
 * Connects the category list fragment's views to its fields from an inflated root, and clears them
 * again. These are the sort rows (default, price, sales, commission) with their arrow icons, the
 * filter bar, the empty-state panel, the list and the refresh layout. The constructor looks up
 * each id under source and stores the typed view on target. The four sort rows also get a
 * debounced click listener that forwards to target.onViewClicked. unbind may run once after
 * construction: it nulls every field and detaches those four listeners, using the row views kept
 * in this object's own fields.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

public class GoodsCategoryListFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null here is the already-unbound state
     * that unbind checks for.
     */
    private GoodsCategoryListFragment target;

    /**
     * Only the four clickable rows are kept, because unbind needs them to remove listeners; views
     * bound without listeners need no reference here.
     */
    private View view7f0a02c4;
    private View view7f0a02f4;
    private View view7f0a0305;
    private View view7f0a02b1;

    /**
     * source must contain every listed id. Each lookup fails with an exception naming the field if
     * an id is missing or its view has another type, so a layout change that drops or retypes a
     * view breaks here at binding time.
     */
    public GoodsCategoryListFragment_ViewBinding(final GoodsCategoryListFragment target, View source) {
        this.target = target;

        View view;
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        // Click rows are found as plain Views first, so one instance can be cast for the field,
        // kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'llD" +
                "efault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        view7f0a02c4 = view;
        // The anonymous listener captures target, so the row holds the fragment until unbind
        // clears it; the debouncing base class ignores further clicks until its posted reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.itvPriceArrowUp = Utils.findRequiredViewAsType(source, R.id.itv_price_arrow_up, "field 'itvPriceArrowUp'", IconFontTextView.class);
        target.itvPriceArrowDown = Utils.findRequiredViewAsType(source, R.id.itv_price_arrow_down, "field 'itvPriceArrowDown'", IconFontTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        view7f0a02f4 = view;
        // Price, sales and commission repeat the same pattern. All four rows call the same
        // onViewClicked, so only the view argument tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.itvSalesArrowUp = Utils.findRequiredViewAsType(source, R.id.itv_sales_arrow_up, "field 'itvSalesArrowUp'", IconFontTextView.class);
        target.itvSalesArrowDown = Utils.findRequiredViewAsType(source, R.id.itv_sales_arrow_down, "field 'itvSalesArrowDown'", IconFontTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
        target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
        view7f0a0305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommision = Utils.findRequiredViewAsType(source, R.id.tv_commision, "field 'tvCommision'", TextView.class);
        target.itvCommisionArrowUp = Utils.findRequiredViewAsType(source, R.id.itv_commision_arrow_up, "field 'itvCommisionArrowUp'", IconFontTextView.class);
        target.itvCommisionArrowDown = Utils.findRequiredViewAsType(source, R.id.itv_commision_arrow_down, "field 'itvCommisionArrowDown'", IconFontTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_commision, "field 'llCommision' and method 'onViewClicked'");
        target.llCommision = Utils.castView(view, R.id.ll_commision, "field 'llCommision'", LinearLayout.class);
        view7f0a02b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views get fields only, with no listener, so unbind just nulls them.
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.itvNodata = Utils.findRequiredViewAsType(source, R.id.itv_nodata, "field 'itvNodata'", IconFontTextView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoodsCategoryListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the fragment reachable for the nulling below after the field itself
        // is cleared.
        this.target = null;
        target.tvDefault = null;
        target.llDefault = null;
        target.tvPrice = null;
        target.itvPriceArrowUp = null;
        target.itvPriceArrowDown = null;
        target.llPrice = null;
        target.tvSales = null;
        target.itvSalesArrowUp = null;
        target.itvSalesArrowDown = null;
        target.llSales = null;
        target.tvCommision = null;
        target.itvCommisionArrowUp = null;
        target.itvCommisionArrowDown = null;
        target.llCommision = null;
        target.llFilter = null;
        target.itvNodata = null;
        target.tvNodata = null;
        target.llNodata = null;
        target.rvList = null;
        target.refreshLayout = null;

        // Removing each listener drops the anonymous class and its captured fragment; nulling the
        // field then leaves this object holding no views.
        view7f0a02c4.setOnClickListener(null);
        view7f0a02c4 = null;
        view7f0a02f4.setOnClickListener(null);
        view7f0a02f4 = null;
        view7f0a0305.setOnClickListener(null);
        view7f0a0305 = null;
        view7f0a02b1.setOnClickListener(null);
        view7f0a02b1 = null;
    }
}
