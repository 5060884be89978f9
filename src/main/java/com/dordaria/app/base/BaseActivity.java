/*
 * Serves as the shared base for the app's screens, adding lifecycle bookkeeping, login-expiry
 * handling, reusable dialogs, update prompts, notifications, image saving and jumps into the
 * Taobao and JD apps. onCreate registers the activity with AppManager and EventBus. onDestroy and
 * finish undo that registration, and onResume/onPause pair the MobclickAgent session calls. The
 * two onDataSynEvent subscribers react to events posted elsewhere by opening the login screen,
 * clearing links or logging out. Several fields (bottomDialog, commonAlertDialog,
 * mMiniLoadingDialog, shareDialog, notificationDialog, mKelperTask) hold the most recent dialog or
 * task, so the show and dismiss helpers act on whatever was created last.
 */
package com.dordaria.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.dordaria.app.App;
import com.dordaria.app.LoginActivity;
import com.dordaria.app.MainActivity;
import com.dordaria.app.R;
import com.dordaria.app.util.AppManager;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.FileUtil;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.LuckyToastUtil;
import com.dordaria.app.util.MyLog;
import com.dordaria.app.util.Utils;
import com.dordaria.app.util.XToastUtils;
import com.dordaria.app.widget.BaseDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.bean.KeplerGlobalParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.pedant.SweetAlert.LeftAlertDialog;
import com.pedant.SweetAlert.LuckyAlertDialog;
import com.sdk.bean.UpdateInfo;
import com.sdk.bean.resource.Category;
import com.sdk.bean.user.Level;
import com.sdk.bean.user.Member;
import com.sdk.event.user.ErrorEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.facade.CoreService;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.JsonUtil;
import com.sdk.utils.PhoneUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ui.widget.IconFontTextView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greendao.global.LoginUser;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AbstractActivity {

    /**
     * TAG is static, so every instance shares one value. onCreate overwrites it with the concrete
     * subclass name, so after several screens are created it names the last one created, and
     * diagnoseDebug logs under that name.
     */
    public static String TAG = BaseActivity.class.getSimpleName() ;
    public static int wxType = 0;
    public static final int timeOut = 15;
    /**
     * True from onCreate and from each onResume until the next onPause, so it tells whether this
     * screen is currently in the foreground.
     */
    public boolean isActive = false;
    /**
     * Set to the activity itself in the constructor. It only works as a Context once the framework
     * has attached the base context, which happens before onCreate.
     */
    public Context mContext;
    public LoginUser loginUser;
    public Dialog bottomDialog;
    public InputMethodManager manager;
    public CommonAlertDialog commonAlertDialog;

    protected IWXAPI api;
    protected String city;
    protected String country;
    protected String headimgurl;
    protected String nickname;
    protected String openid;
    protected String province;
    protected String sex;
    protected String unionid;
    /**
     * Holds the task returned by the latest gotoJD call. mOpenAppAction sets it back to null when
     * a status other than 1 arrives.
     */
    KelperTask mKelperTask;
    /**
     * Created in onCreate on the thread running it, which is the main thread. This lets
     * mOpenAppAction post UI work there.
     */
    private Handler handler;
    public BaseActivity(){
        mContext = this;
    }

    @Override
    public void onBack(View view) {
        // Replaces any existing click listener on view. The click goes through this class's
        // finish(), so it also hides the keyboard and plays the slide-out animation.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setTitle(TextView tv, String title) {
        tv.setText(title);
    }

    @Override
    public void onNext(View view, View v, int resId){
        // A resId of 0 hides the whole container view and returns without wiring a click. Any
        // other resId shows v and fills it according to its type. For example, an ImageView gets
        // the drawable and a TextView gets the string for that id.
        if(resId == 0) {
            view.setVisibility(View.GONE);
            return;
        }

        v.setVisibility(View.VISIBLE);
        // The first matching branch wins. A v of any other type is made visible with no content,
        // but the click on view is still wired below.
        if(v instanceof IconFontTextView) {
            ((IconFontTextView) v).setText(getResources().getString(resId));
        }else if(v instanceof TextView) {
            ((TextView) v).setText(getResources().getString(resId));
        }else if(v instanceof ImageView) {
            ((ImageView) v).setImageResource(resId);
        }
        // The click forwards to onclickNext, which is empty here, so a subclass must override it
        // for the button to do anything.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickNext();
            }
        });
    }

    public void onclickNext(){}

    /**
     * Returns the CoreService singleton on every call. showNew and diagnoseDebug read their
     * managers through it.
     */
    public CoreService getService(){
        return CoreService.getInstance();
    }

    /**
     * Only the most recently shown loading dialog is kept. showProgressDialog overwrites it, so
     * disProgressDialog can only reach the last one shown.
     */
    MiniLoadingDialog mMiniLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and before any subclass calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        // When App.flag equals -1, the package's launch intent is started with NEW_TASK|CLEAR_TOP
        // and onCreate returns at once. In that case handler, manager and loginUser stay null, and
        // the activity is neither added to AppManager nor registered with EventBus.
        if(App.flag == -1){
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        handler = new Handler();
        TAG = getClass().getSimpleName();
        manager = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The login user is read once at creation, so a later login or logout is not reflected
        // here until the screen is created again.
        loginUser = GlobalDbHelper.getInstance().getLoginUser();
        isActive = true;
        AppManager.getInstance().addActivity(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate path from failing.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so views inflated by this activity pick up its
        // font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        return super.dispatchKeyEvent(event);

    }

    /**
     * 登录过期处理
     * @param loginEvent
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(LoginEvent loginEvent) {
        // Runs on an EventBus background thread, which is why the intent carries
        // FLAG_ACTIVITY_NEW_TASK. Every registered BaseActivity is a subscriber, so each live
        // screen receives the event and runs this switch.
        switch (loginEvent.getEvent()) {
            case LOGIN:
                Intent myIntent = new Intent(mContext, LoginActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(myIntent);
                break;
            case LOGOUT:
                // LOGOUT only clears the stored links through GlobalDbHelper; no screen is opened
                // here.
                GlobalDbHelper.getInstance().clearLinks();
                break;
        }

    }

    /**
     * 登录过期处理
     * @param errorEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ErrorEvent errorEvent) {
        // Runs on the main thread. Codes 300 and 401 both log the user out through GlobalDbHelper,
        // and any other error code is ignored.
        switch (errorEvent.getEvent()) {
            case ERROR_CODE_300:
            case ERROR_CODE_401:
                GlobalDbHelper.getInstance().logout();
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // Utils.creatCacheFiles is called on every resume, not just once per creation.
        Utils.creatCacheFiles();
        // MobclickAgent.onResume and onPause must stay paired for Umeng to measure the session on
        // this screen.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing the loading dialog on stop keeps it from still showing when the user comes
        // back to the screen later.
        disProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a destroyed screen must no longer answer events (e.g. a second bindCheck on LOGIN_SUCCESS)
        EventBus.getDefault().unregister(this);
        // Lets the Umeng share SDK drop what it holds for this activity.
        UMShareAPI.get(this).release();
        // peekDecorView returns null instead of creating the decor, and the window token is null
        // once the window is detached. The keyboard is hidden only when both exist.
        View v = getWindow().peekDecorView();
        if (null != v && null != v.getWindowToken()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Removes this activity from AppManager's list.
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void finish() {
        // super.finish runs first; then the activity leaves AppManager and the keyboard is hidden
        // while the window token still exists.
        super.finish();
        AppManager.getInstance().finishActivity(this);
        View v = getWindow().peekDecorView();
        if (null != v && null != v.getWindowToken()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // overridePendingTransition only affects the transition if it is called right after
        // finish, so it must stay the last step.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * Uses the same decor-view and token check as finish, so it is a no-op before the window is
     * attached or after it is gone.
     */
    public void hideSoftInput(){
        View v = getWindow().peekDecorView();
        if (null != v && null != v.getWindowToken()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    public void showProgressDialog(Context mContext, String message, boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        // A null or empty message gives the plain loading dialog without text.
        if(TextUtils.isEmpty(message)){
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
        }else {
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this,message);
        }
        mMiniLoadingDialog.setCancelable(cancelable);
        // Touching outside never cancels. The back key cancels only when cancelable is true, and
        // then cancelListener runs.
        mMiniLoadingDialog.setCanceledOnTouchOutside(false);
        mMiniLoadingDialog.setOnCancelListener(cancelListener);
        mMiniLoadingDialog.show();
    }

    public void disProgressDialog(){
        if(mMiniLoadingDialog != null)
            mMiniLoadingDialog.dismiss();
    }

    public void showToast(String content){
        // Posting through runOnUiThread lets background threads call this. When already on the
        // main thread the toast is shown immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                XToastUtils.toast(content);
            }
        });
    }

    public void showWishToast(String orderid, String showType, String buyer){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds the custom toast from the toast_center_horizontal layout and the three
                // values passed in, on the main thread.
                LuckyToastUtil toast = new LuckyToastUtil(mContext, R.layout.toast_center_horizontal,orderid,showType,buyer);
                toast.show();
            }
        });
    }


    public void dismissBottomDialog(){
        // Acts on bottomDialog, which holds the dialog from the latest call to either
        // showBottomDialog overload.
        if(bottomDialog != null && bottomDialog.isShowing())
            bottomDialog.dismiss();
    }
    public void showBottomDialog(List<Category> list, View.OnClickListener listener, DialogInterface.OnDismissListener dismissListener){
        // Each call builds a new dialog and overwrites the bottomDialog field, and the cancel row
        // dismisses that field's dialog.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        LinearLayout layout = contentView.findViewById(R.id.ll_content);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // One row is added per Category, and each row's tag is the Category itself, so the shared
        // listener reads it back with getTag(). An empty list shows only the cancel row.
        for(int i = 0; i < list.size();i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.dialog_item_normal, null);
            TextView tv = itemView.findViewById(R.id.tv_item_text);
            tv.setText(list.get(i).getName());
            tv.setTag(list.get(i));
            tv.setOnClickListener(listener);

            layout.addView(itemView);
        }

        bottomDialog.setContentView(contentView);
        // The inflated view has no layout params until setContentView attaches it with
        // MATCH_PARENT params, so this must follow it. The width is then set to the screen width
        // in pixels, for example 1080.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // The dialog sits at the bottom edge and closes on an outside touch. dismissListener fires
        // however it closes: the cancel row, an outside touch or the back key.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setOnDismissListener(dismissListener);
        bottomDialog.show();
    }

    public void showBottomDialog(String[] list, View.OnClickListener listener, DialogInterface.OnDismissListener dismissListener){
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        LinearLayout layout = contentView.findViewById(R.id.ll_content);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        for(int i = 0; i < list.length;i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.dialog_item_normal, null);
            TextView tv = itemView.findViewById(R.id.tv_item_text);
            tv.setText(list[i]);
            // The tag here is the Integer index rather than the text. For {"Camera", "Album"} the
            // rows carry tags 0 and 1, so the listener gets the chosen position with (int)
            // v.getTag().
            tv.setTag(i);
            tv.setOnClickListener(listener);

            layout.addView(itemView);
        }

        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setOnDismissListener(dismissListener);
        bottomDialog.show();
    }

    public void alertDialog(Activity mActivity, int icon, String text, String ok, String cancel, CommonAlertDialog.OnSweetClickListener confirmClickListener){
        // The dialog is stored in commonAlertDialog. Its cancel button only dismisses it with
        // animation, and confirmClickListener handles the confirm button.
        commonAlertDialog = new CommonAlertDialog(mActivity, 3)
                .setTitleText(text).setTopImage(icon)
                .setConfirmText(ok)
                .setCancelClickListener(new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(confirmClickListener);
        // A null or empty cancel text removes the cancel button, leaving a single confirm button.
        if(TextUtils.isEmpty(cancel)){
            commonAlertDialog.showCancelButton(false);
        }else {
            commonAlertDialog.showCancelButton(true);
            commonAlertDialog.setCancelText(cancel);
        }
        commonAlertDialog.show();
    }
    public void alertContentDialog(Activity mActivity, int icon,String title, String content, String ok, String cancel, CommonAlertDialog.OnSweetClickListener confirmClickListener){
        commonAlertDialog = new CommonAlertDialog(mActivity, 3)
                .setTitleText(title).setContentText(content).setTopImage(icon)
                .setConfirmText(ok)
                .setCancelClickListener(new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(confirmClickListener);
        if(TextUtils.isEmpty(cancel)){
            commonAlertDialog.showCancelButton(false);
        }else {
            commonAlertDialog.showCancelButton(true);
            commonAlertDialog.setCancelText(cancel);
        }
        if (commonAlertDialog == null || !commonAlertDialog.isShowing())
            commonAlertDialog.show();
    }

    /**
     * Unlike the overload above, cancel goes straight to cancelListener with no built-in dismiss,
     * so that listener must dismiss the dialog itself.
     */
    public void alertContentDialog(Activity mActivity, int icon,String title, String content, String ok, String cancel, CommonAlertDialog.OnSweetClickListener confirmClickListener, CommonAlertDialog.OnSweetClickListener cancelListener){
        commonAlertDialog = new CommonAlertDialog(mActivity, 3)
                .setTitleText(title).setContentText(content).setTopImage(icon)
                .setConfirmText(ok)
                .setCancelClickListener(cancelListener)
                .setConfirmClickListener(confirmClickListener);
        if(TextUtils.isEmpty(cancel)){
            commonAlertDialog.showCancelButton(false);
        }else {
            commonAlertDialog.showCancelButton(true);
            commonAlertDialog.setCancelText(cancel);
        }
        if (commonAlertDialog == null || !commonAlertDialog.isShowing())
            commonAlertDialog.show();
    }

    /**
     * Created once by showNotificationDialog and reused on every later call.
     */
    LuckyAlertDialog notificationDialog;
    public void alertLeftContentDialog(Activity mActivity, int icon,String title, String content, String ok, String cancel, LeftAlertDialog.OnSweetClickListener confirmClickListener){
        // The dialog is held only in this local, not in a field, so nothing else in the class can
        // dismiss it.
        LeftAlertDialog             dialog = new LeftAlertDialog(mActivity, 3)
                .setTitleText(title).setContentText(content).setTopImage(icon)
                .setConfirmText(ok)
                .setCancelClickListener(new LeftAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(LeftAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(confirmClickListener);
        if(TextUtils.isEmpty(cancel)){
            dialog.showCancelButton(false);
        }else {
            dialog.showCancelButton(true);
            dialog.setCancelText(cancel);
        }

        dialog.show();
    }

    /**
     * 显示输入法
     */
    public void showInput(EditText edit){
        // The view is made focusable in both modes before requestFocus; otherwise the focus
        // request can be refused.
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        //设置延时0.3秒调起软键盘
        final Timer timer = new Timer();
        // The task runs on the Timer's own thread and cancels the Timer after its single run,
        // which ends that thread.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit, 0);
                timer.cancel();
            }
        }, 300);
    }

    private DownloadBuilder builder;

    /**
     * Builds a download-only mission from the UpdateInfo that the caller already has, so no
     * version query is made here. The flags turn off the downloading and failure dialogs and keep
     * the notification on, and the custom dialog below replaces the library's default prompt.
     */
    public void sendRequest(UpdateInfo mVersionProtocol) {
        builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        crateUIData(mVersionProtocol)
                );

        builder.setForceRedownload(true);
        builder.setShowDownloadingDialog(false);
        builder.setShowNotification(true);
        builder.setShowDownloadFailDialog(false);
        builder.setCustomVersionDialogListener(createCustomDialogTwo(mVersionProtocol));
        builder.excuteMission(this);
    }


    private CustomVersionDialogListener createCustomDialogTwo(final UpdateInfo bean) {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.alert_update_dialog);
                TextView textView = baseDialog.findViewById(R.id.title_text);
                textView.setText(versionBundle.getTitle());
                Button cancel = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                // When getForce() is 1 the cancel button is hidden. Together with
                // setCanceledOnTouchOutside(false) this leaves no way to dismiss the prompt by
                // cancel or outside touch. Any other value shows cancel.
                if (bean.getForce() == 1) {
                    cancel.setVisibility(View.GONE);
                } else {
                    cancel.setVisibility(View.VISIBLE);
                }
                TextView content = baseDialog.findViewById(R.id.content_text);
                content.setText(versionBundle.getContent());
                baseDialog.setCanceledOnTouchOutside(false);
                return baseDialog;
            }
        };
    }
    private UIData crateUIData(UpdateInfo mVersionProtocol) {
        UIData uiData = UIData.create();
        // The title is a fixed prefix, a newline and the description, and the content repeats the
        // same description.
        uiData.setTitle("发现新版本:\n" + mVersionProtocol.getNewVersionDesc());
        uiData.setDownloadUrl(mVersionProtocol.getDownloadUrl());
        uiData.setVersion(mVersionProtocol.getNewVersion());
        uiData.setContent(mVersionProtocol.getNewVersionDesc());
        return uiData;
    }

    /**
     * c must be an Activity, because any other Context type fails the cast with
     * ClassCastException. The result is true only when the activity is neither destroyed nor
     * finishing.
     */
    public boolean isValidContext(Context c) {
        Activity a = (Activity) c;
        return !a.isDestroyed() && !a.isFinishing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so its share and login flows receive the replies
        // started from this activity.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void showNew(ImageView imageView,String key){
        // The badge is visible only when the counter for key exists and is above 0. For counters
        // {"msg": 3}, key "msg" shows it, while key "x" (null) or a count of 0 hides it. An empty
        // counter map also hides it.
        if(!CollectionUtil.isEmpty(getService().getCounterManager().getCounters())) {
            if (getService().getCounterManager().getCounters().get(key) != null && getService().getCounterManager().getCounters().get(key) > 0)
                imageView.setVisibility(View.VISIBLE);
            else
                imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }

    public void sendNotification() {
        NotificationManager notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed notification id 0 means each call replaces the notification from the previous
        // call instead of adding another.
        notificationManager.notify(0, createNotification("消息内容")
                .build());
    }

    private NotificationCompat.Builder createNotification(String contentText) {
        NotificationBuilder builder = NotificationBuilder.create();
        // Notification channels only exist from API 26. The channel "1" is created here with low
        // importance and lights and vibration off, and on older versions the step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("1", "im"
                    , NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(false);
            NotificationManager notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The channel id "1" must match the channel created above for the notification to appear
        // on API 26 and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(), "1");
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls share one PendingIntent,
        // which opens MainActivity on tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(pendingIntent);

        notificationBuilder.setAutoCancel(true);

        notificationBuilder.setSmallIcon(R.drawable.app_logo);

        String title = this.getApplicationContext().getString(R.string.app_name);
        // builder here is a fresh local NotificationBuilder from the version-check library, not
        // the DownloadBuilder field. The app name is used whenever it has no title.
        notificationBuilder.setContentTitle(builder.getContentTitle() != null ? builder.getContentTitle() : title);
        notificationBuilder.setTicker(new StringBuilder().append("新消息").toString());
        String content = builder.getContentText() != null ? builder.getContentText() : contentText;
        notificationBuilder
                .setContentText(String.format(content, 0));
        // The sound is played directly through RingtoneManager, separately from whatever sound the
        // channel defines.
        if (builder.isRingtone()) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            RingtoneManager.getRingtone(this.getApplicationContext(), uri).play();
        }

        return notificationBuilder;
    }

    /**
     * Looks up the system dimen status_bar_height. getIdentifier returns 0 when it is missing, and
     * then the method falls back to 60 pixels; otherwise it returns the system value, for example
     * 63 on a given device.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 60;
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return height;
    }

    public void showServiceDialog(Activity mActivity, LuckyAlertDialog.OnSweetClickListener confirmClickListener, Member member){
        // The dialog's cancel listener only dismisses it. The dialog is shown first, and only then
        // is its fl_content container cleared and filled with the dialog_add_service layout, whose
        // views are filled from member.
        final LuckyAlertDialog serviceDialog = new LuckyAlertDialog(mActivity, 3)
                .setCancelClickListener(new LuckyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(LuckyAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                });
        serviceDialog.show();
        FrameLayout container = serviceDialog.findViewById(R.id.fl_content);
        container.removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_service, null, false);
        container.addView(view);

        view.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the service WeChat id to the clipboard and shows its own confirmation
                // text.
                ClipboardUtils.copyTextToBoard(mContext,member.getServiceWx(),"微信号已复制");
            }
        });
        ((TextView)view.findViewById(R.id.tv_title)).setText("Hi~" + member.getNickName());

        ImageView iv_qrcode = view.findViewById(R.id.iv_qrcode);
        Glide.with(mContext).load(member.getServiceQrcodeUrl()).into(iv_qrcode);
        TextView tv_code = view.findViewById(R.id.tv_code);

        // Fills the invite line with the member's invite code and nickname. For code "AB12" and
        // nickname "n1", the parentheses hold AB12 and n1 follows the first plus sign. ll_ok later
        // copies exactly this text.
        tv_code.setText(String.format("买小道邀请码 (%s)+%s+省份",member.getInviteCode(),member.getNickName()));
        LinearLayout ll_ok = serviceDialog.findViewById(R.id.ll_ok);

        TextView tv_content = serviceDialog.findViewById(R.id.tv_content);
        tv_content.setText(String.format("微信号:%s",member.getServiceWx()));


        ((ImageView)serviceDialog.findViewById(R.id.iv_close_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceDialog.dismissWithAnimation();
            }
        });
        // On confirm the dialog is dismissed, the invite line is copied, and the QR image is
        // loaded again as a Bitmap and handed to saveBitmap. Glide.with(mContext) ties the load to
        // this activity, so the save does not happen if the activity is destroyed first.
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceDialog.dismissWithAnimation();
                ClipboardUtils.copyTextToBoard(mContext,tv_code.getText().toString(),"已复制");
                // The name is made unique to the millisecond; a time of 123456 gives a name ending
                // in 123456.jpg.
                final String imgName = "图片_"+ System.currentTimeMillis() + ".jpg";
                Glide.with(mContext)
                        .asBitmap()
                        .load(member.getServiceQrcodeUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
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

    public void saveBitmap(String name, Bitmap bitmap) {
        // Saving is attempted only when primary external storage is mounted; otherwise a toast
        // asks the user to check storage.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fos = null;
            try {
                String takePhonePath = Utils.getTakePhonePath();
                File path = new File(takePhonePath);
                // The mkdirs result is not checked. If the directory still cannot be made, the
                // FileOutputStream below throws FileNotFoundException, which shows the storage
                // toast and returns.
                if (!path.exists()) {
                    path.mkdirs();
                }
                // name becomes the full path, and that path is used both for the stream and for
                // FileUtil.insertImage.
                name = takePhonePath + "/" + name;
                try {
                    fos = new FileOutputStream(name);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    showToast("请检查手机存储是否可用");
                    return;
                }
                // Quality 100 is the highest JPEG quality the compressor accepts.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                showToast("图片已保存到"+takePhonePath);
                // The saved path is passed to FileUtil.insertImage only after the stream has been
                // flushed and closed.
                FileUtil.insertImage(mContext,name);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // This close covers paths where an IOException skipped the earlier close. Closing
                // an already closed FileOutputStream has no effect.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else{
            showToast("请检查手机存储是否可用");
        }
    }

    Dialog shareDialog;
    public Dialog showShareDialog(String title, String content, View.OnClickListener shareClickListener){
        // The short form passes empty text and icon 0, so the extra option row stays hidden and
        // its icon keeps the layout default.
        return showShareDialog( title, content, "",0,shareClickListener);
    }
    public Dialog showShareDialog(String title, String content, String text, int icon, View.OnClickListener shareClickListener){
        // Each call builds a new dialog, stores it in shareDialog and returns it, and the cancel
        // row dismisses that stored dialog.
        shareDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_content_normal, null);
        LinearLayout layout = contentView.findViewById(R.id.ll_content);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_share, null);
        LinearLayout fenxiangLayout = itemView.findViewById(R.id.ll_other);
        // All three options share one listener, so the listener has to tell them apart by view id
        // (ll_other, ll_wechat, ll_circle).
        fenxiangLayout.setOnClickListener(shareClickListener);
        LinearLayout llWechat = itemView.findViewById(R.id.ll_wechat);
        llWechat.setOnClickListener(shareClickListener);
        LinearLayout llCircle = itemView.findViewById(R.id.ll_circle);
        llCircle.setOnClickListener(shareClickListener);

        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvContent = itemView.findViewById(R.id.tv_content);
        tvContent.setText(content);
        // The content line is only switched to visible here when content is non-empty and is never
        // hidden by this code.
        if(!TextUtils.isEmpty(content))
            tvContent.setVisibility(View.VISIBLE);
        ImageView iv_other = itemView.findViewById(R.id.iv_other);
        // An icon of 0 or below keeps the image from the layout.
        if(icon > 0)
            iv_other.setImageResource(icon);

        TextView tv_other = itemView.findViewById(R.id.tv_other);
        // The extra share option appears only when text is non-empty; otherwise its row is hidden.
        if(!TextUtils.isEmpty(text)){
            tv_other.setText(text);
            fenxiangLayout.setVisibility(View.VISIBLE);
        }else{
            fenxiangLayout.setVisibility(View.GONE);
        }

        layout.addView(itemView);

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

    public void showNotificationDialog(final Activity mActivity, LuckyAlertDialog.OnSweetClickListener confirmClickListener){
        // The dialog is built with the first Activity passed in. Later calls reuse it even when
        // they pass a different Activity.
        if(notificationDialog == null) {
            notificationDialog = new LuckyAlertDialog(mActivity, 3)
                    .setCancelClickListener(new LuckyAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(LuckyAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    });

        }

        // Each call shows the dialog and then clears fl_content before inflating
        // dialog_notification_pop again, so repeated calls do not stack copies of the layout.
        notificationDialog.show();

        FrameLayout container = notificationDialog.findViewById(R.id.fl_content);
        container.removeAllViews();

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_notification_pop, null, false);
        container.addView(view);

        TextView ok = notificationDialog.findViewById(R.id.tv_ok);

        ((ImageView)notificationDialog.findViewById(R.id.iv_close_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationDialog.dismissWithAnimation();
            }
        });
    }

    /**
     * 吊起淘宝
     * @param url
     * @param pid
     */
    public void gotoTaobao(String pid, String url){
        //每次吊起淘宝前，避免重复跳转
        ClipboardUtils.clearClipboard(mContext);
        // OpenType.Auto with client type taobao tries the Taobao app first.
        // AlibcNativeFailModeJumpH5 falls back to an H5 page when the native app cannot be opened.
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        AlibcTaokeParams  alibcTaokeParams = new AlibcTaokeParams("", "", "");
        final Map<String, String> exParams = new HashMap<>();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        // With an empty pid no pid, subPid or adzone is set. Otherwise the full pid is used as
        // both pid and subPid, and the adzone is the part after the last underscore, so "a_b_c"
        // gives adzone "c". A pid without an underscore sets no adzone.
        if(!TextUtils.isEmpty(pid)) {
            alibcTaokeParams.setPid(pid);
            alibcTaokeParams.setSubPid(pid);
            if(!TextUtils.isEmpty(pid) && pid.contains("_")) {
                String arr[] = pid.split("_");
                String adzoneId = arr[arr.length - 1];
                if(!TextUtils.isEmpty(adzoneId)) {
                    alibcTaokeParams.setAdzoneid(adzoneId);
                }
            }
        }
        alibcTaokeParams.extraParams = new HashMap<>();
        alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        // On failure only code -1 shows the SDK's message as a toast; other failures are only
        // logged.
        AlibcTrade.openByUrl(this,"", url,
                null,
                new WebViewClient(),
                new WebChromeClient(), alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        AlibcLogger.i("MainActivity", "AlibcLogger request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("MainActivity", "AlibcLogger code=" + code + ", msg=" + msg);
                        if(code == -1){
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();


                        }
                    }
                });
    }


    public void gotoJD(String url){
        //每次吊起京东前，避免重复跳转
        ClipboardUtils.clearClipboard(mContext);
        try {
            KeplerAttachParameter attachParameter = new KeplerAttachParameter();


            // The back tag is set on the global Kepler singleton, so it applies to every later
            // Kepler open as well.
            KeplerGlobalParameter.getSingleton().setJDappBackTagID("YOUR_JD_BACK_TAG_ID");
            // mOpenAppAction receives status changes while the page opens, and the returned task
            // is kept in mKelperTask. The two exceptions below are only printed, so the user gets
            // no message on failure.
            mKelperTask = KeplerApiManager.getWebViewService().openJDUrlPage(url, attachParameter, mContext, mOpenAppAction,15);
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The handler field is read when onStatus runs, not when this object is built, so the post
     * goes to the main-thread handler created in onCreate.
     */
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // Status 1 shows a loading dialog that can be cancelled by the back key. Any
                    // other status clears mKelperTask and dismisses the current loading dialog.
                    if (status == 1) {
                        showProgressDialog(mContext,"",true,null);
                    } else {
                        mKelperTask = null;
                        disProgressDialog();
                    }
                }
            });
        }
    };

    /**
     * 获取用户等级列表
     * @return
     */
    public Map<Integer, Level> getLevels(){
        // Parses the "level" setting JSON into Level objects and keys them by their level number.
        // If two entries share a number, the later one replaces the earlier, so [{level 1}, {level
        // 1}] yields a one-entry map.
        Map<Integer, Level> map = new HashMap<>();
        List<Level> list = JsonUtil.jsonToList(GlobalDbHelper.getInstance().getSettingValue("level"),Level.class);
        for(Level userLevel:list)
            map.put(userLevel.getLevel(), userLevel);
        return map;
    }

    public void diagnoseDebug(Context mContext) {
        // Each diagnostic line goes through MyLog under the shared TAG; the storage line is also
        // written a second time through Logger.
        MyLog.getLogger(TAG).d(PhoneUtils.loadPhoneStatus(mContext));

        MyLog.getLogger(TAG).d("网络类型(0 无网络 1 移动网络 4 wifi网络 5 以太网):\n"+"当前网络类型: "+PhoneUtils.getNetWorkType(mContext)+"\n");
        MyLog.getLogger(TAG).d("屏幕参数:"+PhoneUtils.getDisplayMetrics(mContext));

        MyLog.getLogger(TAG).d("系统版本信息: "+PhoneUtils.fetch_version_info()+"\n");
        MyLog.getLogger(TAG).d("CPU信息: "+PhoneUtils.fetch_cpu_info()+"\n");

        MyLog.getLogger(TAG).d("系统内存信息: "+PhoneUtils.getMemoryInfo(mContext)+"\n");
        MyLog.getLogger(TAG).d("系统存储信息: "+PhoneUtils.fetch_disk_info()+"\n");
        Logger.getLogger(TAG).d("系统存储信息: "+PhoneUtils.fetch_disk_info()+"\n");

        // The file collection runs after all log lines are written, so the collected debug file
        // can include them.
        getService().getFileManager().collectDebugFile();
    }
}
