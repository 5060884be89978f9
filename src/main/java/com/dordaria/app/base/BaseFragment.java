/*
 * Abstract base for the app's fragments that ties lifecycle callbacks to shared session state,
 * event-bus listening, immersive status bar handling and a set of reusable UI and outbound-link
 * helpers. onCreate loads the cached login user and registers with EventBus, and onDestroy
 * unregisters, so the error and login event handlers keep loginUser current between those two
 * points. Each lifecycle override forwards to an ImmersionProxy, which drives initImmersionBar and
 * the lazy and visibility hooks that subclasses may override. The remaining methods build loading,
 * alert, bottom-sheet and share dialogs, show unread counters, save a QR image to storage, and
 * open product pages through the Alibc trade and Kepler SDKs.
 */
package com.dordaria.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.dordaria.app.R;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.FileUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.util.XToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.bean.KeplerGlobalParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.pedant.SweetAlert.LuckyAlertDialog;
import com.sdk.bean.user.Level;
import com.sdk.bean.user.Member;
import com.sdk.event.user.ErrorEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.facade.CoreService;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.JsonUtil;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greendao.global.LoginUser;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Implements ImmersionOwner because the ImmersionProxy field is built with this fragment as its
 * owner; subclasses get every helper below by extending it.
 */
@SuppressWarnings("ALL")
public abstract class BaseFragment extends Fragment implements ImmersionOwner {

    public static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Passed as the timeout argument to the Kepler openJDUrlPage call in gotoJD; nothing else in
     * this class reads it.
     */
    public static final int timeOut = 15;
    /**
     * Set true in onResume and false in onPause; nothing in this class reads it, so it serves
     * subclasses or outside callers checking whether the fragment is resumed.
     */
    public boolean isActive = false;

    /**
     * Assigned only in onActivityCreated, so it is null before that callback; the QR bitmap
     * download in showServiceDialog passes it to Glide.
     */
    public Context mContext;
    /**
     * Cached session user: read from GlobalDbHelper in onCreate, reloaded on a login success event
     * and set to null on the 401 or 300 error events.
     */
    public LoginUser loginUser;
    /**
     * Holds the most recent share dialog; every showShareDialog overload replaces it, and each
     * cancel button dismisses whatever this field holds at click time.
     */
    Dialog shareDialog;
    /**
     * Reused across alertContentDialog calls while it is showing, so a second call updates the
     * open dialog instead of stacking a new one.
     */
    private CommonAlertDialog commonAlertDialog;
    /**
     * Replaced by every showBottomDialog call; dismissBottomDialog and the cancel row act on the
     * current value.
     */
    private Dialog bottomDialog;
    /**
     * Task returned by openJDUrlPage in gotoJD; mOpenAppAction clears it when the reported status
     * is not 1.
     */
    private KelperTask mKelperTask;
    /**
     * A no-argument Handler binds to the looper of the thread that creates it; fragment onCreate
     * runs on the main thread, so posts from mOpenAppAction run there.
     */
    private Handler handler;
    /**
     * Only the latest loading dialog is tracked; disProgressDialog dismisses just this one.
     */
    MiniLoadingDialog mMiniLoadingDialog;
    /**
     * Created during field initialization with this fragment as owner; every lifecycle override
     * below forwards to it.
     */
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before any subclass code that runs after super.onCreate, so subclasses can read
        // loginUser straight away.
        this.loginUser = GlobalDbHelper.getInstance().getLoginUser();
        handler = new Handler();

        // EventBus throws when the same subscriber is registered twice, hence the guard;
        // registration succeeds for every subclass because the two onDataSynEvent handlers below
        // give each one @Subscribe methods.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册到事件主线
            EventBus.getDefault().register(this);
        }

        mImmersionProxy.onCreate(savedInstanceState);
    }

    /**
     * Subclasses must call super: mContext and the proxy's activity-created step are set only
     * here, and skipping it leaves mContext null.
     */
    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        mImmersionProxy.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
        mImmersionProxy.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Any loading dialog still open is dismissed when the fragment stops, so leaving the
        // screen does not strand a spinner.
        disProgressDialog();
    }

    /**
     * Thin accessor over the CoreService singleton; both showNew overloads read the counter
     * manager through it.
     */
    public CoreService getService() {
        return CoreService.getInstance();
    }

    /**
     * Posts to the UI thread, so it can be called from background callbacks such as the Glide
     * target that ends in saveBitmap; null or empty messages show nothing. getActivity() must be
     * non-null at call time, since it is cast and dereferenced at once.
     */
    public void showToast(final String message) {
        ((Activity) this.getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(message)) {
                    XToastUtils.toast(message);
                }
            }
        });
    }

    /**
     * The cxt argument is not used; the dialog is always built from getActivity(). An empty msg
     * gives the plain mini loading dialog, otherwise one showing msg. Touch outside never cancels;
     * back press cancels only when cancelable is true, which then calls cancelListener. Each call
     * creates a new dialog and overwrites mMiniLoadingDialog.
     */
    public void showProgressDialog(Context cxt, String msg, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if (TextUtils.isEmpty(msg)) {
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this.getActivity());
        } else {
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this.getActivity(), msg);
        }
        mMiniLoadingDialog.setCancelable(cancelable);
        mMiniLoadingDialog.setCanceledOnTouchOutside(false);
        mMiniLoadingDialog.setOnCancelListener(cancelListener);
        mMiniLoadingDialog.show();
    }

    /**
     * Does nothing when no loading dialog was ever shown; Dialog.dismiss on a dialog that is
     * already closed is a no-op.
     */
    public void disProgressDialog() {
        if (mMiniLoadingDialog != null) {
            mMiniLoadingDialog.dismiss();
        }
    }


    /**
     * Runs on the main thread; codes 401 and 300 clear the stored login through GlobalDbHelper and
     * drop the cached user, and other codes are ignored. Every registered BaseFragment receives
     * the event, so each one makes the logout call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ErrorEvent errorEvent) {
        switch (errorEvent.getEvent()) {
            case ERROR_CODE_401:
            case ERROR_CODE_300:
                GlobalDbHelper.getInstance().logout();
                loginUser = null;
                break;
            default:
                break;
        }
    }

    /**
     * On either login success event the user is reloaded from GlobalDbHelper rather than read from
     * the event itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LoginEvent loginEvent) {
        switch (loginEvent.getEvent()) {
            case LOGIN_SUCCESS:
            case LOGIN_WX_SUCCESS:
                this.loginUser = GlobalDbHelper.getInstance().getLoginUser();
                break;
            default:
                break;
        }
    }

    /**
     * peekDecorView returns null when the window has no decor yet, and a view without a window
     * token is not attached; in both cases there is nothing to hide. The fragment must be
     * attached, since getActivity() is dereferenced.
     */
    public void hideSoftInput() {
        //隐藏软键盘
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (v.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    public void alertContentDialog(Activity activity, int topImage, String title, String content, String confirm, String cancel, CommonAlertDialog.OnSweetClickListener confirmListener) {
        // A new dialog is built only when none exists or the last one has closed; while one is
        // showing, the title, content, image, confirm text and listener of this call are ignored.
        if (commonAlertDialog == null || !commonAlertDialog.isShowing()) {
            commonAlertDialog = new CommonAlertDialog(activity, 3)
                    .setTitleText(title)
                    .setContentText(content)
                    .setTopImage(topImage)
                    .setConfirmText(confirm)
                    .setCancelClickListener(new CommonAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();

                        }
                    })
                    .setConfirmClickListener(confirmListener);
        }

        // The cancel button is set on every call, including for a reused dialog: an empty label
        // hides it, so cancel "" gives a confirm-only dialog, while any other label shows it with
        // that text and dismisses with animation on click.
        if (TextUtils.isEmpty(cancel)) {
            commonAlertDialog.showCancelButton(false);
        } else {
            commonAlertDialog.showCancelButton(true);
            commonAlertDialog.setCancelText(cancel);
        }

        // Keeps show() from being called again on the dialog that is already visible.
        if (!commonAlertDialog.isShowing()) {
            commonAlertDialog.show();
        }

    }

    /**
     * 计数大于0时显示
     */
    public void showNew(final ImageView showView, String type) {
        // A null view is ignored. The badge is shown only when the counter map is non-empty and
        // holds a positive count for type; a missing key, zero or a negative count hides it with
        // GONE, which also frees its layout space.
        if (showView != null) {
            if (!CollectionUtil.isEmpty(getService().getCounterManager().getCounters())) {
                // The null check comes first because comparing a missing (null) Integer with 0
                // would unbox it and throw.
                if (getService().getCounterManager().getCounters().get(type) != null && getService().getCounterManager().getCounters().get(type) > 0) {
                    showView.setVisibility(View.VISIBLE);
                } else {
                    showView.setVisibility(View.GONE);
                }
            } else {
                showView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 计数大于0时显示，最多显示99
     */
    public void showNew(final TextView showView, String type) {
        // Same visibility rules as the ImageView overload; the text is changed only when the badge
        // is shown, so a hidden badge keeps its previous number.
        if (showView != null) {
            if (!CollectionUtil.isEmpty(getService().getCounterManager().getCounters())) {
                if (getService().getCounterManager().getCounters().get(type) != null && getService().getCounterManager().getCounters().get(type) > 0) {
                    showView.setVisibility(View.VISIBLE);
                    int text = getService().getCounterManager().getCounters().get(type);
                    // Counts above 99 are capped for display, e.g. 150 shows "99" while 42 shows
                    // "42".
                    showView.setText(String.valueOf(text > 99 ? 99 : text));
                } else {
                    showView.setVisibility(View.GONE);
                }
            } else {
                showView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a full-width dialog pinned to the bottom with one row per item plus a cancel row. The
     * shared clickListener does not dismiss the dialog; callers use dismissBottomDialog. The
     * dismiss listener fires on cancel, outside touch and explicit dismissal alike. An empty items
     * array gives a sheet with only the cancel row.
     */
    public void showBottomDialog(String[] items, View.OnClickListener clickListener, DialogInterface.OnDismissListener listener) {
        bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_normal, null);
        LinearLayout content = contentView.findViewById(R.id.ll_content);
        TextView cancleText = contentView.findViewById(R.id.tv_cancel);
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        for (int i = 0; i < items.length; i++) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_normal, null);

            TextView tv = v.findViewById(R.id.tv_item_text);
            tv.setText(items[i]);
            // The boxed array index is the only link between a click and its item, e.g. items
            // {"A", "B"} give tags 0 and 1 for the listener to read with v.getTag().
            tv.setTag(i);
            // 这里添加了点击事件
            tv.setOnClickListener(clickListener);
            // 将条目添加到content里面
            content.addView(v);
        }

        bottomDialog.setContentView(contentView);
        // Read after setContentView because the root was inflated with a null parent and has no
        // layout params until the dialog's window attaches it; reading them earlier would return
        // null.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width set to the screen width in pixels so the sheet spans the whole display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setOnDismissListener(listener);
        bottomDialog.show();

    }

    /**
     * Does nothing when no bottom dialog was shown or the current one is already closed.
     */
    public void dismissBottomDialog() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * Returning true lets the immersion proxy apply initImmersionBar; a subclass can override this
     * to opt out.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility from this hint and from onHiddenChanged both reach the proxy, which uses them
        // for the onVisible, onInvisible and lazy-load hooks below.
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the onCreate registration, so events stop reaching a destroyed fragment and
        // EventBus no longer holds it as a subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void initImmersionBar() {
        // Default bar: white status bar with dark icons and text; subclasses override this method
        // for other colors.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    /**
     * Empty ImmersionOwner hooks that the proxy calls around lazy loading and visibility changes;
     * subclasses override the ones they need.
     */
    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    /**
     * No caller in this class; an empty default for subclasses to override with their own loading.
     */
    public void fetchData() {

    }

    /**
     * Bottom sheet using the share row layout; ll_other, ll_wechat and ll_circle all get the same
     * clickListener, so the listener must tell them apart by view id. The new dialog replaces
     * shareDialog and is also returned, so the caller can dismiss it after handling a click.
     */
    public Dialog showShareDialog(View.OnClickListener clickListener) {
        shareDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_normal, null);
        LinearLayout content = contentView.findViewById(R.id.ll_content);
        TextView cancleText = contentView.findViewById(R.id.tv_cancel);
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });


        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_share, null);
        LinearLayout other = shareView.findViewById(R.id.ll_other);
        other.setOnClickListener(clickListener);
        LinearLayout wexin = shareView.findViewById(R.id.ll_wechat);
        wexin.setOnClickListener(clickListener);
        LinearLayout pengyou = shareView.findViewById(R.id.ll_circle);
        pengyou.setOnClickListener(clickListener);

        // The share rows go under ll_content, above the cancel row inflated with the shared
        // dialog_content_normal layout.
        content.addView(shareView);

        shareDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.show();

        return shareDialog;

    }

    /**
     * Like the one-argument overload but also fills the title, the content and a third "other"
     * action. resId greater than 0 sets the other icon, and 0 keeps the layout's image. An empty
     * other hides the whole ll_other row, e.g. other "" with a valid resId still shows no third
     * action.
     */
    public Dialog showShareDialog(String title, String content, String other, int resId, View.OnClickListener clickListener) {
        shareDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_normal, null);
        LinearLayout c = contentView.findViewById(R.id.ll_content);
        TextView cancleText = contentView.findViewById(R.id.tv_cancel);
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });


        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_share, null);
        LinearLayout otherLayout = shareView.findViewById(R.id.ll_other);
        otherLayout.setOnClickListener(clickListener);
        LinearLayout wexin = shareView.findViewById(R.id.ll_wechat);
        wexin.setOnClickListener(clickListener);
        LinearLayout pengyou = shareView.findViewById(R.id.ll_circle);
        pengyou.setOnClickListener(clickListener);

        TextView titleView = shareView.findViewById(R.id.tv_title);
        titleView.setText(title);

        TextView contentView1 = shareView.findViewById(R.id.tv_content);
        contentView1.setText(content);
        // Visibility is only raised here, never set to GONE, so an empty content keeps whatever
        // visibility the layout declares.
        if (!TextUtils.isEmpty(content)) {
            contentView1.setVisibility(View.VISIBLE);
        }

        ImageView imageView = shareView.findViewById(R.id.iv_other);
        if (resId > 0) {
            imageView.setImageResource(resId);
        }

        TextView otherView = shareView.findViewById(R.id.tv_other);
        if (!TextUtils.isEmpty(other)) {
            otherView.setText(other);
            otherLayout.setVisibility(View.VISIBLE);
        } else {
            otherLayout.setVisibility(View.GONE);
        }


        c.addView(shareView);

        shareDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.show();

        return shareDialog;

    }

    /**
     * Variant with an optional video action and a fixed save-picture action: hasVideo and hasOther
     * decide both visibility and whether a click listener is attached, so a hidden row never has
     * one. The title and content are set as given with no visibility change.
     */
    public Dialog showShareDialog(View.OnClickListener clickListener, String title, String content, boolean hasOther, boolean hasVideo) {
        shareDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_normal, null);
        LinearLayout c = contentView.findViewById(R.id.ll_content);
        TextView cancleText = contentView.findViewById(R.id.tv_cancel);
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });


        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_share, null);
        LinearLayout video = shareView.findViewById(R.id.ll_video);
        if (hasVideo) {
            video.setVisibility(View.VISIBLE);
            video.setOnClickListener(clickListener);
        } else {
            video.setVisibility(View.GONE);
        }
        LinearLayout savePic = shareView.findViewById(R.id.ll_other);
        if (hasOther) {
            savePic.setVisibility(View.VISIBLE);
            savePic.setOnClickListener(clickListener);
        } else {
            savePic.setVisibility(View.GONE);
        }
        LinearLayout wexin = shareView.findViewById(R.id.ll_wechat);
        wexin.setOnClickListener(clickListener);
        LinearLayout pengyou = shareView.findViewById(R.id.ll_circle);
        pengyou.setOnClickListener(clickListener);

        ImageView imageView = shareView.findViewById(R.id.iv_other);
        // The other row's icon and label are always replaced with the save-share drawable and the
        // save-picture text, whatever hasOther is.
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.save_share_sheet));

        TextView tv = shareView.findViewById(R.id.tv_other);
        tv.setText("保存图片");

        TextView titleView = shareView.findViewById(R.id.tv_title);
        titleView.setText(title);

        TextView contentView1 = shareView.findViewById(R.id.tv_content);
        contentView1.setText(content);


        c.addView(shareView);

        shareDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.show();

        return shareDialog;

    }

    /**
     * Parses the JSON list stored under the "level" setting and indexes it by each entry's level
     * number; when two entries share a level, the later one in the list wins. The loop
     * dereferences the list directly, so jsonToList must return a list for this to succeed.
     */
    public Map<Integer, Level> getLevels() {
        String levelStr = GlobalDbHelper.getInstance().getSettingValue("level");
        List<Level> levels = JsonUtil.jsonToList(levelStr, Level.class);

        Map<Integer, Level> map = new HashMap<>();
        for (Level level : levels) {
            map.put(level.getLevel(), level);
        }

        return map;
    }

    /**
     * Builds a contact dialog from member: the cancel button and close icon dismiss it, fl_content
     * is replaced by the service layout with greeting, QR image and invite text, tv_copy copies
     * the getServiceWx id, and ll_ok dismisses, copies the invite text and saves the QR image.
     * confirmListener is not used.
     */
    public void showServiceDialog(Activity activity, LuckyAlertDialog.OnSweetClickListener confirmListener, final Member member) {
        LuckyAlertDialog luckyAlertDialog = new LuckyAlertDialog(activity, 3)
                .setCancelClickListener(new LuckyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(LuckyAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();

                    }
                });
        // Shown before the views are looked up, because a Dialog creates its content when show()
        // first runs, and findViewById on it finds nothing before that.
        luckyAlertDialog.show();

        FrameLayout flContent = luckyAlertDialog.findViewById(R.id.fl_content);
        // Clears whatever the dialog layout placed in the container before the service view is
        // added, so only the service layout remains there.
        flContent.removeAllViews();
        final View serviceView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_service, null, false);
        flContent.addView(serviceView);
        serviceView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyTextToBoard(getActivity(), member.getServiceWx(), "微信号已复制");
            }
        });
        TextView nameView = serviceView.findViewById(R.id.tv_title);
        nameView.setText("Hi~" + member.getNickName());
        ImageView qrView = serviceView.findViewById(R.id.iv_qrcode);
        Glide.with(getActivity()).load(member.getServiceQrcodeUrl()).into(qrView);

        final TextView tv_code = serviceView.findViewById(R.id.tv_code);
        // The invite text is built from member's invite code and nickname inside fixed wording;
        // ll_ok later copies exactly this displayed text.
        tv_code.setText(String.format("买小道邀请码 (%s)+%s+省份", member.getInviteCode(), member.getNickName()));

        LinearLayout llOk = luckyAlertDialog.findViewById(R.id.ll_ok);
        TextView textView = luckyAlertDialog.findViewById(R.id.tv_content);
        textView.setText(String.format("微信号:%s", member.getServiceWx()));
        ImageView close_btn = luckyAlertDialog.findViewById(R.id.iv_close_btn);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                luckyAlertDialog.dismissWithAnimation();
            }
        });
        llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                luckyAlertDialog.dismissWithAnimation();
                ClipboardUtils.copyTextToBoard(getActivity(), tv_code.getText().toString(), "已复制");
                // The current millisecond time makes the name unique per click, e.g. a click at
                // 1700 ms gives 图片_1700.jpg.
                final String imgName = "图片_" + System.currentTimeMillis() + ".jpg";
                // Glide loads the QR URL as a Bitmap asynchronously; saveBitmap runs only when the
                // load succeeds, and any exception from it is printed and swallowed. Uses
                // mContext, so onActivityCreated must have run first.
                Glide.with(mContext).asBitmap().load(member.getServiceQrcodeUrl()).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            saveBitmap(imgName, resource);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });


            }
        });

    }

    /**
     * 保存图片
     */
    public void saveBitmap(String name, Bitmap bm) {
        // External storage must be mounted; otherwise the method only shows the
        // storage-unavailable toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File f;
            FileOutputStream out = null;
            try {
                // The directory is created on demand; mkdirs' result is not checked, so a failure
                // surfaces as the FileNotFoundException when the file is opened below.
                String takePhonePath = Utils.getTakePhonePath();

                f = new File(takePhonePath);
                if (!f.exists()) {
                    f.mkdirs();
                }
                // name is rebound to the full path, which is also what FileUtil.insertImage
                // receives.
                name = takePhonePath + "/" + name;
                try {
                    // An open failure shows the storage toast and returns; the finally block still
                    // runs, finding out null.
                    out = new FileOutputStream(name);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    showToast("请检查手机存储是否可用");
                    return;
                }
                // JPEG at quality 100, the top of Bitmap.compress's 0 to 100 range.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

                // The success toast names the directory rather than the file; the saved image is
                // then passed to FileUtil.insertImage by path.
                showToast("图片已保存到" + takePhonePath);
                FileUtil.insertImage(getActivity(), name);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Covers the path where compress or flush threw before the close above; calling
                // close again on an already closed FileOutputStream has no effect.
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            showToast("请检查手机存储是否可用");
        }
    }

    /**
     * Clears the clipboard, then opens url through AlibcTrade with automatic open type, falling
     * back to an H5 page when the native client cannot be opened. With an empty pid, the taoke
     * params keep their empty pid, sub-pid and adzone id.
     */
    public void gotoTaobao(String pid, String url) {
        ClipboardUtils.clearClipboard(getActivity());
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        Map<String, String> exParams = new HashMap<>();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

        if (!TextUtils.isEmpty(pid)) {
            alibcTaokeParams.setPid(pid);
            alibcTaokeParams.setSubPid(pid);

            // 广告位id取pid最后一个"_"之后的部分
            if (!TextUtils.isEmpty(pid) && pid.contains("_")) {
                String[] arr = pid.split("_");
                String adzoneId = arr[arr.length - 1];
                if (!TextUtils.isEmpty(adzoneId)) {
                    alibcTaokeParams.setAdzoneid(adzoneId);
                }
            }
        }

        // extraParams is replaced by a new map holding only the taokeAppkey entry, and exParams is
        // passed through empty.
        alibcTaokeParams.extraParams = new HashMap<>();
        alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        AlibcTrade.openByUrl(getActivity(), "", url, null,
                new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, exParams,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        AlibcLogger.i("MainActivity", "AlibcLogger request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("MainActivity", "AlibcLogger code=" + code + ", msg=" + msg);
                        // Every failure is logged, but only code -1 shows msg to the user.
                        if (code == -1) {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Status callback for the Kepler open-page call in gotoJD. The update is posted to handler, so
     * mKelperTask is only written on the thread that created handler in onCreate.
     */
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status) {
            handler.post(new Runnable() {

                @Override
                public void run() {

                    if (status != 1) {
                        mKelperTask = null;
                    }
                }

            });
        }
    };

    /**
     * Clears the clipboard, sets a global back-tag id on the Kepler singleton, then asks the
     * Kepler web view service to open url with timeOut and mOpenAppAction as status listener,
     * keeping the returned task in mKelperTask. Buffer-overflow and JSON exceptions are printed
     * and swallowed, so the caller gets no sign of failure.
     */
    public void gotoJD(String url) {
        ClipboardUtils.clearClipboard(getActivity());
        try {
            KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
            KeplerGlobalParameter.getSingleton().setJDappBackTagID("kpl_YOUR_BACK_TAG_ID");
            mKelperTask = KeplerApiManager.getWebViewService().openJDUrlPage(url, keplerAttachParameter,
                    getActivity(), mOpenAppAction, timeOut);

        } catch (KeplerBufferOverflowException ex) {
            ex.printStackTrace();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
