/*
 * The "mine" screen shows the signed-in member's nickname, mobile number and avatar, a Taobao
 * authorization row, a notification-permission bar and an ad banner read from the stored
 * "mine_bottom" setting, and sends taps on its rows to other screens. onCreateView binds the views
 * with ButterKnife and builds the banner at once from local data, and onDestroyView unbinds them.
 * Each onResume asks the user manager for member data. Results and other app events arrive on the
 * main thread through the overloaded onDataSynEvent subscribers, and most of them do nothing while
 * the inherited isActive flag is false. The member field keeps the last fetched member for the
 * invite action.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.dordaria.app.R;
import com.dordaria.app.activity.WebUrlActivity;
import com.dordaria.app.activity.dialog.TbOathDialogActivity;
import com.dordaria.app.activity.oath.TBWebViewActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.biz.util.GoodsUtil;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PhoneUtil;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.sdk.bean.resource.UnionLink;
import com.sdk.bean.resource.UnionLink3D;
import com.sdk.bean.system.Banner;
import com.sdk.bean.user.Member;
import com.sdk.event.resource.UnionEvent;
import com.sdk.event.system.RefreshEvent;
import com.sdk.event.user.BindEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.stx.xhb.androidx.XBanner;
import com.ui.widget.IconFontTextView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses inherited state from BaseFragment (loginUser, mContext, isActive) and its helpers
 * (getService, showToast, disProgressDialog, gotoTaobao, gotoJD).
 */
public class MyFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView. onDestroyView calls unbind on it with no null
     * check, so it relies on onCreateView having run first.
     */
    Unbinder unbinder;

    @BindView(R.id.my_avatar)
    RadiusImageView myAvatar;

    @BindView(R.id.itv_setting)

    IconFontTextView itvSetting;

    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.tv_name)

    TextView tvName;

    @BindView(R.id.tv_level)

    TextView tvLevel;

    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    @BindView(R.id.tv_order_total_value)

    TextView tvOrderTotalValue;
    @BindView(R.id.tv_order_promotion_value)

    TextView tvOrderPromotionValue;
    @BindView(R.id.tv_order_buy_value)

    TextView tvOrderBuyValue;
    @BindView(R.id.rl_order_query)
    RelativeLayout rlOrderQuery;


    @BindView(R.id.ll_invite)
    LinearLayout llInvite;

    @BindView(R.id.tv_tb_auth)
    TextView tvTbAuth;
    @BindView(R.id.rl_tbauth)
    RelativeLayout rlTbauth;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.iv_tbicon)

    ImageView ivTbicon;
    @BindView(R.id.banner)

    XBanner banner;

    @BindView(R.id.sv_content)
    ScrollView svContent;

    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.itv_close)
    IconFontTextView itvClose;
    @BindView(R.id.tv_info)
    IconFontTextView tvInfo;
    @BindView(R.id.tv_about)
    IconFontTextView tvAbout;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    @BindView(R.id.tv_setting)
    IconFontTextView tvSetting;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.rl_my_name)
    LinearLayout rlMyName;
    @BindView(R.id.itv_order_find)
    IconFontTextView itvOrderFind;
    @BindView(R.id.tv_help)
    IconFontTextView tvHelp;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.ll_track)
    LinearLayout llTrack;
    @BindView(R.id.ll_edit_level)
    LinearLayout llEditLevel;


    /**
     * Stays null until a FETCH_USERINFO_SUCCESS UserEvent arrives. Until then, tapping the invite
     * row does nothing.
     */
    private Member member;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my, container, false);

        // Binding has to happen before initAd, because initAd resizes and fills the bound banner
        // view.
        unbinder = ButterKnife.bind(this, rootView);
        initAd();
        return rootView;
    }

    private void initAd() {
        // 加载广告
        String settingValue = GlobalDbHelper.getInstance().getSettingValue("mine_bottom");
        // If the setting parses to no banners, the else branch hides the banner rather than
        // leaving an empty slot.
        List<Banner> banners = JSON.parseArray(settingValue, Banner.class);
        if (!CollectionUtil.isEmpty(banners)) {
            // The banner is the screen width minus 20dp, with height equal to that width divided
            // by the fixed ratio. For example, a 1080px screen at density 3 gives 1080 − 60 =
            // 1020px wide, and 1020 / 3.9235 ≈ 259.97, which the int cast truncates to 259px high.
            int displayWidth = Utils.getDisplayWidth(getActivity()) - Utils.dip2px(getActivity(), 20);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(displayWidth,
                    (int) (displayWidth / 3.9234972677595628f));
            linearParams.gravity = Gravity.CENTER_HORIZONTAL;
            banner.setLayoutParams(linearParams);
            initBanner(banners);
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Posting NOTIFICATION_CHANGE makes the RefreshEvent subscriber, this fragment's included,
        // check the notification permission again and show or hide the bar.
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.EventType.NOTIFICATION_CHANGE, null));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads member data after returning from screens such as user
        // info or settings.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields must not be used until onCreateView binds them
        // again.
        unbinder.unbind();

    }


    /**
     * Posts a LOGIN event with code 0 and an empty message. It is called only from the logout
     * branch below.
     */
    public void sendEvent() {
        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN, 0, ""));
    }

    private void refresh() {
        // Fetches only when a user is present with status 1. Otherwise nothing is requested, and
        // the views keep whatever they showed before.
        if (null != loginUser && loginUser.getStatus() == 1) {
            getService().getUserManager().mine();
        }

    }

    /**
     * One handler serves every listed id. ll_course has no bound field, but it is still wired here
     * through its id.
     */
    @OnClick({R.id.itv_setting, R.id.ll_order, R.id.rl_order_query,
            R.id.rl_user_info, R.id.ll_invite,
            R.id.ll_course, R.id.tv_contact_service, R.id.rl_setting,
            R.id.my_avatar, R.id.tv_tb_auth, R.id.itv_close, R.id.ll_go, R.id.rl_about,
            R.id.rl_my_name, R.id.rl_help, R.id.ll_track})
    public void onViewClicked(View view) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        switch (view.getId()) {
            case R.id.ll_track:
                ARouter.getInstance().build("/activity/GoodsTrackA").navigation();
                break;
            case R.id.rl_help:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "m/app/faq.do", "常见问题");

                break;
            // The name row, the avatar and the user-info block all open the same user-info screen.
            case R.id.rl_my_name:
            case R.id.my_avatar:
            case R.id.rl_user_info:
                ARouter.getInstance().build("/activity/UserInfoA").navigation();
                break;
            case R.id.rl_setting:
            case R.id.itv_setting:
                ARouter.getInstance().build("/activity/settingA").navigation();
                break;

            case R.id.rl_about:
                ARouter.getInstance().build("/activity/AboutUsA").navigation();
                break;
            case R.id.rl_order_query:
                ARouter.getInstance().build("/activity/OrderQueryA").navigation();
                break;

            case R.id.ll_order:
                ARouter.getInstance().build("/activity/OrderA").navigation();
                break;
            case R.id.ll_go:
                PhoneUtil.gotoNotificationSetting(getActivity());
                break;

            case R.id.ll_course:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "h5/course.do", "新手教程");
                break;
            case R.id.ll_invite:
                // The member object is passed to the poster screen as a serializable extra, so the
                // tap needs fetched data first.
                if (member != null) {
                    ARouter.getInstance().build("/activity/InvitePosterA2").withSerializable("member", member).navigation();
                }
                break;

            case R.id.itv_close:
                // This only hides the bar for now. The next NOTIFICATION_CHANGE check shows it
                // again if notifications are still off.
                llNotification.setVisibility(View.GONE);
                break;
            case R.id.tv_contact_service:
                ARouter.getInstance().build("/activity/ContactsA").navigation();
                break;
            case R.id.tv_tb_auth:
                // After the Alibc login succeeds, builds an OAuth authorize URL whose redirect is
                // the UTF-8-encoded TB_REDIRECTURL and whose state is the current user's token,
                // then opens it in TBWebViewActivity. If encoding throws, url stays "" and the
                // activity opens with it anyway.
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int resultCode, String message, String openId) {
                        String url = "";
                        try {
                            url = "https://oauth.m.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_APP_KEY&redirect_uri="
                                    + URLEncoder.encode(AppConstants.TB_REDIRECTURL, "utf-8") + "&state=" + loginUser.getToken();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(getActivity(), TBWebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        // On failure, shows a toast and sends the SDK's message to the system
                        // manager's log upload.
                        showToast("授权失败");
                        getService().getSystemManager().uploadLog(message);
                    }
                });
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        // Events that arrive while the fragment is inactive are dropped. For active events the
        // progress dialog is dismissed before any branch runs.
        if (!isActive) {
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCESS:
                member = event.getMember();
                initData(member);
                break;
            case CHECK_USER_TB_AUTHOR:
                // Uses the same test as initData: a tbSpecialId of zero or less counts as not yet
                // authorized, and here it starts the authorization dialog activity.
                if (event.getMember().getTbSpecialId() <= 0) {
                    TbOathDialogActivity.start(getActivity(), null);
                }
                break;
            case CHECK_USER_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(LoginEvent loginEvent) {
        // The base class handles the event first. On LOGOUT, loginUser is cleared so that later
        // refresh calls skip the fetch, and then a LOGIN event is posted.
        super.onDataSynEvent(loginEvent);
        // signed out (from the settings): back to the login screen
        if (loginEvent.getEvent() == LoginEvent.EventType.LOGOUT) {
            loginUser = null;
            sendEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent bindEvent) {
        // When binding finishes, member data is fetched again so the Taobao row and the profile
        // reflect the new state.
        switch (bindEvent.getEvent()) {
            case BIND_DONE:
                refresh();
                break;
            default:
                break;
        }
    }

    private void initData(Member member) {
        if (member != null) {
            // A positive tbSpecialId hides the authorization row. Any other value shows it at 90%
            // opacity.
            if (member.getTbSpecialId() > 0) {
                rlTbauth.setVisibility(View.GONE);
            } else {
                rlTbauth.setAlpha(0.9f);
                rlTbauth.setVisibility(View.VISIBLE);
            }
            tvName.setText(member.getNickName());
            // tvLevel receives the member's mobile number, not a level value.
            tvLevel.setText(member.getMobile());

            // mContext is cast to Activity. The avatar load is skipped while that activity is
            // finishing, which avoids starting a Glide request against a finishing host.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext)
                        .load(member.getHeadImage())
                        .into(myAvatar);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshEvent refreshEvent) {
        if (!isActive) {
            return;
        }
        switch (refreshEvent.getEvent()) {
            case NOTIFICATION_CHANGE:
                // The bar is visible exactly when notifications are disabled for the app.
                if (PhoneUtil.isNotificationEnabled(getActivity())) {
                    llNotification.setVisibility(View.GONE);
                } else {
                    llNotification.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Taps pass the tapped Banner and the current loginUser to GoodsUtil.adGoodsAction. The loader
     * casts each item view to RadiusImageView, which holds only because setBannerData inflates
     * layout_radius_imageview for every page.
     */
    private void initBanner(List<Banner> banners) {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Banner gb = (Banner) model;
                GoodsUtil.adGoodsAction(mContext, gb, loginUser);
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Banner gb = (Banner) model;
                Glide.with(getActivity())
                        .load(gb.getBannerImage())
                        .into((RadiusImageView) view);
            }
        });

        // The click listener and image adapter are attached before the data is set, so every page
        // is built with them in place. The page-change listener that follows does nothing.
        banner.setBannerData(R.layout.layout_radius_imageview, banners);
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
     * Opens a resolved affiliate link. Taobao links go to gotoTaobao with the position id and URL,
     * JD links go to gotoJD, and any other mall opens WebUrlActivity, preferring appUrl and
     * falling back to url when appUrl is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UnionEvent unionEvent) {
        if (!isActive) {
            return;
        }
        disProgressDialog();
        switch (unionEvent.getEvent()) {
            case FETCH_ACTIVITY_SUCCESS:
                UnionLink unionLink = unionEvent.getUnionLink();
                // For FETCH_ACTIVITY_SUCCESS, the mall is resolved from the event's type code.
                switch (EnumUtil.getMallEnumByCode(unionEvent.getType())) {
                    case TAOBAO:
                        gotoTaobao(unionLink.getPositionId(), unionLink.getUrl());
                        break;
                    case JD:
                        gotoJD(unionLink.getUrl());
                        break;
                    default:
                        String url1 = "";
                        if (!TextUtils.isEmpty(unionLink.getAppUrl())) {
                            url1 = unionLink.getAppUrl();
                        } else {
                            url1 = unionLink.getUrl();
                        }
                        // 其它电商
                        WebUrlActivity.invoke(getActivity(), url1, "优惠详情");
                        break;
                }

                break;
            case FETCH_DATA3D_SUCCESS:
                UnionLink3D unionLink3D = unionEvent.getUnionLink3d();
                // 3D results are handled only when the event type is 0. The mall then comes from
                // getMallId, so type 0 with a JD mall id ends in gotoJD.
                if (unionEvent.getType() != 0) {
                    return;
                }
                switch (EnumUtil.getMallEnumByCode(unionEvent.getMallId())) {
                    case TAOBAO:
                        gotoTaobao(unionLink3D.getUnionLink().getPositionId(), unionLink3D.getUnionLink().getUrl());
                        break;
                    case JD:
                        gotoJD(unionLink3D.getUnionLink().getUrl());
                        break;
                    default:
                        String url = "";
                        if (!TextUtils.isEmpty(unionLink3D.getUnionLink().getAppUrl())) {
                            url = unionLink3D.getUnionLink().getAppUrl();
                        } else {
                            url = unionLink3D.getUnionLink().getUrl();
                        }
                        // 其它电商
                        WebUrlActivity.invoke(mContext, url, "优惠详情");
                        break;
                }
                break;
            // Failures show the event's message. Any other UnionEvent type matches no case and
            // does nothing beyond the dialog dismissal above.
            case FETCH_DATA_FAILED:
                showToast(unionEvent.getMsg());
                break;
        }
    }
}
