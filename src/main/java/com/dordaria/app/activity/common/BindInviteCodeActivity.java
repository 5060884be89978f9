/*
 * Lets the user enter an invite code and binds it through the login manager, prefilling the field
 * from the clipboard when the text passes AppUtil.checkInviteCode. Tapping OK runs Saripaar
 * validation, and onValidationSucceeded shows a progress dialog and sends the code. The result
 * comes back on the main thread as a BindEvent in onDataSynEvent. A successful bind starts
 * bindCheck(5), and that check decides whether the next screen is mobile binding, WeChat binding
 * or the main screen before this one closes.
 */
package com.dordaria.app.activity.common;

import android.content.Intent;
import android.os.Bundle;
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
import com.dordaria.app.util.ClipboardUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.sdk.event.user.BindEvent;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/BindInviteCodeA")
public class BindInviteCodeActivity extends EditVerfyActivity {
    /**
     * Checked first (order 1); an empty field fails with the given message and
     * onValidationSucceeded is never reached.
     */
    @BindView(R.id.et_mobile)
    @NotEmpty(message = "请输入邀请码")
    @Order(1)
    ClearEditText etMobile;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_invitecode);
        ARouter.getInstance().inject(this);
        // Sets the enter animation to slide in from the bottom; finish() sets the matching
        // top_to_bottom exit.
        overridePendingTransition(R.anim.bottom_to_top,R.anim.out_top);
        ButterKnife.bind(this);
        onBack(llLeft);
        String clipboardText = ClipboardUtils.getClipboardText(mContext);
        // Clipboard text is copied in only when it is non-empty and looks like an invite code, so
        // unrelated clipboard contents never land in the field.
        if(!TextUtils.isEmpty(clipboardText) && AppUtil.checkInviteCode(clipboardText)){
            etMobile.setText(clipboardText);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_ok) {
            validator.validate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent event) {
        // Events that arrive while the screen is inactive are dropped before the dialog is
        // touched.
        if (!isActive) {//判断前端条件控制
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case BIND_CODE_SUCCESS:
                // Binding alone does not pick the next screen; the check started here with type 5
                // does, in the CHECK_SUCCESS branch below.
                getService().getLoginManager().bindCheck(5);
                break;
            case BIND_CODE_FAILED:
                showToast(event.getMsg());
                break;
            case CHECK_SUCCESS:
                // Acts only on a check whose type equals the 5 sent above, so check results
                // carrying another type are ignored here.
                if(event.getCheck() != null && event.getType() == 5){
                    if (TextUtils.isEmpty(event.getCheck().getMobile())) {//未绑定手机
                        ARouter.getInstance().build("/activity/BindMobileA").navigation();
                    }else if (TextUtils.isEmpty(event.getCheck().getOpenId())) {//未绑定微信
                        ARouter.getInstance().build("/activity/BindWechatA").navigation();
                    }else{
                        ARouter.getInstance().build("/activity/mainA").navigation();
                    }
                    // Every branch navigates and then closes, so going back from the next screen
                    // does not return here.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binding again and unbinding at once sets every bound view field to null and removes the
        // OK click listener.
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void onValidationSucceeded() {
        showProgressDialog(mContext, "绑定中", true, null);
        // Sends the field text as typed; success or failure arrives later as a BindEvent.
        getService().getLoginManager().bindInviteCode(etMobile.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the exit slides top to bottom, mirroring the enter
        // animation set in onCreate.
        overridePendingTransition(0,R.anim.top_to_bottom);
    }
}
