/*
 * Shows one product's detail page. onCreate binds the views, injects the product id and calls
 * initView, whose refresh sends three requests: current user, product detail and similar products.
 * Their results come back to @Subscribe handlers on the main thread. The GoodsEvent handler fills
 * the page through initData, the UserEvent handler stores member and drives the bind tooltip, and
 * the UnionEvent handler turns a fetched link into a jump or a clipboard copy. The buttons, coupon
 * rows and description links pass one gate: no login opens the login route, and a Mall.TAOBAO
 * product needs a member with a positive tbSpecialId, asking checkAuthor first when member is
 * still unknown. goods, member and the link fields are state written by the handlers and read by
 * later clicks.
 */
package com.dordaria.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.dordaria.app.R;
import com.dordaria.app.activity.dialog.TbOathDialogActivity;
import com.dordaria.app.activity.oath.TBWebViewActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.ScreenShotUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.sdk.bean.resource.Goods;
import com.sdk.bean.resource.Share;
import com.sdk.bean.resource.UnionLink;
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
import com.sdk.utils.DateUtil;
import com.stx.xhb.androidx.OnDoubleClickListener;
import com.stx.xhb.androidx.XBanner;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xui.widget.popupwindow.ViewTooltip;
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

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
 * @description：界面-商品详情
 */
@Route(path = "/activity/ProductDetailA")
public class ProductDetailActivity extends BaseActivity {

    /**
     * Product id filled by the ARouter injector from the "id" extra, staying 0 when the extra is
     * missing. refresh passes it unchanged to goodsDetail and mxdSimilarList, and the share flows
     * forward it to the preview page.
     */
    @Autowired
    long id;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.itv_left)
    IconFontTextView itvLeft;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Latest user profile, null until a FETCH_USERINFO_SUCCESS or CHECK_USER_TB_AUTHOR event
     * stores it. The buttons treat null as unknown and call checkAuthor. A non-null member with
     * tbSpecialId <= 0 counts as not bound.
     */
    private Member member;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_resource_name)
    TextView tvResourceName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_relate_title)
    TextView tvRelateTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.itv_view)
    IconFontTextView itvView;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.ll_pv)
    LinearLayout llPv;
    @BindView(R.id.ll_time_view)
    LinearLayout llTimeView;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_mxd_advantage)
    LinearLayout llMxdAdvantage;
    /**
     * Product on screen, written only by FETCH_DETAIL_SUCCESS, possibly to null. Click handlers do
     * nothing while it is null, but the UnionEvent handler reads its shop id without a check.
     */
    private Goods goods;
    /**
     * Link stored by a FETCH_DATA_SUCCESS union event and read straight away for the jump or copy
     * chosen by the event type.
     */
    private UnionLink unionLink;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.tv_promotion_text)
    TextView tvPromotionText;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    /**
     * Related-products adapter, created in initView before refresh so that setData always has an
     * adapter to fill.
     */
    private BaseQuickAdapter mProductAdapter;
    @BindView(R.id.tv_commision)
    TextView tvCommision;
    @BindView(R.id.ll_own_commision)
    LinearLayout llOwnCommision;
    @BindView(R.id.tv_own_commision)
    TextView tvOwnCommision;
    @BindView(R.id.tv_buy_commission)
    TextView tvBuyCommission;
    @BindView(R.id.tv_share_commision)
    TextView tvShareCommision;
    @BindView(R.id.tv_buy_text)
    TextView tvBuyText;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.ll_self)
    LinearLayout llSelf;
    @BindView(R.id.rl_relate_title)
    RelativeLayout rlRelateTitle;
    @BindView(R.id.tv_share_text)
    TextView tvShareText;
    /**
     * Result of a FETCH_DATA3D_SUCCESS event; only its inner getUnionLink() is read, and only for
     * the COUPON type.
     */
    private UnionLink3D unionLink3D;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);//开启硬件加速
        setContentView(R.layout.activity_product_detail);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Binding must come before initView and the listeners below touch the views. inject must
        // run before initView, because initView ends in refresh, which sends id.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        onBack(llLeft);
        onNext(llRight, tvRight, 0);
        setTitle(tvTitle, "商品详情");
        initView();
        // This starting look matches the scrollY <= height branch of the listener: transparent
        // bar, white back icon on a dark circle. The page therefore looks right before any scroll
        // event arrives.
        rlTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        tvTitle.setTextColor(Color.argb(1, 0, 0, 0));
        itvLeft.setTextColor(getResources().getColor(R.color.white));
        llLeft.setBackground(getResources().getDrawable(R.drawable.shape_circle_littledark));
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Three zones. Up to 200dp of scroll the bar stays transparent. From there up to
                // the screen width, alpha follows scrollY. Past the width everything is opaque.
                // Example: if dip2px gives 600px and the width is 1080px, scrollY 700 gives (700 /
                // 1080) * 255 = 165.3, cast to 165.
                int height = Utils.dip2px(mContext, 200);
                //android获取屏幕宽度
                int width = Utils.getDisplayWidth(mContext);
                if (scrollY <= height) {
                    rlTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTitle.setTextColor(Color.argb(1, 0, 0, 0));
                    itvLeft.setTextColor(getResources().getColor(R.color.white));
                    llLeft.setBackground(getResources().getDrawable(R.drawable.shape_circle_littledark));
                } else if (scrollY > height && scrollY <= width) {
                    // The ratio is taken over the whole width, not over the distance past height.
                    // With the numbers above, entering the zone at 601px already gives about 141.
                    // If the width is not larger than height, this branch never runs.
                    int alpha = (int) (((float) scrollY / (float) width) * 255);
                    tvTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
                    itvLeft.setTextColor(Color.argb(alpha, 0, 0, 0));
                    rlTitleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    llLeft.setBackground(getResources().getDrawable(R.drawable.transparent_circle));
                } else {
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
    }

    public void refresh() {
        // One dialog covers three requests. Every event handler calls disProgressDialog, so the
        // dialog closes on whichever response arrives first.
        showProgressDialog(mContext, "", true, null);//加载进度条
        // The user and detail responses can arrive in either order. That is why both initData and
        // the FETCH_USERINFO_SUCCESS branch check whether to show the bind tooltip.
        getService().getUserManager().mine();
        getService().getGoodsManager().goodsDetail(id);
        getService().getGoodsManager().mxdSimilarList(id);//获取相似商品
    }

    @Override
    public void onclickNext() {
        super.onclickNext();

    }

    /**
     * 商品模块返回数据
     *
     * @param resultEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GoodsEvent resultEvent) {
        // Responses that arrive while isActive is false are dropped, including those to refresh,
        // and the dialog then stays up.
        if (!isActive) {
            return;
        }
        disProgressDialog();//取消进度条
        switch (resultEvent.getEvent()) {
            case FETCH_DETAIL_SUCCESS://获取商品详情
                // getDetail may be null. The shop checks below guard for it, and the last branch
                // then shows the no-data view.
                goods = resultEvent.getDetail();
                if (goods != null && goods.getShop_id() == Mall.SUNING.getId()) {//苏宁
                    // The related section is hidden for Mall.SUNING products. Only Mall.TAOBAO
                    // gets the "similar" title; every other shop, or a null product, gets the
                    // "hot" title.
                    llRelate.setVisibility(View.GONE);
                } else {
                    llRelate.setVisibility(View.VISIBLE);
                }
                if (goods != null && goods.getShop_id() == Mall.TAOBAO.getId()) {
                    tvRelateTitle.setText("相似商品");
                } else {
                    tvRelateTitle.setText("热卖商品");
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
            case FETCH_DETAIL_FAILED://获取商品详情失败
                // A failed reload keeps a page that is already shown. Only a first load, with
                // goods still null, switches to the no-data view.
                if (goods == null) {
                    llNodata.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                }

                break;
            case FETCH_SIMILAR_SUCCESS://获取相类似商品列表成功
                // Raw list from the event. setData fills the adapter only when the first element
                // is a Goods, while the title row shows for any non-empty list.
                List list = resultEvent.getList();
                if (!CollectionUtil.isEmpty(list)) {
                    rlRelateTitle.setVisibility(View.VISIBLE);
                    setData(list);
                } else {
                    rlRelateTitle.setVisibility(View.GONE);
                }
                // Scrolls back to the top 200 ms later, after setData has changed the list inside
                // the NestedScrollView, so the page opens on the banner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, 0);
                    }
                }, 200);
                break;
        }
    }

    /**
     * Fills every section from one product: coupon rows, copy label, banner, name with shop logo,
     * price, seller, rich description, commission labels and the bind tooltip. It runs again on
     * each successful refresh, so the coupon container is cleared first and the other widgets are
     * overwritten.
     */
    private void initData(final Goods goods) {
        if (!CollectionUtil.isEmpty(goods.getLinks())) {
            llCoupon.removeAllViews();
            for (Goods.LinksBean link : goods.getLinks()) {
                // Only links of type 2 get a row. A row with an empty title is inflated and given
                // a listener but never added. llCoupon is made visible whenever links is
                // non-empty, even if no row was added.
                if (link.getType() == 2) {//优惠券
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_item, null);
                    TextView tvCoupon = layout.findViewById(R.id.tv_coupon);
                    TextView tvGetTicket = layout.findViewById(R.id.tv_get_ticket);
                    if (!TextUtils.isEmpty(link.getTitle())) {
                        llCoupon.addView(layout);
                        tvCoupon.setText(link.getTitle());
                    }
                    tvGetTicket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same gate as the buy button, but the conversion uses this coupon's
                            // link through the three-argument unionLink.
                            if (!isLogin()) {
                                ARouter.getInstance().build("/activity/loginA")
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .navigation();
                                return;
                            }
                            // This goods is the final parameter captured when the row was built,
                            // not the field.
                            if (goods != null) {
                                if (goods.getShop_id() == Mall.TAOBAO.getId()) {//淘系券
                                    if (member != null) {
                                        if (isTbOath(member)) {
                                            showProgressDialog(mContext, "", true, null);//加载进度条
                                            getService().getGoodsManager().unionLink(goods.getShop_id(), Constants.UNION_LINK.BUY, link.getLink());//领券还是走商品转链
                                        } else {//未绑定淘宝
                                            TbOathDialogActivity.start(mContext, null);
                                        }
                                    } else {
                                        showProgressDialog(mContext, "", true, null);//加载进度条
                                        Map<String, String> map = new HashMap<>();
                                        map.put("oath", String.valueOf(0));
                                        map.put("mallId", String.valueOf(goods.getShop_id()));
                                        map.put("link", goods.getProd_url());
                                        // With member unknown, checkAuthor gets oath 0 plus mallId
                                        // and the product URL (prod_url), not the coupon link. The
                                        // success handler resumes only the share code.
                                        getService().getUserManager().checkAuthor(Oath.DEFAULT.getId(), map);
                                    }

                                } else {//其他券
                                    showProgressDialog(mContext, "", true, null);//加载进度条
                                    getService().getGoodsManager().unionLink(goods.getShop_id(), Constants.UNION_LINK.BUY, link.getLink());//领券还是走商品转链
                                }

                            }
                        }
                    });
                }
            }
            llCoupon.setVisibility(View.VISIBLE);
        } else {
            llCoupon.setVisibility(View.GONE);
        }
        // Label only: Mall.TAOBAO products copy a command string, the others a link. The
        // UnionEvent handler picks which to copy by the request type.
        if (goods.getShop_id() == Mall.TAOBAO.getId()) {
            tvCopy.setText("复制口令");
        } else {
            tvCopy.setText("复制链接");
        }
        tvTime.setText(goods.getUpdate_time_dis());//更新时间
        itvView.setVisibility(View.VISIBLE);//浏览次数
        tvView.setText(String.valueOf(goods.getPv()));//浏览次数
        //轮播图
        List<Banner> list = new ArrayList<>();
        // One banner entry per multi_image URL, or a single entry with prod_pic when there are
        // none, so initBanner never gets an empty list.
        if (!CollectionUtil.isEmpty(goods.getMulti_image())) {
            for (String url : goods.getMulti_image()) {
                Banner banner = new Banner();
                banner.setBannerImage(url);
                list.add(banner);
            }
        } else {
            Banner banner = new Banner();
            banner.setBannerImage(goods.getProd_pic());
            list.add(banner);
        }
        initBanner(list);
        // Two leading spaces: the logo span below replaces the first, and the second separates
        // logo and name.
        SpannableString spannableString = new SpannableString("  " + goods.getProd_name());
        Drawable mallLogo = null;
        // The self-operated tag is reset first and turned on only for JD and SUNING products with
        // userType 1.
        llSelf.setVisibility(View.GONE);
        // Shops not listed here leave mallLogo null, and the name is then shown as plain text.
        switch (EnumUtil.getMallEnumByCode(goods.getShop_id())) {
            case TAOBAO:
                if (goods.getUserType() == 1) {//tm logo
                    mallLogo = getResources().getDrawable(R.drawable.ic_tm);
                } else {//taobao logo
                    mallLogo = getResources().getDrawable(R.drawable.ic_taobao);
                }
                break;
            case PDD:
                mallLogo = getResources().getDrawable(R.drawable.ic_pdd);
                break;
            case JD:
                mallLogo = getResources().getDrawable(R.drawable.ic_jd);
                if (goods.getUserType() == 1) {//自营
                    llSelf.setVisibility(View.VISIBLE);
                } else {
                    llSelf.setVisibility(View.GONE);
                }
                break;
            case SUNING:
                mallLogo = getResources().getDrawable(R.drawable.ic_suning);
                if (goods.getUserType() == 1) {//自营
                    llSelf.setVisibility(View.VISIBLE);
                } else {
                    llSelf.setVisibility(View.GONE);
                }
                break;
            case VIP:
                mallLogo = getResources().getDrawable(R.drawable.ic_vipmall);
                break;
        }
        if (mallLogo == null) {
            tvResourceName.setText(goods.getProd_name());
        } else {
            // An ImageSpan draws its drawable within its bounds, so the logo is given a 16dp
            // square before it is wrapped.
            mallLogo.setBounds(0, 0, Utils.dip2px(mContext, 16), Utils.dip2px(mContext, 16));
            CenterAlignImageSpan span = new CenterAlignImageSpan(mallLogo);
            spannableString.setSpan(span, 0, 1, 1);
            tvResourceName.setLineSpacing(12, 1);
            tvResourceName.setText(spannableString);
        }
        // Long press shows a popup above the name offering to copy it. Returning false leaves the
        // long press unconsumed.
        tvResourceName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                initNormalPopupIfNeed(tvResourceName.getText().toString());
                mNormalPopup.setAnimStyle(XUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(XUIPopup.DIRECTION_TOP);
                mNormalPopup.show(view);
                return false;
            }
        });
        // Expired products (expired == 1) get gray text with an expired prefix; the others use the
        // main color.
        if (goods.getExpired() == 1) {//已过期
            tvPrice.setTextColor(getResources().getColor(R.color.text_gray));
            tvPrice.setText("已过期" + " | " + goods.getProd_price_txt());
        } else {
            tvPrice.setTextColor(getResources().getColor(R.color.main_color));
            tvPrice.setText(goods.getProd_price_txt());
        }
        tvMerchant.setText(goods.getSellerNick());
        if (!TextUtils.isEmpty(goods.getDescription())) {
            tvContent.setLineSpacing(14, 1.3f);
            tvContent.setLetterSpacing(0.03f);
            RichText.initCacheDir(this);
            // Description links go through their own login and bind gate. Here a null member opens
            // the bind dialog instead of calling checkAuthor. Returning true marks every click as
            // handled.
            RichText.from(goods.getDescription())
                    .urlClick(new OnUrlClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            // Mall.TAOBAO links are converted with unionLink type 1, JD links go
                            // to gotoJD, and the rest open in WebUrlActivity.
                            if (loginUser != null && loginUser.getStatus() == 1) {//登录
                                switch (EnumUtil.getMallEnumByCode(goods.getShop_id())) {
                                    case TAOBAO://淘系
                                        if (member == null || member.getTbSpecialId() <= 0) {//未绑定
                                            TbOathDialogActivity.start(mContext, null);
                                        } else {//绑定淘系
                                            showProgressDialog(mContext, "", true, null);//加载进度条
                                            getService().getGoodsManager().unionLink(goods.getShop_id(), 1, url);
                                        }
                                        break;
                                    case JD:
                                        gotoJD(url);
                                        break;
                                    default:
                                        WebUrlActivity.invoke(mContext, url, "优惠详情");
                                        break;
                                }
                            } else {
                                ARouter.getInstance().
                                        build("/activity/loginA").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                                        navigation();
                            }
                            return true;
                        }
                    })
                    .into(tvContent);
        }
        // Both label pairs depend on the same own_commission. When it is 0 or less, tvOwnCommision
        // is not updated and keeps its earlier text.
        if (goods.getOwn_commission() > 0) {
            tvBuyText.setText("下单返");
            tvBuyCommission.setVisibility(View.VISIBLE);
            tvBuyCommission.setText(String.format("¥%s", Utils.cent2Y(goods.getOwn_commission())));
            tvOwnCommision.setText(String.format("下单返¥%s", Utils.cent2Y(goods.getOwn_commission())));
        } else {
            tvBuyText.setText("立即购买");
            tvBuyCommission.setVisibility(View.GONE);
        }
        if (goods.getOwn_commission() > 0) {
            tvShareText.setText("分享赚");
            tvShareCommision.setVisibility(View.VISIBLE);
            tvShareCommision.setText(String.format("¥%s", Utils.cent2Y(goods.getOwn_commission())));
        } else {
            tvShareText.setText("分享好友");
            tvShareCommision.setVisibility(View.GONE);
        }

        //晋升返现
        if (goods.getUp_commission() <= 0) {
            // The promotion row shows only for a positive up_commission, formatted through
            // Utils.cent2Y.
            llOwnCommision.setVisibility(View.GONE);
        } else {
            llOwnCommision.setVisibility(View.VISIBLE);
            tvCommision.setText(String.format("¥%s", Utils.cent2Y(goods.getUp_commission())));
        }
        // Shows the bind tooltip for a logged-in user with a loaded member who has not bound, and
        // only on Mall.TAOBAO products. Otherwise an existing tooltip is hidden.
        if (isLogin() && this.goods != null && this.goods.getShop_id() == Mall.TAOBAO.getId() && this.member != null && this.member.getTbSpecialId() <= 0) {
            initMenuPopup(llShare);
        } else {
            if (tooltipView != null) {
                tooltipView.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Makes the banner a square as wide as the screen, sets up the related list, and only then
     * calls refresh, because the response handlers use the adapter.
     */
    private void initView() {
        //动态设置高度
        int width = Utils.getDisplayWidth(this);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(width, width);//宽可以根据自己需求改变
        mParams.gravity = Gravity.CENTER_HORIZONTAL;
        banner.setLayoutParams(mParams);
        mProductAdapter = new ProductAdapter();
        mProductAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//动画
        rvProduct.setLayoutManager(new LinearLayoutManager(mContext));
        rvProduct.setAdapter(mProductAdapter);
        refresh();
    }

    /**
     * Name popup, built on the first long press and reused after that.
     */
    private XUIPopup mNormalPopup;

    /**
     * The popup is built once, and later calls reuse it as it is. Its single item copies
     * tvResourceName's text at click time. When a logo span is set, that text keeps the two
     * leading spaces. The copied text is also saved as a Links record through GlobalDbHelper.
     */
    private void initNormalPopupIfNeed(String title) {
        if (mNormalPopup == null) {
            mNormalPopup = new XUIPopup(mContext);
            TextView tv = new TextView(mContext);
            tv.setLayoutParams(mNormalPopup.generateLayoutParam(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setLineSpacing(DensityUtils.dp2px(4), 1.0f);
            tv.setPadding(DensityUtils.dp2px(8), DensityUtils.dp2px(10), DensityUtils.dp2px(8), DensityUtils.dp2px(1));
            tv.setText("复制标题");
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mNormalPopup.dismiss();
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(tvResourceName.getText().toString()); // 存放数据
                    Links existLink = new Links();
                    existLink.setLink(tvResourceName.getText().toString());
                    GlobalDbHelper.getInstance().saveLink(existLink);
                    showToast("标题复制成功");
                }
            });
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));
            tv.setTypeface(XUI.getDefaultTypeface(), Typeface.BOLD);
            mNormalPopup.setContentView(tv);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }

    @BindView(R.id.ll_relate)
    LinearLayout llRelate;

    /**
     * Tapping a slide opens the picture viewer with a one-item list holding only that slide's
     * image. Slides with an empty image URL ignore taps.
     */
    @SuppressLint("CheckResult")
    private void initBanner(List<Banner> bannerList) {
        //设置轮播点击事件
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Banner banner1 = (Banner) model;
                if (!TextUtils.isEmpty(banner1.getBannerImage())) {
                    ArrayList<String> urlList = new ArrayList<>();
                    urlList.add(banner1.getBannerImage());
                    NewPicActivity.invoke(mContext, banner1.getBannerImage(), true, urlList);//大图
                }
            }
        });
        //设置数据
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each item view comes from layout_imageview and is cast to ImageView so Glide can
                // load the slide's URL into it.
                Banner banner1 = (Banner) model;
                //通过glide加载网络图片
                Glide.with(mContext).load(banner1.getBannerImage()).into((ImageView) view);
            }
        });
        // Called on every successful detail load, so the banner is rebuilt with the new list each
        // time.
        banner.setBannerData(R.layout.layout_imageview, bannerList);
        //设置滑动监听器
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
     * Activity.RESULT_CANCELED is 0, so cancelled results are ignored. Otherwise the user is
     * refetched only when data is non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != 0) {
            if (null != data) {
                getService().getUserManager().mine();
                super.onActivityResult(requestCode, resultCode, data);

            }
        }
    }

    /**
     * Eight views share this handler. Copy, buy, service, share and own-commission need login.
     * Copy and buy on Mall.TAOBAO products also need a bound member; when member is still null
     * they call checkAuthor with oath 2 (copy) or 0 (buy) plus the product id.
     */
    @OnClick({R.id.ll_copy, R.id.ll_buy, R.id.ll_own_commision, R.id.ll_mxd_advantage, R.id.ll_refresh, R.id.ll_question, R.id.ll_service, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_copy://复制链接
                if (!isLogin()) {
                    ARouter.getInstance().build("/activity/loginA")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                    return;
                }

                if (goods != null) {
                    if (goods.getShop_id() == Mall.TAOBAO.getId()) {
                        if (member != null) {
                            if (isTbOath(member)) {
                                showProgressDialog(mContext, "", true, null);//加载进度条
                                // The two-argument unionLink takes the link type and product id.
                                // The UnionEvent handler copies getTbpwd for COPY_TB_COMMAND and
                                // getUrl for COPY_LINK.
                                getService().getGoodsManager().unionLink(Constants.UNION_LINK.COPY_TB_COMMAND, goods.getId());
                            } else {
                                TbOathDialogActivity.start(mContext, null);
                            }
                        } else {
                            showProgressDialog(mContext, "", true, null);//加载进度条
                            Map<String, String> map = new HashMap<>();
                            map.put("oath", String.valueOf(2));
                            map.put("id", String.valueOf(goods.getId()));
                            getService().getUserManager().checkAuthor(Oath.DEFAULT.getId(), map);
                        }
                    } else {
                        showProgressDialog(mContext, "", true, null);//加载进度条
                        getService().getGoodsManager().unionLink(Constants.UNION_LINK.COPY_LINK, goods.getId());
                    }
                }

                break;
            case R.id.ll_buy://去购买
                if (!isLogin()) {
                    ARouter.getInstance().build("/activity/loginA")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                    return;
                }
                if (goods != null) {
                    // Buy works like copy. The BUY type makes the UnionEvent handler open the
                    // shop's page chosen by goods' shop id.
                    if (goods.getShop_id() == Mall.TAOBAO.getId()) {
                        if (member != null) {
                            if (isTbOath(member)) {
                                showProgressDialog(mContext, "", true, null);//加载进度条
                                getService().getGoodsManager().unionLink(Constants.UNION_LINK.BUY, goods.getId());
                            } else {
                                TbOathDialogActivity.start(mContext, null);
                            }
                        } else {
                            showProgressDialog(mContext, "", true, null);//加载进度条
                            Map<String, String> map = new HashMap<>();
                            map.put("oath", String.valueOf(0));
                            map.put("id", String.valueOf(goods.getId()));
                            getService().getUserManager().checkAuthor(Oath.DEFAULT.getId(), map);
                        }
                    } else {
                        showProgressDialog(mContext, "", true, null);//加载进度条
                        getService().getGoodsManager().unionLink(Constants.UNION_LINK.BUY, goods.getId());
                    }
                }
                break;
            case R.id.ll_service://联系客服
                if (!isLogin()) {
                    ARouter.getInstance().build("/activity/loginA")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                    return;
                }
                ARouter.getInstance().build("/activity/ContactsA")
                        .navigation();
                break;
            case R.id.ll_share://分享好友
                if (!isLogin()) {
                    ARouter.getInstance().build("/activity/loginA")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                    return;
                }
                // Share needs a known member, but binding only for Mall.TAOBAO. Both branches
                // build the same Share.Goods, with the original price fixed at 0, and open the
                // preview with type 1 and this page's id.
                if (goods != null) {
                    if (member != null) {
                        if (goods.getShop_id() == Mall.TAOBAO.getId()) {
                            if (isTbOath(member)) {
                                Share.Goods share = new Share.Goods();
                                share.setName(member.getNickName());
                                share.setAvatar(member.getHeadImage());
                                share.setProdName(goods.getProd_name());
                                share.setUserType(goods.getUserType());
                                share.setMallId(goods.getShop_id());
                                share.setPriceText(goods.getProd_price_txt());
                                share.setOriginalPrice(0L);
                                share.setCouponAmount(goods.getCoupon_amount());
                                share.setCommsion(goods.getOwn_commission());
                                ARouter.getInstance().build("/activity/SharePreviewA")
                                        .withInt("type", 1)
                                        .withSerializable("goods", share)
                                        .withLong("id", id)
                                        .navigation();
                            } else {
                                TbOathDialogActivity.start(mContext, null);
                            }
                        } else {
                            Share.Goods share = new Share.Goods();
                            share.setName(member.getNickName());
                            share.setAvatar(member.getHeadImage());
                            share.setProdName(goods.getProd_name());
                            share.setUserType(goods.getUserType());
                            share.setMallId(goods.getShop_id());
                            share.setPriceText(goods.getProd_price_txt());
                            share.setOriginalPrice(0L);
                            share.setCouponAmount(goods.getCoupon_amount());
                            share.setCommsion(goods.getOwn_commission());
                            ARouter.getInstance().build("/activity/SharePreviewA")
                                    .withInt("type", 1)
                                    .withSerializable("goods", share)
                                    .withLong("id", id)
                                    .navigation();
                        }
                    } else {
                        // An unknown member sends oath 10 with no id. The
                        // CHECK_USER_TB_AUTHOR_SUCCESS branch builds the share from the returned
                        // user.
                        showProgressDialog(mContext, "", true, null);//加载进度条
                        Map<String, String> map = new HashMap<>();
                        map.put("oath", String.valueOf(10));
                        getService().getUserManager().checkAuthor(Oath.DEFAULT.getId(), map);
                    }
                }

                break;
            case R.id.ll_refresh://刷新
                // Reruns all three requests. A failed detail reload keeps the page that is already
                // shown.
                refresh();
                break;
            case R.id.ll_own_commision://我的佣金
                if (!isLogin()) {
                    ARouter.getInstance().build("/activity/loginA")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                    return;
                }
                // Opens in-app web pages under AppConstants.SERVER_H5. Only the own-commission
                // page needs login.
                WebUrlActivity.invoke(mContext,AppConstants.SERVER_H5+"m/app/share.do?equityShare", "会员权益");
                break;
            case R.id.ll_mxd_advantage://我们的优势
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "h5/advantage.do", "我们的优势");
                break;
            case R.id.ll_question:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "m/app/faq.do", "常见问题");
                break;
        }


    }


    private void setData(List list) {
        // Accepts only a non-empty list whose first item is a Goods. Otherwise the adapter keeps
        // its old data.
        int size = list == null ? 0 : list.size();
        if (size > 0 && list.get(0) instanceof Goods) {
            mProductAdapter.setNewData(list);//填充数据
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 接口数据返回
     *
     * @param resultEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UnionEvent resultEvent) {
        // Both success kinds store their link and then act by request type. BUY results use the
        // plain link, COUPON results use the 3D link, and the other pairings do nothing.
        if (!isActive) {
            return;
        }
        disProgressDialog();//取消进度条
        switch (resultEvent.getEvent()) {
            case FETCH_DATA_SUCCESS://获取数据
                // The jump below reads goods' shop id without a null check, so it relies on the
                // product having loaded before this result arrives.
                this.unionLink = resultEvent.getUnionLink();
                switch (resultEvent.getType()) {
                    case Constants.UNION_LINK.BUY://去购买
                        switch (EnumUtil.getMallEnumByCode(goods.getShop_id())) {
                            case TAOBAO://淘宝
                                gotoTaobao(this.unionLink.getPositionId(), this.unionLink.getUrl());
                                break;
                            case JD:
                                gotoJD(this.unionLink.getUrl());
                                break;
                            default://其他商城
                                WebUrlActivity.invoke(mContext, unionLink.getUrl(), "优惠详情");
                                break;
                        }
                        break;
                    case Constants.UNION_LINK.COUPON:
                        break;
                    case Constants.UNION_LINK.COPY_TB_COMMAND://复制口令

                        ClipboardUtils.copyTextToBoard(mContext, this.unionLink.getTbpwd(), "淘口令复制成功");
                        break;
                    case Constants.UNION_LINK.COPY_LINK://复制链接
                        ClipboardUtils.copyTextToBoard(mContext, this.unionLink.getUrl(), "链接复制成功");
                        break;

                }
                break;
            case FETCH_DATA3D_SUCCESS://获取数据3d
                this.unionLink3D = resultEvent.getUnionLink3d();
                switch (resultEvent.getType()) {
                    case Constants.UNION_LINK.BUY:
                        break;
                    case Constants.UNION_LINK.COUPON://去购买
                        // Mall.TAOBAO passes the position id and URL to gotoTaobao, and JD passes
                        // the URL to gotoJD.
                        switch (EnumUtil.getMallEnumByCode(goods.getShop_id())) {
                            case TAOBAO://淘宝
                                gotoTaobao(this.unionLink3D.getUnionLink().getPositionId(), this.unionLink3D.getUnionLink().getUrl());
                                break;
                            case JD:
                                gotoJD(this.unionLink3D.getUnionLink().getUrl());
                                break;
                            default://其他商城
                                // Prefers the app URL when it is non-empty and falls back to the
                                // plain URL.
                                String url = "";
                                if (!TextUtils.isEmpty(unionLink3D.getUnionLink().getAppUrl())) {
                                    url = unionLink3D.getUnionLink().getAppUrl();
                                } else {
                                    url = unionLink3D.getUnionLink().getUrl();
                                }
                                WebUrlActivity.invoke(mContext, url, "优惠详情");
                                break;
                        }
                        break;
                }
                break;
            case FETCH_DATA_FAILED://获取数据失败
                // Shows the event's message as a toast; the progress dialog was already closed
                // above.
                showToast(resultEvent.getMsg());
                break;
        }
    }

    /**
     * Captures the view as a bitmap and saves it under "poster_" plus a DateUtil TIMESTAMP string
     * and ".jpg".
     */
    public void saveImage(LinearLayout ll) {
        String fileName = "poster_" + DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(ll);
        ScreenShotUtils.saveBitmapToSdCard(mContext, bitmap, fileName);
    }

    /**
     * Captures the view as a bitmap and hands it to ShareUtil for the chosen SHARE_MEDIA platform.
     */
    public void shareImage(LinearLayout ll, SHARE_MEDIA share_media) {
        Utils.getTakePhonePath();
        String fileName = System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(ll);
        ShareUtil shareUtil = new ShareUtil(this);
        shareUtil.shareToPlatform(bitmap, share_media);
    }


    /**
     * Handles the user responses. Profile loads update the promotion text and the tooltip, and the
     * authorization checks either prompt for binding or resume a pending share.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent userEvent) {
        if (!isActive) {
            return;
        }
        disProgressDialog();//取消进度条
        switch (userEvent.getEvent()) {
            case FETCH_USERINFO_SUCCESS://获取用户信息成功
                this.member = userEvent.getMember();
                if (this.member != null) {
                    // Looks up the level one above the member's. For example, level 2 looks up
                    // code 3. If that level exists the text names it; if not, as at the top level,
                    // the generic "most cashback" text shows.
                    Level level = EnumUtil.getLevelEnumByCode(this.member.getLevel() + 1);
                    if (level != null) {
                        tvPromotionText.setText(String.format("成为%s", level.getName()) + "可返");
                    } else {
                        tvPromotionText.setText("最多可返");
                    }
                    // Same tooltip rule as initData, run here for the case where the user response
                    // arrives after the product.
                    if (this.goods != null && this.goods.getShop_id() == Mall.TAOBAO.getId() && this.member.getTbSpecialId() <= 0) {
                        initMenuPopup(llShare);
                    } else {
                        if (tooltipView != null) {
                            tooltipView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tvPromotionText.setText("最多可返");
                }

                break;
            case CHECK_USER_TB_AUTHOR://立即购买-淘宝授权查询
                // Stores the member and opens the bind dialog when it has no tbSpecialId. A bound
                // member is only stored, so the user taps the button again to continue.
                this.member = userEvent.getMember();
                if (this.member.getTbSpecialId() <= 0) {//未绑定
                    disProgressDialog();//取消进度条
                    TbOathDialogActivity.start(mContext, null);
                }
                break;
            case CHECK_USER_TB_AUTHOR_SUCCESS://淘宝授权查询成功
                // The returned user supplies the sharer's name and avatar. member itself is not
                // updated in this branch.
                Member user = userEvent.getMember();
                // Only oath "10" (share) is resumed here; buy and copy codes are not resumed here.
                String oath = userEvent.getParams().get("oath");
                if (goods != null && oath.equals(String.valueOf(10))) {
                    Share.Goods share = new Share.Goods();
                    share.setName(user.getNickName());
                    share.setAvatar(user.getHeadImage());
                    share.setProdName(goods.getProd_name());
                    share.setUserType(goods.getUserType());
                    share.setMallId(goods.getShop_id());
                    share.setPriceText(goods.getProd_price_txt());
                    share.setOriginalPrice(0L);
                    share.setCouponAmount(goods.getCoupon_amount());
                    share.setCommsion(goods.getOwn_commission());
                    ARouter.getInstance().build("/activity/SharePreviewA")
                            .withInt("type", 1)
                            .withSerializable("goods", share)
                            .withLong("id", id)
                            .navigation();
                }
                break;
        }
    }


    /**
     * Lists coupon titles in a bottom sheet. The titles are added in the same order as links, so
     * the tapped position indexes the right entry. The request uses the COUPON type, which the
     * UnionEvent handler opens from a FETCH_DATA3D_SUCCESS result.
     */
    private void showLinkBottomSheetList(final List<Goods.LinksBean> links) {
        BottomSheet.BottomListSheetBuilder builder = new BottomSheet.BottomListSheetBuilder(mContext);
        builder.setTitle("优惠券")
                .setIsCenter(true)
                .setOnSheetItemClickListener(new BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(BottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        showProgressDialog(mContext, "", true, null);//加载进度条
                        getService().getGoodsManager().unionLink(goods.getShop_id(), Constants.UNION_LINK.COUPON, links.get(position).getLink());
                    }
                });
        for (Goods.LinksBean link : links) {
            builder.addItem(link.getTitle());
        }

        builder.build().show();
    }

    /**
     * Handles this event with no isActive check. After a successful bind it refetches the user,
     * and if the page is active when that answer arrives, the tooltip is hidden once tbSpecialId
     * is positive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent bindEvent) {
        switch (bindEvent.getEvent()) {
            case BIND_TB_SUCCESS://绑定淘宝成功
                getService().getUserManager().mine();
                break;
        }
    }

    /**
     * 是否已登录
     *
     * @return
     */
    public boolean isLogin() {
        // Logged in means loginUser is present with status 1. The description-link handler repeats
        // the same test inline.
        boolean bFlag = false;
        if (loginUser != null && loginUser.getStatus() == 1) {
            bFlag = true;
        }
        return bFlag;
    }

    /**
     * 是否已淘宝授权
     *
     * @return
     */
    public boolean isTbOath(Member member) {
        // Bound means a non-null member with a positive tbSpecialId, so a null member counts as
        // not bound.
        boolean bFlag = false;
        if (member != null && member.getTbSpecialId() > 0) {
            bFlag = true;
        }
        return bFlag;
    }

    /**
     * AlibcLogin singleton, used only by the tooltip click to start the external login.
     */
    AlibcLogin alibcLogin = AlibcLogin.getInstance();
    /**
     * Bind tooltip, built once by initMenuPopup and then only shown or hidden by visibility.
     */
    ViewTooltip.TooltipView tooltipView;

    /**
     * The first call builds the tooltip above view; later calls only make it visible again. It
     * hides neither on click nor on a timer, so initData and the user handler hide it. A click
     * starts the external login and then opens TBWebViewActivity with an authorization URL.
     */
    public void initMenuPopup(View view) {
        if (tooltipView != null) {
            tooltipView.setVisibility(View.VISIBLE);
            return;
        }
        tooltipView = ViewTooltip.on(view)
                .color(Color.BLACK)
                .position(ViewTooltip.Position.TOP)
                .text("点击绑定淘宝，下单拿返利→ ")
                .textSize(TypedValue.COMPLEX_UNIT_SP, 12)
                .padding(Utils.dip2px(mContext, 5), Utils.dip2px(mContext, 2), Utils.dip2px(mContext, 5), Utils.dip2px(mContext, 2))
                .corner(Utils.dip2px(mContext, 35))
                .clickToHide(false)//点击自动消失
                .autoHide(false, 0)//自动消失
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
            public void onNoDoubleClick(View view) {
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int resultCode, String userId, String openSid) {
                        String loginUrl = "";
                        try {
                            // The redirect is URL-encoded because it sits inside a query
                            // parameter. Its state carries the app user's token. Every Java
                            // platform must support UTF-8, so the catch does not fire in practice.
                            loginUrl = "https://oauth.m.taobao.com/authorize?response_type=code&client_id=YOUR_TB_APP_KEY&redirect_uri="
                                    + URLEncoder.encode(AppConstants.TB_REDIRECTURL, "utf-8") + "&state="
                                    + loginUser.getToken();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(mContext, TBWebViewActivity.class);
                        intent.putExtra("url", loginUrl);
                        startActivity(intent);
                    }

                    // On failure the user sees a toast, and the failure message is uploaded
                    // through the system manager's uploadLog.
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
     * 相关商品列表
     */
    class ProductAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

        /**
         * Binds one related product per row, using item_mxd_list and no initial data; setData
         * supplies the list later.
         */
        public ProductAdapter() {
            super(R.layout.item_mxd_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Goods item) {
            if (item != null) {
                helper.setText(R.id.tv_merchant, item.getSellerNick());
                // One tag fills only label a, two or more fill labels a and b with the first two
                // tags, and no tags hide both.
                if (!CollectionUtil.isEmpty(item.getTags())) {
                    if (item.getTags().size() == 1) {
                        helper.setText(R.id.tv_labela, item.getTags().get(0));
                        helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_labelb).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.tv_labela, item.getTags().get(0));
                        helper.setText(R.id.tv_labelb, item.getTags().get(1));
                        helper.getView(R.id.ll_labela).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_labelb).setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.getView(R.id.ll_labela).setVisibility(View.GONE);
                    helper.getView(R.id.ll_labelb).setVisibility(View.GONE);
                }
                if (item.getOwn_commission() > 0) {
                    helper.setText(R.id.tv_labelc, String.format("¥%s", Utils.cent2Y(item.getOwn_commission())));
                    helper.getView(R.id.ll_labelc).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_labelc).setVisibility(View.GONE);
                }
                if (item.getExpired() == 1) {//已过期
                    ((TextView) helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.text_gray));
                    helper.setText(R.id.tv_price, "已过期" + " | " + item.getProd_price_txt());
                } else {
                    ((TextView) helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.main_color));
                    helper.setText(R.id.tv_price, item.getProd_price_txt());
                }


                helper.setText(R.id.tv_time, item.getUpdate_time_dis());
                helper.setText(R.id.tv_view, String.valueOf(item.getPv()));
                // Skips the image load once the hosting activity is finishing.
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext)
                            .load(item.getProd_pic())
                            .into((ImageView) helper.getView(R.id.riv_pic));
                }
                TextView tvName = helper.getView(R.id.tv_name);
                SpannableString spannableString = new SpannableString("  " + item.getProd_name());
                Drawable mallLogo = null;
                // Same logo choice as initData but 14dp and without the self-operated tag. Shops
                // not listed show a plain name.
                switch (EnumUtil.getMallEnumByCode(item.getShop_id())) {
                    case TAOBAO:
                        if (item.getUserType() == 1) {//tm logo
                            mallLogo = getResources().getDrawable(R.drawable.ic_tm);
                        } else {//taobao logo
                            mallLogo = getResources().getDrawable(R.drawable.ic_taobao);
                        }
                        break;
                    case PDD:
                        mallLogo = getResources().getDrawable(R.drawable.ic_pdd);
                        break;
                    case JD:
                        mallLogo = getResources().getDrawable(R.drawable.ic_jd);
                        break;
                    case SUNING:
                        mallLogo = getResources().getDrawable(R.drawable.ic_suning);
                        break;
                    case VIP:
                        mallLogo = getResources().getDrawable(R.drawable.ic_vipmall);
                        break;
                }
                if (mallLogo == null) {
                    tvName.setText(item.getProd_name());
                } else {
                    mallLogo.setBounds(0, 0, Utils.dip2px(mContext, 14), Utils.dip2px(mContext, 14));
                    CenterAlignImageSpan span = new CenterAlignImageSpan(mallLogo);
                    spannableString.setSpan(span, 0, 1, 1);
                    tvName.setLineSpacing(12, 1);
                    tvName.setText(spannableString);
                }
                // Opens another instance of this page through its own route, with the tapped
                // item's id as the "id" extra.
                helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().
                                build("/activity/ProductDetailA").
                                withLong("id", item.getId()).
                                navigation();
                    }
                });
            }
        }
    }
}
