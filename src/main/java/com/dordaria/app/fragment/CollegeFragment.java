/*
 * Shows a grid of category chips above a paged, pull-to-refresh list of college items, both filled
 * from EventBus events that answer requests sent through getService().getMaterialManager(). On the
 * first resume it requests categories; a successful CategoryEvent stores them, selects the first
 * id and calls initCategory, which builds the chip grid, wires the list and fetches page 1.
 * Tapping a chip changes the shared categoryId and refreshes, and scrolling to the end raises p
 * and asks for the next page. CollegeEvent replies are applied only when their id matches
 * categoryId, so answers for a previously chosen category are dropped; page 1 replaces the list
 * and later pages append.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.dordaria.app.activity.WebUrlActivity;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.College;
import com.sdk.bean.resource.WebShare;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.resource.CollegeEvent;
import com.sdk.utils.CollectionUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The page counter p and categoryId are shared by both inner adapters, both event handlers and the
 * refresh and load-more paths, so all of them must run on the main thread, as the subscribers and
 * click listeners do.
 */
public class CollegeFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;

    Unbinder unbinder;
    /**
     * Last successfully fetched categories; while this is non-empty, onResume can rebuild the chip
     * grid without a new request.
     */
    private List<Category> categories = new ArrayList<>();
    private FragmentPagerAdapter mPagerAdapter = null;
    private List<Fragment> mFragments = new ArrayList<>();

    private BaseQuickAdapter mAdapter;
    /**
     * Number of items asked for per page request.
     */
    private int pageSize = 10;
    /**
     * One-based page of the latest list request: refresh sets it to 1, loadMore raises it, and a
     * failed later page steps it back.
     */
    private int p = 1;
    /**
     * Selected category: set to the first category on fetch and changed by chip taps; list
     * requests, reply filtering and chip highlighting all read it.
     */
    private long categoryId;
    /**
     * Kept in a field so the share dialog's own click listener can dismiss it.
     */
    private Dialog dialog;
    private CategoryAdapter categoryAdapter;

    public static CollegeFragment newInstance() {
        return new CollegeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_college, container, false);
        // The Unbinder is kept so onDestroyView can null the bound views again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    boolean isFirstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume always requests categories. Later resumes request again only if nothing
        // is cached, or rebuild the grid when a recreated view has a RecyclerView with no adapter
        // yet.
        if (isFirstLoad) {
            isFirstLoad = !isFirstLoad;
            getService().getMaterialManager().collegeCategory();
        } else {
            if (CollectionUtil.isEmpty(categories)) {
                getService().getMaterialManager().collegeCategory();
            } else if (rvCategory.getAdapter() == null) {
                initCategory(rvCategory, categories);
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbinding the same binding twice throws
        // IllegalStateException.
        unbinder.unbind();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CategoryEvent event) {
        // Replies are ignored unless isActive is set.
        if (this.isActive) {
            switch (event.getEvent()) {
                case FETCH_COLLEGE_CATEGORY_SUCCESS:
                    // A null or empty list keeps the current categories and selection.
                    if (!CollectionUtil.isEmpty(event.getCategorys())){
                        categories.clear();
                        categories.addAll(event.getCategorys());
                        // The first category becomes selected; for ids [7, 9], category 7 is
                        // loaded first.
                        categoryId = categories.get(0).getId();
                        initCategory(rvCategory, categories);
                    }

                    break;
                case FETCH_COLLEGE_CATEGORY_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }


    /**
     * Builds the list adapter and the refresh and load-more listeners; initCategory calls it each
     * time the grid is built, so the list gets a fresh adapter then.
     */
    public void initData() {

        mAdapter = new ResourceAdapter(R.layout.item_college_list);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                College.ElementsBean item = (College.ElementsBean) adapter.getItem(position);
                // Type 2 items open the video player route with the poster and media URL; every
                // other type opens the link in a web page that carries share data.
                if (item.getType() == 2) {
                    ARouter.getInstance().build("/activity/VideoPlayerA")
                            .withString("cover", item.getMediaPoster())
                            .withString("url", item.getMedia()).navigation();
                } else {
                    WebShare share = new WebShare();
                    share.setTitle(item.getTitle());
                    share.setDesc(item.getIntro());
                    share.setImgUrl(item.getCover());
                    share.setLink(item.getLink());
                    WebUrlActivity.invoke(mContext, item.getLink(), item.getTitle(),share);
                }

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        // Load-more fires automatically as the list reaches its end, calling loadMore through the
        // listener above.
        refreshLayout.setEnableAutoLoadMore(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

    }

    private void refresh() {
        // Redrawing the chips makes the highlight follow categoryId after a tap. categoryAdapter
        // must already exist, which holds once initCategory has run.
        categoryAdapter.notifyDataSetChanged();
        showProgressDialog(getActivity(), "", true, null);
        p = 1;
        getService().getMaterialManager().collegeList(categoryId, p, pageSize);
    }


    /**
     * The page is raised before the request; if that page fails, the CollegeEvent handler lowers
     * it again.
     */
    private void loadMore() {
        p = p + 1;
        getService().getMaterialManager().collegeList(categoryId, p, pageSize);
    }

    /**
     * A refresh replaces the list even with null or empty data, clearing it; a load-more reply
     * with no items leaves the list unchanged.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CollegeEvent event) {
        // The progress dialog is dismissed before the isActive check, so it closes even when the
        // reply is ignored.
        disProgressDialog();
        if (this.isActive) {
            // Both finish calls are made whichever gesture started the request, so neither
            // indicator keeps spinning.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            switch (event.getEvent()) {
                case FETCH_LIST_SUCCESS:
                    // Drops stale replies: after switching from category 7 to 9 while page 2 of 7
                    // loads, the reply carrying id 7 is ignored.
                    if (categoryId == event.getId()) {
                        if (event.getPage() == 1) {
                            // An empty first page hides the list and shows the no-data panel; a
                            // non-empty one swaps them back.
                            if (event.getCollege() == null || CollectionUtil.isEmpty(event.getCollege().getElements())) {
                                llNodata.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                tvNodata.setText(getResources().getText(R.string.nodata));
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNodata.setVisibility(View.GONE);

                            }
                            setData(true, event.getCollege() == null ? null : event.getCollege().getElements());

                        } else {
                            setData(false, event.getCollege() == null ? null : event.getCollege().getElements());

                        }
                    }

                    break;
                case FETCH_LIST_FAILED:
                    if (categoryId == event.getId()) {
                        // Only a failed later page that is still the current one rolls back: with
                        // p = 3 and page 3 failing, p becomes 2, so the next load-more asks for
                        // page 3 again. A failed page 1 leaves p at 1.
                        if (event.getPage() > 1 && event.getPage() == p) {
                            p = p - 1;
                        }
                        showToast(event.getMsg());
                    }

                    break;
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.main_color).init();
    }

    /**
     * Builds the four-column chip grid for the given categories, then wires the item list and
     * loads page 1 of the selected category.
     */
    private void initCategory(RecyclerView rv, List<Category> orderNews) {

        categoryAdapter = new CategoryAdapter(R.layout.item_category_btn, orderNews);
        categoryAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rv.setAdapter(categoryAdapter);
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A 10 dp gap between chips, converted to pixels for this screen.
        int space = Utils.dip2px(getActivity(), 10);
        // The spacing decoration is added only when the view has none, so rebuilding the grid on
        // the same RecyclerView does not stack extra spacing.
        if (rv.getItemDecorationCount() > 0) {
            if (rv.getItemDecorationAt(0) == null) {
                rv.addItemDecoration(new GridSpacingItemDecoration(4, space, false));
            }
        } else {
            rv.addItemDecoration(new GridSpacingItemDecoration(4, space, false));
        }
        // The adapter is built with null data, so its rows come from this call.
        categoryAdapter.setNewData(orderNews);
        initData();
        refresh();
    }

    /**
     * Chip adapter: rows come from setNewData; the categories field only keeps the list passed to
     * the constructor.
     */
    class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
        List<Category> categories = new ArrayList<>();

        public CategoryAdapter(int layoutResId, List<Category> data) {
            super(layoutResId, null);
            categories = data;

        }

        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            Utils.getDisplayWidth(getActivity());
            ((TextView) helper.getView(R.id.tv_cate)).setText(item.getName());
            // The selected chip is the one whose id equals categoryId; refresh calls
            // notifyDataSetChanged so this runs again after each tap.
            if (item.getId() == categoryId) {
                ((TextView) helper.getView(R.id.tv_cate)).setTextColor(getResources().getColor(R.color.main_color));
                ((TextView) helper.getView(R.id.tv_cate)).setBackground(getResources().getDrawable(R.drawable.shape_circle_pink_border));
            } else {
                ((TextView) helper.getView(R.id.tv_cate)).setTextColor(getResources().getColor(R.color.text_gray));
                ((TextView) helper.getView(R.id.tv_cate)).setBackground(getResources().getDrawable(R.drawable.shape_circle_gray_border));

            }


            helper.getView(R.id.tv_cate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap selects the chip's category and restarts paging; refresh then redraws
                    // the chips and requests page 1.
                    categoryId = item.getId();
                    p = 1;
                    refresh();
                }
            });


        }

    }

    /**
     * List adapter that binds one item per row and handles each row's forward button.
     */
    class ResourceAdapter extends BaseQuickAdapter<College.ElementsBean, BaseViewHolder> {
        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, College.ElementsBean item) {
            // Type 2 marks a video item, shown by the video icon.
            if (item.getType() == 2) {
                helper.getView(R.id.iv_video_icon).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_video_icon).setVisibility(View.GONE);
            }
            if (item.getTop() == 1) {  // 置顶
                helper.getView(R.id.ll_top).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_top).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_name, item.getTitle());
            if (!TextUtils.isEmpty(item.getIntro())) {
                // The intro is parsed as HTML, so markup in it is rendered, not shown as text.
                helper.setText(R.id.tv_content, Html.fromHtml(item.getIntro()));
            } else {
                helper.setText(R.id.tv_content, "");
            }
            // Shows the item's view count inside a formatted label.
            helper.setText(R.id.tv_time, String.format("%s人已阅读", item.getView()));

            //加载网络图片
            if (!((Activity) mContext).isFinishing()) {
                // The image load is skipped once the host activity is finishing; mContext is cast
                // to Activity here.
                Glide.with(mContext).load(item.getCover()).into((ImageView) helper.getView(R.id.riv_pic));
            }

            //转发
            helper.getView(R.id.rl_forward).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens a share sheet whose third button depends on the item type.
                    ShareUtil shareUtil = new ShareUtil((BaseActivity) getActivity());
                    String title = "";
                    int sharePic = 0;
                    // Video items get a different label and icon for the third button than link
                    // items.
                    if (item.getType() == 2) {
                        title = "保存视频";
                        sharePic = R.drawable.save_share_sheet;
                    } else {
                        title = "复制链接";
                        sharePic = R.drawable.link_share;
                    }
                    dialog = showShareDialog("分享好友", "", title, sharePic, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The sheet is dismissed before any action runs.
                            dialog.dismiss();
                            switch (v.getId()) {
                                case R.id.ll_wechat:   //微信分享
                                    if (item.getType() == 2) {
                                        // Videos share the media URL and poster; other items share
                                        // the link and cover.
                                        shareUtil.shareToPlatform(item.getMedia(), item.getTitle(), item.getIntro(), SHARE_MEDIA.WEIXIN, item.getMediaPoster());
                                    } else {
                                        shareUtil.shareToPlatform(item.getLink(), item.getTitle(), item.getIntro(), SHARE_MEDIA.WEIXIN, item.getCover());
                                    }
                                    break;
                                case R.id.ll_circle:   //微信朋友圈
                                    if (item.getType() == 2) {
                                        shareUtil.shareToPlatform(item.getMedia(), item.getTitle(), item.getIntro(), SHARE_MEDIA.WEIXIN_CIRCLE, item.getMediaPoster());
                                    } else {
                                        shareUtil.shareToPlatform(item.getLink(), item.getTitle(), item.getIntro(), SHARE_MEDIA.WEIXIN_CIRCLE, item.getCover());
                                    }
                                    break;
                                case R.id.ll_other:     //其它或复制链接
                                    if (item.getType() == 2) {
                                        // A random UUID file name keeps repeated saves from
                                        // overwriting each other.
                                        String videoName = UUID.randomUUID().toString() + ".mp4";
                                        String videoPath = AppConstants.FILE_DIR_VIDEO;
                                        File file = new File(videoPath);
                                        // The target directory is created first if it is missing.
                                        if (!file.exists()) {
                                            file.mkdirs();
                                        }
                                        DownloadMangerV2.download(item.getMedia(), videoPath, videoName, new DownloadListener() {
                                            @Override
                                            public void onCheckerStartDownload() {

                                            }

                                            @Override
                                            public void onCheckerDownloadSuccess(File file) {
                                                // The fragment may be detached by the time the
                                                // download ends; then the result is not reported.
                                                final Activity activity = getActivity();
                                                if (activity == null) {
                                                    return;
                                                }
                                                // 插入图库
                                                FileUtil.insertImage(activity, videoPath + videoName);

                                                // The confirmation dialog is posted to the UI thread
                                                // so it is shown there whichever thread delivers
                                                // this callback.
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        alertContentDialog(activity, 0, "保存成功", "", "确定", "",
                                                                new CommonAlertDialog.OnSweetClickListener() {
                                                                    @Override
                                                                    public void onClick(CommonAlertDialog sweetAlertDialog) {

                                                                        sweetAlertDialog.dismissWithAnimation();
                                                                    }
                                                                });
                                                    }
                                                });


                                            }

                                            @Override
                                            public void onCheckerDownloadFail() {

                                            }

                                            @Override
                                            public void onCheckerDownloading(int progress) {

                                            }
                                        });

                                    } else {
                                        // Non-video items copy their link to the clipboard.
                                        ClipboardUtils.copyTextToBoard(mContext, item.getLink(), "复制成功");
                                    }

                                    break;

                            }
                        }
                    });


                }
            });


        }

    }


}
