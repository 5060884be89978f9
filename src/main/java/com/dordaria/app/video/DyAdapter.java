/*
 * Drives a full-screen feed that shows one video per page. The pager calls onPageSelected, which
 * points mCurrentHolder at the selected page and hands off to playVideo. playVideo moves the
 * single shared TextureView into that page, starts the one VideoPlayer and fills in the product,
 * price, like and action views. Captions and like states come back as DouyinEvent posts on the
 * EventBus. onDataSynEvent handles them by updating the list and requesting a payload rebind of
 * the current page. The constructor registers for events and asks for captions, and release()
 * frees the player and undoes that registration.
 */
package com.dordaria.app.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.activity.DouyinVideoActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.BitmapProviderFactory;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.Attachment;
import com.sdk.bean.resource.DouyinList;
import com.sdk.bean.resource.DouyinList.DyProductListBean;
import com.sdk.bean.resource.DouyinList.DyProductListBean.VideoInfoBean;
import com.sdk.event.resource.DouyinEvent;
import com.sdk.facade.CoreService;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.Constants;
import com.sum.slike.SuperLikeLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DyAdapter extends VideoPlayAdapter<DyAdapter.ViewHolder> {
  private Context mContext;
  /**
   * This is the caller's list itself, not a copy. A refresh assigns it and later pages are
   * appended to that same list, so the caller sees the additions.
   */
  private List<DyProductListBean> datas;
  /**
   * One player and one TextureView serve every page; playVideo re-parents the TextureView into
   * whichever page is current.
   */
  private VideoPlayer videoPlayer;
  private TextureView textureView;
  /**
   * These hold the index and views of the page last passed to onPageSelected. Player callbacks and
   * click handlers read these fields when they fire, so they act on the page that is current at
   * that moment.
   */
  private int mCurrentPosition;
  private ViewHolder mCurrentHolder;
  private IWXAPI api;
  /**
   * Holds the latest captions from a FETCH_CAPTION_SUCCESS event; it is null until the first one
   * arrives.
   */
  private List<String> caption;
  /**
   * Holds the last share dialog built by showShareDialog, which its own click listeners read to
   * dismiss it.
   */
  Dialog dialog;
  private DouyinVideoActivity activity;
  /**
   * Holds videos whose like or unlike succeeded, keyed by video URL. A repeat for the same URL
   * overwrites the earlier entry.
   */
  Map<String, VideoInfoBean> likes = new HashMap<>();

  public DyAdapter(Context context) {
    mContext = context;
    // This handle is only used by the copy dialog, to open the WeChat app.
    api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
    videoPlayer = new VideoPlayer();
    textureView = new TextureView(context);
    videoPlayer.setTextureView(textureView);
    // Asks for captions right away; they are taken from the FETCH_CAPTION_SUCCESS event handled in
    // onDataSynEvent.
    CoreService.getInstance().getGoodsManager().douyinCaption();
    // The guard avoids a second registration, which EventBus rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * A refresh replaces the list, and null gives zero items. Otherwise a non-empty page is appended
   * to the current list, while an empty or null page only triggers a redraw. The activity is kept
   * for the copy and download actions.
   */
  public void setData(boolean isRefresh, List data, DouyinVideoActivity activity) {
    this.activity = activity;
    int count = data == null ? 0 : data.size();
    if (isRefresh) {
      this.datas = data;
    } else if (count > 0) {
      this.datas.addAll(data);
    }
    notifyDataSetChanged();
  }

  public Map<String, VideoInfoBean> getLikes() {
    return likes;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_douyin_video, parent,
      false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // A full bind only shows the loading indicator; page content is filled by playVideo once the
    // pager selects the page.
    holder.loading.setVisibility(View.VISIBLE);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
    // Non-empty payloads come from onDataSynEvent, which passes the list as payload. Only the like
    // icon and the caption marquee are redrawn, and they are drawn into mCurrentHolder rather than
    // into the holder passed in.
    if (!CollectionUtil.isEmpty(payloads)) {
      if (datas.get(position).getVideoInfo().isLike()) {
        mCurrentHolder.iv_like.setImageResource(R.drawable.ic_like_selected);
      } else {
        mCurrentHolder.iv_like.setImageResource(R.drawable.ic_like);
      }
      if (!CollectionUtil.isEmpty(caption)) {
        initMarqueeView(mCurrentHolder.simpleMarqueeView, caption);
        mCurrentHolder.ll_marquee.setVisibility(View.VISIBLE);
      } else {
        mCurrentHolder.ll_marquee.setVisibility(View.GONE);
      }
    } else {
      // An empty payload list is a full rebind request, which is left to the superclass.
      super.onBindViewHolder(holder, position, payloads);
    }

  }

  @Override
  public int getItemCount() {
    return datas == null ? 0 : datas.size();
  }

  @Override
  public void onPageSelected(int position, View itemView) {
    Logger.getLogger(DyAdapter.class.getSimpleName()).warning(position + "");
    mCurrentPosition = position;
    // Wraps the selected view in a fresh holder and looks up every child again. This way
    // mCurrentHolder refers to the views of the page just shown, whatever holder the RecyclerView
    // bound.
    mCurrentHolder = new ViewHolder(itemView);
    // playVideo must run after both fields are set, because it reads mCurrentPosition and
    // mCurrentHolder rather than its argument.
    playVideo(mCurrentPosition);
    // Action code 0 passes only the video URL, unlike the 1 and -1 sent by the like button. Any
    // like state that comes back as an event is matched to its video by URL in onDataSynEvent.
    CoreService.getInstance().getGoodsManager().douyinLike(0, "", "", "", datas.get(mCurrentPosition).getVideoInfo().getVideoUrl());
    // Captions are fetched again on every page change.
    CoreService.getInstance().getGoodsManager().douyinCaption();
  }

  private void playVideo(int position) {
    // Reset comes first so the previous page's video stops before the new source is set.
    videoPlayer.reset();
    mCurrentHolder.iv_play.setVisibility(View.GONE);
    mCurrentHolder.loading.setVisibility(View.VISIBLE);
    mCurrentHolder.progress_bar.setVisibility(View.VISIBLE);
    mCurrentHolder.progress_bar.setProgress(0);
    // The listener is replaced for each page, and its callbacks read mCurrentHolder when they
    // fire.
    videoPlayer.setOnStateChangeListener(new VideoPlayer.OnStateChangeListener() {
      @Override
      public void onReset() {
        mCurrentHolder.ivCover.setVisibility(View.VISIBLE);
        mCurrentHolder.loading.setVisibility(View.VISIBLE);
        mCurrentHolder.progress_bar.setProgress(0);
      }

      @Override
      public void onRenderingStart() {
        mCurrentHolder.ivCover.setVisibility(View.GONE);
        mCurrentHolder.loading.setVisibility(View.GONE);
      }

      @Override
      public void onProgressUpdate(float percent) {
        mCurrentHolder.progress_bar.setVisibility(View.VISIBLE);
        mCurrentHolder.progress_bar.setMax(100);
        // percent is a 0..1 fraction, scaled to the bar's 0..100 range and truncated; for example
        // 0.375 becomes 37.
        mCurrentHolder.progress_bar.setProgress(Float.valueOf(percent * 100).intValue());
      }

      @Override
      public void onComplete() {
        // Restarting on completion makes each video loop.
        videoPlayer.start();
      }

      @Override
      public void onPause() {
      }

      @Override
      public void onStop() {

      }
    });
    // A view can have only one parent, so the shared TextureView is detached from the previous
    // page's FrameLayout before it is added here; otherwise addView would throw. If it is already
    // in this page, nothing moves.
    if (textureView.getParent() != mCurrentHolder.flVideo) {
      if (textureView.getParent() != null) {
        ((FrameLayout) textureView.getParent()).removeView(textureView);
      }
      mCurrentHolder.flVideo.addView(textureView);
    }

    mCurrentHolder.flVideo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the video toggles between playing and paused, and the play icon is shown only
        // while paused.
        if (videoPlayer.getState() == VideoPlayer.State.PLAYING) {
          videoPlayer.pause();
          mCurrentHolder.iv_play.setVisibility(View.VISIBLE);
        } else {
          videoPlayer.start();
          mCurrentHolder.iv_play.setVisibility(View.GONE);
        }
      }
    });
    // datas.get(mCurrentPosition) here is the same as datas.get(position), because onPageSelected
    // sets the field first.
    DouyinList.DyProductListBean.ProductInfoBean item = datas.get(mCurrentPosition).getProductInfo();
    DouyinList.DyProductListBean.VideoInfoBean video = datas.get(mCurrentPosition).getVideoInfo();
    videoPlayer.setDataSource(video.getVideoUrl());
    videoPlayer.prepare();
    mCurrentHolder.rl_content.setBackgroundColor(mContext.getResources().getColor(R.color.black));
    // The bean is stored on the like button, so its click handler reads the bean from the view
    // instead of from a position.
    mCurrentHolder.ll_like.setTag(datas.get(mCurrentPosition));
    if (video.isLike()) {
      mCurrentHolder.iv_like.setImageResource(R.drawable.ic_like_selected);
    } else {
      mCurrentHolder.iv_like.setImageResource(R.drawable.ic_like);
    }
    mCurrentHolder.ll_like.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DyProductListBean dyProductListBean = (DyProductListBean) v.getTag();
        // The like state is read from the icon itself. If the drawn icon shares ic_like's constant
        // state, the click likes the video: code 1, with product and video details, plus the burst
        // animation. Otherwise it unlikes with code -1 and the URL only. The icon switches before
        // the request, and onDataSynEvent later redraws it from the event's like flag.
        if (mCurrentHolder.iv_like.getDrawable().getCurrent().getConstantState() == mContext.getResources().getDrawable(R.drawable.ic_like).getConstantState()) {
          mCurrentHolder.iv_like.setImageResource(R.drawable.ic_like_selected);
          CoreService.getInstance().getGoodsManager().douyinLike(1,
            dyProductListBean.getProductInfo().getItemId(),
            dyProductListBean.getProductInfo().getTitle(),
            dyProductListBean.getVideoInfo().getVideoTitle(),
            dyProductListBean.getVideoInfo().getVideoUrl());
          mCurrentHolder.superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
          // The burst starts right of and below the button; for example x 20 and width 40 give 20
          // + 40*3 = 140.
          int clickedX = (int) (v.getX() + v.getWidth() * 3);
          int clickedY = (int) (v.getY() + v.getHeight() * 2);
          mCurrentHolder.superLikeLayout.launch(clickedX, clickedY);
        } else {
          mCurrentHolder.iv_like.setImageResource(R.drawable.ic_like);
          CoreService.getInstance().getGoodsManager().douyinLike(-1,
            "", "", "", dyProductListBean.getVideoInfo().getVideoUrl());
        }
      }
    });

    mCurrentHolder.tv_like.setText(Utils.roundOne(video.getVideoLikeCount(), "w"));
    // The commission and coupon labels appear only for amounts above zero; a zero or negative
    // amount hides them.
    if (item.getCommission() > 0) {
      mCurrentHolder.tv_labela.setText(String.format("返￥%s", Utils.cent2Y(item.getCommission())));
      mCurrentHolder.ll_labela.setVisibility(View.VISIBLE);
    } else {
      mCurrentHolder.ll_labela.setVisibility(View.GONE);
    }
    if (item.getCouponAmount() > 0) {
      mCurrentHolder.tv_labelc.setText(String.format("￥%s", Utils.cent2Y(item.getCouponAmount())));
      mCurrentHolder.ll_labelc.setVisibility(View.VISIBLE);
    } else {
      mCurrentHolder.ll_labelc.setVisibility(View.GONE);
    }
    mCurrentHolder.tv_price.setText(String.format("￥%s", Utils.cent2Y(item.getRealPrice())));
    mCurrentHolder.tv_market_price.setText("￥" + Utils.cent2Y(item.getOriPrice()));
    // setFlags replaces every paint flag with strike-through alone, which is why anti-aliasing is
    // switched back on afterwards.
    mCurrentHolder.tv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    mCurrentHolder.tv_market_price.getPaint().setAntiAlias(true);//抗锯齿
    // This requires mContext to be an Activity, and the image load is skipped while that activity
    // is finishing.
    if (!((Activity) mContext).isFinishing()) {
      Glide.with(mContext).load(item.getImg()).into(mCurrentHolder.riv_pic);
    }
    // The two leading spaces make room for the mall icon: the span replaces the first character
    // and the second keeps a gap before the title.
    SpannableString ss = new SpannableString("  " + item.getTitle());
    Drawable drawable = null;
    // Mall codes outside these five cases leave drawable null, so the title is shown as plain
    // text. For TAOBAO, user type 1 picks ic_tm and any other value picks ic_taobao.
    switch (EnumUtil.getMallEnumByCode(item.getMallId())) {
      case TAOBAO:
        if (item.getUserType() == 1) {//天猫
          drawable = mContext.getResources().getDrawable(R.drawable.ic_tm);
        } else {
          drawable = mContext.getResources().getDrawable(R.drawable.ic_taobao);
        }
        break;
      case PDD:
        drawable = mContext.getResources().getDrawable(R.drawable.ic_pdd);
        break;
      case JD:
        drawable = mContext.getResources().getDrawable(R.drawable.ic_jd);
        break;
      case SUNING:
        drawable = mContext.getResources().getDrawable(R.drawable.ic_suning);
        break;
      case VIP:
        drawable = mContext.getResources().getDrawable(R.drawable.ic_vipmall);
        break;
    }
    if (drawable == null) {
      mCurrentHolder.tv_name.setText(item.getTitle());
    } else {
      // The span draws at the drawable's bounds, so the icon is sized to a 14 dp square first.
      drawable.setBounds(0, 0, Utils.dip2px(mContext, 14), Utils.dip2px(mContext, 14));
      CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
      ss.setSpan(span, 0, 1, 1);
      mCurrentHolder.tv_name.setLineSpacing(12, 1f);
      mCurrentHolder.tv_name.setText(ss);
    }
    // The video title gets the same two-space layout with a 9 dp dot icon, and the view is hidden
    // below when the title is empty.
    ss = new SpannableString("  " + video.getVideoTitle());
    drawable = mContext.getResources().getDrawable(R.drawable.dy_point);
    drawable.setBounds(0, 0, Utils.dip2px(mContext, 9), Utils.dip2px(mContext, 9));
    CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
    ss.setSpan(span, 0, 1, 1);
    mCurrentHolder.tv_content.setLineSpacing(12, 1f);
    mCurrentHolder.tv_content.setText(ss);

    // This is the same marquee logic as the payload rebind, so captions that arrived before this
    // page was selected show at once.
    if (!CollectionUtil.isEmpty(caption)) {
      initMarqueeView(mCurrentHolder.simpleMarqueeView, caption);
      mCurrentHolder.ll_marquee.setVisibility(View.VISIBLE);
    } else {
      mCurrentHolder.ll_marquee.setVisibility(View.GONE);
    }
    if (TextUtils.isEmpty(video.getVideoTitle())) {
      mCurrentHolder.tv_content.setVisibility(View.GONE);
    } else {
      mCurrentHolder.tv_content.setVisibility(View.VISIBLE);
    }
    // The handlers below capture item and video, which ties each handler to the product and video
    // of the page it was set on.
    mCurrentHolder.rl_product.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        ARouter.getInstance().build("/activity/ProductDetail3DA")
                .withInt("mallId", item.getMallId())
                .withString("shopId", item.getShopId())
                .withString("id", item.getItemId()).navigation();
      }
    });
    mCurrentHolder.ll_share.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This requires mContext to be a BaseActivity.
        final ShareUtil shareUtil = new ShareUtil((BaseActivity) mContext);
        // other is empty, so the extra option is hidden and only the WeChat and circle buttons
        // reach this listener. Each one shares only when the video has a share URL, after copying
        // the guide article to the clipboard.
        dialog = showShareDialog("分享好友", "", "", R.drawable.save_share_sheet, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // dialog is the field showShareDialog set before returning, so it refers to this
            // sheet.
            dialog.dismiss();
            switch (v.getId()) {
              case R.id.ll_wechat:
                if (!TextUtils.isEmpty(video.getShareUrl())) {
                  ClipboardUtils.copyTextToBoard(mContext, video.getGuideArticle(), "推荐语已复制,直接去粘贴");
                  shareUtil.shareToPlatform(video.getShareUrl(), video.getVideoTitle(), video.getGuideArticle(), SHARE_MEDIA.WEIXIN, video.getDynamicImage());
                }
                break;
              case R.id.ll_circle:
                if (!TextUtils.isEmpty(video.getShareUrl())) {
                  ClipboardUtils.copyTextToBoard(mContext, video.getGuideArticle(), "推荐语已复制,直接去粘贴");
                  shareUtil.shareToPlatform(video.getShareUrl(), video.getVideoTitle(), video.getGuideArticle(), SHARE_MEDIA.WEIXIN_CIRCLE, video.getDynamicImage());
                }
                break;
            }
          }
        });

      }
    });
    mCurrentHolder.ll_copy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Copies the guide article, then offers to open WeChat; the confirm button closes the
        // alert and launches the app through the api handle.
        ClipboardUtils.copyTextToBoard(mContext, video.getGuideArticle(), "");
        activity.alertContentDialog(activity, 0,
          "推荐语已复制", video.getGuideArticle(), "去微信粘贴", "确定",
          new CommonAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(CommonAlertDialog sweetAlertDialog) {
              sweetAlertDialog.dismissWithAnimation();
              api.openWXApp();
            }
          });
      }
    });
    mCurrentHolder.ll_download.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Copies the guide article. The video URL, when present, becomes the only attachment
        // handed to activity.downloadMaterial.
        ClipboardUtils.copyTextToBoard(mContext, video.getGuideArticle(), "");
        List<Attachment> attachments = new ArrayList<>();
        if (!TextUtils.isEmpty(video.getVideoUrl())) {
          Attachment attachment = new Attachment();
          attachment.setFileUrl(video.getVideoUrl());
          attachment.setType(Constants.ATTACHMENT_TYPE.VIDEO);
          attachments.add(attachment);
        }

        activity.showProgressDialog(mContext, "保存中..", true, null);
        if (!CollectionUtil.isEmpty(attachments))
          activity.downloadMaterial(attachments, 0);

      }
    });
  }

  /**
   * resume and pause act on the shared player, whichever page is showing.
   */
  public void resume() {
    videoPlayer.start();
  }

  public void pause() {
    videoPlayer.pause();
  }

  /**
   * Call this when the host is done; it undoes the registration made in the constructor.
   */
  public void release() {
    videoPlayer.release();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }


  /**
   * Looks up the item layout's children on each construction. Both onCreateViewHolder and
   * onPageSelected build one from a page view.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    private FrameLayout flVideo;
    private ImageView ivCover;
    private ProgressBar progress_bar;
    private ImageView iv_play;
    private MiniLoadingView loading;
    private RelativeLayout rl_content;
    private SuperLikeLayout superLikeLayout;
    private LinearLayout ll_like;
    private ImageView iv_like;
    private TextView tv_like;
    private LinearLayout ll_labela;
    private TextView tv_labela;
    private LinearLayout ll_labelc;
    private TextView tv_labelc;
    private TextView tv_price;
    private TextView tv_market_price;
    private RadiusImageView riv_pic;
    private TextView tv_name;
    private TextView tv_content;
    private SimpleMarqueeView simpleMarqueeView;
    private LinearLayout ll_marquee;
    private RelativeLayout rl_product;
    private LinearLayout ll_share;
    private LinearLayout ll_copy;
    private LinearLayout ll_download;

    ViewHolder(View itemView) {
      super(itemView);
      flVideo = itemView.findViewById(R.id.flVideo);
      ivCover = itemView.findViewById(R.id.ivCover);
      progress_bar = itemView.findViewById(R.id.progress_bar);
      iv_play = itemView.findViewById(R.id.iv_play);
      loading = itemView.findViewById(R.id.loading);
      rl_content = itemView.findViewById(R.id.rl_content);
      superLikeLayout = itemView.findViewById(R.id.super_like_layout);
      ll_like = itemView.findViewById(R.id.ll_like);
      iv_like = itemView.findViewById(R.id.iv_like);
      tv_like = itemView.findViewById(R.id.tv_like);
      ll_labela = itemView.findViewById(R.id.ll_labela);
      tv_labela = itemView.findViewById(R.id.tv_labela);
      ll_labelc = itemView.findViewById(R.id.ll_labelc);
      tv_labelc = itemView.findViewById(R.id.tv_labelc);
      tv_price = itemView.findViewById(R.id.tv_price);
      tv_market_price = itemView.findViewById(R.id.tv_market_price);
      riv_pic = itemView.findViewById(R.id.riv_pic);
      tv_name = itemView.findViewById(R.id.tv_name);
      tv_content = itemView.findViewById(R.id.tv_content);
      simpleMarqueeView = itemView.findViewById(R.id.simpleMarqueeView);
      ll_marquee = itemView.findViewById(R.id.ll_marquee);
      rl_product = itemView.findViewById(R.id.rl_product);
      ll_share = itemView.findViewById(R.id.ll_share);
      ll_copy = itemView.findViewById(R.id.ll_copy);
      ll_download = itemView.findViewById(R.id.ll_download);
    }
  }

  /**
   * An empty or null list returns without touching the view, so earlier captions keep flipping.
   * Otherwise each call installs a new factory, and the captions flip in from the bottom and out
   * at the top.
   */
  private void initMarqueeView(SimpleMarqueeView marqueeView, List<String> texts) {
    // 判断滚动通知是否为空
    if (CollectionUtil.isEmpty(texts)) {
      return;
    }
    SimpleMF<String> marqueeFactory = new SimpleMF<>(mContext);
    marqueeFactory.setData(texts);
    marqueeView.setMarqueeFactory(marqueeFactory);
    marqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
    marqueeView.startFlipping();
  }

  /**
   * Builds and shows a full-width bottom sheet, stores it in the dialog field and returns it. One
   * listener serves the extra option, WeChat and circle buttons, so it must tell them apart by
   * view id. The extra option shows only when other is non-empty, and resId sets its icon only
   * when positive.
   */
  public Dialog showShareDialog(String text, String content, String other, int resId, View.OnClickListener listener) {
    dialog = new Dialog(mContext, R.style.BottomDialog);
    View dialoginit = LayoutInflater.from(mContext).inflate(R.layout.dialog_content_normal, null);
    LinearLayout ll_content = dialoginit.findViewById(R.id.ll_content);
    TextView tv_cancel = dialoginit.findViewById(R.id.tv_cancel);
    tv_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    View dialogitem = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_share, null);
    LinearLayout ll_other = dialogitem.findViewById(R.id.ll_other);
    ll_other.setOnClickListener(listener);
    LinearLayout ll_wechat = dialogitem.findViewById(R.id.ll_wechat);
    ll_wechat.setOnClickListener(listener);
    LinearLayout ll_circle = dialogitem.findViewById(R.id.ll_circle);
    ll_circle.setOnClickListener(listener);
    TextView tv_title = dialogitem.findViewById(R.id.tv_title);
    tv_title.setText(text);
    TextView tv_content = dialogitem.findViewById(R.id.tv_content);
    tv_content.setText(content);
    ImageView iv_other = dialogitem.findViewById(R.id.iv_other);
    if (resId > 0) {
      iv_other.setImageResource(resId);
    }
    TextView tv_other = dialogitem.findViewById(R.id.tv_other);
    if (!TextUtils.isEmpty(other)) {
      tv_other.setText(other);
      ll_other.setVisibility(View.VISIBLE);
    } else {
      ll_other.setVisibility(View.GONE);
    }
    ll_content.addView(dialogitem);
    dialog.setContentView(dialoginit);
    // The root was inflated without a parent and has no layout params until setContentView
    // attaches it, so the width is set after that call.
    ViewGroup.LayoutParams layoutParams = dialoginit.getLayoutParams();
    layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
    dialoginit.setLayoutParams(layoutParams);
    dialog.getWindow().setGravity(Gravity.BOTTOM);
    dialog.setCanceledOnTouchOutside(true);
    dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    dialog.show();
    return dialog;
  }

  /**
   * Runs on the main thread, so list and adapter changes happen on the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(DouyinEvent event) {
    // Captions go to the page selected at delivery time. A like reply names its video by URL (in
    // msg) and goes to that video, which the pager may have left; only the selected page's icon
    // is redrawn.
    int position = positionOf(event.getMsg());
    switch (event.getEvent()) {
      case FETCH_CAPTION_SUCCESS: {
        caption = event.getCaption();
        // Passing the list as payload makes the rebind take the partial path in onBindViewHolder
        // instead of a full bind.
        notifyItemChanged(mCurrentPosition, datas);
        break;
      }
      case FETCH_ISLIKE_SUCCESS: {
        // A reply for a video that is no longer in the list is dropped.
        if (position < 0) {
          break;
        }
        datas.get(position).getVideoInfo().setLike(event.isLike());
        if (position == mCurrentPosition) {
          notifyItemChanged(mCurrentPosition, datas);
        }
        break;
      }
      case FETCH_LIKE_SUCCESS:
      case FETCH_UNLIKE_SUCCESS: {
        if (position < 0) {
          break;
        }
        datas.get(position).getVideoInfo().setLike(event.isLike());
        if (position == mCurrentPosition) {
          notifyItemChanged(mCurrentPosition, datas);
        }
        // Only like and unlike replies are recorded in likes; an is-like reply only updates the
        // item.
        likes.put(datas.get(position).getVideoInfo().getVideoUrl(), datas.get(position).getVideoInfo());
        break;
      }
    }
  }

  /**
   * The position of the video with this URL, or -1 when the list holds none.
   */
  private int positionOf(String videoUrl) {
    // A null list gives -1, and with duplicate URLs the first match wins. TextUtils.equals treats
    // two nulls as equal, so a null URL matches a video with no URL.
    for (int i = 0; datas != null && i < datas.size(); i++) {
      if (TextUtils.equals(datas.get(i).getVideoInfo().getVideoUrl(), videoUrl)) {
        return i;
      }
    }
    return -1;
  }

}
