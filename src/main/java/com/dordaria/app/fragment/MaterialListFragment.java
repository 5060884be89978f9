/*
 * Shows a paged list of material posts (author, text, images, optional video) and lets the user
 * share each post to WeChat or WeChat moments, or save its files to the device. refresh and
 * loadMore ask the material manager for a page of ten, and the MaterialEvent handler puts the
 * returned elements into ResourceAdapter through setData. Each row lays out its images with
 * initPics and PicAdapter. The row's forward button opens a share dialog whose choices either
 * share directly through ShareUtil or download files through downloadMaterial. downloadMaterial
 * counts finished downloads in the shared success and fail fields and shows one closing dialog.
 * The type field picks which list is fetched and filters incoming events, so it must be set before
 * the view is created.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.callback.DownloadListener;
import com.allenliu.versionchecklib.v2.net.DownloadMangerV2;
import com.dordaria.app.R;
import com.dordaria.app.activity.NewPicActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.FileUtil;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GridSpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sch.share.WXShareMultiImageHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.Attachment;
import com.sdk.bean.resource.Material;
import com.sdk.event.resource.MaterialEvent;
import com.sdk.event.system.RefreshEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.Constants;
import com.sdk.utils.DateUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialListFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * ButterKnife binding made in onCreateView; onDestroyView releases it, after which the bound
     * views are no longer usable.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Number of the last requested page, starting at 1. refresh resets it, loadMore advances it,
     * and a failed fetch steps it back so that the next load-more asks for the same page again.
     */
    private int curPage = 1;

    private BaseQuickAdapter mAdapter;
    /**
     * Which material list this fragment shows. It is sent as the first argument of every fetch and
     * compared with each event's id, so events for other lists are ignored. It defaults to 2, and
     * the value 3 also adds a header row in initData.
     */
    private int type = 2;

    /**
     * WeChat API handle created in onActivityCreated; the closing dialogs of downloadMaterial call
     * openWXApp on it.
     */
    private IWXAPI api;
    /**
     * Share dialog of the row tapped last. It is kept in a field because its own click listener is
     * built before showShareDialog returns and has to reach the dialog later to dismiss it.
     */
    Dialog dialog;


    /**
     * The bundle carries no values and index is not stored, so the list kind comes only from
     * setType, called before the view is created.
     */
    public static MaterialListFragment newInstance(int index) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // Binds the annotated view fields to this inflated layout; initData relies on these fields
        // being set.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding so initData can configure the bound refreshLayout and rvList.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * True until the first onResume, so the first resume always loads page 1 even when an adapter
     * already exists.
     */
    boolean isFirstLoad = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume fetches page 1 unconditionally. Later resumes fetch again only
        // when the list is still empty, for instance after a failed or empty first load, so a
        // filled list keeps its loaded pages and scroll position.
        if (isFirstLoad) {
            isFirstLoad = !isFirstLoad;
            refresh();
        } else {
            if (mAdapter == null || CollectionUtil.isEmpty(mAdapter.getData())) {
                refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers nothing; it only builds the handle used later to open the WeChat app from the
        // save dialogs.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);

    }


    public void initData() {
        // A new adapter is built each time initData runs, and rows start empty until the first
        // fetch result arrives.
        mAdapter = new ResourceAdapter(R.layout.item_material_list);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Pull-up on the refresh layout requests the next page; the spinner is stopped in the
        // MaterialEvent handler.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);

        // Only list type 3 gets the extra header view above the rows.
        if (type == 3) {
            View headerView = LayoutInflater.from(refreshLayout.getContext()).inflate(R.layout.material_header, null, false);
            mAdapter.addHeaderView(headerView);

        }
        // Single-column vertical list; each row holds its own nested image grid set up by
        // initPics.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }


    /**
     * 刷新
     */
    private void refresh() {
        // Always restarts at page 1 with a page size of 10; the reply replaces the adapter data.
        curPage = 1;
        getService().getMaterialManager().material(type, curPage, 10);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Advances the page before asking, so a reply for page 2 or later is appended. If the
        // fetch fails, the handler below undoes this increment.
        curPage++;
        getService().getMaterialManager().material(type, curPage, 10);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MaterialEvent event) {
        // Any progress dialog is closed first, even when the fragment is not active or the event
        // is for another list.
        disProgressDialog();
        if (isActive) {
            // Stops both the load-more and refresh spinners, whichever one started the request;
            // the null check covers events that arrive after the views were unbound.
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            switch (event.getEvent()) {
                case FETCH_LIST_SUCCESS:
                    // Several fragments with different types share the event bus, so only events
                    // whose id matches this fragment's type are applied.
                    if (event.getId() == type) {
                        // Page 1 replaces the list or switches to the empty view. Later pages go
                        // to setData as appends, where a null material or empty elements simply
                        // adds nothing.
                        if (event.getPage() == 1) {
                            //如果为第一页，没有数据，则显示缺省页
                            if (event.getMaterial() == null || CollectionUtil.isEmpty(event.getMaterial().getElements())) {
                                llNodata.setVisibility(View.VISIBLE);
                                // The list stays hidden until a later page-1 reply carries data
                                // and makes it visible again.
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                                setData(true, event.getMaterial().getElements());

                            }
                        } else {
                            // 不是第一页
                            setData(false, event.getMaterial() == null ? null : event.getMaterial().getElements());

                        }
                    }
                    break;
                case FETCH_LIST_FAILED:
                    if (event.getId() == type) {
                        // Example: loadMore moved curPage from 2 to 3 and page 3 failed, so
                        // curPage returns to 2 and the next pull asks for page 3 again. Page 1 is
                        // never decremented.
                        if (curPage > 1) {
                            curPage--;
                        }
                        showToast(event.getMsg());
                    }
                    break;

            }
        }
    }


    /**
     * Page-1 data replaces the adapter contents, even when the list is null. Data for later pages
     * is appended only when it has at least one element, so an empty or null page leaves the rows
     * unchanged.
     */
    private void setData(boolean isNewData, List data) {
        int size = data == null ? 0 : data.size();
        if (isNewData) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Binds one material post per row: author, video preview, image grid, text, time, share count
     * and a forward button that opens the share dialog.
     */
    class ResourceAdapter extends BaseQuickAdapter<Material.ElementsBean, BaseViewHolder> {
        public ResourceAdapter(int layoutId) {
            super(layoutId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper,
                               final Material.ElementsBean item) {
            // Listeners are set again on every bind, so each click uses the item of the row's
            // current position.
            helper.setText(R.id.tv_user, item.getAuthor());

            //视频布局
            helper.getView(R.id.rl_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the video player route with the poster as cover and the media string
                    // as the video URL.
                    ARouter.getInstance().build("/activity/VideoPlayerA")
                            .withString("cover", item.getMediaPoster())
                            .withString("url", item.getMedias())
                            .navigation();
                }
            });

            // The video block shows only when the item has a non-empty media string.
            if (TextUtils.isEmpty(item.getMedias())) {
                helper.getView(R.id.rl_video).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.rl_video).setVisibility(View.VISIBLE);
            }
            //视频布局 绑定宽高
            int width = Utils.getDisplayWidth(getActivity()) - Utils.dip2px(getActivity(), 40) - Utils.dip2px(getActivity(), 50);
            // Height is the width divided by the fixed ratio. Example: if the display width is
            // 1080 px and the two dp margins come to 120 and 150 px, the width is 810 px and the
            // height is (int)(810 / 2.5217391) = 321 px.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (int) (width / 2.5217391f));
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            helper.getView(R.id.riv_video).setLayoutParams(params);

            // Glide loads are skipped once the host activity is finishing.
            if (!getActivity().isFinishing()) {
                Glide.with(getActivity())
                        .load(item.getAvatar())
                        .into((RadiusImageView) helper.getView(R.id.riv_avatar));
                Glide.with(getActivity())
                        .load(item.getMediaPoster())
                        .into((RadiusImageView) helper.getView(R.id.riv_video));
            }

            RecyclerView rvImageList = helper.getView(R.id.rv_img_list);
            // The nested grid is set up only when the item has images; otherwise it is hidden, and
            // its old adapter is left in place but not shown.
            if (!CollectionUtil.isEmpty(item.getImageList())) {
                initPics(rvImageList, item.getImageList(), item);
                helper.getView(R.id.rv_img_list).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.rv_img_list).setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_content, item.getContent());
            // Creation time formatted with the ONLY_MONTH_SEC pattern of DateUtil.
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));
            // A zero or negative share count shows an empty label rather than a count.
            if (item.getShareNum() > 0) {
                helper.setText(R.id.tv_share_num, String.format("已分享%d次", item.getShareNum()));
            } else {
                helper.setText(R.id.tv_share_num, "");

            }
            // The forward click builds the share dialog for this row's item; which channel buttons
            // it shows depends on the last two arguments, whether the item has images and whether
            // it has a video.
            helper.getView(R.id.rl_forward).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ShareUtil is built from the host activity cast to BaseActivity, so the
                    // fragment must be hosted by a BaseActivity subclass.
                    ShareUtil shareUtil = new ShareUtil(((BaseActivity) (getActivity())));
                    dialog = showShareDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is closed before any branch runs, so every choice ends it
                            // whether or not that branch does anything.
                            dialog.dismiss();
                            int i = v.getId();
                            // Moments branch: one image is shared directly; several images, or
                            // only a video, are downloaded and then mode 2 shows a dialog offering
                            // to open WeChat.
                            if (i == R.id.ll_circle) {
                                if (!CollectionUtil.isEmpty(item.getImageList())) {
                                    if (item.getImageList().size() == 1) {
                                        // The post text plus its model string go to the clipboard
                                        // so the user can paste them into WeChat; an empty third
                                        // argument is passed here.
                                        ClipboardUtils.copyTextToBoard(mContext, item.getContent() + item.getModel(), "");
                                        shareUtil.shareToPlatform(item.getImageList().get(0), SHARE_MEDIA.WEIXIN_CIRCLE);
                                        if (item.getId() > 0) {
                                            // The share is reported with first argument 4 and the
                                            // post id only when the id is positive.
                                            getService().getGoodsManager().uploadShare(4, item.getId());
                                        }
                                    } else if (item.getImageList().size() > 1) {
                                        //下载文案,视频和图片 保存，并打开微信。
                                        ClipboardUtils.copyTextToBoard(mContext, item.getContent() + item.getModel(), "");
                                        // Several images: the video, when present, is added first
                                        // and then each image, all saved in one downloadMaterial
                                        // batch. The report for this case is made after the
                                        // branch.
                                        List<Attachment> attachments = new ArrayList<>();
                                        if (!TextUtils.isEmpty(item.getMedias())) {
                                            Attachment video = new Attachment();
                                            video.setFileUrl(item.getMedias());
                                            video.setType(Constants.ATTACHMENT_TYPE.VIDEO);
                                            attachments.add(video);
                                        }

                                        if (!CollectionUtil.isEmpty(item.getImageList())) {
                                            for (int i1 = 0; i1 < item.getImageList().size(); i1++) {
                                                Attachment image = new Attachment();
                                                image.setFileUrl(item.getImageList().get(i1));
                                                image.setType(Constants.ATTACHMENT_TYPE.IMAGE);
                                                attachments.add(image);

                                            }

                                        }

                                        if (!CollectionUtil.isEmpty(attachments)) {
                                            downloadMaterial(attachments, 2);
                                        }
                                    }
                                    // Report for the several-images case. The single-image case
                                    // already reported inside its own branch, so each case reports
                                    // once.
                                    if (item.getImageList().size() > 1 && item.getId() > 0) {
                                        getService().getGoodsManager().uploadShare(4, item.getId());
                                    }
                                } else {
                                    // No images: when the item has a video, only the video is
                                    // downloaded with mode 2; an item with neither images nor
                                    // video does nothing.
                                    if (!TextUtils.isEmpty(item.getMedias())) {
                                        ClipboardUtils.copyTextToBoard(mContext, item.getContent() + item.getModel(), "");
                                        //下载文案+视频
                                        List<Attachment> attachments = new ArrayList<>();
                                        if (!TextUtils.isEmpty(item.getMedias())) {
                                            Attachment video = new Attachment();
                                            video.setFileUrl(item.getMedias());
                                            video.setType(Constants.ATTACHMENT_TYPE.VIDEO);
                                            attachments.add(video);

                                        }
                                        if (!CollectionUtil.isEmpty(attachments)) {
                                            downloadMaterial(attachments, 2);
                                        }
                                    }
                                }
                            } else if (i == R.id.ll_wechat) {
                                // WeChat chat branch: one image is shared directly, several images
                                // are downloaded and passed to WXShareMultiImageHelper through
                                // mode 1, and a video-only item is shared as a link.
                                if (!CollectionUtil.isEmpty(item.getImageList())) {
                                    if (item.getImageList().size() == 1) {
                                        // This call passes a toast text to the clipboard helper,
                                        // unlike the empty text used for the download paths.
                                        ClipboardUtils.copyTextToBoard(mContext, item.getContent() + item.getModel(), "推荐语已复制,直接去粘贴");
                                        shareUtil.shareToPlatform(item.getImageList().get(0), SHARE_MEDIA.WEIXIN);
                                        if (item.getId() > 0) {
                                            getService().getGoodsManager().uploadShare(4, item.getId());
                                        }

                                    } else {
                                        ClipboardUtils.copyTextToBoard(mContext, item.getContent() + item.getModel(), "");
                                        // Several images only; a video on the same item is not
                                        // included in this batch.
                                        if (item.getImageList().size() > 1) {
                                            List<Attachment> attachments = new ArrayList<>();
                                            for (int i1 = 0; i1 < item.getImageList().size(); i1++) {
                                                Attachment image = new Attachment();
                                                image.setFileUrl(item.getImageList().get(i1));
                                                image.setType(Constants.ATTACHMENT_TYPE.IMAGE);
                                                attachments.add(image);

                                            }

                                            if (!CollectionUtil.isEmpty(attachments)) {
                                                downloadMaterial(attachments, 1);
                                            }
                                        }
                                    }
                                } else {
                                    // A video-only item is shared as a web link: the media string
                                    // as target, the author name plus a fixed suffix as title, the
                                    // content as description and the poster as thumbnail.
                                    if (!TextUtils.isEmpty(item.getMedias())) {
                                        String title = item.getAuthor() + "给您分享了一个视频";
                                        ClipboardUtils.copyTextToBoard(mContext, item.getContent() + item.getModel(), "推荐语已复制,直接去粘贴");
                                        shareUtil.shareToPlatform(item.getMedias(), title,
                                                item.getContent(), SHARE_MEDIA.WEIXIN, item.getMediaPoster());
                                        if (item.getId() > 0) {
                                            getService().getGoodsManager().uploadShare(4, item.getId());
                                        }
                                    }
                                }
                            } else if (i == R.id.ll_video) {
                                // Save-video branch: the file name uses the current time in
                                // milliseconds, so repeated saves do not overwrite each other.
                                String fileName = "video_" + System.currentTimeMillis() + ".mp4";
                                String filePath = AppConstants.FILE_DIR_VIDEO;
                                File file = new File(filePath);
                                // The target folder is created on demand before the download
                                // starts.
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // The progress dialog opens in onCheckerStartDownload and closes
                                // in the success or fail callback. Each result dialog is posted
                                // through runOnUiThread.
                                DownloadMangerV2.download(item.getMedias(), filePath, fileName, new DownloadListener() {
                                    @Override
                                    public void onCheckerDownloadSuccess(File file) {
                                        // The fragment may have been detached while downloading;
                                        // with no activity, no dialog is shown and nothing is
                                        // added to the gallery.
                                        Activity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                disProgressDialog();
                                                alertContentDialog(activity, 0, "视频保存成功", "", "确定", "", new CommonAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismissWithAnimation();
                                                    }
                                                });

                                            }
                                        });

                                        // Registers the saved file with the gallery helper. The
                                        // path is built by plain concatenation, with no separator
                                        // added between folder and name.
                                        FileUtil.insertImage(activity, filePath + fileName);

                                    }

                                    @Override
                                    public void onCheckerDownloading(int percent) {

                                    }

                                    @Override
                                    public void onCheckerDownloadFail() {
                                        Activity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                disProgressDialog();
                                                alertContentDialog(activity, 0, "视频保存失败,请稍候重试", "", "我知道了", "", new CommonAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismissWithAnimation();
                                                    }
                                                });
                                            }
                                        });


                                    }

                                    @Override
                                    public void onCheckerStartDownload() {
                                        showProgressDialog(getActivity(), "保存中..", true, null);
                                    }
                                });

                                // The save is reported right after starting the download, without
                                // waiting for its result.
                                if (item.getId() > 0) {
                                    getService().getGoodsManager().uploadShare(4, item.getId());
                                }


                            } else if (i == R.id.ll_other) {
                                // Other-apps branch: text is copied and only images are saved with
                                // mode 0; a video on the item is not downloaded here.
                                ClipboardUtils.copyTextToBoard(mContext, item.getContent() + item.getModel(), "");
                                List<Attachment> attachments = new ArrayList<>();

                                if (!CollectionUtil.isEmpty(item.getImageList())) {
                                    for (int j = 0; j < item.getImageList().size(); j++) {
                                        Attachment image = new Attachment();
                                        image.setFileUrl(item.getImageList().get(j));
                                        image.setType(Constants.ATTACHMENT_TYPE.IMAGE);
                                        attachments.add(image);

                                    }

                                }
                                if (!CollectionUtil.isEmpty(attachments)) {
                                    downloadMaterial(attachments, 0);
                                }
                                // Unlike the other branches, this report is sent without checking
                                // that the id is positive.
                                getService().getGoodsManager().uploadShare(4, item.getId());
                            }
                        }
                    }, "分享", "  ", !CollectionUtil.isEmpty(item.getImageList()), !TextUtils.isEmpty(item.getMedias()));
                }
            });
        }
    }

    /**
     * Gives a row's image grid a fresh PicAdapter and a column count by image count. Example: 1
     * image gives 1 column, 2 to 4 images give 2, and 5 or more give 3.
     */
    private void initPics(RecyclerView rvImageList, List<String> imageList, Material.ElementsBean elementsBean) {
        PicAdapter picAdapter = new PicAdapter(R.layout.item_riv, imageList, elementsBean);
        picAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvImageList.setAdapter(picAdapter);
        int spacingPx = Utils.dip2px(mContext, 5f);
        if (imageList.size() == 1) {
            rvImageList.setLayoutManager(new GridLayoutManager(mContext, 1));
            // The row view is recycled, so a spacing decoration already present is replaced
            // rather than added to. This keeps spacing from stacking and matches the current
            // column count.
            if (rvImageList.getItemDecorationCount() > 0) {
                rvImageList.removeItemDecorationAt(0);
                rvImageList.addItemDecoration(new GridSpacingItemDecoration(1, spacingPx, false));
            } else {
                rvImageList.addItemDecoration(new GridSpacingItemDecoration(1, spacingPx, false));
            }

        } else if (imageList.size() <= 4) {
            // Two-column layout for 2 to 4 images; the spacing decoration is replaced in the same
            // way as above.
            rvImageList.setLayoutManager(new GridLayoutManager(mContext, 2));
            if (rvImageList.getItemDecorationCount() > 0) {
                rvImageList.removeItemDecorationAt(0);
                rvImageList.addItemDecoration(new GridSpacingItemDecoration(2, spacingPx, false));
            } else {
                rvImageList.addItemDecoration(new GridSpacingItemDecoration(2, spacingPx, false));
            }
        } else {
            // Three-column layout for 5 or more images.
            rvImageList.setLayoutManager(new GridLayoutManager(mContext, 3));
            if (rvImageList.getItemDecorationCount() > 0) {
                rvImageList.removeItemDecorationAt(0);
                rvImageList.addItemDecoration(new GridSpacingItemDecoration(3, spacingPx, false));
            } else {
                rvImageList.addItemDecoration(new GridSpacingItemDecoration(3, spacingPx, false));
            }
        }
        // The adapter starts empty from its constructor and receives the image list only here,
        // after the layout manager and decoration are in place.
        picAdapter.setNewData(imageList);

    }


    /**
     * Binds one image cell of a row's grid. The full list and the post are kept so a tap can open
     * the viewer on the whole list and cell sizes can follow the image count.
     */
    class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        List<String> images = new ArrayList<>();
        Material.ElementsBean material;

        public PicAdapter(
                int layoutResId, List<String> images, Material.ElementsBean material) {
            super(layoutResId, null);
            this.images = images;
            this.material = material;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            LinearLayout.LayoutParams params;
            int width = 0;
            // Square cells are sized from the display width minus 100 dp, divided by the same
            // column count initPics chose. Example: a width of 880 px gives 880 px for one image,
            // 440 px for 2 to 4, and 293 px for 5 or more.
            width = Utils.getDisplayWidth(getActivity()) - Utils.dip2px(mContext, 100);

            LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(width, width);
            if (images.size() == 1) {
                params = new LinearLayout.LayoutParams(width, width);
            } else if (images.size() <= 4) {
                params = new LinearLayout.LayoutParams(width / 2, width / 2);
            } else {
                params = new LinearLayout.LayoutParams(width / 3, width / 3);
            }
            helper.getView(R.id.riv_pic).setLayoutParams(params);
            // The context is cast to Activity to check isFinishing, so the adapter's context must
            // be an Activity.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext)
                        .load(item)
                        .into((RadiusImageView) helper.getView(R.id.riv_pic));
            }
            helper.getView(R.id.riv_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the picture viewer on the tapped URL together with the whole
                    // list; the list is cast to ArrayList for that call.
                    if (!CollectionUtil.isEmpty(images)) {
                        ArrayList<String> strings = (ArrayList) images;
                        NewPicActivity.invoke(mContext, item, true, strings);

                    }
                }
            });

        }
    }


    /**
     * Result counters for the current downloadMaterial batch. They are fields, so they are shared
     * by every batch started from this fragment.
     */
    int success = 0;
    int fail = 0;

    /**
     * 下载素材
     *
     */
    public List<File> downloadMaterial(List<Attachment> images, int share) {
        // Downloaded files are added to this list by the success callback; the list is returned at
        // the end and also read by the closing dialogs.
        List<File> result = new ArrayList<>();
        // Counters are reset at the start of each batch so the completion check below compares
        // against this batch's size.
        success = 0;
        fail = 0;
        if (!CollectionUtil.isEmpty(images)) {
            //处理图片或视频链接
            for (int i = 0; i < images.size(); i++) {
                String fileUrl = images.get(i).getFileUrl();

                String fileName = "";
                String filePath = "";
                // Videos get a random .mp4 name in the video folder and images a random .jpg name
                // in the app pictures folder. Any other type keeps empty name and folder strings.
                if (images.get(i).getType() == Constants.ATTACHMENT_TYPE.VIDEO) {
                    //type=3表示视频
                    fileName = UUID.randomUUID().toString() + ".mp4";
                    filePath = AppConstants.FILE_DIR_VIDEO;
                } else if (images.get(i).getType() == Constants.ATTACHMENT_TYPE.IMAGE) {
                    //图片
                    fileName = UUID.randomUUID().toString() + ".jpg";
                    filePath = AppConstants.FILE_PICTURES_APP;

                }

                // The folder is created if missing so the download has a place to write.
                File file = new File(filePath);
                if (!file.exists()) {
                    file.mkdirs();
                }

                // Effectively final copies are needed because the anonymous listener captures
                // these values.
                String finalFilePath = filePath;
                String finalFileName = fileName;
                DownloadMangerV2.download(fileUrl, filePath, fileName, new DownloadListener() {
                    @Override
                    public void onCheckerDownloadSuccess(File file) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            // Each downloaded file, video or image, goes through the same gallery
                            // helper.
                            FileUtil.insertImage(activity, finalFilePath + finalFileName);
                        }
                        result.add(file);
                        success++;
                        // The batch ends when successes plus failures reach the attachment count.
                        // Example: with 3 attachments, 2 successes and 1 failure, whichever
                        // callback brings the total to 3 shows the one closing dialog with
                        // "success 2, failed 1".
                        if (activity != null && success + fail >= images.size()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Mode 0 confirms the save and offers to open WeChat; mode 1
                                    // sends the downloaded files to a WeChat chat; mode 2 offers
                                    // to open WeChat for a moments post.
                                    switch (share) {
                                        case 0://保存成功
                                            alertContentDialog(activity, 0, fail > 0 ? "保存完成" : "保存成功", "<font color=\"#F14A3D\">✓ </font>文案已复制,直接粘贴<br><font color=\"#F14A3D\">✓ </font>素材保存成功" + (fail > 0 ? ":" + success + "个,失败:" + fail + "个" : ""), "去微信分享", "确定", new CommonAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(CommonAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismissWithAnimation();
                                                    api.openWXApp();
                                                }
                                            });
                                            break;
                                        case 1:
                                            // Mode 1 shares only when at least one file
                                            // downloaded; if every file failed, nothing is shown.
                                            if (!CollectionUtil.isEmpty(result)) {
                                                WXShareMultiImageHelper.shareToSession(activity, result.toArray(new File[result.size()]));
                                            }
                                            break;
                                        case 2:
                                            //下载成功
                                            alertContentDialog(activity, 0, "去朋友圈分享", "<font color=\"#F14A3D\">✓ </font>文案已复制,直接粘贴<br><font color=\"#F14A3D\">✓ </font>素材保存成功" + (fail > 0 ? ":" + success + "个,失败:" + fail + "个" : ""), "打开微信", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(CommonAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismissWithAnimation();
                                                    api.openWXApp();
                                                }
                                            });
                                            break;
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onCheckerDownloading(int percent) {

                    }

                    @Override
                    public void onCheckerDownloadFail() {
                        // A failure counts toward the same total, so a batch whose last file fails
                        // still closes through this callback.
                        fail++;
                        Activity activity = getActivity();
                        if (activity != null && success + fail >= images.size()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch (share) {
                                        case 0:
                                            // The counts are always shown here, because this
                                            // callback runs only after at least one failure.
                                            alertContentDialog(activity, 0, "保存完成", "<font color=\"#F14A3D\">✓ </font>文案已复制,直接粘贴<br><font color=\"#F14A3D\">✓ </font>素材保存成功:" + success + "个,失败:" + fail + "个", "去微信分享", "确定", new CommonAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(CommonAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismissWithAnimation();
                                                    api.openWXApp();
                                                }
                                            });

                                            break;
                                        case 1:
                                            if (!CollectionUtil.isEmpty(result)) {
                                                WXShareMultiImageHelper.shareToSession(activity, result.toArray(new File[result.size()]));
                                            }
                                            break;
                                        case 2:
                                            alertContentDialog(activity, 0, "去朋友圈分享", "<font color=\"#F14A3D\">✓ </font>文案已复制,直接粘贴<br><font color=\"#F14A3D\">✓ </font>素材保存成功:" + success + "个,失败:" + fail + "个", "打开微信", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(CommonAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismissWithAnimation();
                                                    api.openWXApp();
                                                }
                                            });

                                            break;
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onCheckerStartDownload() {

                    }
                });


            }

        }

        // Returns the same list that the success callbacks add to.
        return result;
    }

    @Override
    public void initImmersionBar() {
        // Status bar in the main color with light icons while this fragment controls the bar.
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.main_color).init();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshEvent event) {

        // Reacts only when isActive is true; other refresh events are ignored by the switch.
        if (isActive) {

            switch (event.getEvent()) {
                // 刷新素材
                case MATERIAL_CHANGE:
                    if (refreshLayout != null) {
                        // Scrolls to the top first, then starts the refresh animation, which leads
                        // to the refresh listener set in initData and a page-1 fetch.
                        rvList.scrollToPosition(0);
                        refreshLayout.autoRefresh();
                    }
                    break;

            }
        }
    }
}
