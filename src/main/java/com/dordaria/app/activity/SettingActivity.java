/*
 * Runs the settings screen: cache size and clearing, logout, switching the environment flag,
 * uploading diagnostics, binding or unbinding a shopping account, and opening agreement pages.
 * Cache work runs on background threads and reports back through handler, where message 0 shows
 * the size and message 1 confirms a clear. The user's data is requested in refresh and arrives
 * later as a UserEvent, which fills member; member then decides what a tap on the account row
 * does. BindEvent and DebugFileEvent results drive the toasts, a refresh after unbinding, and the
 * step from packing the diagnostic file to uploading it.
 */
package com.dordaria.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.dordaria.app.R;
import com.dordaria.app.activity.dialog.TbOathDialogActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.AppManager;
import com.dordaria.app.util.FileCacheUtils;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.MyLog;
import com.dordaria.app.util.PreferencesUtil;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.user.Member;
import com.sdk.event.system.DebugFileEvent;
import com.sdk.event.user.BindEvent;
import com.sdk.event.user.UserEvent;
import com.ui.widget.IconFontTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

///设置界面
@Route(path = "/activity/settingA")
public class SettingActivity extends BaseActivity {

    /**
     * Used as the logger name for the diagnostic messages below.
     */
    public static String TAG = SettingActivity.class.getSimpleName();

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.itv_left)
    IconFontTextView itvLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_clear)
    IconFontTextView tvClear;
    @BindView(R.id.rl_clear_data)
    RelativeLayout rlClearData;
    @BindView(R.id.tv_clear_data)
    TextView tvClearData;
    @BindView(R.id.tv_clear_label)
    TextView tvClearLabel;
    @BindView(R.id.iv_arrow_clear_data)
    IconFontTextView ivArrowClearData;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.tv_privacy)
    IconFontTextView tvPrivacy;
    @BindView(R.id.tv_service)
    IconFontTextView tvService;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.itv_upload)
    IconFontTextView itvUpload;
    @BindView(R.id.rl_sever)
    RelativeLayout rlSever;
    @BindView(R.id.tv_sever)
    IconFontTextView tvSever;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.ll_sever)
    LinearLayout llSever;
    @BindView(R.id.tv_delete)
    IconFontTextView tvDelete;
    @BindView(R.id.rl_logout)
    LinearLayout rlLogout;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_tb)
    RelativeLayout rlTb;
    @BindView(R.id.itv_tb)
    IconFontTextView itvTb;
    @BindView(R.id.tv_tb_status)
    TextView tvTbStatus;
    @BindView(R.id.iv_arrow_tb)
    IconFontTextView ivArrowTb;
    @BindView(R.id.rl_3privacy)
    RelativeLayout rl3privacy;
    @BindView(R.id.tv_3privacy)
    IconFontTextView tv3privacy;
    @BindView(R.id.rl_delete_service)
    RelativeLayout rlDeleteService;
    @BindView(R.id.rl_user_collect)
    RelativeLayout rlUserCollect;
    @BindView(R.id.tv_user_collect)
    IconFontTextView tvUserCollect;

    /**
     * Written by the background thread in showClearData and read on the main thread when handler
     * gets message 0; it is empty until the first measurement.
     */
    private String size = "";
    /**
     * Stays null until a FETCH_USERINFO_SUCCESS event arrives, and while it is null a tap on rl_tb
     * does nothing.
     */
    private Member member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The layout must be set before ButterKnife.bind, or the @BindView ids would not be found.
        setContentView(R.layout.activity_setting);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "设置");
        onBack(llLeft);
        // Runs after binding because it touches bound views such as llSever.
        initData();
    }

    public void initData() {
        // Only the enclosing llSever is hidden here; rlSever keeps its click binding.
        llSever.setVisibility(View.GONE);
        // The result does not come back from this call but arrives later through
        // onDataSynEvent(UserEvent).
        refresh();
        showClearData();
    }

    public void refresh() {
        getService().getUserManager().mine();
    }

    /**
     * One handler serves five rows and picks the action by the id of the clicked view.
     */
    @OnClick({R.id.rl_logout, R.id.rl_clear_data, R.id.rl_sever, R.id.rl_upload, R.id.rl_tb})
    public void onViewClicked(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_clear_data:
                alertContentDialog(this, 0, "提示",
                        "确定要清空缓存吗?",
                        "确定", "取消",
                        new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog outDialog) {
                                // Clearing runs off the main thread; on success message 1 posts
                                // the toast and measures the cache again.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            FileCacheUtils.clearAllCache(mContext);
                                            // Sent only when clearAllCache returns normally; if it
                                            // throws, no toast is shown and the size label keeps
                                            // its old value.
                                            handler.sendEmptyMessage(1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                                // The dialog closes at once without waiting for the clearing
                                // thread to finish.
                                outDialog.dismissWithAnimation();
                            }
                        });

                break;
            case R.id.rl_logout:
                alertDialog(this, 0,
                        "确定要退出吗?",
                        "确定", "取消",
                        new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog outDialog) {
                                getService().getLoginManager().logout();
                                outDialog.dismissWithAnimation();
                            }
                        });
                break;
            case R.id.rl_sever:
                alertContentDialog(this, 0,
                        "确定要切换环境?",
                        "",
                        "确定", "取消",
                        new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog outDialog) {
                                outDialog.dismissWithAnimation();
                                // The flag reads as true when nothing is stored, so the first
                                // switch writes false.
                                boolean isTest = PreferencesUtil.getPrefBoolean(mContext, AppConstants.PREFERENCE_KEY.TEST, true);
                                PreferencesUtil.setPrefBoolean(mContext, AppConstants.PREFERENCE_KEY.TEST, !isTest);
                                // The label is chosen from the value read before the write: a
                                // stored true becomes false but shows the first text.
                                if (isTest) {
                                    tvServer.setText("测试环境");
                                } else {
                                    tvServer.setText("正式环境");
                                }
                                // Once the new flag is saved, the session ends and the whole app
                                // exits through AppManager.
                                getService().getLoginManager().logout();
                                AppManager.getInstance().AppExit();
                            }
                        });
                break;
            case R.id.rl_upload:
                // The outcome comes back as DebugFileEvent values handled in
                // onDataSynEvent(DebugFileEvent).
                diagnoseDebug(mContext);
                break;
            case R.id.rl_tb:
                // A positive tb special id counts as bound and asks to unbind; an id of 0 or below
                // opens the authorization dialog activity instead.
                if (member != null && member.getTbSpecialId() > 0) {
                    alertContentDialog(this, 0,
                            "确定要解绑淘宝帐号吗?",
                            "",
                            "确定", "取消",
                            new CommonAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(CommonAlertDialog outDialog) {
                                    outDialog.dismissWithAnimation();
                                    AlibcLogin alibcLogin = AlibcLogin.getInstance();
                                    // The SDK session is logged out first, and only on success is
                                    // the server-side authorization cleared; that result arrives
                                    // as a BindEvent.
                                    alibcLogin.logout(new AlibcLoginCallback() {
                                        @Override
                                        public void onSuccess(int i, String s, String s1) {
                                            getService().getUserManager().tbClearAuth();
                                        }

                                        @Override
                                        public void onFailure(int i, String s) {
                                            // On failure the message is only logged, so the user
                                            // sees no feedback and the binding is left in place.
                                            Logger.getLogger("settingactivity").d(s);
                                        }
                                    });
                                }
                            });
                } else if (member != null && member.getTbSpecialId() <= 0) {
                    TbOathDialogActivity.start(mContext, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Measures the cache on a background thread and posts message 0 only when the result is
     * non-empty, so an empty size leaves the label unchanged.
     */
    public void showClearData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    size = FileCacheUtils.getTotalCacheSize(mContext);
                    if (!TextUtils.isEmpty(size)) {
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * A Handler built with no arguments uses the looper of the thread that creates it, here the
     * activity's main thread, so handleMessage may update views; message codes other than 0 and 1
     * are ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    tvClearData.setText(size);
                    break;
                case 1:
                    showToast("清除成功");
                    // The size is measured again so the label shows what is left after clearing.
                    showClearData();
                    break;
            }
        }
    };

    /**
     * Delivered on the main thread, so the handler may set text on views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCESS:
                // Replaced on every successful fetch; a null member is shown as unauthorized.
                member = event.getMember();
                if (member != null && member.getTbSpecialId() > 0) {
                    tvTbStatus.setText("已授权");
                } else {
                    tvTbStatus.setText("未授权");
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent event) {
        switch (event.getEvent()) {
            case TB_CLEAR_FAILED:
                showToast(event.getMsg());
                break;
            // Success calls refresh, so member and the status label pick up the cleared binding
            // through the next UserEvent.
            case TB_CLEAR_SUCCESS:
                showToast("解除绑定成功");
                refresh();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DebugFileEvent event) {
        // The progress dialog is closed for every event type, before the switch.
        disProgressDialog();
        switch (event.getEvent()) {
            case COLLECT_EVENT_SUCCESS:
                // A packed log file is passed straight on for upload; the UPLOAD_INFO cases below
                // then handle the outcome of the upload.
                getService().getFileManager().uploadFile(event.getFilePath());
                MyLog.getLogger(TAG).d("打包日志成功 " + " FilePath = " + event.getFilePath());
                break;
            case COLLECT_EVENT_FAILED:
                MyLog.getLogger(TAG).d("打包日志失败:" + event.getMsg());
                break;
            case UPLOAD_INFO_SUCCESS:
                showToast("诊断信息已上传");
                MyLog.getLogger(TAG).d("诊断信息已上传 ");
                break;
            // Failures are only logged, while success alone shows a toast.
            case UPLOAD_INFO_FAILED:
                MyLog.getLogger(TAG).d("上传诊断文件失败:" + event.getMsg());
                break;
        }
    }


    /**
     * Opens the agreement pages, all built from the SERVER_H5 base plus one path whose query part
     * selects the document, and routes to the account deletion screen.
     */
    @OnClick({R.id.rl_privacy, R.id.rl_service,R.id.rl_3privacy,R.id.rl_delete_service,R.id.rl_user_collect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_privacy:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "m/app/agreement.do", "买小道隐私协议");
                break;
            case R.id.rl_service:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "m/app/agreement.do?serve", "买小道服务协议");
                break;
            case R.id.rl_3privacy:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "m/app/agreement.do?sdk", "买小道集成第三方SDK列表");
                break;
            case R.id.rl_delete_service:
                // The path must match a route registered through @Route, as this activity's own
                // route is registered.
                ARouter.getInstance().build("/activity/DeleteUserA").navigation();
                break;
            case R.id.rl_user_collect:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "m/app/agreement.do?information", "个人信息收集列表");
                break;
        }
    }
}
