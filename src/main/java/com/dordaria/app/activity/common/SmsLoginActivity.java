/*
 * Lets a user sign in with a phone number and a texted code, then chooses the next screen from the
 * account's bind check. Tapping the code button asks the login manager to send a code, and its
 * SecurityEvent result starts a 60-second resend countdown. The OK button runs the annotated field
 * validator, and its success callback starts the login. A successful LoginEvent triggers
 * bindCheck, and the resulting BindEvent picks the WeChat-binding, invite-code or main screen. All
 * events are delivered on the main thread.
 */
package com.dordaria.app.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.EditVerfyActivity;
import com.dordaria.app.util.AppUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.sdk.event.user.BindEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.SecurityEvent;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短信验证码登录
 * 
 */
@Route(path = "/activity/SmsLoginA")
public class SmsLoginActivity extends EditVerfyActivity {

    /**
     * Validated first: the number must be a 1 followed by exactly ten more digits.
     */
    @Order(value = 1)
    @Pattern(regex = "^[1][0-9]{10}$",message = "手机号格式不正确")
    @BindView(R.id.et_mobile)
    ClearEditText etMobile;
    /**
     * Validated second: the code must be exactly four characters long.
     */
    @BindView(R.id.et_verify_code)
    @Length(min = 4, max = 4, message = "验证码格式不正确")
    @Order(value = 2)
    ClearEditText etVerifyCode;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;

    /**
     * Filled from the "mobile" intent extra by the ARouter injection in onCreate; initData then
     * copies it into the phone field.
     */
    @Autowired
    String mobile;

    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login);
        // Injection must come before initData so mobile is set, and ButterKnife binding must come
        // before any view field is used.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        onBack(llLeft);
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void initData() {
        etMobile.setText(mobile);
    }

    @OnClick({R.id.tv_verification, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification:
                // The number is checked by hand here because the code request does not go through
                // the validator.
                if(TextUtils.isEmpty(etMobile.getText().toString())){
                    showToast("请输入手机号");
                    return;
                }
                if(!AppUtil.isMobile(etMobile.getText().toString())){
                    showToast("手机号格式不正确");
                    return;
                }
                getService().getLoginManager().getVerificationCode(etMobile.getText().toString(),2);
                break;
            case R.id.btn_ok:
                validator.validate();
                break;
        }
    }

    /**
     * Dismisses the progress dialog first, then ignores the event if the activity is no longer
     * active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SecurityEvent event) {
        disProgressDialog();
        if(!isActive){
            return;
        }
        switch (event.getEvent()) {
            case SEND_VERIFY_CODE_SUCCESS:
                etVerifyCode.requestFocus();
                showToast("已发送,请注意查收验证码");
                // Counts down 60 s in 1 s steps, disabling the code button and showing the whole
                // seconds left, e.g. 45000 ms left shows 45s. When the countdown ends, the button
                // is enabled again; the null checks cover ticks that arrive after the views are
                // cleared.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(tvVerification!=null){
                            tvVerification.setEnabled(false);
                            tvVerification.setClickable(false);
                            tvVerification.setText("已发送(" + millisUntilFinished / 1000 + "s)");
                        }
                    }
                    @Override
                    public void onFinish() {
                        if(tvVerification!=null) {
                            tvVerification.setEnabled(true);
                            tvVerification.setClickable(true);
                            tvVerification.setText("重新获取");
                        }
                    }
                }.start();
                break;
            case SEND_VERIFY_CODE_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LoginEvent event) {
        // On success the progress dialog stays up because the bind check continues the flow, and
        // the BindEvent handler dismisses it.
        switch (event.getEvent()) {
            case LOGIN_SUCCESS:
                getService().getLoginManager().bindCheck(2);
                break;
            case LOGIN_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent event) {
        disProgressDialog();
        if(!isActive){
            return;
        }
        switch (event.getEvent()) {
            case CHECK_SUCCESS:
                // Acts only on checks of type 2, the value passed to bindCheck above. An empty
                // open id leads to WeChat binding, a parent id of zero or less leads to
                // invite-code entry, and anything else leads to the main screen; the activity then
                // finishes.
                if (event.getCheck() != null && event.getType()==2) {
                    if (TextUtils.isEmpty(event.getCheck().getOpenId())) {
                        ARouter.getInstance().build("/activity/BindWechatA").navigation();
                    } else if (event.getCheck().getParentId() <= 0) {
                        ARouter.getInstance().build("/activity/BindInviteCodeA").navigation();
                    } else {
                        ARouter.getInstance().build("/activity/mainA").navigation();
                    }
                    finish();
                }
                break;
            case CHECK_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that later ticks do not update this activity's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void onValidationSucceeded() {
        showProgressDialog(mContext, "登录中", true, null);
        getService().getLoginManager().login(
                etMobile.getText().toString(),
                etVerifyCode.getText().toString(),
                1);
    }

    @Override
    public void onValidationFailed(List<ValidationError> list) {
        super.onValidationFailed(list);
    }
}
