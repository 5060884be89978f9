/*
 * Binds the fragment's six view fields from the inflated layout, failing when an id is missing or
 * has the wrong view type, and sets the same fields back to null on unbind.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

public class QiangGoodsFragment_ViewBinding implements Unbinder {
    private QiangGoodsFragment target;

    public QiangGoodsFragment_ViewBinding(QiangGoodsFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.itvNodata = Utils.findRequiredViewAsType(source, R.id.itv_nodata, "field 'itvNodata'", IconFontTextView.class);
    }

    @Override
    public void unbind() {
        QiangGoodsFragment target = this.target;
        // Clearing target right after this check makes unbind usable once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvNodata = null;
        target.llNodata = null;
        target.refreshLayout = null;
        target.rlRoot = null;
        target.itvNodata = null;
    }
}
