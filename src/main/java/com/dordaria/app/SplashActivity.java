package com.dordaria.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.activity.WebUrlActivity;
import com.dordaria.app.activity.common.GuidePageActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PreferencesUtil;
import com.sdk.event.system.AdvertiseEvent;
import com.sdk.facade.CoreService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: marks the app as started, asks once for consent to the privacy terms, asks for the
 * home's settings, then opens the guide on first run, else the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.flag = 0;
        EventBus.getDefault().register(this);
        if ((Boolean) PreferencesUtil.get(this, AppConstants.PRIVACY, false)) {
            next();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("隐私政策")
                .setMessage("请阅读并同意《买小道隐私协议》后开始使用")
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    PreferencesUtil.put(this, AppConstants.PRIVACY, true);
                    next();
                })
                .setNegativeButton("不同意", (d, which) -> finish())
                .setNeutralButton("隐私协议", null)
                .show();
        // the terms open without closing the dialog
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> WebUrlActivity.invoke(this,
                AppConstants.SERVER_H5 + "m/app/agreement.do", "买小道隐私协议"));
    }

    /** The home reads the banners and icons that this stores as settings, so they come first. */
    private void next() {
        CoreService.getInstance().getGoodsManager().advertising(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AdvertiseEvent event) {
        if (isFinishing()) {   // gone on already; the home asks for these settings again
            return;
        }
        if ((Boolean) PreferencesUtil.get(this, AppConstants.GUIDE, false)) {
            ARouter.getInstance().build("/activity/mainA").navigation();
        } else {
            startActivity(new Intent(this, GuidePageActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
