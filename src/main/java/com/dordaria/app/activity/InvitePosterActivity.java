/*
 * Shows the user's invite posters as pages of a ViewPager, with buttons to copy the invite code
 * and to share or save the poster on screen. onCreate reads member from the intent, then asks the
 * user manager for fresh user data, or straight for the posters when member is already set. The
 * UserEvent handler stores the member and requests posters. The PosterEvent handler turns each
 * poster into a Banner and builds one fragment per banner, and the page listener keeps index on
 * the current page for the share click.
 */
package com.dordaria.app.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.InvitePosterFragment;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.ScreenShotUtils;
import com.dordaria.app.util.ScreenUtil;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.sdk.bean.system.Banner;
import com.sdk.bean.user.Member;
import com.sdk.bean.user.Poster;
import com.sdk.event.user.PosterEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请海报
 */
public class InvitePosterActivity extends BaseActivity {
    public static String  TAG  = InvitePosterActivity.class.getSimpleName();

    @BindView(R.id.itv_left)
    IconFontTextView itvLeft;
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
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Package-private so the generated injector in this package can set it; a successful user-info
     * fetch also replaces it.
     */
    Member member;

    /**
     * Last selected page; it starts at 0 and only page selection changes it, so it can point past
     * the list after posters are reloaded.
     */
    private int index = 0;
    private List<Banner> banners = new ArrayList<>();

    /**
     * Kept as a field because the share dialog's own click listener dismisses it.
     */
    private Dialog dialog;
    private ViewPagerAdapter mViewPagerAdapter = null;
    private List<Fragment> mFragments = new ArrayList<Fragment>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_poster);
        // Injection runs before the member check below, so a member passed in the intent skips the
        // user-info request.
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
                - Utils.dip2px(mContext, 65);
        int bannerWidth = Utils.getDisplayWidth(mContext) - Utils.dip2px(mContext, 80);
        float heightWidth = (float) bannerHeight / bannerWidth;
        float picRadio = (float) (1808 - Utils.dip2px(mContext, 65)) / 1128;
        // Fits the pager to the fixed ratio picRadio inside the free area by shrinking whichever
        // side is too long. For example, with a 1080 by 2340 screen, a 72 px status bar and dip2px
        // giving 195 for 65 and 240 for 80, the area is 840 by 2073 (ratio 2.47); picRadio is 1613
        // / 1128, about 1.43, which is smaller, so the height becomes (int)(840 × 1.43) = 1201.
        if(picRadio > heightWidth)
            bannerWidth = (int)(bannerHeight / picRadio);
        else
            bannerHeight = (int)(bannerWidth * picRadio);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bannerWidth, bannerHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        viewPager.setLayoutParams(layoutParams);

    }

    // 初始化FragmentPagerAdapter
    private void initFragments(final List<Banner> banners){
        // Rebuilds from scratch on each poster load: the old fragments are dropped and a new
        // adapter is set over the same list.
        mFragments.clear();
        for(int i = 0; i < banners.size(); i++){
            InvitePosterFragment fragment = new InvitePosterFragment();
            // Each fragment gets member as it is now, so a member set later does not reach
            // fragments already built.
            fragment.setBanner(member, banners.get(i));
            mFragments.add(fragment);
        }
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments);
        // Keeps up to three pages on each side alive, so the fragment views that sharing reads
        // stay created while nearby.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(Utils.dip2px(mContext, 10));
        viewPager.setAdapter(mViewPagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
                if (index >= mFragments.size() || mFragments.get(index).getView() == null) {
                    break;
                }
                FrameLayout frameLayout = mFragments.get(index).getView().findViewById(R.id.rl_invite_poster);
                if(frameLayout != null) {
                    ShareUtil shareUtil = new ShareUtil(this);
                    dialog = showShareDialog("分享好友", "", "保存图片", R.drawable.save_share_sheet, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The sheet is closed first, then the option tapped picks sharing to
                            // WeChat chat, WeChat Moments, or saving the image.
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
                break;
        }
    }

    // 获取最新用户的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        // Posters are requested for every UserEvent, whatever its outcome; only a successful fetch
        // replaces member.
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
        // While the screen is inactive the event is ignored whole, and the progress dialog stays
        // up.
        if (isActive) {
            disProgressDialog();
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    // Each poster becomes a Banner that carries only its picture. These replace
                    // the banners already held.
                    banners.clear();
                    for(Poster poster: event.getPoster()){
                        Banner banner = new Banner();
                        banner.setBannerImage(poster.getPic());
                        banners.add(banner);
                    }
                    initFragments(banners);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Pages over the same fragment list the activity fills; together, identity-based item ids and
     * POSITION_NONE make the pager take the new fragments after a reload.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        public ViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags the fragments it adds with this id and reuses one it
            // already holds under that tag, so an identity-based id keeps a new fragment from
            // being swapped for an old one at the same position.
            return System.identityHashCode(mFragments.get(position));
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }

    // 保存图片
    public void saveImage(View view){
        // The formatted current time gives each save its own file name, unless two saves format to
        // the same timestamp text.
        String currentTime = DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP);
        String ImageName = "poster_" + currentTime+".jpg";
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(view);
        ScreenShotUtils.saveBitmapToSdCard(mContext, bitmap, ImageName);
    }

    // 分享图片
    public void shareImage(View view, SHARE_MEDIA share_media){
        //拍照的图片路径
        String dir = Utils.getTakePhonePath();
        String currentTime = System.currentTimeMillis()+".jpg";
        // The poster view is drawn into a bitmap, and that bitmap, not a file, goes to the share
        // helper with the chosen platform.
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(view);
        ShareUtil shareUtil = new ShareUtil(this);
        shareUtil.shareToPlatform(bitmap, share_media);
    }

}
