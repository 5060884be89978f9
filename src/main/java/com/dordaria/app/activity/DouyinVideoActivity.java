/*
 * Shows a vertically scrolling video list through DyAdapter. The list starts with the items passed
 * in the launching Intent and grows through paged requests made via getService(). refresh() and
 * loadMore() set minId and call douyinHotList for categoryId. The reply arrives later as a
 * DouyinEvent on the main thread and is accepted only when its id and sinceId match the current
 * categoryId and minId; it then replaces or appends the adapter's data. Playback follows the
 * lifecycle through pause, resume and release. Leaving by the right title button or the back key
 * returns the adapter's likes in the "likes" result extra.
 */
package com.dordaria.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.callback.DownloadListener;
import com.allenliu.versionchecklib.v2.net.DownloadMangerV2;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.FileUtil;
import com.dordaria.app.video.DyAdapter;
import com.dordaria.app.video.VideoPlayRecyclerView;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.Attachment;
import com.sdk.bean.resource.DouyinList;
import com.sdk.event.resource.DouyinEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.Constants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DouyinVideoActivity extends BaseActivity {

    @BindView(R.id.rvVideo)
    VideoPlayRecyclerView rvVideo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Dialog dialog;

    /**
     * Category whose pages are requested; it also filters incoming events, so replies for other
     * categories are ignored. It is 0 when the Intent carries no "categoryId".
     */
    long categoryId;

    /**
     * Last page accepted, or the one passed in the Intent; its getMinId() is the cursor for the
     * next loadMore, which sends nothing while this is null.
     */
    DouyinList datas;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    private LinearLayout ll_like;
    /**
     * Items shown before any request is made, taken from the Intent.
     */
    List<DouyinList.DyProductListBean> list;

    private DyAdapter dyAdapter;

    /**
     * Cursor of the latest request, where 0 means the first page; replies whose sinceId differs
     * from it are dropped as stale.
     */
    private long minId = 0;

    /**
     * Adapter index to open at; the list scrolls only when it is above 0.
     */
    int position;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_douyin_video);
        categoryId = getIntent().getLongExtra("categoryId", 0);
        position = getIntent().getIntExtra("position", 0);
        datas = (DouyinList) getIntent().getSerializableExtra("datas");
        list = (List<DouyinList.DyProductListBean>) getIntent().getSerializableExtra("list");

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // Binding must come before initView, which uses rvVideo and refreshLayout; the extras
        // above need no views, so they can be read first.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        initView();
    }

    private void initView() {
        dyAdapter = new DyAdapter(mContext);
        rvVideo.setAdapter(dyAdapter);
        // The first argument is true here, as in onDataSynEvent for a sinceId-0 page, so the
        // initial list is handled as a first page.
        dyAdapter.setData(true, list, this);
        // The scroll comes after setData so that the target index already exists in the adapter.
        if (position > 0) {
            rvVideo.getRecyclerView().scrollToPosition(position);
        }

        // Lets the load-more listener fire when the list reaches its end, which triggers loadMore.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Finishes with the same "likes" result as the back key in onKeyDown.
     */
    @OnClick({R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right:
                Intent intent = new Intent();
                // The cast needs getLikes() to return an object that implements Serializable at
                // runtime; otherwise it throws ClassCastException.
                intent.putExtra("likes", (Serializable)dyAdapter.getLikes());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Guarded so the call does nothing if initView has not created the adapter.
        if (dyAdapter != null) {
            dyAdapter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (dyAdapter != null) {
            dyAdapter.resume();
        }
    }

    @Override
    protected void onDestroy() {
        dyAdapter.release();
        super.onDestroy();
    }

    /**
     * Starts one download per attachment. Files are added to the returned list only inside the
     * success callback, not by this loop. share 0 is the only value that shows result dialogs; any
     * other value only dismisses the progress dialog. A null or empty list starts nothing.
     */
    public List<File> downloadMaterial(List<Attachment> attachments, final int share) {
        final List<File> result = new ArrayList<>();
        if (!CollectionUtil.isEmpty(attachments)) {
            for (int m = 0; m < attachments.size(); m++) {
                String url = attachments.get(m).getFileUrl();
                String filePath = "";
                String fileName = "";
                // Attachment type picks the extension and the folder, and a random UUID keeps
                // names unique; for example a video is saved as "<uuid>.mp4" under FILE_DIR_VIDEO.
                if (attachments.get(m).getType() == Constants.ATTACHMENT_TYPE.VIDEO) {
                    fileName = UUID.randomUUID().toString() + ".mp4";
                    filePath = AppConstants.FILE_DIR_VIDEO;
                } else if (attachments.get(m).getType() == Constants.ATTACHMENT_TYPE.IMAGE) {
                    fileName = UUID.randomUUID().toString() + ".jpg";
                    filePath = AppConstants.FILE_PICTURES_APP;
                }
                // The target folder is created before the download so the file has somewhere to be
                // written.
                if (!new File(filePath).exists()) {
                    new File(filePath).mkdirs();
                }
                // Final copies are needed because filePath and fileName are reassigned, so the
                // anonymous listener cannot capture them directly.
                final String dir = filePath;
                final String f = fileName;
                DownloadMangerV2.download(url, filePath, fileName, new DownloadListener() {
                    @Override
                    public void onCheckerDownloadSuccess(File file) {
                        // The path is a plain concatenation of folder and file name, handed to
                        // FileUtil.insertImage before the file is recorded in the result.
                        FileUtil.insertImage(DouyinVideoActivity.this, dir + f);
                        result.add(file);
                        // Dialogs must be built on the main thread, so the UI work is posted
                        // through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                disProgressDialog();
                                if (share == 0) {
                                    alertContentDialog(DouyinVideoActivity.this, 0, "保存成功", "<font color=\"#F14A3D\">✓ </font>文案已复制,直接粘贴<br><font color=\"#F14A3D\">✓ </font>视频保存成功", "去微信分享", "确定", new  CommonAlertDialog.OnSweetClickListener(){

                                        @Override
                                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            // The confirm button closes the dialog and then calls
                                            // api.openWXApp().
                                            api.openWXApp();
                                        }
                                    });
                                }
                            }
                        });
                    }

                    @Override
                    public void onCheckerDownloadFail() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                disProgressDialog();
                                if (share == 0) {
                                    alertContentDialog(DouyinVideoActivity.this, 0, "保存失败", "<font color=\"#F14A3D\">✓ </font>文案已复制,直接粘贴<br>X 视频保存失败", "确定", "", new  CommonAlertDialog.OnSweetClickListener(){

                                        @Override
                                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    });
                                }
                            }
                        });
                    }

                    @Override
                    public void onCheckerDownloading(int i) {

                    }

                    @Override
                    public void onCheckerStartDownload() {

                    }
                });
            }
        }
        return result;
    }

    private void refresh() {
        // Resetting to 0 marks the reply as a first page, which onDataSynEvent uses to replace
        // rather than append.
        minId = 0;

        getService().getGoodsManager().douyinHotList(categoryId, minId);
    }

    private void loadMore() {
        if (datas != null) {
            // The cursor comes from the last accepted page, not from the adapter's items.
            minId = datas.getMinId();
            getService().getGoodsManager().douyinHotList(categoryId, minId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DouyinEvent event) {

        // Both indicators are stopped for every event, whether it succeeded, failed or matched.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                if (categoryId == event.getId()) {
                    // Example: refresh sets minId to 0, then loadMore sets it to 35; a late reply
                    // with sinceId 0 no longer equals minId and is ignored.
                    if (minId == event.getSinceId()) {
                        // Stored so the next loadMore reads this page's minId.
                        datas = event.getDouyinList();
                        if (event.getSinceId() == 0) {
                            dyAdapter.setData(true, event.getDouyinList() == null ? null : event.getDouyinList().getDyProductList(), this);
                        } else {
                            dyAdapter.setData(false, event.getDouyinList() == null ? null : event.getDouyinList().getDyProductList(), this);
                        }
                    }
                }
                break;
            case FETCH_LIST_FAILED:
                if (categoryId == event.getId()) {
                    showToast(event.getMsg());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the back key like the right title button and returns true so the default back
     * handling does not also run; other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监控/拦截/屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("likes", (Serializable)dyAdapter.getLikes());
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
