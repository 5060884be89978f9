/*
 * Assigns PushSettingActivity's eight title-bar view fields from a root view and nulls them in
 * unbind. unbind can run only once, because it clears target before the fields and throws on any
 * later call.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class PushSettingActivity_ViewBinding implements Unbinder {
  private PushSettingActivity target;

  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    // Uses the decor view as the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public PushSettingActivity_ViewBinding(PushSettingActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing under source or its view is of another type.
    // Fields assigned before the failing line stay set.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PushSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the activity without view references, and must match the constructor's assignments
    // field for field.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
  }
}
