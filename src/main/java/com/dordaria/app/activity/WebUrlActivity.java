/*
 * Shows a web page inside the app, taking url, title and an optional share payload from the
 * intent. Links the page navigates to are either sent out as intents or loaded again through
 * updateWebView, which attaches the logged-in user's token as a cookie and headers only when the
 * link's host matches the starting url. Page scripts reach the activity through the skbAndroid and
 * subWeb bridges. After each page load, the page's canShare meta tag and its mxdShareInfoStr()
 * result update the share button and the share payload. EventBus events keep member current and
 * drive mall jumps and poster sharing, while load errors hide the WebView through the main-thread
 * handler.
 */
package com.dordaria.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.dordaria.app.R;
import com.dordaria.app.activity.dialog.TbOathDialogActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseWebActivity;
import com.dordaria.app.biz.util.GoodsUtil;
import com.dordaria.app.drawview.util.DrawSharePictureUtil;
import com.dordaria.app.fragment.PopUpDialogFragment;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.FileUtil;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.ShareUtil;
import com.sdk.bean.resource.GoodsPoster;
import com.sdk.bean.resource.UnionLink3D;
import com.sdk.bean.resource.WebShare;
import com.sdk.event.resource.PosterEvent;
import com.sdk.event.resource.UnionEvent;
import com.sdk.event.user.BindEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.NetWorkUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebUrlActivity extends BaseWebActivity {

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    /**
     * title is the intent's title; when it is empty, the page's own title fills the title bar
     * instead.
     */
    private String title,pushType = "";
    /**
     * Holds the url the activity was started with; links followed inside the page never change it,
     * and isSameHost compares every later page against its host.
     */
    private String url;
    /**
     * Starts as the intent's share extra and is replaced after each page load when
     * mxdShareInfoStr() returns something that parses.
     */
    private WebShare share;
    private CookieManager cookieManager;
    @BindView(R.id.ll_left_second)
    LinearLayout llLeftSecond;
    Dialog dialog;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Reused across loads, with the same three keys overwritten each time a same-host page is
     * loaded with the token.
     */
    Map<String, String> extraHeaders = new HashMap<>();

    /**
     * Created during construction on the main thread, so error callbacks can change the WebView's
     * visibility through it; what 404 hides the WebView and any other code shows it.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 404) {
                webView.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_web);
        // Fills the @BindView fields and wires the ll_left_second click; every view field is null
        // until this runs.
        ButterKnife.bind(this);

        // Requests the current user; member is stored when a FETCH_USERINFO_SUCCESS UserEvent
        // arrives.
        getService().getUserManager().mine();

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        pushType  = getIntent().getStringExtra("push");
        share = (WebShare) getIntent().getSerializableExtra("share");

        setTitle(tvTitle,title);
        // A url containing canMxdShare=true gets the share icon at once; other pages can still get
        // it later through the canShare meta tag.
        if(url.contains("canMxdShare=true")){
            onNext(llRight,ivRight,R.drawable.ic_share);
        }
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch only finishes the activity, whatever the url holds.
                if(TextUtils.isEmpty(url)){
                    finish();
                }else{
                    if(url.contains("vip.com")){

                        finish();
                    }else{
                        finish();
                    }
                }

            }
        });
        // initWebView must run before the first updateWebView, because updateWebView uses the
        // cookieManager set here.
        initWebView();
        //显示
        if (NetWorkUtil.isNetWorkAvailable(mContext)) {
            updateWebView(url);
            Log.d("WebSubUrl open url:", url);

        } else {
            updateWebView(null);
            showToast(mContext.getString(R.string.net_slowly));
        }
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        //开启调试模式
        WebView.setWebContentsDebuggingEnabled(true);
    }

    /**
     * Does nothing until share is set, either from the intent or from a page's mxdShareInfoStr().
     * The dialog is dismissed before any action. ll_circle and ll_wechat send link, title,
     * description and image to WEIXIN_CIRCLE or WEIXIN, and ll_other copies only the link.
     */
    @Override
    public void onclickNext() {
        super.onclickNext();
        ShareUtil shareUtil =  new ShareUtil(this);
        if(share != null){
            dialog = showShareDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    switch (v.getId()) {
                        case R.id.ll_circle:
                            shareUtil.shareToPlatform(share.getLink(), share.getTitle(), share.getDesc(),
                                    SHARE_MEDIA.WEIXIN_CIRCLE, share.getImgUrl());
                            break;
                        case R.id.ll_wechat:
                            shareUtil.shareToPlatform(share.getLink(), share.getTitle(), share.getDesc(),
                                    SHARE_MEDIA.WEIXIN, share.getImgUrl());
                            break;
                        case R.id.ll_other:
                            ClipboardUtils.copyTextToBoard(mContext,share.getLink(),"复制成功");
                            break;
                        default:
                            break;
                    }
                }
            },true);
        }
    }


    /**
     * Configures the WebView once per activity: no HTTP cache, so each load goes to the network;
     * JavaScript and DOM storage on; gesture zoom without on-screen controls; cookies accepted. It
     * then registers the download listener and two bridges that page scripts see as
     * window.skbAndroid and window.subWeb.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        //设置是否支持保存表单数据
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        //允许js访问file路径下的json文本等文件
        webSettings.setAllowFileAccessFromFileURLs(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        cookieManager = CookieManager.getInstance();

        // From Lollipop on, third-party cookies are allowed for this WebView; older versions only
        // switch cookies on in general.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        webView.addJavascriptInterface(new JsInterface(mContext), "skbAndroid");
        webView.addJavascriptInterface(new JsUrlInterface(), "subWeb");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands each download url to whatever app handles ACTION_VIEW for it and ignores the other
     * parameters; if no app can take it, startActivity throws and the error is only logged.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }catch (Exception e){
                    Log.e("WebSubUrl open error:", e.getMessage());
                }

        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The base implementation forwards main-frame errors to the older onReceivedError
            // below, which hides the WebView; other request errors are only logged here.
            super.onReceivedError(view, request, error);
            Logger.getLogger(BaseActivity.TAG).d("webview error:", error.getDescription().toString());
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Logger.getLogger(BaseActivity.TAG).d("webview error:", errorResponse.getReasonPhrase());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(!TextUtils.isEmpty(url)){
                if(!url.startsWith("http")){
                    if(url.startsWith("maixiaodao")){
                        if(loginUser == null || loginUser.getStatus() != 1){
                            ARouter.getInstance().build("/activity/loginA").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                        }else{
                            GoodsUtil.mxdScheme(mContext,url,member);
                        }
                    }else{
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }catch (Exception e){
                            Log.e("WebSubUrl open error:", e.getMessage());
                        }
                    }

                    return true;
                }else{
                    updateWebView(url);
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // onProgressChanged hides the bar again once progress reaches 100.
            pb.setVisibility(View.VISIBLE);

        }

        /**
         * Runs two scripts after each load. The first passes the canShare meta tag's content to
         * subWeb.canShare; when the page has no such tag, querySelector yields null and the script
         * throws before the call.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // 读取页面中 <meta name="canShare"> 的 content 值，交给 subWeb.canShare 处理
            view.loadUrl("javascript:window.subWeb.canShare(document.querySelector('meta[name=\"canShare\"]').getAttribute('content'));");
            super.onPageFinished(view, url);
            // evaluateJavascript returns the result JSON-encoded, so a string arrives quoted with
            // escaped quotes. A page returning {"title":"A"} gives "{\"title\":\"A\"}", and
            // cutting the first and last characters and removing every backslash restores
            // {"title":"A"} for fastjson. If parsing throws, share keeps its previous value.
            webView.evaluateJavascript("javascript:mxdShareInfoStr()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    try{
                        share = JSON.parseObject(value.substring(1,value.length()-1).replace("\\",""), WebShare.class);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }

        /**
         * The older error callback, reached for main-frame errors; sending what 404 makes the
         * handler hide the WebView.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Message message = new Message();
            message.what =  404;
            handler.sendMessage(message);
        }

        /**
         * Cancelling means a page whose certificate check fails is not loaded. Inside this method
         * the handler parameter hides the activity's handler field.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            // 这里获取html界面的log
            Logger.getLogger(BaseActivity.TAG).d("webview", message + " -- From line " + lineNumber + " of " + sourceID);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100; at 100 the bar is hidden until onPageStarted shows it
            // for the next load.
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The qualified name is needed because the parameter title hides the field; the page
            // title is used only when no title came with the intent.
            if (TextUtils.isEmpty(WebUrlActivity.this.title)) {
                tvTitle.setText(title);

            }
        }
    }

    /**
     * Builds a javascript: url that calls jsFunction with each argument as a single-quoted string
     * literal, then runs it with loadUrl. Example: doCallback("f", "a'b", null) gives
     * javascript:f('a\'b',''), and with no arguments it gives javascript:f().
     */
    @Override
    public void doCallback(String jsFunction, String... args) {
        StringBuilder sb = new StringBuilder();
        // Backslashes are escaped before quotes, or the second replace would double the backslash
        // added in front of each quote.
        for (int i = 0; i < args.length; i++) {
            sb.append("'");
            // 转义反斜杠和单引号，避免参数破坏脚本; a null argument goes as ''
            sb.append(args[i] == null ? "" : args[i].replace("\\", "\\\\").replace("'", "\\'"));
            sb.append("'");
            if (i < args.length - 1) {
                sb.append(",");
            }
        }
        String functionToRun = "javascript:" + jsFunction + "(" + sb.toString() + ")";

        Logger.getLogger(TAG).d("js:" + functionToRun);
        webView.loadUrl(functionToRun);
    }

    /**
     * A null or empty pageUrl hides the WebView through the handler and loads nothing. Otherwise
     * the token is sent only when a logged-in user has one and pageUrl shares the start url's
     * host; it goes out as a tanker_app_token cookie for pageUrl and as a token header next to
     * Platform and Version. A token abc gives the cookie value tanker_app_token=abc;;Path=/. Every
     * other page loads without it.
     */
    public void updateWebView(String pageUrl) {
        Message message = new Message();
        disProgressDialog();
        if (TextUtils.isEmpty(pageUrl)) {
            message.what =  404;
            handler.sendMessage(message);
        } else {
            if (!TextUtils.isEmpty(pageUrl)) {
                URL url = null;
                // A malformed pageUrl leaves url null, which isSameHost treats as a different
                // host.
                try {
                    url = new URL(pageUrl);
                    url.getHost();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if(loginUser != null && !TextUtils.isEmpty(loginUser.getToken()) && isSameHost(url)){
                    String value = "tanker_app_token=" + loginUser.getToken() + ";" + ";Path=/";
                    cookieManager.setCookie(pageUrl, value);
                    extraHeaders.put("token",loginUser.getToken());
                    extraHeaders.put("Platform", "android");
                    extraHeaders.put("Version", AppUtil.getVersionName(this));
                    webView.loadUrl(pageUrl, extraHeaders);
                }else{
                    cookieManager.getCookie(pageUrl);
                    webView.loadUrl(pageUrl);
                }
                hideSoftInput();
            }
        }
    }

    private boolean isSameHost(URL pageUrl) {
        try {
            return pageUrl != null && pageUrl.getHost().equalsIgnoreCase(new URL(url).getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Keeps the WebView in step with the activity: onPause below pauses it and this resumes it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Clears every cookie in the CookieManager, including the token cookie set by
        // updateWebView, then detaches the WebView from its parent before destroying it.
        cookieManager.removeAllCookie();
        if (webView != null) {

            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ShareUtil.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * WebUrlActivity_ViewBinding binds this to ll_left_second and passes that view in, so the id
     * check holds for every click it delivers.
     */
    @OnClick(R.id.ll_left_second)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_left_second) {
            finish();
        }
    }

    /**
     * Runs on the main thread. FETCH_USERINFO_SUCCESS and CHECK_USER_TB_AUTHOR both store member,
     * which the maixiaodao links and the poster popup later read; a tbSpecialId of 0 or less also
     * closes the progress dialog and opens TbOathDialogActivity. CHECK_USER_FAILED closes the
     * dialog and shows the event's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        switch (event.getEvent()){
            case FETCH_USERINFO_SUCCESS:{
                member = event.getMember();
            }
            break;
            case CHECK_USER_TB_AUTHOR:{
                member = event.getMember();
                if(member.getTbSpecialId() <= 0){
                    disProgressDialog();
                    TbOathDialogActivity.start(mContext,null);
                }
            }
            break;
            case CHECK_USER_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
            default:break;
        }
    }

    /**
     * Ignored unless isActive; otherwise the progress dialog is closed first. Only
     * FETCH_DATA3D_SUCCESS with type 0 navigates: TAOBAO goes to gotoTaobao with position id and
     * url, JD to gotoJD, and any other mall opens a new WebUrlActivity on appUrl, or on url when
     * appUrl is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UnionEvent event) {
        if(!isActive){
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA3D_SUCCESS:{
                UnionLink3D unionLink3D = event.getUnionLink3d();
                switch (event.getType()){
                    case 0:
                        switch (EnumUtil.getMallEnumByCode(event.getMallId())){
                            case TAOBAO:
                                gotoTaobao(unionLink3D.getUnionLink().getPositionId(), unionLink3D.getUnionLink().getUrl());
                                break;
                            case JD:
                                gotoJD(unionLink3D.getUnionLink().getUrl());
                                break;
                            default:
                                // This local url hides the field of the same name.
                                String url = (TextUtils.isEmpty(unionLink3D.getUnionLink().getAppUrl())?unionLink3D.getUnionLink().getUrl():unionLink3D.getUnionLink().getAppUrl());
                                WebUrlActivity.invoke(mContext,url,"优惠详情");
                                break;
                        }
                        break;
                }
                break;
            }
            case FETCH_DATA_FAILED:{
                showToast(event.getMsg());
                break;
            }
            default:
                break;
        }
    }


    /**
     * After BIND_TB_SUCCESS the user is requested again, as in onCreate, so member can be
     * refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BindEvent event) {
        switch (event.getEvent()){
            case BIND_TB_SUCCESS:{
                getService().getUserManager().mine();
            }
            break;
            default:break;
        }
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a context that is not an activity, which
     * Android otherwise refuses.
     */
    public static void invoke(Context context,String url, String title){
        Intent intent = new Intent(context, WebUrlActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument form plus the share payload, which onCreate reads back with
     * getSerializableExtra.
     */
    public static void invoke(Context context,String url, String title, WebShare webShare){
        Intent intent = new Intent(context, WebUrlActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("share",webShare);
        context.startActivity(intent);
    }

    /**
     * On FETCH_DATA_SUCCESS a progress dialog opens. Goods with userType 1 get a drawn poster; all
     * others close the dialog and show a PopUpDialogFragment with the QR code and member's invite
     * code, so member must already be set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PosterEvent event) {
        switch (event.getEvent()){
            case FETCH_DATA_SUCCESS:{
                showProgressDialog(mContext,"",true,null);
                GoodsPoster goodsPoster = event.getGoodsPoster();
                if(goodsPoster.getGoods().getUserType() == 1){
                    DrawSharePictureUtil drawPosterPicture = new DrawSharePictureUtil(mContext);
                    drawPosterPicture.setData(goodsPoster);
                    drawPosterPicture.setListener(new DrawSharePictureUtil.Listener() {
                        @Override
                        public void onSuccess(final String path) {
                            Logger.getLogger("path:").d(path);
                            FileUtil.insertImage(mContext,path);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    disProgressDialog();
                                    // The cast requires mContext to be a BaseActivity, as this
                                    // activity is.
                                    ShareUtil shareUtil =  new ShareUtil((BaseActivity)mContext);
                                    dialog = showShareDialog("分享好友","", "保存图片",
                                            R.drawable.save_share_sheet,new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    switch (v.getId()) {
                                                        case R.id.ll_circle:
                                                            shareUtil.shareToPlatform(new File(path), SHARE_MEDIA.WEIXIN_CIRCLE);
                                                            break;
                                                        case R.id.ll_wechat:
                                                            shareUtil.shareToPlatform(new File(path),SHARE_MEDIA.WEIXIN);
                                                            break;
                                                        case R.id.ll_other:
                                                            showToast("保存成功:"+path);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            });

                                }
                            });
                        }

                        @Override
                        public void onFail() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    disProgressDialog();
                                }
                            });
                        }
                    });
                    drawPosterPicture.startDraw();
                }else{
                    disProgressDialog();
                    PopUpDialogFragment popUpDialogFragment = PopUpDialogFragment.newInstance(goodsPoster.getQrcode(),member.getInviteCode());
                    popUpDialogFragment.show(getSupportFragmentManager());
                }
                break;
            }
            default:break;
        }
    }

    public class JsUrlInterface {
        @JavascriptInterface
        public void canShare(final String content) {
            Logger.getLogger("weburl").d("content:"+content);
            if(content.equals("true")){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onNext(llRight,ivRight,R.drawable.ic_share);
                    }
                });
            }
        }
    }

}
