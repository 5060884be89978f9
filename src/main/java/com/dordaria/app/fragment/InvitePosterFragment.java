/*
 * Renders one invite poster page. setBanner stores the member and banner, onActivityCreated fills
 * the views from them through initData, and onDestroyView releases the view bindings. Both images
 * load with Glide against the hosting activity.
 */
package com.dordaria.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.sdk.bean.system.Banner;
import com.sdk.bean.user.Member;

/**
 * Shows one poster: the banner image, the member's QR code and the invite code. setBanner must be
 * called before onActivityCreated, because a null banner throws in initData.
 */
public class InvitePosterFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.rl_invite_poster)
    FrameLayout rlInvitePoster;
    private Member member;
    /**
     * Set only through setBanner and not written to any saved state.
     */
    private Banner banner;

    public void setBanner(Member member, Banner item) {
        banner = item;
        this.member = member;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_item_poster, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initData(Banner item) {
        // The invite code and QR code are filled only when member is set.
        if (member != null) {
            tvInviteCode.setText(member.getInviteCode());
        }

        // Glide is not started for a finishing activity. In that case neither image is requested,
        // and only the invite code text may have been set.
        if (!getActivity().isFinishing()) {
            if (member != null) {
                Glide.with(getActivity()).load(member.getAppQrcode()).into(ivQrcode);
            }
            // The poster loads even without a member, so a poster can appear with no QR code or
            // invite code.
            Glide.with(getActivity()).load(item.getBannerImage()).into(ivPoster);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when initData writes to them.
        initData(banner);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so initData must not run after this.
        unbinder.unbind();
    }
}
