/*
 * Inflates the guide screen, binds its views through ButterKnife when the view is created, and
 * clears those bindings when the view is destroyed. Each resume calls refresh, whose body is
 * empty, so this class sets no view content itself.
 */
package com.dordaria.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.gongwen.marqueen.MarqueeView;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.sdk.bean.user.Member;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

public class GuideFragment extends BaseFragment {

    /**
     * Holds the binding returned in onCreateView. onDestroyView unbinds it, so it must be set
     * before the view is torn down.
     */
    Unbinder unbinder;
    private Member member;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.itv_marquee)
    IconFontTextView itvMarquee;
    @BindView(R.id.marqueeViewTwo)
    MarqueeView marqueeViewTwo;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.sv_content)
    ScrollView svContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        // Binding must follow inflation because the view fields are looked up inside this newly
        // inflated tree. Until then they stay null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so anything added to refresh is redone each
        // time the fragment returns to the foreground.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so nothing may touch them after this point. A second
        // unbind would throw.
        unbinder.unbind();
    }

    private void refresh(){
    }

}
