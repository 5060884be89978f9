/*
 * Wires FeedbackActivity's 33 view fields to views in its layout and clears them again. The
 * constructor looks up each id under a root view and assigns the result to the matching field,
 * checked against the declared class. unbind then nulls the same fields and drops the activity
 * reference. The constructor and unbind must list the same fields, or unbind leaves some view
 * references in place on the activity.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the binding as spent.
   */
  private FeedbackActivity target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity including
   * the title bar. The window must already hold the inflated layout.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so a caller can bind against any view tree that contains these ids.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted string names the field in that error. A failure partway leaves the earlier
    // fields assigned and the later ones unset.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Picture slot 1. Slots 2 to 4 follow the same five-view pattern with their own ids.
    target.ivCover1 = Utils.findRequiredViewAsType(source, R.id.iv_cover1, "field 'ivCover1'", ImageView.class);
    target.ivDelete1 = Utils.findRequiredViewAsType(source, R.id.iv_delete1, "field 'ivDelete1'", IconFontTextView.class);
    target.rlCover1 = Utils.findRequiredViewAsType(source, R.id.rl_cover1, "field 'rlCover1'", RelativeLayout.class);
    target.llImg1 = Utils.findRequiredViewAsType(source, R.id.ll_img1, "field 'llImg1'", LinearLayout.class);
    target.rlPicture1 = Utils.findRequiredViewAsType(source, R.id.rl_picture1, "field 'rlPicture1'", RelativeLayout.class);
    target.ivCover2 = Utils.findRequiredViewAsType(source, R.id.iv_cover2, "field 'ivCover2'", ImageView.class);
    target.ivDelete2 = Utils.findRequiredViewAsType(source, R.id.iv_delete2, "field 'ivDelete2'", IconFontTextView.class);
    target.rlCover2 = Utils.findRequiredViewAsType(source, R.id.rl_cover2, "field 'rlCover2'", RelativeLayout.class);
    target.llImg2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'llImg2'", LinearLayout.class);
    target.rlPicture2 = Utils.findRequiredViewAsType(source, R.id.rl_picture2, "field 'rlPicture2'", RelativeLayout.class);
    target.ivCover3 = Utils.findRequiredViewAsType(source, R.id.iv_cover3, "field 'ivCover3'", ImageView.class);
    target.ivDelete3 = Utils.findRequiredViewAsType(source, R.id.iv_delete3, "field 'ivDelete3'", IconFontTextView.class);
    target.rlCover3 = Utils.findRequiredViewAsType(source, R.id.rl_cover3, "field 'rlCover3'", RelativeLayout.class);
    target.llImg3 = Utils.findRequiredViewAsType(source, R.id.ll_img3, "field 'llImg3'", LinearLayout.class);
    target.rlPicture3 = Utils.findRequiredViewAsType(source, R.id.rl_picture3, "field 'rlPicture3'", RelativeLayout.class);
    target.ivCover4 = Utils.findRequiredViewAsType(source, R.id.iv_cover4, "field 'ivCover4'", ImageView.class);
    target.ivDelete4 = Utils.findRequiredViewAsType(source, R.id.iv_delete4, "field 'ivDelete4'", IconFontTextView.class);
    target.rlCover4 = Utils.findRequiredViewAsType(source, R.id.rl_cover4, "field 'rlCover4'", RelativeLayout.class);
    target.llImg4 = Utils.findRequiredViewAsType(source, R.id.ll_img4, "field 'llImg4'", LinearLayout.class);
    target.rlPicture4 = Utils.findRequiredViewAsType(source, R.id.rl_picture4, "field 'rlPicture4'", RelativeLayout.class);
    // The confirm button is the last field. A new @BindView field in FeedbackActivity needs a
    // matching line here and another in unbind.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  /**
   * Calling this twice throws IllegalStateException, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the null check above catches any later call.
    this.target = null;

    // Removes each view reference held by the activity, so the activity no longer points at its
    // views.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvType = null;
    target.etMobile = null;
    target.tvCount = null;
    target.etContent = null;
    target.ivCover1 = null;
    target.ivDelete1 = null;
    target.rlCover1 = null;
    target.llImg1 = null;
    target.rlPicture1 = null;
    target.ivCover2 = null;
    target.ivDelete2 = null;
    target.rlCover2 = null;
    target.llImg2 = null;
    target.rlPicture2 = null;
    target.ivCover3 = null;
    target.ivDelete3 = null;
    target.rlCover3 = null;
    target.llImg3 = null;
    target.rlPicture3 = null;
    target.ivCover4 = null;
    target.ivDelete4 = null;
    target.rlCover4 = null;
    target.llImg4 = null;
    target.rlPicture4 = null;
    target.btnOk = null;
  }
}
