/*
 * Binds a SharePreviewActivity's fields to views found by id and routes taps on six views to the
 * activity's single onViewClicked handler, which receives the tapped view. The constructor fills
 * the fields and installs the listeners in one pass. Unbind clears the fields, detaches each
 * listener through the view references kept here, and forgets the activity. Unbind can run once; a
 * second call throws because target is then null.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.EditTextWithScrollView;
import com.ui.widget.IconFontTextView;

public class SharePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which checks it to reject a repeat call.
   */
  private SharePreviewActivity target;

  /**
   * One reference per view that has a listener, kept because the activity's fields are nulled
   * before the listeners are removed.
   */
  private View llWechatClickView;
  private View llCircleClickView;
  private View llSaveClickView;
  private View llCopyTextClickView;
  private View tvMoreClickView;
  private View llCopyCommentClickView;

  /**
   * Uses the decor view as the lookup root, so the activity's content view must already be in
   * place.
   */
  public SharePreviewActivity_ViewBinding(SharePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a mismatched type throws, and any listeners
   * installed before the failure stay attached.
   */
  public SharePreviewActivity_ViewBinding(final SharePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // All six clickable views share onViewClicked, so adding another one means handling its id
    // there as well.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    llCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners, such as these, are only looked up and stored. Unbind clears them
    // but has nothing to detach.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_copy_text, "field 'llCopyText' and method 'onViewClicked'");
    target.llCopyText = Utils.castView(view, R.id.ll_copy_text, "field 'llCopyText'", LinearLayout.class);
    llCopyTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // tvMore is a TextView rather than a layout, yet it gets the same click wiring as the rows;
    // castView checks it against TextView.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its prefix, llNotice is bound as a RelativeLayout, so both the activity field and
    // the layout element must be of that type.
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", RelativeLayout.class);
    // The cast fails if the layout declares a plain EditText here instead of
    // EditTextWithScrollView; the same holds for etComment.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditTextWithScrollView.class);
    target.cbLink = Utils.findRequiredViewAsType(source, R.id.cb_link, "field 'cbLink'", CheckBox.class);
    target.cbInvite = Utils.findRequiredViewAsType(source, R.id.cb_invite, "field 'cbInvite'", CheckBox.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.llPoster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'llPoster'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_copy_comment, "field 'llCopyComment' and method 'onViewClicked'");
    target.llCopyComment = Utils.castView(view, R.id.ll_copy_comment, "field 'llCopyComment'", LinearLayout.class);
    llCopyCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditTextWithScrollView.class);
    target.itvLeft = Utils.findRequiredViewAsType(source, R.id.itv_left, "field 'itvLeft'", IconFontTextView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.cbPrice = Utils.findRequiredViewAsType(source, R.id.cb_price, "field 'cbPrice'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SharePreviewActivity target = this.target;
    // Rejects a double unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so later access in the activity sees null rather
    // than a detached view.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.llWechat = null;
    target.llCircle = null;
    target.llSave = null;
    target.llBottom = null;
    target.rvList = null;
    target.llCopyText = null;
    target.tvNotice = null;
    target.tvMore = null;
    target.llNotice = null;
    target.etContent = null;
    target.cbLink = null;
    target.cbInvite = null;
    target.ivPoster = null;
    target.llPoster = null;
    target.llCopyComment = null;
    target.etComment = null;
    target.itvLeft = null;
    target.cbAll = null;
    target.cbPrice = null;

    // Removing each listener drops the anonymous instance that captured target, so the views no
    // longer hold the activity.
    llWechatClickView.setOnClickListener(null);
    llWechatClickView = null;
    llCircleClickView.setOnClickListener(null);
    llCircleClickView = null;
    llSaveClickView.setOnClickListener(null);
    llSaveClickView = null;
    llCopyTextClickView.setOnClickListener(null);
    llCopyTextClickView = null;
    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
    llCopyCommentClickView.setOnClickListener(null);
    llCopyCommentClickView = null;
  }
}
