/*
 * Looks up the product detail screen's views in a root view and stores each one in a field of
 * ProductDetailActivity. It also attaches click handlers that all forward to the activity's single
 * onViewClicked method. The constructor does every lookup and listener hookup at once, so the
 * layout must already be inflated into the source view when it runs. Views that got listeners are
 * also kept in private fields here, so unbind can detach those listeners later. unbind clears the
 * activity's fields and these listeners, and may be called only once per binding.
 */
package com.dordaria.app.activity;

import android.view.View;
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

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private ProductDetailActivity target;

  /**
   * Holds the ll_buy view so unbind can remove its click listener; each field below plays the same
   * role for one clickable view.
   */
  private View view7f0a02a7;

  private View view7f0a030e;

  private View view7f0a02f1;

  private View view7f0a02b8;

  private View view7f0a030b;

  private View view7f0a02e4;

  private View view7f0a02fe;

  private View view7f0a02ff;

  /**
   * Binds against the window's decor view, so the activity must have set its content view before
   * this runs, or the required lookups below fail.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root searched for every id. Each lookup is required, so a layout missing any
   * listed id, or holding a view of another class, stops binding with an exception whose message
   * uses the quoted description.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.llRelate = Utils.findRequiredViewAsType(source, R.id.ll_relate, "field 'llRelate'", LinearLayout.class);
    target.tvResourceName = Utils.findRequiredViewAsType(source, R.id.tv_resource_name, "field 'tvResourceName'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Clickable views take two steps. A plain lookup comes first, and its description names both
    // the field and the handler for error messages. Then a cast to the field type, so the raw view
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    // Kept so unbind can still reach this view after the activity's llBuy field has been set to
    // null.
    view7f0a02a7 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
    // double tap calls onViewClicked once. The activity tells the buttons apart only by the
    // clicked view passed through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Share uses the same sequence and the same handler; the passed clickedView is the only thing
    // separating it from a buy click.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view7f0a030e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.tvOwnCommision = Utils.findRequiredViewAsType(source, R.id.tv_own_commision, "field 'tvOwnCommision'", TextView.class);
    // The own-commission row is both a field and a click target, while tvOwnCommision above is
    // bound only as a field with no listener.
    view = Utils.findRequiredView(source, R.id.ll_own_commision, "field 'llOwnCommision' and method 'onViewClicked'");
    target.llOwnCommision = Utils.castView(view, R.id.ll_own_commision, "field 'llOwnCommision'", LinearLayout.class);
    view7f0a02f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // Only the enclosing llCopy row receives clicks; tvCopy inside it was bound plainly above.
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    view7f0a02b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The service row follows the same find, cast, remember and listen sequence as buy.
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view7f0a030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTimeView = Utils.findRequiredViewAsType(source, R.id.ll_time_view, "field 'llTimeView'", LinearLayout.class);
    target.rlRelateTitle = Utils.findRequiredViewAsType(source, R.id.rl_relate_title, "field 'rlRelateTitle'", RelativeLayout.class);
    target.tvShareText = Utils.findRequiredViewAsType(source, R.id.tv_share_text, "field 'tvShareText'", TextView.class);
    target.tvShareCommision = Utils.findRequiredViewAsType(source, R.id.tv_share_commision, "field 'tvShareCommision'", TextView.class);
    target.tvBuyText = Utils.findRequiredViewAsType(source, R.id.tv_buy_text, "field 'tvBuyText'", TextView.class);
    target.tvBuyCommission = Utils.findRequiredViewAsType(source, R.id.tv_buy_commission, "field 'tvBuyCommission'", TextView.class);
    target.tvPromotionText = Utils.findRequiredViewAsType(source, R.id.tv_promotion_text, "field 'tvPromotionText'", TextView.class);
    target.tvCommision = Utils.findRequiredViewAsType(source, R.id.tv_commision, "field 'tvCommision'", TextView.class);
    target.llPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.itvView = Utils.findRequiredViewAsType(source, R.id.itv_view, "field 'itvView'", IconFontTextView.class);
    target.llPv = Utils.findRequiredViewAsType(source, R.id.ll_pv, "field 'llPv'", LinearLayout.class);
    target.llSelf = Utils.findRequiredViewAsType(source, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
    target.tvRelateTitle = Utils.findRequiredViewAsType(source, R.id.tv_relate_title, "field 'tvRelateTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.itvLeft = Utils.findRequiredViewAsType(source, R.id.itv_left, "field 'itvLeft'", IconFontTextView.class);
    // The advantage row is the last view that is both an activity field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_mxd_advantage, "field 'llMxdAdvantage' and method 'onViewClicked'");
    target.llMxdAdvantage = Utils.castView(view, R.id.ll_mxd_advantage, "field 'llMxdAdvantage'", LinearLayout.class);
    view7f0a02e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // ll_question has no field in the activity, so the description mentions only the method, and
    // this private field is the sole reference kept to the view.
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'onViewClicked'");
    view7f0a02fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_refresh is likewise bound only for its click; unbinding this view needs nothing beyond
    // removing the listener.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'onViewClicked'");
    view7f0a02ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases the views and listeners so the activity does not hold them after its layout is gone;
   * it must be called at most once.
   */
  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled first while the rest of the method still reaches
    // the activity.
    ProductDetailActivity target = this.target;
    // A second call finds target already null and throws here instead of going on to clear fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view field the constructor assigned on the activity, in the same order.
    // ll_question and ll_refresh have no fields there and so are absent from this list.
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llRight = null;
    target.banner = null;
    target.rvProduct = null;
    target.llRelate = null;
    target.tvResourceName = null;
    target.llBottom = null;
    target.tvMerchant = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.llBuy = null;
    target.llShare = null;
    target.tvView = null;
    target.tvOwnCommision = null;
    target.llOwnCommision = null;
    target.tvLeftText = null;
    target.tvRightText = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.llCoupon = null;
    target.tvCopy = null;
    target.llCopy = null;
    target.llService = null;
    target.llTimeView = null;
    target.rlRelateTitle = null;
    target.tvShareText = null;
    target.tvShareCommision = null;
    target.tvBuyText = null;
    target.tvBuyCommission = null;
    target.tvPromotionText = null;
    target.tvCommision = null;
    target.llPromotion = null;
    target.tvMarketPrice = null;
    target.tvContent = null;
    target.itvView = null;
    target.llPv = null;
    target.llSelf = null;
    target.tvSelf = null;
    target.tvRelateTitle = null;
    target.scrollView = null;
    target.itvLeft = null;
    target.llMxdAdvantage = null;
    target.llNodata = null;

    // The anonymous listeners capture the activity from the constructor argument. If they stayed
    // on the views, clicks after unbinding would still reach onViewClicked, and the views would
    // keep the activity reachable.
    view7f0a02a7.setOnClickListener(null);
    view7f0a02a7 = null;
    view7f0a030e.setOnClickListener(null);
    view7f0a030e = null;
    view7f0a02f1.setOnClickListener(null);
    view7f0a02f1 = null;
    view7f0a02b8.setOnClickListener(null);
    view7f0a02b8 = null;
    view7f0a030b.setOnClickListener(null);
    view7f0a030b = null;
    view7f0a02e4.setOnClickListener(null);
    view7f0a02e4 = null;
    // These two views were bound only for their listeners, so removing the listener and dropping
    // the reference is their whole cleanup.
    view7f0a02fe.setOnClickListener(null);
    view7f0a02fe = null;
    view7f0a02ff.setOnClickListener(null);
    view7f0a02ff = null;
  }
}
