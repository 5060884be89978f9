/*
 * Looks up the five view fields of an InvitePosterFragment in the inflated poster layout and sets
 * them all back to null on unbind. Binding fails at once if an id is missing or holds a view of
 * the wrong type. No click listeners are attached here.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;

public class InvitePosterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, so a second call finds it null and throws.
   */
  private InvitePosterFragment target;

  public InvitePosterFragment_ViewBinding(InvitePosterFragment target, View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.rlInvitePoster = Utils.findRequiredViewAsType(source, R.id.rl_invite_poster, "field 'rlInvitePoster'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InvitePosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the detached view tree be collected while the fragment object lives
    // on.
    target.ivPoster = null;
    target.ivQrcode = null;
    target.tvInviteCode = null;
    target.llCode = null;
    target.rlInvitePoster = null;
  }
}
