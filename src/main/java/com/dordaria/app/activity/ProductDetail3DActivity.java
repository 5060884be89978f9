/*
 * Shows the detail screen for one product and drives its buy, coupon, copy and share actions.
 * onCreate binds the views and injects the route extras into the fields, then initView requests
 * the product detail and related goods. The results come back as EventBus events, handled on the
 * main thread by the onDataSynEvent overloads, which fill the views through initData and the
 * related-goods adapter. The goods and member fields are shared state: click handlers return early
 * until goods is loaded, and Taobao actions use member to choose between requesting a union link,
 * prompting for binding, or first asking the server through checkAuthor. A union link result then
 * opens Taobao, JD or a web page, or copies text to the clipboard.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.amulyakhare.textdrawable.TextDrawable;
import com.dordaria.app.R;
import com.dordaria.app.activity.dialog.TbOathDialogActivity;
import com.dordaria.app.activity.oath.TBWebViewActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.dordaria.app.widget.util.TextUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.resource.Goods;
import com.sdk.bean.resource.Goods3d;
import com.sdk.bean.resource.Nine;
import com.sdk.bean.resource.Search;
import com.sdk.bean.resource.Share;
import com.sdk.bean.resource.UnionLink3D;
import com.sdk.bean.system.Banner;
import com.sdk.bean.user.Member;
import com.sdk.event.resource.GoodsEvent;
import com.sdk.event.resource.UnionEvent;
import com.sdk.event.user.BindEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.type.Level;
import com.sdk.type.Mall;
import com.sdk.type.Oath;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.Constants;
import com.stx.xhb.androidx.OnDoubleClickListener;
import com.stx.xhb.androidx.XBanner;
import com.ui.widget.IconFontTextView;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xui.widget.popupwindow.ViewTooltip;
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greendao.global.Links;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情页面
 */
@Route(path = "/activity/ProductDetail3DA")
public class ProductDetail3DActivity extends BaseActivity {
    /**
     * Mall code from the route: it picks the copy button label in initView, is sent with the
     * detail and related requests, gates the Taobao binding tooltip and is forwarded to the share
     * preview.
     */
    int mallId;
    /**
     * Sent with the detail request and forwarded to the share preview screen.
     */
    String shopId;
    /**
     * Product id used for the detail, related goods and more-images requests, and forwarded as
     * goodsIdStr to the share preview.
     */
    String id;
    /**
     * Read only for Suning goods, where its volume replaces the detail's sales figure; may be
     * null.
     */
    Search.ElementsBean goods3d;
    /**
     * Passed to the detail request; related items reopen this screen without it, so in those
     * instances it stays 0.
     */
    long hid;
    /**
     * Value 1 makes initData show the flash-sale block, which then reads nineBean and needs it to
     * be non-null.
     */
    int type;// 1 抢购
    /**
     * Gives the flash-sale end time and sale state; read only when type is 1.
     */
    Nine.SearchProductListBean nineBean;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.iv_merchant)
    ImageView ivMerchant;
    @BindView(R.id.tv_resource_name)
    TextView tvResourceName;
    @BindView(R.id.itv_view)
    IconFontTextView itvView;
    @BindView(R.id.ll_relate)
    LinearLayout llRelate;
    @BindView(R.id.tv_relate_title)
    TextView tvRelateTitle;
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_countdown_0)
    TextView tvCountdown0;
    @BindView(R.id.tv_countdown_1)
    TextView tvCountdown1;
    @BindView(R.id.tv_countdown_2)
    TextView tvCountdown2;
    @BindView(R.id.tv_countdown_3)
    TextView tvCountdown3;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_price_qiang)
    TextView tvPriceQiang;
    @BindView(R.id.tv_market_price_qiang)
    TextView tvMarketPriceQiang;
    @BindView(R.id.ll_coupon_qiang)
    LinearLayout llCouponQiang;
    @BindView(R.id.tv_coupon_qiang)
    TextView tvCouponQiang;
    @BindView(R.id.ll_commision_qiang)
    LinearLayout llCommisionQiang;
    @BindView(R.id.tv_commision_qiang)
    TextView tvCommisionQiang;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_buy_text)
    TextView tvBuyText;
    @BindView(R.id.tv_buy_commission)
    TextView tvBuyCommission;
    @BindView(R.id.tv_share_text)
    TextView tvShareText;
    @BindView(R.id.tv_share_commision)
    TextView tvShareCommision;
    @BindView(R.id.ll_own_commision)
    LinearLayout llOwnCommision;
    @BindView(R.id.tv_own_commision)
    TextView tvOwnCommision;
    @BindView(R.id.tv_commision)
    TextView tvCommision;
    @BindView(R.id.ll_merchant_score)
    LinearLayout llMerchantScore;
    @BindView(R.id.tv_desc_score)
    TextView tvDescScore;
    @BindView(R.id.tv_serv_score)
    TextView tvServScore;
    @BindView(R.id.tv_post_score)
    TextView tvPostScore;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.tv_promotion_text)
    TextView tvPromotionText;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_coupon_label)
    TextView tvCouponLabel;
    @BindView(R.id.ll_product_images)
    LinearLayout llProductImages;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.itv_left)
    IconFontTextView itvLeft;
    @BindView(R.id.itv_more_arrow)
    IconFontTextView itvMoreArrow;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_commisiton_text)
    TextView tvCommisitonText;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.ll_nomal)
    LinearLayout llNomal;
    @BindView(R.id.ll_qiang)
    LinearLayout llQiang;
    @BindView(R.id.ll_free)
    LinearLayout llFree;
    @BindView(R.id.ll_0yuan_flow)
    LinearLayout ll0yuanFlow;
    @BindView(R.id.tv_0yuan_or_qiang)
    TextView tv0yuanOrQiang;
    @BindView(R.id.tv_0buy_text)
    TextView tv0buyText;
    @BindView(R.id.tv_0buy_commission)
    TextView tv0buyCommission;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.ll_mxd_advantage)
    LinearLayout llMxdAdvantage;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Holds related goods; it is created in initView before refresh, so the related result always
     * has an adapter to fill.
     */
    private ResourceAdapter resourceAdapter;
    /**
     * At most one countdown runs: initData cancels the old timer before starting another, and
     * onDestroy cancels the last one.
     */
    private CountDownTimer timer;
    /**
     * Null until a detail event carries a product; every buy, copy and share path returns early
     * while it is null.
     */
    private Goods goods;
    /**
     * Filled by FETCH_USERINFO_SUCCESS and CHECK_USER_TB_AUTHOR. While it is null, Taobao actions
     * ask the server through checkAuthor instead of deciding locally.
     */
    private Member member;
    /**
     * Last union link result; only its inner link is read, right after it arrives.
     */
    private UnionLink3D unionLink3D;
    /**
     * Created lazily on the first long press of the title and reused after that.
     */
    private XUIPopup mNormalPopup;

    /**
     * Taobao SDK login handle, used when the binding tooltip is clicked.
     */
    AlibcLogin alibcLogin = AlibcLogin.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_product_detail_3d);
        // Views must be bound before initView and the scroll listener touch them.
        ButterKnife.bind(this);
        // Injection has to come before initView, because initView reads mallId and its refresh
        // call sends mallId, shopId, id and hid to the server.
        ARouter.getInstance().inject(this);
        onBack(llLeft);
        onNext(llRight, tvRight, 0);
        setTitle(tvTitle, "商品详情");
        initView();

        // Initial state for an unscrolled page: the bar is fully transparent, the title has alpha
        // 1 of 255 so it is practically invisible, and the back icon is white on a dark circle
        // over the banner.
        rlTitleBar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
        tvTitle.setTextColor(Color.argb((int) 1, 0, 0, 0));
        itvLeft.setTextColor(getResources().getColor(R.color.white));
        llLeft.setBackground(getResources().getDrawable(R.drawable.shape_circle_littledark));
        // Fades the title bar in as the page scrolls from 200dp to a distance equal to the screen
        // width, which is also the height of the square banner.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example on a 1080px-wide screen at density 3: top is 600 and bottom is 1080, so
                // scrollY 810 gives percent 0.75 and alpha 191. If top is not below bottom, the
                // middle branch never runs and the bar goes straight from transparent to opaque.
                int top = Utils.dip2px(mContext, 200);
                int bottom = Utils.getDisplayWidth(mContext);
                if (scrollY <= top) {   //y < top
                    rlTitleBar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    tvTitle.setTextColor(Color.argb((int) 1, 0, 0, 0));
                    itvLeft.setTextColor(getResources().getColor(R.color.white));
                    llLeft.setBackground(getResources().getDrawable(R.drawable.shape_circle_littledark));
                } else if ((scrollY > top) && (scrollY <= bottom)) { //top < y < bottom
                    //计算滑动的距离占总滑动距离的百分比
                    float percent = (float) scrollY / bottom;
                    //算出滑动距离从而改变透明值
                    int alpha = (int) (percent * 255);
                    tvTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
                    itvLeft.setTextColor(Color.argb(alpha, 0, 0, 0));
                    rlTitleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    // Once the bar starts to show, the back icon turns dark and loses its circle
                    // background.
                    llLeft.setBackground(getResources().getDrawable(R.drawable.transparent_circle));
                } else {    //y > bottom
                    // Past the banner's height, the bar, title and back icon are fully opaque.
                    rlTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
                    itvLeft.setTextColor(Color.argb(255, 0, 0, 0));
                    llLeft.setBackground(getResources().getDrawable(R.drawable.transparent_circle));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the member on every resume, so returning from Taobao authorization refreshes
        // member and the binding tooltip through FETCH_USERINFO_SUCCESS.
        getService().getUserManager().mine();
    }

    /**
     * 刷新
     */
    public void refresh() {
        // One progress dialog covers both requests; the first event to arrive dismisses it,
        // because each handler calls disProgressDialog.
        showProgressDialog(mContext, "", true, null);
        // Answered by the GoodsEvent FETCH_DETAIL_SUCCESS or FETCH_DETAIL_FAILED.
        getService().getGoodsManager().detail3d(mallId, shopId, id, hid);
        // Answered by FETCH_SIMILAR3D_SUCCESS, which fills resourceAdapter.
        getService().getGoodsManager().goodsRelated(mallId, id);
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
    }

    /**
     * 接收本地数据库 或者网络请求的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GoodsEvent event) {
        // Ignores the event when isActive is false; otherwise it closes the progress dialog before
        // handling it.
        if (!isActive) return;
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DETAIL_SUCCESS:
                // Overwrites goods even with null, and a null value switches the screen to the
                // no-data view below.
                goods = event.getDetail();

                if (goods != null) {
                    // Suning goods get no related section; Taobao labels the section as similar
                    // goods and other malls as hot goods.
                    if (goods.getShop_id() == Mall.SUNING.getId()) {
                        llRelate.setVisibility(View.GONE);
                    } else {
                        llRelate.setVisibility(View.VISIBLE);
                    }

                    if (goods.getShop_id() == Mall.TAOBAO.getId()) {
                        tvRelateTitle.setText("相似商品");
                    } else {
                        tvRelateTitle.setText("热卖商品");
                    }
                }

                if (goods != null) {
                    initData(goods);
                    llNodata.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                }
                break;
            case FETCH_DETAIL_FAILED:
                // A failure after an earlier successful load keeps the product on screen; only a
                // screen with no goods switches to the no-data view.
                if (goods == null) {
                    llNodata.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                }
                break;
            case FETCH_SIMILAR3D_SUCCESS:
                // An empty or missing related list leaves the adapter's current data as it is.
                if (!CollectionUtil.isEmpty(event.getGoods3ds())) {
                    setData(event.getGoods3ds());
                }
                //延时置顶
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, 0);
                    }
                }, 100);
                break;
            case FETCH_TB_GOODS_IMAGES_SUCCESS:
                // Hides the more button and rebuilds the image column from scratch, so repeated
                // fetches do not stack images.
                llMore.setVisibility(View.GONE);
                llProductImages.removeAllViews();
                llProductImages.setVisibility(View.VISIBLE);
                rvProduct.setVisibility(View.GONE);
                // With no server images, this falls back to the banner images in goods, which
                // relies on a detail having been loaded; if those are empty too, the column is
                // hidden.
                if (CollectionUtil.isEmpty(event.getImages())) {
                    if (!CollectionUtil.isEmpty(goods.getMulti_image())) {
                        for (String url : goods.getMulti_image()) {
                            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout
                                    .item_img, null);
                            ImageView imageView = linearLayout.findViewById(R.id.iv_pic);
                            // Each image spans the full column width, with a wrap-content height.
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            llProductImages.addView(linearLayout);
                            Glide.with(mContext).load(url).into(imageView);
                        }
                    } else {
                        llProductImages.setVisibility(View.GONE);
                    }
                } else {
                    for (String url : event.getImages()) {
                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout
                                .item_img, null);
                        ImageView imageView = linearLayout.findViewById(R.id.iv_pic);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        llProductImages.addView(linearLayout);
                        Glide.with(mContext).load(url).into(imageView);
                    }
                }
                // The related list was hidden while the images were added and is shown again below
                // them.
                rvProduct.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Binding tooltip over the share button; it is built once by initMenuPopup and afterwards only
     * shown or hidden.
     */
    ViewTooltip.TooltipView tooltipView;

    /**
     * 初始化数据
     *
     * @param goods
     */
    private void initData(Goods goods) {
        if (type == 1) {
            llNomal.setVisibility(View.GONE);
            llQiang.setVisibility(View.VISIBLE);

            //倒计时
            long countDownTime = nineBean.getQiangEndTime() - goods.getTimeStamp();
            if (countDownTime / 100 > 0) {
                if (timer != null) {
                    timer.cancel();
                }
                llCountdown.setVisibility(View.VISIBLE);
                // Ticks every 100 ms so the display can show tenths of a second.
                timer = new CountDownTimer(countDownTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // totalTime is in tenths of a second. Example: 3,723,450 ms left gives
                        // totalTime 37234, so days 0, hours 1, minutes 2, and a tenths-in-minute
                        // value of 34, which is shown as 03.4.
                        long totalTime = millisUntilFinished / 100;

                        long days = totalTime / 10 / 60 / 60 / 24;
                        long hours = (totalTime % (24 * 3600 * 10)) / 10 / 3600;
                        long minutes = (totalTime % (3600 * 10)) / 10 / 60;
                        long seconds = totalTime % (60 * 10);

                        // This value counts tenths within the current minute, from 0 to 599. Its
                        // last digit becomes the tenths and the rest the seconds; a single digit
                        // such as 5 is padded to 005 and shows as 00.5.
                        String minute = String.valueOf(seconds);

                        if (minute.length() < 2) {
                            minute = "00" + minute;
                        }

                        String microSecond = minute.substring(minute.length() - 1);
                        minute = minute.substring(0, minute.length() - 1);

                        // Days, hours and minutes are written on every tick, zero included.
                        if (days >= 0) {
                            tvCountdown0.setText(String.valueOf(days));
                        }

                        if (hours >= 0) {
                            tvCountdown1.setText(hours < 10 ? "0" + hours : String.valueOf(hours));
                        }

                        if (minutes >= 0) {
                            tvCountdown2.setText(minutes < 10 ? "0" + minutes : String.valueOf(minutes));
                        }

                        tvCountdown3.setText((minute.length() < 2 ? "0" + minute : minute) + "." + microSecond);
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                timer.start();
            } else {
                llCountdown.setVisibility(View.GONE);
            }

            // Sale state from nineBean: 1 and 2 have their own labels, and any other value shows
            // the sale as running.
            if (nineBean.getQiangType() == 1) {
                tvStatus.setText("即将开抢");
            } else if (nineBean.getQiangType() == 2) {
                tvStatus.setText("已抢光");
            } else {
                tvStatus.setText("疯抢中");
            }

            // Amounts from goods go through Utils.cent2Y before display, here and in every price,
            // coupon and commission text below.
            tvPriceQiang.setText(String.format("%s", Utils.cent2Y(Long.valueOf(goods.getDiscounted_price()))));
            tvMarketPriceQiang.setText(String.format("¥%s", Utils.cent2Y(Long.valueOf(goods.getProd_price()))));
            tvMarketPriceQiang.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvMarketPriceQiang.getPaint().setAntiAlias(true);//抗锯齿

            // The coupon and commission rows of the flash-sale block appear only for positive
            // amounts.
            if (goods.getCoupon_amount() > 0) {
                llCouponQiang.setVisibility(View.VISIBLE);
                tvCouponQiang.setText(String.format("¥%s", Utils.cent2Y(Long.valueOf(goods.getCoupon_amount()))));
            } else {
                llCouponQiang.setVisibility(View.GONE);
            }

            if (goods.getOwn_commission() > 0) {
                llCommisionQiang.setVisibility(View.VISIBLE);
                tvCommisionQiang.setText(String.format("¥%s", Utils.cent2Y(Long.valueOf(goods.getOwn_commission()))));
            } else {
                llCommisionQiang.setVisibility(View.GONE);
            }
        } else {
            llNomal.setVisibility(View.VISIBLE);
            llQiang.setVisibility(View.GONE);
        }

        //0元购
        if (goods.getFreeGoods() == 1) {
            llNomal.setVisibility(View.GONE);
            llQiang.setVisibility(View.VISIBLE);
            tvStatus.setText("到手价");
            tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvStatus.setBackgroundColor(getResources().getColor(R.color.transparent));
            tvCountdown.setText("限时活动\n首单0元购");
            llCountdown.setVisibility(View.GONE);

            tvPriceQiang.setText("0");
            if (goods.getCoupon_amount() > 0) {
                llCouponQiang.setVisibility(View.VISIBLE);
                tvCouponQiang.setText(String.format("¥%s", Utils.cent2Y(Long.valueOf(goods.getCoupon_amount()))));
            } else {
                llCouponQiang.setVisibility(View.GONE);
            }

            // Share and copy are hidden for these goods, and the bottom area switches to the
            // free-order variant.
            llShare.setVisibility(View.GONE);
            llFree.setVisibility(View.VISIBLE);
            tv0yuanOrQiang.setText("0元购");

            tvMarketPriceQiang.setText(String.format("¥%s", Utils.cent2Y(Long.valueOf(goods.getProd_price()))));
            tvMarketPriceQiang.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvMarketPriceQiang.getPaint().setAntiAlias(true);//抗锯齿
            llCopy.setVisibility(View.GONE);

            // Both amounts in this text, and the first-order rebate below, are the discounted
            // price.
            tvCommisitonText.setText(String.format("新人领券后支付¥%s 确认收货后买小道返¥%s", Utils.cent2Y(Long.valueOf(goods.getDiscounted_price())), Utils.cent2Y(Long.valueOf(goods.getDiscounted_price()))));
            tvCommisionQiang.setText("");

            tv0buyCommission.setText(String.format("首单返¥%s", Utils.cent2Y(Long.valueOf(goods.getDiscounted_price()))));
            ll0yuanFlow.setVisibility(View.VISIBLE);
        } else {
            llCopy.setVisibility(View.VISIBLE);
            tv0yuanOrQiang.setText("返利");
            llShare.setVisibility(View.VISIBLE);
            llFree.setVisibility(View.GONE);
            ll0yuanFlow.setVisibility(View.GONE);
        }

        //店铺评分
        if (goods.getShopScope() != null) {
            llMerchantScore.setVisibility(View.VISIBLE);

            tvDescScore.setText(String.valueOf(goods.getShopScope().getDesc_score()));
            tvServScore.setText(String.valueOf(goods.getShopScope().getServ_score()));
            tvPostScore.setText(String.valueOf(goods.getShopScope().getPost_score()));
        } else {
            llMerchantScore.setVisibility(View.GONE);
        }

        tvPrice.setText(String.format("%s", Utils.cent2Y(Long.valueOf(goods.getDiscounted_price()))));
        tvMarketPrice.setText(String.format("¥%s", Utils.cent2Y(Long.valueOf(goods.getProd_price()))));
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvMarketPrice.getPaint().setAntiAlias(true);//抗锯齿

        // Banner pages come from the product's image list; with no images, initBanner is not
        // called and the banner gets no data.
        List<Banner> banners = new ArrayList<>();
        if (!CollectionUtil.isEmpty(goods.getMulti_image())) {
            for (String url : goods.getMulti_image()) {
                Banner banner = new Banner();
                banner.setBannerImage(url);
                banners.add(banner);
            }
            initBanner(banners);
        }

        new SpannableString("  " + goods.getProd_name());
        Drawable drawable1;
        String auth = "";
        // Mall codes unknown to EnumUtil give null and end with no icon, the same as malls without
        // a case.
        if (EnumUtil.getMallEnumByCode(goods.getShop_id()) != null) {
            switch (EnumUtil.getMallEnumByCode(goods.getShop_id())) {
                case TAOBAO:
                    // On Taobao, user type 1 picks the other icon; on Suning and JD the same value
                    // adds a badge text to the title.
                    if (goods.getUserType() == 1) {
                        drawable1 = getResources().getDrawable(R.drawable.ic_tm);
                    } else {
                        drawable1 = getResources().getDrawable(R.drawable.ic_taobao);
                    }
                    break;
                case SUNING:
                    drawable1 = getResources().getDrawable(R.drawable.ic_suning);
                    if (goods.getUserType() == 1) {
                        auth = "自营";
                    }
                    break;
                case PDD:
                    drawable1 = getResources().getDrawable(R.drawable.ic_pdd);
                    break;
                case JD:
                    drawable1 = getResources().getDrawable(R.drawable.ic_jd);
                    if (goods.getUserType() == 1) {
                        auth = "自营";
                    }
                    break;
                case VIP:
                    drawable1 = getResources().getDrawable(R.drawable.ic_vipmall);
                    break;
                default:
                    drawable1 = null;
                    break;
            }
        } else {
            drawable1 = null;
        }

        if (drawable1 != null) {
            drawable1.setBounds(0, 0, Utils.dip2px(mContext, 16), Utils.dip2px(mContext, 16));
            ivMerchant.setImageDrawable(drawable1);
            ivMerchant.setVisibility(View.VISIBLE);
        } else {
            ivMerchant.setVisibility(View.GONE);
        }

        // Without a badge the plain name is shown; otherwise a rounded text drawable is built and
        // combined with the name by TextUtil.
        if (TextUtils.isEmpty(auth)) {
            tvResourceName.setText(goods.getProd_name());
        } else {
            // The width scales with the badge length, so two characters give 28dp by 16dp. The
            // font is 70 percent of 15dp, which is 31px at density 3.
            TextDrawable textDrawable = TextDrawable.builder()
                    .beginConfig()
                    .width(auth.length() * Utils.dip2px(mContext, 14))
                    .height(Utils.dip2px(mContext, 16))
                    .textColor(Color.parseColor("#ffffff"))
                    .fontSize((int) (Utils.dip2px(mContext, 15) * 0.7))
                    .endConfig()
                    .buildRoundRect(auth, getResources().getColor(R.color.text_brown), 5);
            textDrawable.setBounds(0, 0, textDrawable.getMinimumWidth(), textDrawable.getMinimumHeight());
            TextUtil.setTextStyle(goods.getProd_name(), textDrawable, tvResourceName);
        }

        // A long press opens the copy popup above the title; returning false leaves the long press
        // unconsumed.
        tvResourceName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                initNormalPopupIfNeed(tvResourceName.getText().toString());
                mNormalPopup.setAnimStyle(XUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(XUIPopup.DIRECTION_TOP);
                mNormalPopup.show(v);
                return false;
            }
        });

        itvView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(goods.getSellerNick())) {
            llMerchant.setVisibility(View.GONE);
        } else {
            llMerchant.setVisibility(View.VISIBLE);
            tvMerchant.setText(goods.getSellerNick());
        }
        // Suning goods take their sales count from the route's goods3d when it is present; all
        // others use the detail's volume.
        if (goods.getShop_id() == Mall.SUNING.getId() && goods3d != null) {
            tvView.setText(String.format("销量 %s", Utils.roundOne(goods3d.getVolumn())));
        } else {
            tvView.setText(String.format("销量 %s", Utils.roundOne(goods.getVolume())));
        }

        // 推荐语
        if (!TextUtils.isEmpty(goods.getGuideArticle())) {
            tvContent.setLetterSpacing(0.02f);
            tvContent.setText(goods.getGuideArticle());
            llContent.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.GONE);
        }

        // 优惠券
        if (goods.getCoupon_amount() > 0) {
            tvCouponLabel.setText("券后¥");
            llCoupon.removeAllViews();
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout
                    .layout_coupon_item, null);
            TextView tv_coupon = linearLayout.findViewById(R.id.tv_coupon);
            TextView tv_coupon_time = linearLayout.findViewById(R.id.tv_coupon_time);
            TextView tv_get_ticket = linearLayout.findViewById(R.id.tv_get_ticket);

            llCoupon.addView(linearLayout);

            tv_coupon.setText(String.format("%s元券", Utils.cent2Y(Long.valueOf(goods.getCoupon_amount()))));
            tv_coupon_time.setText(String.format("有效期: %s ~ %s", goods.getCoupon_expiry_begin(),
                    goods.getCoupon_expiry_end()));
            // Same flow as the buy button: login first, then for Taobao either request the buy
            // link, prompt for binding, or ask the server with oath 0 when member is still
            // unknown.
            tv_get_ticket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isLogin()) {
                        ARouter.getInstance().build("/activity/loginA").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation();
                        return;
                    }
                    if (goods == null) {
                        return;
                    }
                    if (goods.getShop_id() == Mall.TAOBAO.getId()) {
                        if (member != null) {
                            if (isTbOath(member)) {
                                showProgressDialog(mContext, "", true, null);
                                getService().getGoodsManager().unionLink(goods.getShop_id(), Constants.UNION_LINK.BUY,
                                        goods.getProd_url());
                            } else {
                                TbOathDialogActivity.start(mContext, null);
                            }
                        } else {
                            showProgressDialog(mContext, "", true, null);
                            Map<String, String> params = new HashMap<>();
                            params.put("oath", String.valueOf(0));
                            params.put("mallId", String.valueOf(goods.getShop_id()));
                            params.put("link", goods.getProd_url());
                            getService().getUserManager().checkAuthor(Oath.DEFAULT.getId(), params);
                        }
                    } else {
                        showProgressDialog(mContext, "", true, null);
                        getService().getGoodsManager().unionLink(goods.getShop_id(), Constants.UNION_LINK.BUY, goods.getProd_url());
                    }

                }
            });
        } else {
            // Without a coupon, the price label drops the after-coupon text and the coupon area is
            // hidden.
            tvCouponLabel.setText("¥");
            llCoupon.setVisibility(View.GONE);
        }

        //下单反
        if (goods.getOwn_commission() > 0) {
            tvBuyText.setText("下单返");
            tvBuyCommission.setVisibility(View.VISIBLE);
            tvBuyCommission.setText(String.format("¥%s", Utils.cent2Y(Long.valueOf(goods.getOwn_commission()))));
            tvOwnCommision.setText(String.format("下单返¥%s", Utils.cent2Y(Long.valueOf(goods.getOwn_commission()))));
        } else {
            tvBuyText.setText("立即购买");
            tvBuyCommission.setVisibility(View.GONE);
        }

        //分享赚
        if (goods.getOwn_commission() > 0) {
            tvShareText.setText("分享赚");
            tvShareCommision.setVisibility(View.VISIBLE);
            tvShareCommision.setText(String.format("¥%s", Utils.cent2Y(Long.valueOf(goods.getOwn_commission()))));
        } else {
            tvShareText.setText("分享好友");
            tvShareCommision.setVisibility(View.GONE);
        }

        // The upgrade row shows up_commission and is hidden for zero or negative values.
        if (goods.getUp_commission() <= 0) {
            llOwnCommision.setVisibility(View.GONE);
        } else {
            llOwnCommision.setVisibility(View.VISIBLE);
            tvCommision.setText(String.format("¥%s", Utils.cent2Y(Long.valueOf(goods.getUp_commission()))));
        }
    }

    /**
     * Builds the popup only on the first call; later calls return at once, so the text view and
     * its click handler are created once.
     */
    private void initNormalPopupIfNeed(String title) {
        if (mNormalPopup == null) {
            mNormalPopup = new XUIPopup(mContext);
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(mNormalPopup.generateLayoutParam(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            textView.setLineSpacing(DensityUtils.dp2px(4), 1.0f);
            int padding = DensityUtils.dp2px(8);
            textView.setPadding(padding, DensityUtils.dp2px(10), padding, DensityUtils.dp2px(1));
            textView.setText("复制标题");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses the popup first, then copies the title as it reads now, stores it
                    // as a Links row through GlobalDbHelper and confirms with a toast.
                    mNormalPopup.dismiss();
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(tvResourceName.getText().toString());
                    Links links = new Links();
                    links.setLink(tvResourceName.getText().toString());

                    GlobalDbHelper.getInstance().saveLink(links);
                    showToast("标题复制成功");
                }
            });
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));
            textView.setTypeface(XUI.getDefaultTypeface(), Typeface.BOLD);
            mNormalPopup.setContentView(textView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }

    /**
     * 相关商品
     *
     * @param goods3ds
     */
    private void setData(List goods3ds) {
        if (goods3ds != null) {
            goods3ds.size();
        }
        // Each element is expected to be a Goods3d, since convert and the item click handler treat
        // it as one.
        resourceAdapter.setNewData(goods3ds);
    }

    /**
     * 初始化自定义View
     */
    private void initView() {
        // Makes the banner square at full screen width.
        int width = Utils.getDisplayWidth(this);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, width);
        linearParams.gravity = Gravity.CENTER_HORIZONTAL;
        banner.setLayoutParams(linearParams);

        // Taobao products copy a command and others a link; onViewClicked picks the matching union
        // link type.
        if (mallId == Mall.TAOBAO.getId()) {
            tvCopy.setText("复制口令");
        } else {
            tvCopy.setText("复制链接");
        }

        resourceAdapter = new ResourceAdapter(R.layout.item_product_list);
        resourceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // 设置item的Click事件
        resourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Related items reopen this screen with only mallId, shopId and id, so the new
                // instance has type 0 and hid 0.
                Goods3d
                        goods3d = (Goods3d) adapter.getItem(position);
                ARouter.getInstance().build("/activity/ProductDetail3DA").withInt("mallId", goods3d.getMallId())
                        .withString("shopId", goods3d.getShopId()).withString("id", goods3d.getItemId()).navigation();
            }
        });
        rvProduct.setAdapter(resourceAdapter);
        rvProduct.setLayoutManager(new LinearLayoutManager(mContext));

        // Must stay last, since it relies on the adapter set up above and on the injected ids.
        refresh();
    }

    private void initPics() {
    }

    private void initBanner(List<Banner> banners) {

        // Tapping a banner page opens the full image list of goods, starting at the tapped image.
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Banner bannerBean = (Banner) model;
                if (!TextUtils.isEmpty(bannerBean.getBannerImage())) {
                    // The cast expects the image list in goods to be an ArrayList.
                    NewPicActivity.invoke(mContext, bannerBean.getBannerImage(), true,
                            (ArrayList<String>) goods.getMulti_image());
                }
            }
        });

        // Each page's image view is filled by Glide from the Banner's image URL.
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Banner bannerBean = (Banner) model;
                Glide.with(mContext).load(bannerBean.getBannerImage())
                        .into((ImageView) view);
            }
        });
        banner.setBannerData(R.layout.layout_imageview, banners);

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 接收本地数据库 或者网络请求的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        // Ignores the event when isActive is false; otherwise it closes the progress dialog first.
        if (!isActive) return;
        disProgressDialog();
        switch (event.getEvent()) {
            case CHECK_USER_TB_AUTHOR:
                // Stores the member even when it is unbound, so the next Taobao action decides
                // locally; an unbound member also gets the binding dialog at once.
                member = event.getMember();
                if (member.getTbSpecialId() <= 0) {
                    disProgressDialog();
                    TbOathDialogActivity.start(mContext, null);
                }
                break;
            case CHECK_USER_TB_AUTHOR_SUCCESS:
                // This local member shadows the field and is used only to fill the share bean.
                Member member = event.getMember();
                String oath = event.getParams().get("oath");
                if (goods != null) {
                    // Only the share button sends oath 10; responses for other oath values end
                    // here without further action.
                    if (oath.equals(String.valueOf(10))) {
                        Share.Goods goodsbean = new Share.Goods();
                        goodsbean.setName(member.getNickName());
                        goodsbean.setAvatar(member.getHeadImage());
                        goodsbean.setProdName(goods.getProd_name());
                        goodsbean.setMallId(goods.getShop_id());
                        goodsbean.setUserType(goods.getUserType());
                        goodsbean.setPriceText("￥" + Utils.cent2Y(Long.valueOf(goods.getDiscounted_price())));
                        goodsbean.setOriginalPrice(goods.getProd_price());
                        goodsbean.setCouponAmount(goods.getCoupon_amount());
                        goodsbean.setCommsion(goods.getOwn_commission());

                        // The share preview gets type 3, the route's mallId, shopId and id, and
                        // the bean built from goods and the member.
                        ARouter.getInstance().build("/activity/SharePreviewA").withInt("type",
                                3).withInt("mallId", mallId).withSerializable("goods", goodsbean).withString("shopId",
                                shopId).withString("goodsIdStr", id).navigation();

                    }
                }
                break;
            case FETCH_USERINFO_SUCCESS:
                this.member = event.getMember();
                if (this.member != null) {
                    // Shows the name of the next level; an unknown next level gives the generic
                    // text.
                    Level level = EnumUtil.getLevelEnumByCode(this.member.getLevel() + 1);
                    if (level != null) {
                        tvPromotionText.setText(String.format("成为%s", level.getName()) + "可返");
                    } else {
                        tvPromotionText.setText("最多可返");
                    }

                    // The binding tooltip shows only for logged-in users on a Taobao product whose
                    // member is unbound; after binding, the next user info reload hides it.
                    if (isLogin() && mallId == Mall.TAOBAO.getId() && this.member.getTbSpecialId() <= 0) {
                        if (tooltipView == null) {
                            initMenuPopup(llShare);
                        } else {
                            tooltipView.setVisibility(View.VISIBLE);
                        }
                    } else if (tooltipView != null) {
                        tooltipView.setVisibility(View.GONE);
                    }
                } else {
                    tvPromotionText.setText("最多可返");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != 0 && data != null) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.ll_detail, R.id.ll_copy, R.id.ll_more, R.id.ll_question, R.id.ll_service, R.id.ll_buy, R.id.ll_share, R.id.ll_refresh, R.id.ll_content, R.id.ll_mxd_advantage, R.id.ll_own_commision})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The ll_detail and ll_buy clicks share one flow.
            case R.id.ll_detail:
            case R.id.ll_buy:
                // Every purchase path needs a login first and then a loaded product.
                if (!isLogin()) {
                    ARouter.getInstance().build("/activity/loginA").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                    return;
                }
                if (goods == null) {
                    return;
                }
                // Taobao needs a bound member. A known, bound member sends the buy link request; a
                // known, unbound member gets the binding dialog; an unknown member triggers a
                // server check with oath 0 and the product link.
                if (goods.getShop_id() == Mall.TAOBAO.getId()) {
                    if (member != null) {
                        if (isTbOath(member)) {
                            showProgressDialog(mContext, "", true, null);
                            getService().getGoodsManager().unionLink(goods.getShop_id(), Constants.UNION_LINK.BUY,
                                    goods.getProd_url());
                        } else {
                            TbOathDialogActivity.start(mContext, null);
                        }
                    } else {
                        showProgressDialog(mContext, "", true, null);
                        Map<String, String> params = new HashMap<>();
                        params.put("oath", String.valueOf(0));
                        params.put("mallId", String.valueOf(goods.getShop_id()));
                        params.put("link", goods.getProd_url());
                        getService().getUserManager().checkAuthor(Oath.DEFAULT.getId(), params);
                    }
                } else {
                    showProgressDialog(mContext, "", true, null);
                    getService().getGoodsManager().unionLink(goods.getShop_id(), Constants.UNION_LINK.BUY, goods.getProd_url());
                }
                break;
            case R.id.ll_refresh:
                refresh();
                break;
            case R.id.ll_content:
                // Reachable only while llContent is visible, which initData allows only for a
                // non-empty guide text.
                ClipboardUtils.copyTextToBoard(mContext, goods.getGuideArticle(), "推荐语已复制");
                break;
            case R.id.ll_question:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "m/app/faq.do", "常见问题");
                break;
            case R.id.ll_service:
                if (!isLogin()) {
                    ARouter.getInstance().build("/activity/loginA").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                    return;
                }
                ARouter.getInstance().build("/activity/ContactsA").navigation();
                break;
            case R.id.ll_more:
                showProgressDialog(mContext, "", true, null);
                // Answered by FETCH_TB_GOODS_IMAGES_SUCCESS, which replaces the more button with
                // the images.
                getService().getGoodsManager().goodsTBImages(id);
                break;
            case R.id.ll_copy:
                if (!isLogin()) {
                    ARouter.getInstance().build("/activity/loginA").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                    return;
                }
                if (goods == null) {
                    return;
                }
                // Taobao copies a command through COPY_TB_COMMAND and other malls copy a plain
                // link; unknown members are checked with oath 2.
                if (goods.getShop_id() == Mall.TAOBAO.getId()) {
                    if (member != null) {
                        if (isTbOath(member)) {
                            showProgressDialog(mContext, "", true, null);
                            getService().getGoodsManager().unionLink(goods.getShop_id(), Constants.UNION_LINK.COPY_TB_COMMAND,
                                    goods.getProd_url());
                        } else {
                            TbOathDialogActivity.start(mContext, null);
                        }
                    } else {
                        showProgressDialog(mContext, "", true, null);
                        Map<String, String> params = new HashMap<>();
                        params.put("oath", String.valueOf(2));
                        params.put("mallId", String.valueOf(goods.getShop_id()));
                        params.put("link", goods.getProd_url());
                        getService().getUserManager().checkAuthor(Oath.DEFAULT.getId(), params);
                    }
                } else {
                    showProgressDialog(mContext, "", true, null);
                    getService().getGoodsManager().unionLink(goods.getShop_id(), Constants.UNION_LINK.COPY_LINK, goods.getProd_url());
                }

                break;
            case R.id.ll_share:
                if (!isLogin()) {
                    ARouter.getInstance().build("/activity/loginA").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                    return;
                }
                if (goods == null) {
                    return;
                }
                // A known member shares at once, except that Taobao requires binding. An unknown
                // member is checked with oath 10, and CHECK_USER_TB_AUTHOR_SUCCESS builds the
                // share bean from the response.
                if (member != null) {
                    if (goods.getShop_id() == Mall.TAOBAO.getId()) {
                        if (isTbOath(member)) {
                            // Same share bean as the oath 10 response: the member's name and
                            // avatar plus the product's name, mall, user type, prices, coupon and
                            // commission.
                            Share.Goods goodsbean = new Share.Goods();
                            goodsbean.setName(member.getNickName());
                            goodsbean.setAvatar(member.getHeadImage());
                            goodsbean.setProdName(goods.getProd_name());
                            goodsbean.setMallId(goods.getShop_id());
                            goodsbean.setUserType(goods.getUserType());
                            goodsbean.setPriceText("￥" + Utils.cent2Y(Long.valueOf(goods.getDiscounted_price())));
                            goodsbean.setOriginalPrice(goods.getProd_price());
                            goodsbean.setCouponAmount(goods.getCoupon_amount());
                            goodsbean.setCommsion(goods.getOwn_commission());

                            ARouter.getInstance().build("/activity/SharePreviewA").withInt("type",
                                    3).withInt("mallId", mallId).withSerializable("goods", goodsbean).withString(
                                    "shopId",
                                    shopId).withString("goodsIdStr", id).navigation();
                        } else {
                            TbOathDialogActivity.start(mContext, null);
                        }
                    } else {
                        Share.Goods goodsbean = new Share.Goods();
                        goodsbean.setName(member.getNickName());
                        goodsbean.setAvatar(member.getHeadImage());
                        goodsbean.setProdName(goods.getProd_name());
                        goodsbean.setMallId(goods.getShop_id());
                        goodsbean.setUserType(goods.getUserType());
                        goodsbean.setPriceText("￥" + Utils.cent2Y(Long.valueOf(goods.getDiscounted_price())));
                        goodsbean.setOriginalPrice(goods.getProd_price());
                        goodsbean.setCouponAmount(goods.getCoupon_amount());
                        goodsbean.setCommsion(goods.getOwn_commission());

                        ARouter.getInstance().build("/activity/SharePreviewA").withInt("type",
                                3).withInt("mallId", mallId).withSerializable("goods", goodsbean).withString("shopId",
                                shopId).withString("goodsIdStr", id).navigation();
                    }
                } else {
                    showProgressDialog(mContext, "", true, null);
                    Map<String, String> params = new HashMap<>();
                    params.put("oath", String.valueOf(10));
                    // Unlike the buy and copy checks, this one sends no mall or link.
                    getService().getUserManager().checkAuthor(Oath.DEFAULT.getId(), params);
                }
                break;
            case R.id.ll_mxd_advantage:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "h5/advantage.do", "我们的优势");
                break;
            case R.id.ll_own_commision:
                if (!isLogin()) {
                    ARouter.getInstance().build("/activity/loginA").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                    return;
                }
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "m/app/share.do?equityShare", "会员权益");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write to this screen's views after it is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UnionEvent event) {
        if (!isActive) return;
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA3D_SUCCESS:
                // The event type echoes the requested link type and chooses between opening and
                // copying.
                unionLink3D = event.getUnionLink3d();
                switch (event.getType()) {
                    case Constants.UNION_LINK.BUY:
                    case Constants.UNION_LINK.COUPON:
                        // BUY and COUPON both open the product: Taobao through the trade SDK with
                        // the link's position id, JD through gotoJD, and other malls in the in-app
                        // web page, with the app URL preferred over the plain URL.
                        switch (EnumUtil.getMallEnumByCode(goods.getShop_id())) {
                            case TAOBAO:
                                gotoTaobao(unionLink3D.getUnionLink().getPositionId(),
                                        unionLink3D.getUnionLink().getUrl());
                                break;
                            case JD:
                                gotoJD(unionLink3D.getUnionLink().getUrl());
                                break;
                            default:
                                String url = !TextUtils.isEmpty(unionLink3D.getUnionLink().getAppUrl()) ?
                                        unionLink3D.getUnionLink().getAppUrl() : unionLink3D.getUnionLink().getUrl();
                                WebUrlActivity.invoke(mContext, url, "优惠详情");
                                return;
                        }

                        break;
                    case Constants.UNION_LINK.COPY_TB_COMMAND:
                        // Copy results get their confirmation toast from copyTextToBoard.
                        ClipboardUtils.copyTextToBoard(mContext, unionLink3D.getUnionLink().getTbpwd(),
                                "淘口令复制成功");
                        break;
                    case Constants.UNION_LINK.COPY_LINK:
                        ClipboardUtils.copyTextToBoard(mContext, unionLink3D.getUnionLink().getUrl(),
                                "链接复制成功");
                        break;
                }
                break;

            case FETCH_DATA_FAILED:
                // Failures show the server message; the progress dialog was already closed above.
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * 优惠券对话框
     */
    private void showLinkBottomSheetList(final List<Goods.LinksBean> links) {
        // Lists the title of each coupon link; the tapped position indexes the same list, and its
        // link is requested as COUPON, which the UnionEvent handler treats like BUY.
        BottomSheet.BottomListSheetBuilder builder = new BottomSheet.BottomListSheetBuilder(mContext);
        builder.setTitle("优惠券").setIsCenter(true)
                .setOnSheetItemClickListener(new BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(BottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        showProgressDialog(mContext, "", true, null);
                        getService().getGoodsManager().unionLink(goods.getShop_id(), Constants.UNION_LINK.COUPON,
                                links.get(position).getLink());
                    }
                });
        for (Goods.LinksBean
                linksBean : links) {
            builder.addItem(linksBean.getTitle());
        }
        builder.build().show();
    }

    @Override
    public void gotoTaobao(String pid, String url) {
        // Clears the clipboard before handing off to Taobao.
        ClipboardUtils.clearClipboard(mContext);
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        Map<String, String> exParams = new HashMap<>();
        // Uses automatic open type with the Taobao client and falls back to H5 when the native app
        // cannot be opened.
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        // An empty pid leaves the taoke params without a pid, sub pid or adzone id.
        if (!TextUtils.isEmpty(pid)) {
            taokeParams.setPid(pid);
            taokeParams.setSubPid(pid);

            // pid 最后一段为推广位 id
            if (!TextUtils.isEmpty(pid) && pid.contains("_")) {
                // The last underscore-separated segment becomes the adzone id; for x_y_z that is
                // z.
                String[] arr = pid.split("_");
                String adzoneId = arr[arr.length - 1];

                if (!TextUtils.isEmpty(adzoneId)) {
                    taokeParams.setAdzoneid(adzoneId);
                }
            }

        }
        taokeParams.extraParams = new HashMap<>();
        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");


        // Opens the URL through the trade SDK; every result is logged, but only failure code -1 is
        // shown to the user.
        AlibcTrade.openByUrl(this, "", url, null, new WebViewClient(), new WebChromeClient(),
                alibcShowParams, taokeParams, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        AlibcLogger.i("MainActivity", "AlibcLogger request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("MainActivity", "AlibcLogger code=" + code + ", msg=" + msg);
                        if (code == -1) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * 接收本地数据库 或者网络请求的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent event) {
        // A successful Taobao binding reloads the member, which re-runs FETCH_USERINFO_SUCCESS and
        // hides the tooltip once tbSpecialId is positive. This handler has no isActive check.
        switch (event.getEvent()) {
            case BIND_TB_SUCCESS:
                getService().getUserManager().mine();
                break;
        }
    }

    public boolean isLogin() {
        // A user counts as logged in only when loginUser is present and its status is 1.
        if (loginUser != null && loginUser.getStatus() == 1) {
            return true;
        }
        return false;
    }

    public boolean isTbOath(Member member) {
        // A member counts as Taobao-bound when tbSpecialId is positive; null counts as unbound.
        if (member != null && member.getTbSpecialId() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void initMenuPopup(View anchor) {
        // Tooltip above the anchor that hides neither on click nor on a timer, so it stays until
        // FETCH_USERINFO_SUCCESS hides it.
        tooltipView = ViewTooltip
                .on(anchor)
                .color(Color.BLACK)
                .position(ViewTooltip.Position.TOP)
                .text("点击绑定淘宝，下单拿返利→ ")
                .textSize(TypedValue.COMPLEX_UNIT_SP, 12)
                .padding(Utils.dip2px(mContext, 5), Utils.dip2px(mContext, 2), Utils.dip2px(mContext, 5), Utils.dip2px
                        (mContext, 2))
                .corner(Utils.dip2px(mContext, 35))
                .clickToHide(false)
                .autoHide(false, 0)
                .animation(new ViewTooltip.FadeTooltipAnimation(500))
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                    }
                })
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View view) {
                    }
                })
                .show();
        tooltipView.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Taobao SDK login comes first. On success, the authorization page opens in
                // TBWebViewActivity with the login token as state; on failure, a toast is shown
                // and the message is uploaded as a log.
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int loginResult, String openId, String userNick) {
                        String authorizeUrl = "";
                        try {
                            // URLEncoder with utf-8 does not throw in practice, since every Java
                            // platform supports UTF-8; authorizeUrl would stay empty only if it
                            // did.
                            authorizeUrl = "https://oauth.m.taobao.com/authorize?response_type=code&client_id=YOUR_TAOKE_APPKEY&redirect_uri=" + URLEncoder.encode(AppConstants.TB_REDIRECTURL, "utf-8") + "&state=" + loginUser.getToken();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        Intent intentweb = new Intent(mContext, TBWebViewActivity.class);
                        intentweb.putExtra("url", authorizeUrl);
                        startActivity(intentweb);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showToast("授权失败");
                        getService().getSystemManager().uploadLog(msg);
                    }
                });
            }
        });
    }

    /**
     * 相关商品适配器
     */
    class ResourceAdapter extends BaseQuickAdapter<Goods3d, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Goods3d item) {
            // The view icon is always hidden in this list.
            helper.getView(R.id.tv_view_icon).setVisibility(View.GONE);
            // The commission and coupon labels appear only for positive amounts.
            if (item.getCommission() > 0) {
                helper.setText(R.id.tv_labela, String.format("返￥%s", Utils.cent2Y(Long.valueOf(item.getCommission()))));
                // 下单返
                helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labela).setVisibility(View.GONE);
            }

            if (item.getCouponAmount() > 0) {
                helper.setText(R.id.tv_labelc, String.format("￥%s", Utils.cent2Y(Long.valueOf(item.getCouponAmount())
                )));
                helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_price, String.format("￥%s", Utils.cent2Y(Long.valueOf(item.getRealPrice()))));
            helper.setText(R.id.tv_market_price, "￥" + Utils.cent2Y(Long.valueOf(item.getOriPrice())));
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setAntiAlias(true);//抗锯齿
            helper.setText(R.id.tv_merchant, item.getSellerNick());
            helper.setText(R.id.tv_view, String.format("销量 %s", Utils.roundOne(item.getVolumn())));
            // Skips the Glide load while the activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getImg())
                        .into((ImageView) helper.getView(R.id.riv_pic));
            }

            // The two leading spaces leave room for the mall icon, whose span covers the first
            // character.
            SpannableString ss1 = new SpannableString("  " + item.getTitle());
            Drawable drawable1;
            TextView textView = helper.getView(R.id.tv_name);
            if (EnumUtil.getMallEnumByCode(item.getMallId()) != null) {
                switch (EnumUtil.getMallEnumByCode(item.getMallId())) {
                    case TAOBAO:
                        if (item.getUserType() == 1) {
                            drawable1 = getResources().getDrawable(R.drawable.ic_tm);
                        } else {
                            drawable1 = getResources().getDrawable(R.drawable.ic_taobao);
                        }
                        break;
                    case SUNING:
                        drawable1 = getResources().getDrawable(R.drawable.ic_suning);
                        break;
                    case PDD:
                        drawable1 = getResources().getDrawable(R.drawable.ic_pdd);
                        break;
                    case JD:
                        drawable1 = getResources().getDrawable(R.drawable.ic_jd);
                        break;
                    case VIP:
                        drawable1 = getResources().getDrawable(R.drawable.ic_vipmall);
                        break;
                    default:
                        drawable1 = null;
                        break;
                }
            } else {
                drawable1 = null;
            }

            // Without a known mall icon, the plain title is shown and the spannable is not used.
            if (drawable1 == null) {
                textView.setText(item.getTitle());
            } else {
                drawable1.setBounds(0, 0, Utils.dip2px(mContext, 14), Utils.dip2px(mContext, 14));
                CenterAlignImageSpan imageSpan1 = new CenterAlignImageSpan(drawable1);
                ss1.setSpan(imageSpan1, 0, 1, 1);

                textView.setLineSpacing(12, 1.0f);
                textView.setText(ss1);
            }
        }
    }

    /**
     * 图片适配器
     */
    class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        /**
         * Uses item_img, the same layout that is inflated for the more-images column.
         */
        public PicAdapter() {
            super(R.layout.item_img, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The width is the screen width minus 20dp; for example, 1080px at density 3 gives
            // 1020px.
            int swidth = Utils.getDisplayWidth(mContext) - Utils.dip2px(mContext, 20);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swidth, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            ((ImageView) helper.getView(R.id.iv_pic)).setLayoutParams(params);
            Glide.with(mContext).load(item)
                    .into((ImageView) helper.getView(R.id.iv_pic));
        }
    }
}
