/*
 * Stand-in for the WeChat app, which isn't installed here. A run or test hands it the request that the
 * app's WeChat SDK started (an intent to com.tencent.mm holding a SendAuth.Req) and the WeChat account the
 * user signs in with; it answers as WeChat does when the user agrees: a SendAuth.Resp with an authorization
 * code, sent through the SDK's own channel (MMessageActV2, which starts the requesting package's
 * .wxapi.WXEntryActivity with the SDK's checksum). The code is the account's name, which the stand-in
 * server's WeChat sign-in service turns into that account's WeChat user.
 */
package wechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WeChatApp {

    private WeChatApp() {
    }

    /** Answers the sign-in request as the user of that account agreeing to it. */
    public static void agree(Context context, Intent request, String account) {
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = account;
        resp.state = req.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = request.getStringExtra(ConstantsAPI.APP_PACKAGE);
        args.bundle = bundle;
        MMessageActV2.send(context, args);
    }
}
