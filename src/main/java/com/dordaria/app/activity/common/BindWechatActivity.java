/*
 * Binds a WeChat account to the user. Tapping the bind row sends a SendAuth request through the
 * api created in onCreate, and the user's profile later arrives as extras on a new intent in
 * onNewIntent. When both openid and unionid are present, the profile is packed into a map and sent
 * with bindWx. The BindEvent result starts bindCheck(4), and the check routes to the invite code
 * screen when the parent id is not above zero, otherwise to the main screen.
 */
package com.dordaria.app.activity.common;

import android.content.Intent;
import android.os.Bundle;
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
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.event.user.BindEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ui.widget.IconFontTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/BindWechatA")
public class BindWechatActivity extends BaseActivity {
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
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
        setContentView(R.layout.activity_bind_wechat);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // The third argument turns off signature checking in the WeChat SDK; this api is what
        // onViewClicked sends the auth request through.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        onBack(llLeft);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads each profile extra; any value is null when the intent does not carry that extra.
        unionid = intent.getStringExtra("unionid");
        openid = intent.getStringExtra("openid");
        nickname = intent.getStringExtra("nickname");
        sex = intent.getStringExtra("sex");
        headimgurl = intent.getStringExtra("headimgurl");
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        country = intent.getStringExtra("country");
        // Both ids are required, so a new intent without them sends nothing and shows no dialog.
        if (!TextUtils.isEmpty(openid)
                && !TextUtils.isEmpty(unionid)) {
            showProgressDialog(mContext, "登录中", true, null);
            // The other values go into the map as they are, so nickname, sex, head image and the
            // location values may be null.
            Map<String, String> params = new HashMap<>();
            params.put("openId", openid);
            params.put("unionId", unionid);
            params.put("nickname", nickname);
            params.put("sex", sex);
            params.put("headImage", headimgurl);
            params.put("province", province);
            params.put("city", city);
            params.put("country", country);
            getService().getLoginManager().bindWx(params);
        }
    }

    @OnClick(R.id.ll_bind)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_bind) {
            wxType = 1;
            final SendAuth.Req req = new SendAuth.Req();
            // Requests several scopes in one comma-separated string, and state is always the fixed
            // value none.
            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
            req.state = "none";
            api.sendReq(req);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent event) {
        if (!isActive) {//判断前端条件控制
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case BIND_WX_SUCCESS:
                // Type 4 is the value the CHECK_SUCCESS branch below filters on.
                getService().getLoginManager().bindCheck(4);
                break;
            case BIND_WX_FAILED:
                showToast(event.getMsg());
                break;
            case CHECK_SUCCESS:
                // Only a check of type 4 moves this screen on; after navigating it closes.
                if(event.getCheck() != null && event.getType() == 4){
                    if (event.getCheck().getParentId() <= 0) {//未绑定邀请码
                        ARouter.getInstance().build("/activity/BindInviteCodeA").navigation();
                    }else{
                        ARouter.getInstance().build("/activity/mainA").navigation();
                    }
                    finish();
                }
                break;
            // Unlike the other bind screens, this one also reports a failed check to the user.
            case CHECK_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binding again and unbinding at once nulls every bound view field and removes the bind
        // row's click listener.
        ButterKnife.bind(this).unbind();
    }
}
