/*
 * Shows the signed-in member's profile page: name, invite code, level badge, upgrade hint, income
 * figures and fellow counts, plus a scrolling ticker of recent commissions. Data arrives
 * asynchronously: the fragment asks the user manager for the profile and recent commissions, and
 * subscriber methods that run on the main thread receive UserEvent, NewsEvent and BindEvent
 * results and fill the views. Pull-to-refresh and a BIND_DONE event both request the profile
 * again. The last Member received is kept in a field, and the copy, invite and withdraw taps
 * depend on it. Other taps open web pages or ARouter routes, some with an order status or tab
 * index.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.activity.WebUrlActivity;
import com.dordaria.app.activity.WithdrawActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.SimpleMF;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.user.Member;
import com.sdk.bean.user.UserCommision;
import com.sdk.event.user.BindEvent;
import com.sdk.event.user.NewsEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.type.Level;
import com.sdk.type.OrderStatus;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberFragment extends BaseFragment {


    /*===========================================     控件定义   ===========================================*/
    Unbinder unbinder;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.my_avatar)
    RadiusImageView myAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_left_hint)
    TextView tvLeftHint;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_withdraw_value)
    TextView tvWithdrawValue;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.ll_commision_quesition)
    LinearLayout llCommisionQuesition;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_income_month)
    TextView tvIncomeMonth;
    @BindView(R.id.income_premonth)
    TextView incomePremonth;
    @BindView(R.id.tv_balance_premonth)
    TextView tvBalancePremonth;
    @BindView(R.id.tv_direct_fellow_value)
    TextView tvDirectFellowValue;
    @BindView(R.id.tv_indirect_fellow_value)
    TextView tvIndirectFellowValue;
    @BindView(R.id.tv_income_more)
    TextView tvIncomeMore;
    @BindView(R.id.tv_fellow_more)
    TextView tvFellowMore;
    @BindView(R.id.itv_commision_quesition)
    IconFontTextView itvCommisionQuesition;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_apply_member)
    LinearLayout llApplyMember;

    /**
     * The ticker gets its items in initMarqueeView. It is started in onStart and stopped in
     * onStop, so it only animates while the fragment is started.
     */
    @BindView(R.id.marqueeViewTwo)
    MarqueeView marqueeViewTwo;

    @BindView(R.id.itv_marquee)
    IconFontTextView itvMarquee;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    @BindView(R.id.ll_order_status1)
    LinearLayout llOrderStatus1;
    @BindView(R.id.ll_order_status2)
    LinearLayout llOrderStatus2;
    @BindView(R.id.ll_order_status3)
    LinearLayout llOrderStatus3;
    @BindView(R.id.tv_order_more)
    TextView tvOrderMore;

    /*===========================================     数据定义   ===========================================*/

    private Member member;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_member, container, false);
        // Binding has to happen before initView, because initView uses refreshLayout. The Unbinder
        // is kept so onDestroyView can release these view references.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Only pull-down refresh is enabled. Its spinner is stopped in the UserEvent handler, not
        // here.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refreshed profile comes back later as a UserEvent, not as a return value.
                getService().getUserManager().mine();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The profile is fetched at startup only when loginUser is non-null and its status is 1.
        // Otherwise the views keep their layout defaults until a refresh or a BIND_DONE event. The
        // commission ticker is requested in either case.
        if (loginUser != null && loginUser.getStatus() == 1) {
            getService().getUserManager().mine();
        }
        getService().getUserManager().recentlyCommission();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @BindView fields must not be touched, because the view hierarchy they
        // pointed into is gone.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        // The refresh is finished for every UserEvent, failures included, so the indicator stops
        // whatever the outcome.
        refreshLayout.finishRefresh();
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCESS:
                // The member is stored so the click handlers can use it. Any other event type
                // leaves the previously received member and views as they were.
                member = event.getMember();
                initData(member);
                break;
            default:
                break;
        }
    }

    private void initData(Member member) {
        // A null member leaves every view unchanged.
        if (member != null) {
            tvName.setText(member.getNickName());
            tvInviteCode.setText(member.getInviteCode() + "");
            tvLevel.setText(EnumUtil.getLevelEnumByCode(member.getLevel()).getName());
            llApplyMember.setVisibility(View.VISIBLE);
            // Badge and label colour follow the level code. MEMBER and JUNIOR share ic_level2 and
            // gold. A code matching none of the four keeps whatever image and colour were set
            // before.
            if (member.getLevel() == Level.NORMAL.getValue()) {
                ivLevel.setImageResource(R.drawable.ic_level1);
                tvLevel.setTextColor(getResources().getColor(R.color.text_gray));
            } else if (member.getLevel() == Level.MEMBER.getValue()) {
                ivLevel.setImageResource(R.drawable.ic_level2);
                tvLevel.setTextColor(getResources().getColor(R.color.gold_1));
            } else if (member.getLevel() == Level.JUNIOR.getValue()) {
                ivLevel.setImageResource(R.drawable.ic_level2);
                tvLevel.setTextColor(getResources().getColor(R.color.gold_1));
            } else if (member.getLevel() == Level.SENIOR.getValue()) {
                ivLevel.setImageResource(R.drawable.ic_level3);
                tvLevel.setTextColor(getResources().getColor(R.color.resource_blue_color));
            }

            // The next level is looked up as the current code plus one; for example, code 1 looks
            // up code 2. If there is no such level or isCanUpgrade is false, the button reads
            // "view my benefits". Otherwise it offers to apply for the next level's name.
            Level nextLevel = EnumUtil.getLevelEnumByCode(member.getLevel() + 1);
            if (nextLevel == null || !member.isCanUpgrade()) {
                tvApply.setText(String.format("查看我的权益"));
            } else {
                tvApply.setText(String.format("立即申请成为%s", nextLevel.getName()));
            }
            tvLeftHint.setText(member.getUpgradeTip());


            // 会员头像
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(member.getHeadImage()).into(myAvatar);
            }
            // Amounts are held in cents and turned into yuan strings by Utils.cent2Y.
            tvTotalIncome.setText(Utils.cent2Y(member.getTotalIncome()));
            tvWithdrawValue.setText(Utils.cent2Y(member.getWithdrawBalance()));
            tvTodayIncome.setText(Utils.cent2Y(member.getTodayIncome()));
            tvIncomeMonth.setText(Utils.cent2Y(member.getThisMonthIncome()));
            incomePremonth.setText(Utils.cent2Y(member.getLastMonthIncome()));
            tvBalancePremonth.setText(Utils.cent2Y(member.getLastMonthSettle()));
            // Concatenating with an empty string makes text, so setText is not given a number that
            // it would treat as a resource id.
            tvDirectFellowValue.setText(member.getFirstLevelNum() + "");
            tvIndirectFellowValue.setText(member.getSecondLevelNum() + "");

        }
    }

    @OnClick({R.id.tv_withdraw,
            R.id.tv_invite, R.id.ll_apply_member, R.id.ll_sub_fellow, R.id.tv_copy, R.id.ll_my_fellow, R.id.tv_fellow_more, R.id.ll_order, R.id.tv_order_more, R.id.ll_order_status1,
            R.id.ll_commision_quesition, R.id.ll_order_status2, R.id.ll_order_status3, R.id.ll_income, R.id.tv_income_more})
    public void onViewClicked(View view) {
        // Four switch statements test the same id in turn. Each listed id appears in exactly one
        // of them, so a tap triggers one action.
        switch (view.getId()) {
            case R.id.ll_apply_member: {
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "m/app/share.do?equityShare"
                        , "我的权益");
            }
        }
        switch (view.getId()) {
            case R.id.ll_order:
            case R.id.tv_order_more:
            case R.id.ll_income:
            // These four ids open the order list with no status filter.
            case R.id.tv_income_more: {
                // 我的订单打页面
                ARouter.getInstance().build("/activity/OrderA")
                        .navigation();
            }
            break;
        }
        switch (view.getId()) {
            // Each status row opens the same order list, passing the matching OrderStatus id under
            // the "status" key.
            case R.id.ll_order_status1:
                // 我的订单打页面
                ARouter.getInstance().build("/activity/OrderA")
                        .withInt("status", OrderStatus.PAYED.getId())
                        .navigation();
                break;
            case R.id.ll_order_status2:
                // 我的订单打页面
                ARouter.getInstance().build("/activity/OrderA")
                        .withInt("status", OrderStatus.SETTLED.getId())
                        .navigation();
                break;
            case R.id.ll_order_status3:
                // 我的订单打页面
                ARouter.getInstance().build("/activity/OrderA")
                        .withInt("status", OrderStatus.INVALID.getId())
                        .navigation();
                break;
        }
        switch (view.getId()) {
            case R.id.ll_commision_quesition:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "m/app/about.do?ruleEarnings"
                        , "收益规则");
                break;
            // Both ids open the fellow screen with index 0; ll_sub_fellow uses index 1.
            case R.id.tv_fellow_more:
            case R.id.ll_my_fellow:
                ARouter.getInstance().build("/activity/MyFellowA")
                        .withInt("index", 0)
                        .navigation();
                break;
            case R.id.ll_sub_fellow:
                ARouter.getInstance().build("/activity/MyFellowA")
                        .withInt("index", 1)
                        .navigation();
                break;
            // Copy, invite and withdraw do nothing until a profile has been received.
            case R.id.tv_copy:
                if (member != null) {
                    ClipboardUtils.copyTextToBoard(getActivity(), member.getInviteCode(), "邀请码复制成功");
                }
                break;
            case R.id.tv_invite:
                if (member != null) {
                    // The whole Member object is passed as a Serializable extra.
                    ARouter.getInstance().build("/activity/InvitePosterA2").withSerializable("member", member).navigation();

                }

                break;
            case R.id.tv_withdraw:
                if (member != null) {
                    // A member who has bound Alipay goes straight to the withdraw screen with the
                    // Member attached.
                    if (member.isBindAlipay()) {
                        ARouter.getInstance().build("/activity/withdrawA")
                                .withSerializable("member", member)
                                .navigation();
                    } else {
                        // Without an Alipay binding the user goes to the binding screen first,
                        // with WithdrawActivity's request code for that screen. A BIND_DONE event
                        // then re-fetches the profile so isBindAlipay is current.
                        ARouter.getInstance().build("/activity/BindAlipayA").navigation(getActivity(), WithdrawActivity.REQUEST_CODE_BINDALIPAY);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(NewsEvent event) {
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Each commission becomes one coloured HTML line reading "user X earned Y yuan
                // commission", with the amount converted by cent2Y. Html.fromHtml then turns it
                // into a Spanned for the ticker.
                List<Spanned> mWordsList = new ArrayList<>();
                List<UserCommision> commisions = event.getCommisions();
                // A null or empty list leaves the current ticker items untouched.
                if (!CollectionUtil.isEmpty(commisions)) {
                    for (UserCommision commision : commisions) {
                        mWordsList.add(Html.fromHtml(String.format("<font color=\"#CB6C16\">用户%s获得了%s元佣金</font>",
                                commision.getBuyMemberName(), Utils.cent2Y(commision.getCommission()))));
                    }
                    initMarqueeView(mWordsList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarting here resumes the ticker after onStop halted it. It does nothing visible
        // before the first data has arrived.
        marqueeViewTwo.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeViewTwo.stopFlipping();
    }

    private void initMarqueeView(List<Spanned> mWordsList) {
        // An empty list is ignored, so an earlier set of items is never cleared.
        if (CollectionUtil.isEmpty(mWordsList)) {
            return;
        }
        // A new factory is built on every call, which replaces all previous ticker items rather
        // than appending to them.
        SimpleMF<Spanned> marqueeFactory = new SimpleMF<>(getActivity());
        marqueeFactory.setData(mWordsList);
        marqueeViewTwo.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
        marqueeViewTwo.setMarqueeFactory(marqueeFactory);
        // Flipping is started here as well, because data can arrive after onStart has already run.
        marqueeViewTwo.startFlipping();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent event) {
        switch (event.getEvent()) {
            // Only BIND_DONE re-fetches the profile, so isBindAlipay reflects the new binding on
            // the next withdraw tap. Other bind events are ignored.
            case BIND_DONE:
                getService().getUserManager().mine();
                break;
            default:
                break;
        }
    }
}
