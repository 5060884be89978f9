/*
 * Binds the product detail screen to its layout: every view the activity uses is looked up by
 * resource id, checked for its expected class and stored in the activity's fields. Eleven
 * container views also get click listeners that all forward to the activity's single onViewClicked
 * method. The constructor does all of this in one pass, so the layout must already be inflated
 * when it runs. unbind reverses it by nulling the activity's view fields and detaching the
 * listeners, and it may be called only once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.stx.xhb.androidx.XBanner;
import com.ui.widget.IconFontTextView;

/**
 * Holds the bound activity plus a private reference to each clickable view, because those
 * references are needed to detach listeners after the activity's own fields have been cleared.
 */
public class ProductDetail3DActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared, which unbind checks before doing anything else.
     */
    private ProductDetail3DActivity target;

    /**
     * One field per view that received a click listener, eleven in all; only unbind reads them, to
     * call setOnClickListener(null) on each.
     */
    private View llCopyView;
    private View llServiceView;
    private View llBuyView;
    private View llShareView;
    private View llOwnCommisionView;
    private View llDetailView;
    private View llContentView;
    private View llMoreView;
    private View llMxdAdvantageView;
    private View llQuestionView;
    private View llRefreshView;

    public ProductDetail3DActivity_ViewBinding(ProductDetail3DActivity target) {
        // Uses the window's decor view as the search root, so every id below must be reachable
        // from the activity's content view; calling this before setContentView would make the
        // first required lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root for every id lookup; target is final so the anonymous click
     * listeners can capture it and call back into the activity.
     */
    public ProductDetail3DActivity_ViewBinding(final ProductDetail3DActivity target, View source) {
        this.target = target;

        // A plain binding: findRequiredViewAsType fails with an exception naming the field if the
        // id is missing or the view is not the given class, so a layout change surfaces here
        // rather than as a later null.
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        // Reused for every clickable view: it holds the raw view long enough to cast it into the
        // activity field, save it for unbind and attach the listener.
        View view;
        // The description text names both the field and the method, so a missing ll_copy is
        // reported as breaking both the binding and the click handler.
        view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
        // castView checks the already found view against LinearLayout; a layout that uses another
        // container type under this id throws here.
        target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
        // Kept separately because unbind nulls target.llCopy before it detaches listeners, so this
        // field is the only remaining handle for removing the listener.
        llCopyView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession and passes
        // the rest to doClick, so one tap does not start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same method with the view that was tapped, so the
                // activity tells the eleven sources apart from that argument.
                target.onViewClicked(p0);
            }
        });
        // Same find, cast, save and listen sequence as ll_copy; each clickable view below repeats
        // it with its own id and its own saved-view field.
        view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
        target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
        llServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four text views for the share and buy labels and their commission amounts are
        // display-only, so they are bound without listeners even though their parent rows are
        // clickable.
        target.tvShareText = Utils.findRequiredViewAsType(source, R.id.tv_share_text, "field 'tvShareText'", TextView.class);
        target.tvShareCommision = Utils.findRequiredViewAsType(source, R.id.tv_share_commision, "field 'tvShareCommision'", TextView.class);
        target.tvBuyText = Utils.findRequiredViewAsType(source, R.id.tv_buy_text, "field 'tvBuyText'", TextView.class);
        target.tvBuyCommission = Utils.findRequiredViewAsType(source, R.id.tv_buy_commission, "field 'tvBuyCommission'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
        target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        llBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bottom bar container is bound as a field only; its clickable children are wired
        // separately above.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // Bound as the banner library's own widget class, so the layout must declare that exact
        // class under this id or the type check throws.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.tvOwnCommision = Utils.findRequiredViewAsType(source, R.id.tv_own_commision, "field 'tvOwnCommision'", TextView.class);
        target.tvPromotionText = Utils.findRequiredViewAsType(source, R.id.tv_promotion_text, "field 'tvPromotionText'", TextView.class);
        target.tvCommision = Utils.findRequiredViewAsType(source, R.id.tv_commision, "field 'tvCommision'", TextView.class);
        target.llPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_own_commision, "field 'llOwnCommision' and method 'onViewClicked'");
        target.llOwnCommision = Utils.castView(view, R.id.ll_own_commision, "field 'llOwnCommision'", LinearLayout.class);
        llOwnCommisionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvResourceName = Utils.findRequiredViewAsType(source, R.id.tv_resource_name, "field 'tvResourceName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
        target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        llDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        // Icon views are bound as the font-icon text view class; a plain TextView in the layout
        // under this id would fail the type check.
        target.itvView = Utils.findRequiredViewAsType(source, R.id.itv_view, "field 'itvView'", IconFontTextView.class);
        target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
        target.llMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
        target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
        // The related-products list is only bound here; its adapter and layout manager are not set
        // in this class.
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        // The nested scroll view is bound under an id spelled in camel case, unlike the snake-case
        // ids around it, so the layout id must match that spelling exactly.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.itvLeft = Utils.findRequiredViewAsType(source, R.id.itv_left, "field 'itvLeft'", IconFontTextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tvRight is checked as an icon-font view while tvRightText below is a plain TextView;
        // each must match the class declared in the layout.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        // The title bar is bound at two levels: the RelativeLayout row here and the enclosing
        // LinearLayout in the next line, each with its own id.
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.ivMerchant = Utils.findRequiredViewAsType(source, R.id.iv_merchant, "field 'ivMerchant'", ImageView.class);
        // This clickable view is cast to RelativeLayout rather than LinearLayout, so the layout
        // must use a RelativeLayout under ll_content for castView to succeed.
        view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
        target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
        llContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDescScore = Utils.findRequiredViewAsType(source, R.id.tv_desc_score, "field 'tvDescScore'", TextView.class);
        target.tvServScore = Utils.findRequiredViewAsType(source, R.id.tv_serv_score, "field 'tvServScore'", TextView.class);
        target.tvPostScore = Utils.findRequiredViewAsType(source, R.id.tv_post_score, "field 'tvPostScore'", TextView.class);
        target.itvMoreArrow = Utils.findRequiredViewAsType(source, R.id.itv_more_arrow, "field 'itvMoreArrow'", IconFontTextView.class);
        // The "more" row is clickable, while its arrow icon bound just above is display-only and
        // reached through this row's click.
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
        target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        llMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMerchantScore = Utils.findRequiredViewAsType(source, R.id.ll_merchant_score, "field 'llMerchantScore'", LinearLayout.class);
        target.tvCouponLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_label, "field 'tvCouponLabel'", TextView.class);
        target.tvPriceQiang = Utils.findRequiredViewAsType(source, R.id.tv_price_qiang, "field 'tvPriceQiang'", TextView.class);
        target.tvMarketPriceQiang = Utils.findRequiredViewAsType(source, R.id.tv_market_price_qiang, "field 'tvMarketPriceQiang'", TextView.class);
        // The countdown text views are bound separately as tvCountdown0 through tvCountdown3, plus
        // a single tvCountdown further down; each needs its own id in the layout.
        target.tvCountdown1 = Utils.findRequiredViewAsType(source, R.id.tv_countdown_1, "field 'tvCountdown1'", TextView.class);
        target.tvCountdown2 = Utils.findRequiredViewAsType(source, R.id.tv_countdown_2, "field 'tvCountdown2'", TextView.class);
        target.tvCountdown3 = Utils.findRequiredViewAsType(source, R.id.tv_countdown_3, "field 'tvCountdown3'", TextView.class);
        target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
        target.llQiang = Utils.findRequiredViewAsType(source, R.id.ll_qiang, "field 'llQiang'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCountdown0 = Utils.findRequiredViewAsType(source, R.id.tv_countdown_0, "field 'tvCountdown0'", TextView.class);
        target.tvCouponQiang = Utils.findRequiredViewAsType(source, R.id.tv_coupon_qiang, "field 'tvCouponQiang'", TextView.class);
        target.llCouponQiang = Utils.findRequiredViewAsType(source, R.id.ll_coupon_qiang, "field 'llCouponQiang'", LinearLayout.class);
        target.tvCommisionQiang = Utils.findRequiredViewAsType(source, R.id.tv_commision_qiang, "field 'tvCommisionQiang'", TextView.class);
        target.llCommisionQiang = Utils.findRequiredViewAsType(source, R.id.ll_commision_qiang, "field 'llCommisionQiang'", LinearLayout.class);
        target.llNomal = Utils.findRequiredViewAsType(source, R.id.ll_nomal, "field 'llNomal'", LinearLayout.class);
        // Clickable like the rows above and routed to the same onViewClicked; its saved view is
        // cleared near the end of unbind.
        view = Utils.findRequiredView(source, R.id.ll_mxd_advantage, "field 'llMxdAdvantage' and method 'onViewClicked'");
        target.llMxdAdvantage = Utils.castView(view, R.id.ll_mxd_advantage, "field 'llMxdAdvantage'", LinearLayout.class);
        llMxdAdvantageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llProductImages = Utils.findRequiredViewAsType(source, R.id.ll_product_images, "field 'llProductImages'", LinearLayout.class);
        target.tvRelateTitle = Utils.findRequiredViewAsType(source, R.id.tv_relate_title, "field 'tvRelateTitle'", TextView.class);
        target.llRelate = Utils.findRequiredViewAsType(source, R.id.ll_relate, "field 'llRelate'", LinearLayout.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        // The last two clickable views are bound back to back, each saving its view for unbind and
        // wiring the shared handler.
        view = Utils.findRequiredView(source, R.id.ll_question, "field 'llQuestion' and method 'onViewClicked'");
        target.llQuestion = Utils.castView(view, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
        llQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
        target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
        llRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The final bindings are display-only; each id must still exist in the layout because
        // every lookup is required.
        target.tv0buyText = Utils.findRequiredViewAsType(source, R.id.tv_0buy_text, "field 'tv0buyText'", TextView.class);
        target.tv0buyCommission = Utils.findRequiredViewAsType(source, R.id.tv_0buy_commission, "field 'tv0buyCommission'", TextView.class);
        target.llFree = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'llFree'", LinearLayout.class);
        target.tv0yuanOrQiang = Utils.findRequiredViewAsType(source, R.id.tv_0yuan_or_qiang, "field 'tv0yuanOrQiang'", TextView.class);
        target.tvCommisitonText = Utils.findRequiredViewAsType(source, R.id.tv_commisiton_text, "field 'tvCommisitonText'", TextView.class);
        target.ll0yuanFlow = Utils.findRequiredViewAsType(source, R.id.ll_0yuan_flow, "field 'll0yuanFlow'", LinearLayout.class);
    }

    /**
     * Must be called once when the activity no longer needs its views; a second call throws
     * instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        ProductDetail3DActivity target = this.target;
        // Guards against double unbinding: because target is nulled just below, any later call
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset so that the binding no longer refers to the activity
        // even if a later step throws.
        this.target = null;

        // Every field assigned in the constructor is reset here, and this list must stay in step
        // with the constructor when views are added or removed.
        target.tvCopy = null;
        target.llCopy = null;
        target.llService = null;
        target.tvShareText = null;
        target.tvShareCommision = null;
        target.tvBuyText = null;
        target.tvBuyCommission = null;
        target.llBuy = null;
        target.llShare = null;
        target.llBottom = null;
        target.banner = null;
        target.tvOwnCommision = null;
        target.tvPromotionText = null;
        target.tvCommision = null;
        target.llPromotion = null;
        target.llOwnCommision = null;
        target.tvResourceName = null;
        target.llDetail = null;
        target.tvPrice = null;
        target.tvMarketPrice = null;
        target.itvView = null;
        target.tvView = null;
        target.llCoupon = null;
        target.tvContent = null;
        target.tvMerchant = null;
        target.llMerchant = null;
        target.llImages = null;
        target.rvProduct = null;
        target.scrollView = null;
        target.tvLeftText = null;
        target.itvLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvRightText = null;
        target.llRight = null;
        target.rlTitleBar = null;
        target.titlebar = null;
        target.ivMerchant = null;
        target.llContent = null;
        target.tvDescScore = null;
        target.tvServScore = null;
        target.tvPostScore = null;
        target.itvMoreArrow = null;
        target.llMore = null;
        target.llMerchantScore = null;
        target.tvCouponLabel = null;
        target.tvPriceQiang = null;
        target.tvMarketPriceQiang = null;
        target.tvCountdown1 = null;
        target.tvCountdown2 = null;
        target.tvCountdown3 = null;
        target.llCountdown = null;
        target.llQiang = null;
        target.tvStatus = null;
        target.tvCountdown0 = null;
        target.tvCouponQiang = null;
        target.llCouponQiang = null;
        target.tvCommisionQiang = null;
        target.llCommisionQiang = null;
        target.llNomal = null;
        target.llMxdAdvantage = null;
        target.llProductImages = null;
        target.tvRelateTitle = null;
        target.llRelate = null;
        target.llNodata = null;
        target.tvCountdown = null;
        target.llQuestion = null;
        target.llRefresh = null;
        target.tv0buyText = null;
        target.tv0buyCommission = null;
        target.llFree = null;
        target.tv0yuanOrQiang = null;
        target.tvCommisitonText = null;
        target.ll0yuanFlow = null;

        // Listener removal comes after the field resets and goes through the saved views, since
        // target.llCopy and the others are already null by now.
        llCopyView.setOnClickListener(null);
        // Dropping the listener removes the anonymous object that captured target, so the view
        // tree no longer holds a path back to the activity.
        llCopyView = null;
        llServiceView.setOnClickListener(null);
        llServiceView = null;
        llBuyView.setOnClickListener(null);
        llBuyView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        llOwnCommisionView.setOnClickListener(null);
        llOwnCommisionView = null;
        llDetailView.setOnClickListener(null);
        llDetailView = null;
        llContentView.setOnClickListener(null);
        llContentView = null;
        llMoreView.setOnClickListener(null);
        llMoreView = null;
        llMxdAdvantageView.setOnClickListener(null);
        llMxdAdvantageView = null;
        llQuestionView.setOnClickListener(null);
        llQuestionView = null;
        // The last of the eleven clickable views; any new clickable binding needs a matching saved
        // field and a matching pair of lines here.
        llRefreshView.setOnClickListener(null);
        llRefreshView = null;
    }
}
