/*
 * Serves as the login screen, offering phone or WeChat sign-in behind an agreement checkbox and
 * then sending the user on according to account state. WeChat sign-in runs as a chain: the tap
 * sends an auth request, the profile comes back through onNewIntent and goes to the backend, the
 * result returns as a LoginEvent, a success requests a bind check, and the BindEvent answer picks
 * the next screen. Both event handlers run on the main thread through EventBus and close the
 * progress dialog opened in onNewIntent. Each forward route to another login screen or to main
 * calls finish, whose override plays the exit animation.
 */
package com.dordaria.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.activity.WebUrlActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.sdk.event.user.BindEvent;
import com.sdk.event.user.LoginEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ui.widget.IconFontTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/loginA")
public class LoginActivity extends BaseActivity {

    @BindView(R.id.itv_left)
    IconFontTextView itvLeft;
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
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.ll_login_mobile)
    LinearLayout llLoginMobile;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        onNext(llRight, tvRight, 0);
        onBack(llLeft);
        // This entry animation pairs with the exit animation played in finish.
        overridePendingTransition(R.anim.bottom_to_top, R.anim.out_top);
        // The WeChat API object has to exist before the login button is tapped, because
        // onViewClicked sends the auth request through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        unionid = intent.getStringExtra("unionid");
        openid = intent.getStringExtra("openid");
        nickname = intent.getStringExtra("nickname");
        sex = intent.getStringExtra("sex");
        headimgurl = intent.getStringExtra("headimgurl");
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        country = intent.getStringExtra("country");
        // Both openid and unionid must be non-empty, or the intent is ignored and no dialog opens.
        // The other profile fields may be null and are passed on unchanged.
        if (!TextUtils.isEmpty(openid)&&!TextUtils.isEmpty(unionid)){
            showProgressDialog(mContext,"登录中",true,null);
            Map<String, String> map = new HashMap<>();
            map.put("openId", openid);
            map.put("unionId", unionid);
            map.put("nickname", nickname);
            map.put("sex", sex);
            map.put("headImage", headimgurl);
            map.put("province", province);
            map.put("city", city);
            map.put("country", country);
            //  微信授权后，调用后台微信登录
            getService().getLoginManager().loginWx(map);
        }
    }
    @Override
    public void onclickNext() {
        super.onclickNext();
    }

    @OnClick({R.id.ll_login_mobile, R.id.ll_login, R.id.tv_agreement, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //手机号登录
            case R.id.ll_login_mobile:
                // Both login paths require the agreement box to be checked; the agreement and
                // privacy links do not.
                if (cbAgree.isChecked()) {
                    ARouter.getInstance().build("/activity/SmsLoginA").navigation();
                    // Finished so that pressing back on the SMS screen does not return here.
                    finish();
                } else {
                    showToast("请先选择同意服务协议");
                }
                break;
            //微信登录
            case R.id.ll_login:
                if (cbAgree.isChecked()) {
                    wxType = 0;
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
                    req.state = "none";
                    // WeChat answers through wxapi.WXEntryActivity, which hands the user's info to onNewIntent.
                    api.sendReq(req);
                } else {
                    showToast("请先选择同意服务协议");
                }

                break;
            //服务协议
            case R.id.tv_agreement:
                // The two documents differ only by the serve query string on the same path.
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "m/app/agreement.do?serve", "买小道服务协议");
                break;
            //隐私协议
            case R.id.tv_privacy:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "m/app/agreement.do", "买小道隐私协议");
                break;
            default:
                break;
        }
    }

    /**
     * 登录回传
     *
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LoginEvent event) {
        // Dismissed before the switch so the dialog closes on success and failure alike.
        disProgressDialog();
        Intent intent = new Intent();
        // On success, bindCheck(1) is requested. That 1 comes back as event.getType() in the
        // BindEvent handler, which acts only on type 1.
        switch (event.getEvent()) {
            //微信登录成功
            case LOGIN_WX_SUCCESS:
                //判断是否绑定手机号和邀请码
                getService().getLoginManager().bindCheck(1);
                break;
            //微信登录失败
            case LOGIN_WX_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent event){
        disProgressDialog();
        // The dialog closes even when this screen is no longer active, but routing happens only
        // while it is.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            //判断是否绑定手机号，邀请码
            case CHECK_SUCCESS:
                // A null check result leaves the screen open with no routing.
                if (event.getCheck() != null) {
                    switch (event.getType()) {
                        case 1:
                            // Order decides the route: a missing mobile comes first, then a
                            // parentId of 0 or less, otherwise main. For example, a mobile that is
                            // set with parentId 0 opens the invite-code page.
                            if (TextUtils.isEmpty(event.getCheck().getMobile())) {
                                //跳转绑定手机号界面
                                ARouter.getInstance().build("/activity/BindMobileA").navigation();
                            } else if (event.getCheck().getParentId() <= 0) {
                                //跳转到邀请码绑定页面
                               ARouter.getInstance().build("/activity/BindInviteCodeA").navigation();
                            } else {
                                //跳转到首页
                                EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.SHUTDOWN, null, null));
                                // SHUTDOWN is posted just before main opens, and only this branch
                                // sends it.
                                ARouter.getInstance().build("/activity/mainA").navigation();
                            }
                            // Finishes after whichever of the three screens was opened.
                            finish();
                            break;
                        default: break;
                    }
                }
                break;
            //判断绑定手机号和邀请码失败
            case CHECK_FAILED:
                // The failure message from the bind check is shown, and the user stays here.
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the slide-down exit replaces the default transition on every
        // finish call, including those after navigation.
        overridePendingTransition(0, R.anim.top_to_bottom);
    }
}
