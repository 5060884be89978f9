/*
 * Asks the user to authorize Taobao in a dialog hosted by an otherwise bare activity. Confirming
 * clears the clipboard and runs the Baichuan login. On success, an OAuth authorize URL is opened
 * in TBWebViewActivity; on failure, the error message is uploaded and a result page is routed to.
 * Either way the activity then finishes, and onDestroy dismisses the dialog if it is still
 * showing.
 */
package com.dordaria.app.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.dordaria.app.R;
import com.dordaria.app.activity.oath.TBWebViewActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.pedant.SweetAlert.LuckyAlertDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TbOathDialogActivity extends BaseActivity {
    private Context mContext;
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing; a dialog left open past its
     * activity's destruction leaks its window.
     */
    private LuckyAlertDialog mDialog;

    /**
     * obj is not used; no extras are passed.
     */
    public static void start(Context context, Object obj) {
        Intent intent = new Intent(context, TbOathDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_global_dialog);
        showOathDialog();
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    public void showOathDialog() {

        // Cancel dismisses only the dialog and leaves this activity running, whereas the close
        // button below finishes the activity and relies on onDestroy to dismiss the dialog.
        LuckyAlertDialog pDialog = new LuckyAlertDialog(this, 3)
                .setCancelClickListener(new LuckyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(LuckyAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                });
        mDialog = pDialog;
        if (!pDialog.isShowing()) {
            pDialog.show();
        }

        FrameLayout contentLayout = pDialog.findViewById(R.id.fl_content);

        contentLayout.removeAllViews();
        View dialogResource = LayoutInflater.from(mContext).inflate(R.layout.dialog_tb_oath, null, false);
        contentLayout.addView(dialogResource);

        TextView okView = pDialog.findViewById(R.id.tv_ok);

        ImageView closeButton = pDialog.findViewById(R.id.iv_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard is cleared before login starts, so clipboard content is gone
                // whether the login succeeds or fails.
                ClipboardUtils.clearClipboard(mContext);
                tbOath();
            }
        });
    }

    public void tbOath() {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String nickName) {

                // state carries the user token so the redirect can be tied back to the user. If
                // URL encoding throws, oauthUrl stays empty and is still passed to the web view.
                String oauthUrl = "";
                try {
                    oauthUrl = "https://oauth.m.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_APP_KEY&redirect_uri=" +
                            URLEncoder.encode(AppConstants.TB_REDIRECTURL, "utf-8") +
                            "&state=" + loginUser.getToken();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(mContext, TBWebViewActivity.class);
                intent.putExtra("url", oauthUrl);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int i, String s) {
                // 登录失败，上报日志
                getService().getSystemManager().uploadLog(s);
                ARouter.getInstance().build("/activity/TbCheckMsgA").
                        withString("result", "淘宝授权失败").
                        navigation();
                finish();
            }
        });
    }
}
