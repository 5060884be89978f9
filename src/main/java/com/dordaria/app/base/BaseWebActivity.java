/*
 * Bridges page scripts to native actions and hosts image helpers. JsInterface forwards each call's
 * api name and JSON parameter text to doAction, which runs on the UI thread and, by api, navigates
 * with ARouter, shares a base64 image through a bottom dialog, copies text or requests zero-pay
 * goods. The goods request completes later, when a GoodsEvent reaches onDataSynEvent, which closes
 * the progress dialog and opens a Taobao, JD or web page. The dialog field holds the open share
 * dialog so its click listener can dismiss it. savePic loads an image with Glide and hands it to
 * saveBitmap.
 */
package com.dordaria.app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.activity.WebUrlActivity;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.FileUtil;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sdk.bean.resource.ZeroGoods;
import com.sdk.bean.user.Member;
import com.sdk.event.resource.GoodsEvent;
import com.sdk.type.util.EnumUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWebActivity extends BaseActivity {

    //网页相关 start
    public static final String GOTOPAGE = "gotoPage";
    /**
     * Like GOTOPAGE above, these are api names a page passes as the first bridge argument, and
     * doAction matches them as exact strings.
     */
    public static final String SHAREIMG = "shareImg";
    public static final String DOWNLOADIMG = "downloadImg";
    public static final String ADDSERVICE = "cpTxt";
    public static final String COPYCODE = "cpCode";
    public static final String INVITE = "invite";
    public static final String ZERO_GOODS = "zeroPayActivity";
    public static final String UPLOADIMAGE_KEY = "uploadImageKey";
    //网页相关 end
    Dialog dialog;
    /**
     * Read by the cpTxt action, which opens the contacts page only when this is non-null.
     */
    public Member member;

    public class JsInterface {
        @JavascriptInterface
        public void skbJSBridge(String api, String params, String callback) {
            doAction(api, params, callback);
        }

        @JavascriptInterface
        public void skbJSBridge(String api, String params) {
            doAction(api, params, null);
        }

        /**
         * The context argument is not kept.
         */
        public JsInterface(Context mContext) {
        }
    }

    /**
     * js调用方式处理
     *
     * @param api      接口名称
     * @param params   参数 {}
     * @param callback 回调方法
     */
    public void doAction(final String api, final String params, final String callback) {
        Logger.getLogger(TAG).d("params:" + params);
        // Bridge methods are called on a background thread, so the work is posted to the UI thread
        // before it touches dialogs or navigation.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // An api matching no case does nothing, but the callback step after the switch
                    // still runs.
                    switch (api) {
                        case GOTOPAGE:
                            // params must be JSON object text such as {"page":"orderList"};
                            // optString gives an empty string for a missing key, so an unknown or
                            // absent page does nothing.
                            JSONObject jsonObjectT = new JSONObject(params);
                            String page = jsonObjectT.optString("page");
                            if ("index".equals(page)) {
                                ARouter.getInstance().build("/activity/mainA").navigation();
                            } else if ("orderList".equals(page)) {
                                ARouter.getInstance().build("/activity/OrderA").navigation();
                            } else if ("service_message".equals(page)) {

                            }
                            break;
                        case SHAREIMG:
                            JSONObject jsonObject = new JSONObject(params);
                            String imageUrl = jsonObject.optString("imageUrl");
                            // With no logged-in user or an empty imageUrl, the login page opens
                            // instead of the share dialog.
                            if (null == loginUser || TextUtils.isEmpty(imageUrl)) {
                                ARouter.getInstance().build("/activity/loginA").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                            } else {
                                // imageUrl is expected as a data URL such as
                                // data:image/png;base64,XYZ, which splits into ["data:image/png;",
                                // "XYZ"] and index 1 is decoded; without the marker there is one
                                // element and the action stops.
                                String[] split = imageUrl.split("base64,");
                                if (split.length < 2) {
                                    break;
                                }
                                final Bitmap bitmap = base64ToBitmap(split[1]);
                                final ShareUtil shareUtil = new ShareUtil(BaseWebActivity.this);
                                // The listener dismisses the dialog field, assigned from this
                                // call's return value, before sharing; vip false hides ll_other,
                                // so only the WEIXIN and WEIXIN_CIRCLE buttons can send clicks.
                                dialog = showShareDialog(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        switch (v.getId()) {
                                            case R.id.ll_circle:
                                                shareUtil.shareToPlatform(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                                                break;
                                            case R.id.ll_wechat:
                                                shareUtil.shareToPlatform(bitmap, SHARE_MEDIA.WEIXIN);
                                                break;
                                        }
                                    }
                                }, false);
                            }
                            break;
                        case ZERO_GOODS:
                            JSONObject jsonzero = new JSONObject(params);
                            String content = jsonzero.optString("content");
                            if (!TextUtils.isEmpty(content)) {
                                // The progress dialog stays up until a GoodsEvent reaches
                                // onDataSynEvent while the activity is active.
                                showProgressDialog(mContext, "", true, null);
                                getService().getGoodsManager().zeroGoods(content);
                            }
                            break;
                        case INVITE:
                            ARouter.getInstance().build("/activity/InvitePosterA2").navigation();
                            break;
                        case DOWNLOADIMG:
                            JSONObject jsonObject2 = new JSONObject(params);
                            String content2 = jsonObject2.optString("content");
                            String inviteCode = jsonObject2.optString("inviteCode");
                            if (!TextUtils.isEmpty(content2)) {
                                if (!TextUtils.isEmpty(inviteCode)) {
                                } else {
                                }
                            }
                            break;
                        case ADDSERVICE:
                            // Failures here are caught locally so the callback step still runs.
                            try {
                                if (null != member) {
                                    ARouter.getInstance().build("/activity/ContactsA").navigation();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                            break;
                        case COPYCODE:
                            JSONObject jsonObject3 = new JSONObject(params);
                            String code = jsonObject3.optString("content");
                            // An empty content string copies nothing.
                            if (!TextUtils.isEmpty(code)) {
                                ClipboardUtils.copyTextToBoard(BaseWebActivity.this, code, "复制成功");
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 返回结果
                if (null != callback && !callback.equals("undefined")) {
                    doCallback(callback, null, null);
                }
            }

        });
    }

    /**
     * Empty in this class, so callbacks from doAction have no effect unless a subclass overrides
     * it.
     */
    public void doCallback(String callback, String... arg) {

    }

    /**
     * 保存图片
     */
    public void savePic(String url) {
        // The timestamp gives names such as 图片_<millis>.jpg, so repeated saves do not overwrite
        // each other.
        final String name = "图片_" + System.currentTimeMillis() + ".jpg";

        // Glide loads asynchronously; saveBitmap runs only in onResourceReady after a successful
        // load, so a failed load saves nothing and shows no toast.
        Glide.with(mContext).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        saveBitmap(name, resource);
                    }
                });

    }

    @Override
    public void saveBitmap(String saveName, Bitmap resource) {
        // Saving is skipped with a toast unless external storage is mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File file;
            FileOutputStream outStream = null;
            String filePath = saveName;
            try {
                // If the directory cannot be created, opening the stream throws
                // FileNotFoundException, an IOException, so nothing is saved and no toast appears.
                String path = Utils.getTakePhonePath();
                file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                filePath = path + "/" + saveName;
                file = new File(filePath);
                outStream = new FileOutputStream(file);

                // The bitmap is written as JPEG at quality 100, the highest setting, and any
                // transparency is dropped because JPEG has no alpha.
                resource.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
                // The stream is closed here and again in finally; closing a FileOutputStream a
                // second time has no effect.
                outStream.close();
                showToast("图片已保存到" + path);
                // Called only after the stream is closed, so it gets the full path of the finished
                // file.
                FileUtil.insertImage(BaseWebActivity.this, filePath);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            showToast("请检查手机存储是否可用");
        }
    }

    /**
     * Delivered on the main thread; when isActive is false the event is ignored, so neither the
     * progress dialog is dismissed nor any page opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GoodsEvent event) {
        if (!isActive) {
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_ZEROGOODS_SUCCESS:
                ZeroGoods zeroGoods = event.getZeroGoods();
                // The shop id picks the target: TAOBAO and JD get the plain url, and any other
                // value opens WebUrlActivity with appUrl when non-empty, otherwise url, so an
                // empty appUrl falls back to url.
                switch (EnumUtil.getMallEnumByCode(zeroGoods.getShopId())) {
                    case TAOBAO:
                        gotoTaobao("", zeroGoods.getUrl());
                        break;
                    case JD:
                        gotoJD(zeroGoods.getUrl());
                        break;
                    default:
                        String url;
                        if (!TextUtils.isEmpty(zeroGoods.getAppUrl())) {
                            url = zeroGoods.getAppUrl();
                        } else {
                            url = zeroGoods.getUrl();
                        }
                        WebUrlActivity.invoke(mContext, url, "优惠详情");
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a bottom sheet by inflating the share row into ll_content of a container with a
     * cancel button; one listener serves ll_other, ll_wechat and ll_circle, vip sets whether
     * ll_other shows, and the dialog is returned already shown so callers can dismiss it.
     */
    public Dialog showShareDialog(View.OnClickListener onClickListener, boolean vip) {
        final Dialog bottomDialog = new Dialog(BaseWebActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        LinearLayout content = contentView.findViewById(R.id.ll_content);

        TextView tvCanle = contentView.findViewById(R.id.tv_cancel);
        tvCanle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_share, null);
        LinearLayout llOther = view.findViewById(R.id.ll_other);
        llOther.setOnClickListener(onClickListener);
        LinearLayout llWx = view.findViewById(R.id.ll_wechat);
        llWx.setOnClickListener(onClickListener);
        LinearLayout llCircle = view.findViewById(R.id.ll_circle);
        llCircle.setOnClickListener(onClickListener);
        if (vip) {
            llOther.setVisibility(View.VISIBLE);
        } else {
            llOther.setVisibility(View.GONE);
        }
        content.addView(view);
        bottomDialog.setContentView(contentView);
        // Read after setContentView, which attaches contentView to the dialog and gives it layout
        // params; the view was inflated with a null root, so before that it has none, and the
        // width is then stretched to the screen.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        // A tap outside the dialog dismisses it, as does the cancel text.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        return bottomDialog;

    }

    /**
     * Appends the current millisecond time to type, so img gives img followed by digits, and a
     * null type yields the digits alone.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
     * returns null when the bytes are not a decodable image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
