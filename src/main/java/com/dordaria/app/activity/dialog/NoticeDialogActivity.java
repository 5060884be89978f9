/*
 * Shows one of two prompt dialogs, chosen by the noticeType extra. Type 1 shows a banner image
 * that, when tapped, hands the banner to GoodsUtil.adGoodsAction; type 2 asks the user to open the
 * system notification settings. start writes the type, plus the banner when it is a Banner, into
 * the intent, and onCreate calls the matching show method. The close and OK controls in both
 * dialogs dismiss the dialog and finish the activity; any other type leaves the activity open with
 * no dialog.
 */
package com.dordaria.app.activity.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.biz.util.GoodsUtil;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PhoneUtil;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.pedant.SweetAlert.LuckyAlertDialog;
import com.sdk.bean.system.Banner;
import com.sdk.utils.DateUtil;

import java.io.Serializable;

public class NoticeDialogActivity extends BaseActivity {

    private Context mContext;

    private Banner banner;
    private int noticeType;

    /**
     * Type 1 needs a Banner. For any other object the extra is never written, onCreate reads null,
     * and showActivityDialog then calls getBannerImage on null.
     */
    public static void start(Context context, int type, Object banner) {
        Intent intent = new Intent(context, NoticeDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (banner instanceof Banner) {
            intent.putExtra("bean", (Serializable) banner);
        }
        intent.putExtra("noticeType", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_global_dialog);
        // A missing extra reads as -1, which matches neither branch.
        noticeType = getIntent().getIntExtra("noticeType", -1);

        if (noticeType == 1) {
            banner = (Banner) getIntent().getSerializableExtra("bean");
            showActivityDialog(banner);
        } else if (noticeType == 2) {
            showNotificationDialog();
        }
    }

    public void showActivityDialog(Banner banner) {
        LuckyAlertDialog pDialog = new LuckyAlertDialog(this, 3).setCancelClickListener(new LuckyAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(LuckyAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
            }
        });
        pDialog.show();
        FrameLayout frameLayout = pDialog.findViewById(R.id.fl_content);
        frameLayout.removeAllViews();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_activity_pop, null, false);
        frameLayout.addView(popView);

        // These views live inside the inflated popView, so they can be found through the dialog
        // only after popView has been added to fl_content.
        ImageView iv_bg = pDialog.findViewById(R.id.riv_bg);

        // The image is the screen width minus 120 dp wide, and its height follows the loaded
        // picture.
        int width = Utils.getDisplayWidth(mContext) - Utils.dip2px(mContext, 120);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        iv_bg.setLayoutParams(params);

        // Tapping the image passes the banner and the current loginUser to
        // GoodsUtil.adGoodsAction, then closes the dialog and the activity.
        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsUtil.adGoodsAction(mContext, banner, loginUser);
                pDialog.dismiss();
                finish();
            }
        });
        Glide.with(mContext).load(banner.getBannerImage()).into(iv_bg);

        ImageView closeBtn = pDialog.findViewById(R.id.iv_close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismiss();
                finish();
            }
        });

        final LinearLayout ll_ok = pDialog.findViewById(R.id.ll_ok);

        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismiss();
                finish();
            }
        });

        // The OK button pulses between 110% and 90% of its size on both axes together, 1500 ms per
        // pass, repeating forever.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ll_ok, "scaleX", 1.1f, 0.9f);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ll_ok, "scaleY", 1.1f, 0.9f);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        AnimatorSet animators = new AnimatorSet();
        animators.play(animatorX).with(animatorY);
        animators.setDuration(1500);
        animators.start();

        // Stops the endless pulse when the dialog goes away, whichever control closed it.
        pDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                animators.cancel();
            }
        });
    }

    public void showNotificationDialog() {
        // Saves today's date, at day precision, under ALERT_NOTICE before the dialog is shown, so
        // the record is written however the prompt is then closed.
        String nowDate = DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY);
        PreferencesUtil.put(this, AppConstants.PREFERENCE_KEY.ALERT_NOTICE, nowDate);

        LuckyAlertDialog pDialog = new LuckyAlertDialog(this, 3).setCancelClickListener(new LuckyAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(LuckyAlertDialog sweetAlertDialog) {

                finish();
            }
        });
        pDialog.show();
        FrameLayout frameLayout = pDialog.findViewById(R.id.fl_content);
        frameLayout.removeAllViews();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_notification_pop, null, false);
        frameLayout.addView(popView);

        ImageView closeBtn = pDialog.findViewById(R.id.iv_close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismiss();
                finish();
            }
        });
        LinearLayout ll_ok = pDialog.findViewById(R.id.ll_ok);

        // OK opens the notification settings through PhoneUtil, then closes the dialog and the
        // activity.
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.gotoNotificationSetting(NoticeDialogActivity.this);
                pDialog.dismiss();
                finish();

            }
        });

        pDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {


            }
        });
    }

}
