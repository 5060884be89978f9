/*
 * Routes taps on home banners, hotspot ads and in-app scheme links to a destination: local product
 * and share screens through ARouter, web pages, the Taobao or JD apps through their trade SDKs, or
 * server calls that convert a mall link before it opens. The two adGoodsAction overloads branch
 * the same way on target type, and their MXD branch hands the URL to mxdScheme, which dispatches
 * on the URI host. One static loading dialog is shared by showProgressDialog, disProgressDialog
 * and downloadPic, so each show replaces the stored reference and only the latest dialog can be
 * dismissed. Poster requests finish by posting a PosterEvent on the default EventBus instead of
 * returning a value.
 */
package com.dordaria.app.biz.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.allenliu.versionchecklib.callback.DownloadListener;
import com.allenliu.versionchecklib.v2.net.DownloadMangerV2;
import com.dordaria.app.activity.WebUrlActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.bean.KeplerGlobalParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.sdk.bean.resource.Goods;
import com.sdk.bean.resource.GoodsPoster;
import com.sdk.bean.system.Advertise;
import com.sdk.bean.system.Banner;
import com.sdk.bean.user.Member;
import com.sdk.event.resource.PosterEvent;
import com.sdk.facade.CoreService;
import com.sdk.type.Mall;
import com.sdk.type.Oath;
import com.sdk.type.util.EnumUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greendao.global.LoginUser;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class GoodsUtil {
  /**
   * Holds only the most recently shown dialog; calling showProgressDialog again before a dismissal
   * overwrites it, and the earlier dialog can no longer be reached through this field.
   */
  static MiniLoadingDialog mMiniLoadingDialog;
  /**
   * Passed as the timeout argument of openJDUrlPage in gotoJD.
   */
  public static final int timeOut = 15;
  /**
   * Task returned by openJDUrlPage; the status callback sets it back to null whenever the reported
   * status is not 1.
   */
  static KelperTask mKelperTask;

  /**
   * 首页广告位点击相应动作
   *
   * @param mContext
   * @param homeBanner
   */
  public static void adGoodsAction(Context mContext, Banner homeBanner, LoginUser mLoginUser) {
    // getBannerType maps the raw target type; a type outside the listed cases matches no branch,
    // and the tap does nothing.
    switch (EnumUtil.getBannerType(homeBanner.getTargetObjType())) {
      case PRODUCT: //本地商品
        ARouter.getInstance()
            .build("/activity/ProductDetailA")
            .withLong("id", homeBanner.getTargetObjId())
            .navigation();
        break;
      case WEB: // H5
        WebUrlActivity.invoke(mContext, homeBanner.getTargetObjUrl(), "");
        break;
      case APP: //第三方
        // Transform 0 opens the raw target URL directly in the mall app; only Taobao and JD are
        // handled, so any other mall id does nothing here.
        if (homeBanner.getTransform() == 0) {
          if(homeBanner.getMallId() == Mall.TAOBAO.getId()){
            gotoTaobao(mContext,"", homeBanner.getTargetObjUrl());
          }
          else if(homeBanner.getMallId() == Mall.JD.getId()){
            gotoJD(mContext, homeBanner.getTargetObjUrl());
          }
        } else {
          // A null user or one whose status is not 1 is sent to login; FLAG_ACTIVITY_NEW_TASK lets
          // that screen start even when the caller's context is not an Activity.
          if (mLoginUser == null || (mLoginUser != null && mLoginUser.getStatus() != 1)) {
            //去登录
            ARouter.getInstance()
                .build("/activity/loginA")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
          } else {
            // The dialog closes after a fixed 1500 ms whether or not the server call below has
            // answered. new Handler() binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            showProgressDialog(mContext, "", true, null);
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                disProgressDialog();
              }
            }, 1500);
            // Taobao links first go through an authorization check keyed by Oath.LINK, with the
            // link and the mall id as strings in the map; other malls go straight to unionLink.
            if (homeBanner.getMallId() == Mall.TAOBAO.getId()) {
              Map<String, String> map = new HashMap<>();
              map.put("link", homeBanner.getTargetObjUrl());
              map.put("mallId", String.valueOf(homeBanner.getMallId()));
              CoreService.getInstance().getUserManager().checkAuthor(Oath.LINK.getId(), map);
            } else {
              CoreService.getInstance().getGoodsManager()
                  .unionLink(homeBanner.getMallId(), 0, homeBanner.getTargetObjUrl());
            }
          }
        }
        break;
      case MXD:
        mxdScheme(mContext, homeBanner.getTargetObjUrl());
        break;
      case ACTIVITY: //活动
        // Activities need a logged-in user just like converted links, and they send the activity
        // name together with the target URL, which serves as the activity id.
        if (mLoginUser == null || (mLoginUser != null && mLoginUser.getStatus() != 1)) {
          //去登录
          ARouter.getInstance()
              .build("/activity/loginA")
              .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              .navigation();
        } else {
          showProgressDialog(mContext, "", true, null);
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              disProgressDialog();
            }
          }, 1500);
          // For Taobao the mall id, activity name and id travel in the map under Oath.ACTIVITY;
          // other malls pass the same three values to unionLinkActivity.
          if (homeBanner.getMallId() == Mall.TAOBAO.getId()) {
            Map<String, String> map = new HashMap<>();
            map.put("mallId", String.valueOf(homeBanner.getMallId()));
            map.put("activityText", homeBanner.getActivityName());
            map.put("activityId", homeBanner.getTargetObjUrl());
            CoreService.getInstance().getUserManager().checkAuthor(Oath.ACTIVITY.getId(), map);
          } else {
            CoreService.getInstance().getGoodsManager()
                .unionLinkActivity(homeBanner.getMallId(), homeBanner.getActivityName(), homeBanner.getTargetObjUrl());
          }
        }
        break;
    }
  }


  /**
   * Does the same branching as the Banner overload, reading the same fields from a hotspot item.
   */
  public static void adGoodsAction(Context mContext, Advertise.HomeAdActivityBean.HotspotsBean item, LoginUser mLoginUser) {
    switch (EnumUtil.getBannerType(item.getTargetObjType())) {
      case PRODUCT: //本地商品
        ARouter.getInstance()
            .build("/activity/ProductDetailA")
            .withLong("id", item.getTargetObjId())
            .navigation();
        break;
      case WEB: // H5
        WebUrlActivity.invoke(mContext, item.getTargetObjUrl(), "");
        break;
      case APP: //第三方
        if (item.getTransform() == 0) {
          if(item.getMallId() == Mall.TAOBAO.getId()){
            gotoTaobao(mContext,"", item.getTargetObjUrl());
          }
          else if(item.getMallId() == Mall.JD.getId()){
            gotoJD(mContext, item.getTargetObjUrl());
          }
        } else {
          if (mLoginUser == null || (mLoginUser != null && mLoginUser.getStatus() != 1)) {
            //去登录
            ARouter.getInstance()
                .build("/activity/loginA")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
          } else {
            showProgressDialog(mContext, "", true, null);
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                disProgressDialog();
              }
            }, 1500);
            if (item.getMallId() == Mall.TAOBAO.getId()) {
              Map<String, String> map = new HashMap<>();
              map.put("link", item.getTargetObjUrl());
              map.put("mallId", String.valueOf(item.getMallId()));
              CoreService.getInstance().getUserManager().checkAuthor(Oath.LINK.getId(), map);
            } else {
              CoreService.getInstance().getGoodsManager()
                  .unionLink(item.getMallId(), 0, item.getTargetObjUrl());
            }
          }
        }
        break;
      case MXD:
        mxdScheme(mContext, item.getTargetObjUrl());
        break;
      case ACTIVITY: //活动
        if (mLoginUser == null || (mLoginUser != null && mLoginUser.getStatus() != 1)) {
          //去登录
          ARouter.getInstance()
              .build("/activity/loginA")
              .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              .navigation();
        } else {
          showProgressDialog(mContext, "", true, null);
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              disProgressDialog();
            }
          }, 1500);
          if (item.getMallId() == Mall.TAOBAO.getId()) {
            Map<String, String> map = new HashMap<>();
            map.put("mallId", String.valueOf(item.getMallId()));
            map.put("activityText", item.getActivityName());
            map.put("activityId", item.getTargetObjUrl());
            CoreService.getInstance().getUserManager().checkAuthor(Oath.ACTIVITY.getId(), map);
          } else {
            CoreService.getInstance().getGoodsManager()
                .unionLinkActivity(item.getMallId(), item.getActivityName(), item.getTargetObjUrl());
          }
        }
        break;
    }
  }


  /**
   * Passes a null member, so the poster host returns early without building a poster.
   */
  public static void mxdScheme(final Context mContext, String url) {
    mxdScheme(mContext, url, null);
  }


  /**
   * 美小兑h5 分享链接跳到app页面
   *
   * @param mContext
   * @param url
   */

  public static void mxdScheme(final Context mContext, String url, final Member member) {
    // Only URIs whose scheme equals AppConstants.URL_SCHEME and that have a host are handled; all
    // others return silently.
    Uri uri = Uri.parse(url);
    if (uri == null || uri.getScheme() == null ||
        !uri.getScheme().equals(AppConstants.URL_SCHEME)) {
      return;
    }
    String host = uri.getHost();
    if (host == null) {
      return;
    }
    // The host picks the action. For example, a URI with host buy, transform=0 and a mallId that
    // maps to JD opens the link parameter in the JD app at once.
    switch (host) {
      case "buy":
        // mallId is required for buy; when it is present it is parsed as an int, so a non-numeric
        // value throws NumberFormatException.
        final String mallId = uri.getQueryParameter("mallId");
        final String link = uri.getQueryParameter("link");
        if (TextUtils.isEmpty(mallId)) {
          break;
        }
        String transform = uri.getQueryParameter("transform");
        // Only the exact string "0" opens the link directly; a missing or different transform
        // takes the server conversion path shown below.
        if (!TextUtils.isEmpty(transform) && "0".equals(transform)) {
          // Malls other than Taobao and JD match no case in the direct branch and nothing opens.
          switch (EnumUtil.getMallEnumByCode(Integer.parseInt(mallId))) {
            case TAOBAO:
              gotoTaobao(mContext,"", link);
              break;
            case JD:
              gotoJD(mContext, link);
              break;
          }
        } else {
          showProgressDialog(mContext, "", true, null);
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              disProgressDialog();
            }
          }, 1500);
          // Same split as in adGoodsAction: Taobao goes through the Oath.LINK authorization check
          // and other malls call unionLink, here with the mall id taken from the query string.
          if (Integer.valueOf(mallId) == Mall.TAOBAO.getId()) {
            Map<String, String> map = new HashMap<>();
            map.put("link", link);
            map.put("mallId", mallId);
            CoreService.getInstance().getUserManager().checkAuthor(Oath.LINK.getId(), map);
          } else {
            CoreService.getInstance().getGoodsManager()
                .unionLink(Integer.parseInt(mallId), 0, link);
          }
        }
        break;
      case "invite": //邀请
        ARouter.getInstance().build("/activity/InvitePosterA2").navigation();
        break;
      case "video": //视频
        final String url1 = uri.getQueryParameter("url");
        String time = uri.getQueryParameter("time");
        // The video opens only when a url and a time are present. In that case time must be
        // numeric, since it becomes the duration.
        if (!TextUtils.isEmpty(url1) && !TextUtils.isEmpty(time)) {
          ARouter.getInstance()
              .build("/activity/ViewVideoRewardA")
              .withString("url", url1)
              .withInt("duration", Integer.parseInt(time))
              .navigation();
        }
        break;
      // type "1" downloads picUrl before it builds a poster, type "0" builds one at once, and any
      // other value does nothing. Both need a member and return without one.
      case "poster":
        String type = uri.getQueryParameter("type");
        final String inviteCode = uri.getQueryParameter("inviteCode");
        final String qrcodeUrl = uri.getQueryParameter("qrcodeUrl");
        if (TextUtils.isEmpty(type)) {
          // Returning here has the same effect as break, because nothing follows the switch.
          return;
        }
        if ("1".equals(type)) {
          final String price = uri.getQueryParameter("price");
          final String title = uri.getQueryParameter("title");
          final String name = uri.getQueryParameter("nickName");
          final String picUrl = uri.getQueryParameter("picUrl");
          if (member == null) {
            return;
          }
          downloadPic(mContext, member, Integer.valueOf(type), inviteCode, qrcodeUrl, picUrl, title, name, price);
        } else if ("0".equals(type)) {
          if (member == null) {
            return;
          }
          // The poster takes its qrcode from the URI but its content and name from the member. Its
          // goods has no images, empty names and zero prices, and it is delivered at once as
          // FETCH_DATA_SUCCESS with no download.
          GoodsPoster poster = new GoodsPoster();
          List<String> imgs = new ArrayList<>();
          poster.setQrcode(qrcodeUrl);
          poster.setContent(member.getInviteCode());
          poster.setAvatar(" ");
          poster.setName(member.getNickName());
          Goods goods = new Goods();
          goods.setMulti_image(imgs);
          goods.setProd_name("");
          goods.setCoupon_amount(0L);
          goods.setProd_price(0L);
          goods.setProd_price_txt("¥" + "0");
          goods.setShop_id(1);
          goods.setUserType(0);
          goods.setProd_pic("");
          poster.setGoods(goods);
          EventBus.getDefault()
              .post(new PosterEvent(PosterEvent.EventType.FETCH_DATA_SUCCESS, null, poster));
        }
        break;
      case "weixin":
        // Opens the WeChat app through the WeChat open SDK with the app id given here.
        WXAPIFactory.createWXAPI(mContext, "YOUR_WEIXIN_APP_ID", false).openWXApp();
        break;
      case "withdraw":
        ARouter.getInstance().build("/activity/withdrawA").navigation();
        break;
      case "product_zdm":
        // The id must be numeric, because Long.valueOf throws on other text; an empty id breaks
        // out without navigating.
        final String productUnionLinkId = uri.getQueryParameter("id");
        if (TextUtils.isEmpty(productUnionLinkId)) {
          break;
        }
        ARouter.getInstance().build("/activity/ProductDetailA").withLong("id", Long.valueOf(productUnionLinkId)).navigation();
        break;
      case "share_zdm":
        final String shareId = uri.getQueryParameter("id");
        if (TextUtils.isEmpty(shareId)) {
          break;
        }
        // Preview type 1 is used for local product shares; type 3 below is used for third-party
        // goods.
        ARouter.getInstance().build("/activity/SharePreviewA").withInt("type", 1).withLong("id", Long.valueOf(shareId)).navigation();
        break;
      case "product3rd":
        String productMallId = uri.getQueryParameter("mallId");
        String shopId = uri.getQueryParameter("shopId");
        String goodsId = uri.getQueryParameter("goodsId");
        // Only mallId is checked; shopId and goodsId can be null and are passed to the screen
        // unchanged.
        if (TextUtils.isEmpty(productMallId)) {
          break;
        }
        ARouter.getInstance()
            .build("/activity/ProductDetail3DA")
            .withInt("mallId", Integer.valueOf(productMallId))
            .withString("shopId", shopId)
            .withString("id", goodsId)
            .navigation();
        break;
      case "share3rd":
        String shareMallId = uri.getQueryParameter("mallId");
        String shareShopId = uri.getQueryParameter("shopId");
        String shareGoodsId = uri.getQueryParameter("goodsId");
        // Like product3rd, but the goods id is sent under the key goodsIdStr and the preview type
        // is 3.
        if (TextUtils.isEmpty(shareMallId)) {
          break;
        }
        ARouter.getInstance()
            .build("/activity/SharePreviewA")
            .withInt("type", 3)
            .withInt("mallId", Integer.valueOf(shareMallId))
            .withString("shopId", shareShopId)
            .withString("goodsIdStr", shareGoodsId)
            .navigation();
        break;
    }
  }

  /**
   * Clears the clipboard, then opens the URL through AlibcTrade. The open type is automatic, the
   * client is Taobao, and the H5 page opens if the native app fails. mContext must be a
   * BaseActivity, or the cast throws ClassCastException.
   */
  public static void gotoTaobao(Context mContext, String pid, String url) {
    ClipboardUtils.clearClipboard(mContext);
    AlibcShowParams showParams = new AlibcShowParams();
    AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
    HashMap<String, String> trackParams = new HashMap<>();
    showParams.setOpenType(OpenType.Auto);
    showParams.setClientType("taobao");
    showParams.setBackUrl("alisdk://");
    showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
    // An empty pid leaves the taoke ids as the empty strings set in the constructor.
    if (!TextUtils.isEmpty(pid)) {
      taokeParams.setPid(pid);
      taokeParams.setSubPid(pid);
      // The adzone id is the part after the last underscore, so pid "mm_1_2_3" gives adzone "3"; a
      // pid without an underscore sets only pid and subPid.
      if (!TextUtils.isEmpty(pid) && pid.contains("_")) {
        String str = pid.split("_")[pid.split("_").length - 1];
        if (!TextUtils.isEmpty(str)) {
          taokeParams.setAdzoneid(str);
        }
      }
    }
    taokeParams.extraParams = new HashMap<>();
    taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APP_KEY");
    AlibcTrade.openByUrl((BaseActivity) mContext, "", url,
        null, new WebViewClient(), new WebChromeClient(), showParams, taokeParams,
        trackParams, new AlibcTradeCallback() {
          @Override
          public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            AlibcLogger.i("MainActivity", "AlibcLogger request success");
          }

          @Override
          public void onFailure(int code, String msg) {
            AlibcLogger.e("MainActivity", "AlibcLogger code=" + code + ", msg=" + msg);
            // Only failure code -1 shows its message as a toast; every other code is only logged.
            if (code == -1) {
              Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
          }
        });
  }


  /**
   * Clears the clipboard, sets the back tag and opens the URL through the Kepler web-view service
   * with timeOut. Both Kepler exceptions are printed and swallowed, so the caller never sees a
   * failure.
   */
  public static void gotoJD(Context context, String url) {
    ClipboardUtils.clearClipboard(context);
    try {
      KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
      KeplerGlobalParameter.getSingleton().setJDappBackTagID("kpl_YOUR_JD_APP_KEY");
      mKelperTask =
          KeplerApiManager.getWebViewService().openJDUrlPage(url, keplerAttachParameter, context, new OpenAppAction() {
            @Override
            public void onStatus(int i) {
              // Status 1 keeps the task reference; any other status clears it.
              if (i != 1) {
                mKelperTask = null;
              }
            }
          }, timeOut);
    } catch (KeplerBufferOverflowException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public static void showProgressDialog(
      Context context,
      String message,
      boolean cancelable,
      DialogInterface.OnCancelListener onCancelListener) {
    // An empty or null message creates the dialog without text, and a non-empty one shows the
    // message.
    if (TextUtils.isEmpty(message)) {
      mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(context);
    } else {
      mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(context, message);
    }
    mMiniLoadingDialog.show();
  }


  /**
   * Does nothing when no dialog has been created; otherwise only the dialog created most recently
   * is dismissed.
   */
  public static void disProgressDialog() {
    if (mMiniLoadingDialog != null) {
      mMiniLoadingDialog.dismiss();
    }
  }

  /**
   * Downloads picUrl into AppConstants.FILE_PICTURES_APP, and on success posts a poster whose
   * single image is the saved file. mContext must be an Activity, because both result callbacks
   * cast it to run the dismissal on the UI thread.
   */
  public static void downloadPic(final Context mContext, final Member member, final int type, final String inviteCode, final String qrcodeUrl, String picUrl, final String title
      , final String name,
                                 final String price) {
    // A random UUID file name keeps each download from overwriting an earlier picture in the same
    // directory.
    final String uuid = UUID.randomUUID().toString();
    final String completeimgename = uuid + ".jpg";
    final String filepath = AppConstants.FILE_PICTURES_APP;
    File file = new File(filepath);
    // mkdirs creates the whole directory chain before the download writes into it; its result is
    // not checked.
    if (!file.exists()) {
      file.mkdirs();
    }

    DownloadMangerV2.download(picUrl, filepath, completeimgename, new DownloadListener() {
      @Override
      public void onCheckerStartDownload() {
        // The dialog opens when the download starts and closes in either the success or the
        // failure callback.
        showProgressDialog(mContext, "", true, null);
      }

      @Override
      public void onCheckerDownloading(int progress) {

      }

      @Override
      public void onCheckerDownloadSuccess(File file) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            disProgressDialog();
          }
        });
        // Only the dismissal goes to the UI thread; the poster is built and the event posted on
        // whatever thread runs this callback.
        final GoodsPoster poster = new GoodsPoster();
        List<String> imgs = new ArrayList<>();
        imgs.add(file.getAbsolutePath());
        poster.setQrcode(qrcodeUrl);
        poster.setContent(member.getInviteCode());
        poster.setAvatar(" ");
        poster.setName(member.getNickName());
        Goods goods = new Goods();
        goods.setMulti_image(imgs);
        goods.setProd_name(title);
        goods.setCoupon_amount(0L);
        // A missing price counts as 0 and a decimal one loses its fraction. The displayed price
        // text stays "¥0" whatever price is.
        goods.setProd_price(TextUtils.isEmpty(price) ? 0L : (long) Double.parseDouble(price));
        goods.setProd_price_txt("¥" + "0");
        goods.setShop_id(1);
        // userType carries the poster type, which is 1 on the only path from mxdScheme that
        // reaches here.
        goods.setUserType(type);
        poster.setGoods(goods);
        EventBus.getDefault().post(new PosterEvent(PosterEvent.EventType.FETCH_DATA_SUCCESS, null, poster));
      }

      // A failed download only closes the dialog; no PosterEvent is posted, so subscribers receive
      // nothing.
      @Override
      public void onCheckerDownloadFail() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            disProgressDialog();
          }
        });
      }
    });
  }
}
