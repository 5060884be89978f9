/*
 * Binds UserInfoActivity's view fields to the views of its layout and sends taps on the rl_sex and
 * rl_extend rows to its onViewClicked. The one-argument constructor searches the window's decor
 * view, so it can run only after the content view is set. unbind undoes the work: it nulls every
 * field, detaches both listeners and drops target, and a second call throws.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * The ButterKnife binding of UserInfoActivity (missing from the tree): its @BindView fields and
 * the rl_sex / rl_extend clicks to onViewClicked.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * The two rows that carry listeners are kept here, so unbind can detach them without looking
   * them up again.
   */
  private View rlSexClickView;
  private View rlExtendClickView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The whole window is searched, so setContentView must already have run or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the text
    // names the field in that error.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.rivPic = Utils.findRequiredViewAsType(source, R.id.riv_pic, "field 'rivPic'", RadiusImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.rivParentAvatar = Utils.findRequiredViewAsType(source, R.id.riv_parent_avatar, "field 'rivParentAvatar'", RadiusImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
    target.tvParentMobile = Utils.findRequiredViewAsType(source, R.id.tv_parent_mobile, "field 'tvParentMobile'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // The row is looked up once and used for both the field and the listener, so the error text
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexClickView = view;
    // DebouncingOnClickListener ignores further taps until its re-enable has run on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same method with the tapped view, so onViewClicked must tell them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_extend, "field 'rlExtend' and method 'onViewClicked'");
    target.rlExtend = Utils.castView(view, R.id.rl_extend, "field 'rlExtend'", RelativeLayout.class);
    rlExtendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // unbind may run only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvRight = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvLeftText = null;
    target.rivPic = null;
    target.tvNickname = null;
    target.tvMobile = null;
    target.rivParentAvatar = null;
    target.tvParentName = null;
    target.tvParentMobile = null;
    target.tvTime = null;
    target.llParent = null;
    target.rlSex = null;
    target.rlExtend = null;
    target.tvSex = null;
    target.tvCate = null;

    // Detaching the listeners drops their reference to target, so these views no longer hold the
    // activity.
    rlSexClickView.setOnClickListener(null);
    rlSexClickView = null;
    rlExtendClickView.setOnClickListener(null);
    rlExtendClickView = null;
  }
}
