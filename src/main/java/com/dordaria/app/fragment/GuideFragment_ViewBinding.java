/*
 * Fills each view field of a GuideFragment from the given layout, and clears them all again on
 * unbind. Every lookup is required, so a layout that lacks any of the seven ids, or holds a view
 * of another type, fails at bind time instead of leaving a null field.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.gongwen.marqueen.MarqueeView;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

public class GuideFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. Its null state is what marks the bindings as
   * cleared.
   */
  private GuideFragment target;

  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both looks up the id and casts the view. If either step fails, the
    // error message names the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.itvMarquee = Utils.findRequiredViewAsType(source, R.id.itv_marquee, "field 'itvMarquee'", IconFontTextView.class);
    target.marqueeViewTwo = Utils.findRequiredViewAsType(source, R.id.marqueeViewTwo, "field 'marqueeViewTwo'", MarqueeView.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    // Guards against a second unbind, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.itvMarquee = null;
    target.marqueeViewTwo = null;
    target.niceVideoPlayer = null;
    target.svContent = null;
  }
}
