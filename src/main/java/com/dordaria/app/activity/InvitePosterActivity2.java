/*
 * Shows the user's invite posters in an XBanner carousel at the route "/activity/InvitePosterA2",
 * with buttons to copy the invite code and to share or save the poster on screen. onCreate asks
 * for user info when no member came with the intent, and otherwise for the posters. The UserEvent
 * handler stores the member and asks for posters. The PosterEvent handler turns the posters into
 * Banners and loads the carousel, which records each item view it fills under that item's image;
 * the share click finds the current page's view through that map.
 */
package com.dordaria.app.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.ScreenShotUtils;
import com.dordaria.app.util.ScreenUtil;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.sdk.bean.system.Banner;
import com.sdk.bean.user.Member;
import com.sdk.bean.user.Poster;
import com.sdk.event.user.PosterEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.utils.DateUtil;
import com.stx.xhb.androidx.XBanner;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请海报
 */
@Route(path = "/activity/InvitePosterA2")
public class InvitePosterActivity2 extends BaseActivity {
    public static String  TAG  = InvitePosterActivity2.class.getSimpleName();

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.banner)
    XBanner banner;

    /**
     * Package-private so the generated injector can set it; item views read it each time they are
     * filled.
     */
    Member member;

    /**
     * Last selected page; only page selection changes it, so the share click checks it against the
     * list size.
     */
    private int index = 0;
    private List<Banner> banners = new ArrayList<>();
    /**
     * Maps each banner image to the last item view filled with it, so items showing the same image
     * share one entry.
     */
    private Map<String, FrameLayout> posters = new HashMap<>();

    private Dialog dialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_poster2);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "邀请伙伴");
        onBack(llLeft);

        showProgressDialog(mContext, "", true, null);
        if (member == null){
            //发出拿到最新用户信息的命令
            getService().getUserManager().mine();
        }else {
            //获取邀请海报
            getService().getUserManager().invitePoster();
        }

        //设置轮播图宽高
        int bannerHeight = ScreenUtil.getScreenHeight(mContext) - ScreenUtil.getStatusHeight(mContext)
                - Utils.dip2px(mContext, 108);
        int bannerWidth = Utils.getDisplayWidth(mContext) - Utils.dip2px(mContext, 20);
        float heightWidth = (float) bannerHeight / bannerWidth;
        float picRadio = (float) (1808 - Utils.dip2px(mContext, 65)) / 1128;
        // Fits the carousel the same way as the first poster screen, with other margins. With a
        // 1080 by 2340 screen, a 72 px status bar and dip2px giving 324 for 108, 60 for 20 and 195
        // for 65, the area is 1020 by 1944 (ratio 1.91); picRadio of about 1.43 is smaller, so the
        // height becomes (int)(1020 × 1613 / 1128) = 1458.
        if(picRadio > heightWidth)
            bannerWidth = (int)(bannerHeight / picRadio);
        else
            bannerHeight = (int)(bannerWidth * picRadio);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bannerWidth, bannerHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        banner.setLayoutParams(layoutParams);
    }

    // 初始化轮播图
    private void initBanner(final List<Banner> banners){

        //设置xbanner数据
        //item点击事件监听
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });
        //Adapter注册
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model is one of the Banner objects passed to setBannerData below.
                Banner mBanner = (Banner) model;
                TextView tvInviteCode = view.findViewById(R.id.tv_invite_code);
                // The invite code and QR code are filled only when member is set.
                if (member != null) {
                    tvInviteCode.setText(member.getInviteCode());
                    ImageView ivQrcode = view.findViewById(R.id.iv_qrcode);
                    Glide.with(mContext).load(member.getAppQrcode()).into(ivQrcode);
                }
                ImageView ivPoster = view.findViewById(R.id.iv_poster);
                Glide.with(mContext).load(mBanner.getBannerImage()).into(ivPoster);
                // The item root is cast to FrameLayout, so the item layout's root must be one;
                // entries are only added or overwritten, never removed.
                posters.put(mBanner.getBannerImage(), (FrameLayout)view);
            }
        });
        //设置数据
        banner.setBannerData(R.layout.layout_item_poster, banners);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ll_copy, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_copy:
                if (member != null) {
                    ClipboardUtils.copyTextToBoard(mContext, member.getInviteCode(), "邀请码复制成功");
                }
                break;
            case R.id.ll_share:
                // 分享图片
                String bannerImage = index < banners.size() ? banners.get(index).getBannerImage() : null;
                if (!TextUtils.isEmpty(bannerImage)){
                    FrameLayout frameLayout = posters.get(bannerImage);
                    // No view is found until the carousel has filled an item with this image.
                    if (frameLayout != null){
                        ShareUtil shareUtil = new ShareUtil(this);
                        dialog = showShareDialog("分享好友", "", "保存图片", R.drawable.save_share_sheet, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The sheet is closed first, then the option tapped picks sharing
                                // to WeChat chat, WeChat Moments, or saving the image.
                                dialog.dismiss();
                                switch (view.getId()) {
                                    case R.id.ll_wechat:
                                        shareImage(frameLayout, SHARE_MEDIA.WEIXIN);
                                        break;
                                    case R.id.ll_circle:
                                        shareImage(frameLayout, SHARE_MEDIA.WEIXIN_CIRCLE);
                                        break;
                                    case R.id.ll_other:
                                        saveImage(frameLayout);
                                        break;
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    // 获取最新用户的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        // Posters are requested for every UserEvent, whatever its outcome; member changes only on
        // a successful fetch.
        getService().getUserManager().invitePoster();
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCESS:
                member = event.getMember();
                break;
            default:
                break;
        }
    }

    // 获取海报信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PosterEvent event) {
        // While inactive, the event is ignored and the progress dialog stays up.
        if (isActive) {
            disProgressDialog();
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    // New banners replace those already held before the banner data is set again.
                    banners.clear();
                    for(Poster poster: event.getPoster()){
                        Banner banner = new Banner();
                        banner.setBannerImage(poster.getPic());
                        banners.add(banner);
                    }
                    initBanner(banners);
                    break;
                default:
                    break;
            }
        }
    }

    // 保存图片
    public void saveImage(FrameLayout view){
        String currentTime = DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP);
        // The formatted current time gives each save its own file name, unless two saves produce
        // the same timestamp text.
        String ImageName = "poster_" + currentTime+".jpg";
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(view);
        ScreenShotUtils.saveBitmapToSdCard(mContext, bitmap, ImageName);
    }

    // 分享图片
    public void shareImage(FrameLayout view, SHARE_MEDIA share_media){
        //拍照的图片路径
        String dir = Utils.getTakePhonePath();
        String currentTime = System.currentTimeMillis()+".jpg";
        // Captures the item view as drawn and passes the bitmap straight to the share helper for
        // the chosen platform.
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(view);
        ShareUtil shareUtil = new ShareUtil(this);
        shareUtil.shareToPlatform(bitmap, share_media);
    }

}
