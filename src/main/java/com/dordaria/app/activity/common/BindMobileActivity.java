/*
 * Binds a phone number to the account with an SMS verification code. The verification link checks
 * the number and asks the login manager for a code. The resulting SecurityEvent either starts a
 * 60-second countdown that disables the link or shows the error. OK runs Saripaar validation on
 * both fields, and onValidationSucceeded calls bind with the number and the code. The BindEvent
 * that follows starts bindCheck(3), whose result routes to the invite code screen when the parent
 * id is not above zero and to the main screen otherwise, then closes this one.
 */
package com.dordaria.app.activity.common;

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
import com.sdk.event.user.SecurityEvent;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/BindMobileA")
public class BindMobileActivity extends EditVerfyActivity {
    @BindView(R.id.et_mobile)
    @Order(1)
    @Pattern(regex = "^[1][0-9]{10}$", message = "手机号格式不正确")
    ClearEditText etMobile;
    @BindView(R.id.et_verify_code)
    @Order(2)
    @Length(min = 4, max = 4, message = "验证码格式不正确")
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
     * Held so that a new send can cancel the running countdown and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        ARouter.getInstance().inject(this);
        overridePendingTransition(R.anim.bottom_to_top,R.anim.out_top);
        ButterKnife.bind(this);
        onBack(llLeft);
    }

    @OnClick({R.id.btn_ok, R.id.tv_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                validator.validate();
                break;
            case R.id.tv_verification:
                // The link repeats the mobile checks by hand because validator.validate() would
                // also demand a verification code the user does not have yet.
                if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if (!AppUtil.isMobile(etMobile.getText().toString())) {
                    showToast("手机号格式不正确");
                    return;
                }
                // Requests a code for the typed number with type 2; the outcome arrives as a
                // SecurityEvent.
                getService().getLoginManager().getVerificationCode(etMobile.getText().toString(), 2);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SecurityEvent event) {
        disProgressDialog();
        if (!isActive) {//判断前端条件控制
            return;
        }
        switch (event.getEvent()) {
            case SEND_VERIFY_CODE_SUCCESS:
                showToast("已发送,请注意查收验证码");
                // Cancelling first stops two timers from writing to the link when a code is sent
                // again.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs for 60000 ms with a tick every 1000 ms; the remaining time is shown in
                // whole seconds by integer division, so 42500 ms left displays 42s.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Unbind sets this field to null, so every tick checks it first.
                        if (tvVerification != null) {
                            tvVerification.setEnabled(false);
                            tvVerification.setClickable(false);
                            tvVerification.setText("已发送(" + l / 1000 + "s)");
                        }

                    }

                    @Override
                    public void onFinish() {
                        // Re-enables the link when the time runs out so the user can request
                        // another code.
                        if (tvVerification != null) {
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
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent event) {
        if (!isActive) {//判断前端条件控制
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case BIND_MOBILE_SUCCESS:
                // Type 3 is the value the CHECK_SUCCESS branch below filters on.
                getService().getLoginManager().bindCheck(3);
                break;
            case BIND_MOBILE_FAILED:
                showToast(event.getMsg());
                break;
            case CHECK_SUCCESS:
                if(event.getCheck() != null && event.getType() == 3){
                    // A parent id of zero or below sends the user on to bind an invite code.
                    if (event.getCheck().getParentId() <= 0) {//未绑定邀请码
                        ARouter.getInstance().build("/activity/BindInviteCodeA").navigation();
                    }else{
                        ARouter.getInstance().build("/activity/mainA").navigation();
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the views are released, so no ticks run after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void onValidationSucceeded() {
        showProgressDialog(mContext, "绑定中", true, null);
        // Sends both field values as typed; the reply is a BindEvent handled above.
        getService().getLoginManager().bind(etMobile.getText().toString(), etVerifyCode.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    @Override
    public void finish() {
        super.finish();
        // Sets the exit to slide top to bottom, mirroring the enter animation set in onCreate.
        overridePendingTransition(0,R.anim.top_to_bottom);
    }
}
