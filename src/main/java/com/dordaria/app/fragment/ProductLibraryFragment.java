/*
 * Shows a paged, pull-to-refresh feed of product posts in a fragment whose int type picks the
 * source: type 3 asks for a filterable library list at 20 items per page, and any other type asks
 * for a recommendation list at 10. Requests go out through getService() managers, and results come
 * back as EventBus events to the onDataSynEvent overloads on the main thread, which fill
 * ResourceAdapter and stop the refresh animations. Each row offers buying, copying a comment and
 * sharing. Sharing downloads the first image, draws a poster from joinShareData with
 * DrawSharePictureUtil, and passes the rest to downloadMaterial, whose shared success and fail
 * counters decide when the final dialog or multi-image share fires. Sort and filter choices live
 * in fields that the popups write and refresh reads, so a change only reaches the server on the
 * next refresh or loadMore.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.callback.DownloadListener;
import com.allenliu.versionchecklib.v2.net.DownloadMangerV2;
import com.dordaria.app.R;
import com.dordaria.app.activity.NewPicActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.drawview.util.DrawSharePictureUtil;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.BitmapUtil;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.FileUtil;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GridSpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hmy.popwindow.PopWindow;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sch.share.WXShareMultiImageHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.Attachment;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.Goods;
import com.sdk.bean.resource.GoodsLib;
import com.sdk.bean.resource.GoodsPoster;
import com.sdk.bean.resource.Share;
import com.sdk.bean.resource.UnionLink;
import com.sdk.event.resource.ListEvent;
import com.sdk.event.resource.MaterialEvent;
import com.sdk.event.resource.UnionEvent;
import com.sdk.event.system.RefreshEvent;
import com.sdk.facade.CoreService;
import com.sdk.type.Mall;
import com.sdk.type.Oath;
import com.sdk.type.Rate;
import com.sdk.type.Sort;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.Constants;
import com.sdk.utils.DateUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Leans on BaseFragment members throughout: getService for every request, isActive to ignore
 * events while the fragment is not active, mContext and TAG, and the progress, toast, alert and
 * share dialog helpers.
 */
public class ProductLibraryFragment extends BaseFragment {
    @BindView(R.id.ll_commision)
    LinearLayout llCommision;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.itv_category)
    IconFontTextView itvCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.itv_default_arrow)
    IconFontTextView itvDefaultArrow;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.itv_price_arrow_up)
    IconFontTextView itvPriceArrowUp;
    @BindView(R.id.itv_price_arrow_down)
    IconFontTextView itvPriceArrowDown;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_commision)
    TextView tvCommision;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the binding made in onCreateView, and onDestroyView releases it; ButterKnife clears
     * the bound view fields on unbind, so code that runs after onDestroyView cannot rely on them.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_list_share)
    LinearLayout llListShare;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * Page of the latest list request. refresh resets it to 1 and loadMore raises it before
     * asking. A failed ListEvent lowers it again, so the next load-more asks for the same page
     * once more.
     */
    private int curPage = 1;
    /**
     * Chooses the data source and some behaviour. 3 uses the filterable library list and shows the
     * filter bar. 1 is the only value for which MaterialEvent list results are applied and rows
     * may show the hot time. Every value is sent with materialUnionlink and compared with the
     * reply's type.
     */
    private int type = 1;
    /**
     * Rebuilt from EnumUtil.getSort each time the sort popup opens, so it never holds entries from
     * an earlier opening.
     */
    private List<Category> sortCategory = new ArrayList<>();
    /**
     * Commission tags for the filter popup, cleared and refilled from EnumUtil.getRate by each
     * initPopuptWindow call.
     */
    private List<Category> commisionRates = new ArrayList<>();
    /**
     * Coupon tags built from the same rate names as the commission tags, cleared and refilled on
     * each popup build.
     */
    private List<Category> couponRates = new ArrayList<>();
    /**
     * Sort id sent as the sort parameter for type 3. The price header toggles it between 2 and 1,
     * the commission header sets 3, and the sort popup can set any id from EnumUtil.getSort.
     * SortAdapter and FlowTagAdapter mode 0 compare against it to highlight the current choice.
     */
    private int sort = Sort.DEFAULT.getId();
    /**
     * Commission filter id sent as commissionPercent. tv_ok treats Rate.DEFAULT as no filter, and
     * reset puts it back to that value.
     */
    private int commisionRate = Rate.DEFAULT.getId();
    /**
     * Coupon filter id sent as couponPercent, with the same default and reset rules as the
     * commission filter.
     */
    private int couponRate = Rate.DEFAULT.getId();
    /**
     * Category id sent as cid. 0 matches the entry that initPopuptWindow puts first in categories
     * and counts as unfiltered in tv_ok's check.
     */
    private int category = 0;
    /**
     * Not read or written anywhere in this class.
     */
    private int priceSort = 0;
    /**
     * Built anew by each initPopuptWindow call. The ok, reset and outside-touch paths set it to
     * null after dismissing it, and showPopupWindow treats null the same as closed.
     */
    private PopupWindow popupWindow;
    private View popupWindow_view;
    /**
     * Assigned in onViewClicked after initSort has wired its click listener. The listener's
     * dismiss call is only reached after show, and by then the field has been assigned.
     */
    private PopWindow defultPop;
    private BaseQuickAdapter mAdapter;
    /**
     * Created in onActivityCreated. Every openWXApp and mini-program sendReq call goes through it,
     * so none of those paths can run before that callback.
     */
    private IWXAPI api;
    /**
     * The share dialog now open. Its click listeners dismiss it through this field, so each new
     * share dialog replaces the old reference.
     */
    Dialog dialog;
    /**
     * Counters for the current downloadMaterial batch, reset to zero at the start of each call.
     * Its completion test compares success plus fail with the attachment count.
     */
    int success = 0;
    int fail = 0;
    //筛选框中的输入框
    private EditText et_search;
    //搜索关键字
    private String search = "";
    /**
     * Filled when MATERIAL_LIST_SHARE_SUCCESS arrives. The list-share buttons return early while
     * it is still null.
     */
    private Share share;
    private int saveType;
    /**
     * Lets onResume load unconditionally once. After that, it loads again only when the list is
     * empty.
     */
    boolean isFirstLoad = true;
    /**
     * Category tags for the filter popup. The popup section is built only when the list is not
     * empty, and then an id 0 entry is inserted at its front first.
     */
    List<Category> categories = new ArrayList<>();

    /**
     * setArguments runs before setType, so setType finds a Bundle and writes the type into it as
     * well as into the field. onCreate reads it back, so the value survives when the system
     * recreates the fragment from its arguments.
     */
    public static ProductLibraryFragment newInstance(int type) {
        ProductLibraryFragment fragment = new ProductLibraryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setType(type);
        return fragment;
    }

    /**
     * Safe to call before or after arguments exist. Without a Bundle, only the field changes, and
     * the value is lost if the fragment is recreated.
     */
    public void setType(int type) {
        this.type = type;
        if (getArguments() != null) {
            getArguments().putInt("type", type);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments override the field's default of 1 only when the key is present, so a fragment
        // built without newInstance or setType keeps type 1.
        if (getArguments() != null && getArguments().containsKey("type")) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        // Binding must happen before initData runs from onViewCreated, because initData touches
        // refreshLayout, rvList and llFilter.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because the bound views exist by this point; the first data request waits for
        // onResume.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView. Event handlers that run later check isActive
        // and, in places, refreshLayout for null before they touch views.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume always loads. A later resume reloads only when the adapter holds no
        // rows, for example after page 1 came back empty, so a filled list keeps its scroll
        // position and pages.
        if (isFirstLoad) {
            // Flips true to false, so this branch runs only once per fragment instance.
            isFirstLoad = !isFirstLoad;
            refresh();
        } else {
            if (mAdapter != null && CollectionUtil.isEmpty(mAdapter.getData())) {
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
        // Created here rather than in onCreate because it needs the host activity.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
    }

    public void initData() {
        // One adapter for the fragment's lifetime. refresh and loadMore never replace it; results
        // flow into it through setData.
        mAdapter = new ResourceAdapter(R.layout.item_product_lib_grid);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Reaching the end of the list calls loadMore, which requests curPage + 1 with the same
        // filters.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });

        // The header view is added after the adapter is attached and takes the first adapter
        // position, so scrollToPosition(0) elsewhere brings the header back into view.
        rvList.setAdapter(mAdapter);
        View view = LayoutInflater.from(refreshLayout.getContext()).inflate(R.layout.material_header, null,
                false);
        mAdapter.addHeaderView(view);
        // One post per row, although each row nests its own image grid through initPics.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-down reloads page 1 through refresh. RefreshEvent's autoRefresh call also reaches
        // this listener.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // Only type 3 sends filter and sort parameters, so the filter bar is hidden for every
        // other type.
        if (type == 3) {
            //设置筛选栏显示
            llFilter.setVisibility(View.VISIBLE);
        } else {
            //设置筛选栏隐藏
            llFilter.setVisibility(View.GONE);
        }
    }

    private void refresh() {
        // Requests the list-share info on every reload. The answer arrives as
        // MATERIAL_LIST_SHARE_SUCCESS, which reveals the share button and stores share.
        getService().getMaterialManager().materialListShare();
        // The dialog is skipped while no activity is attached. The event handlers call
        // disProgressDialog whichever way the request ends.
        if (getActivity() != null)
            showProgressDialog(getActivity(), "", true, null);
        // Any earlier page count is dropped. The page 1 result replaces the adapter data instead
        // of appending to it.
        curPage = 1;
        if (type == 3) {
            // title is the only optional key: it is added when the filter popup has been opened at
            // least once (et_search is null until then) and its box holds text. cid,
            // commissionPercent, couponPercent and sort always go out, with 0 or the Rate.DEFAULT
            // id meaning no filter.
            Map<String, String> map = new HashMap<>();
            //搜索关键字
            if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString()))
                map.put("title", et_search.getText().toString());
            //商品类目
            map.put("cid", String.valueOf(category));
            //佣金比例
            map.put("commissionPercent", String.valueOf(commisionRate));
            //优惠券比例
            map.put("couponPercent", String.valueOf(couponRate));
            //排序方式
            map.put("sort", String.valueOf(sort));
            // Type 3 pages are 20 items long, while the recommendation branch below asks for 10.
            getService().getMaterialManager().productLibraryList(map, curPage, 20);
        } else {
            // The type is passed on so the server returns the list for this fragment's tab. Sort
            // and filter fields are ignored on this path.
            getService().getMaterialManager()
                    .productRecommendList(type, curPage, 10);
        }
    }

    private void loadMore() {
        // The page is raised before the request. If the request fails, the ListEvent handler
        // lowers it again, so a failed page 3 leaves curPage at 2 and the next load-more asks for
        // 3 again.
        curPage++;
        if (type == 3) {
            // Built from the same fields as refresh, so later pages keep whatever filters were
            // current when the list was last reloaded, unless those fields have changed since.
            Map<String, String> map = new HashMap<>();
            //搜索关键字
            if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString()))
                map.put("title", et_search.getText().toString());
            //商品类目
            map.put("cid", String.valueOf(category));
            //佣金比例
            map.put("commissionPercent", String.valueOf(commisionRate));
            //优惠券比例
            map.put("couponPercent", String.valueOf(couponRate));
            //排序方式
            map.put("sort", String.valueOf(sort));
            getService().getMaterialManager().productLibraryList(map, curPage, 20);
        } else {
            getService().getMaterialManager().productRecommendList(type, curPage, 10);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ListEvent event) {
        // Dismissed before the isActive check, so the progress dialog closes even when the
        // fragment is no longer active.
        disProgressDialog();
        if (isActive) {
            // Both animations are stopped whatever the event is, so neither a pull-down nor a
            // load-more spinner keeps running after a reply.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            switch (event.getEvent()) {
                case FETCH_GOODSLIB_SUCCESS:
                    // Page 1 replaces the list. A null or empty result hides the list, shows
                    // llNodata and clears the adapter, so rows from an earlier filter do not stay
                    // on screen.
                    if (event.getPage() == 1) {
                        if (event.getGoodsLib() == null || CollectionUtil.isEmpty(event.getGoodsLib().getElements())) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            setData(true, new ArrayList<>());
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                            setData(true, event.getGoodsLib().getElements());
                        }
                    } else {
                        // Later pages only append. A null GoodsLib becomes a null list, which
                        // setData ignores, so nothing changes.
                        setData(false, event.getGoodsLib() == null ? null : event.getGoodsLib().getElements());
                    }
                    break;
                case FETCH_GOODSLIB_FAILED:
                    // Rolls back the page raised in loadMore; a failed page 1 stays at 1.
                    if (curPage > 1) {
                        curPage--;
                    }
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MaterialEvent event) {
        disProgressDialog();
        if (isActive) {
            // Unlike the ListEvent handler, this one checks refreshLayout for null before stopping
            // the animations.
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            switch (event.getEvent()) {
                case FETCH_GOODSLIB_SUCCESS:
                    // List results through this event are applied only for type 1. Other types get
                    // their rows from the ListEvent handler.
                    if (type == 1) {
                        if (event.getPage() == 1) {
                            if (event.getGoodsLib() == null || CollectionUtil.isEmpty(event.getGoodsLib().getElements())) {
                                llNodata.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                setData(true, new ArrayList<>());
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNodata.setVisibility(View.GONE);
                                setData(true, event.getGoodsLib().getElements());
                            }
                        } else {
                            setData(false, event.getGoodsLib() == null ? null : event.getGoodsLib().getElements());
                        }
                    }
                    break;
                case FETCH_GOODSLIB_FAILED:
                    // The failure toast is likewise shown only for type 1.
                    if (type == 1)
                        showToast(event.getMsg());
                    break;
                case FETCH_UNIONLINK_SUCCESS:
                    // Only replies whose type matches this fragment's type are applied. The
                    // request sent type through materialUnionlink, so a reply carrying another
                    // type is ignored.
                    if (event.getType() == type) {
                        // Copies the returned comment first. The dialog's confirm button then
                        // opens the WX app so the user can paste it there.
                        ClipboardUtils.copyTextToBoard(mContext, event.getMaterialUnionLink().getComment(), "");
                        alertContentDialog(getActivity(), 0, "提示", "评论已复制到剪切板", "去微信粘贴", "确定", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                api.openWXApp();
                            }
                        });
                    }
                    break;
                case FETCH_UNIONLINK_FAILED:
                    // Failure replies are not filtered by type. The server message becomes the
                    // dialog title, with a single dismiss button.
                    alertContentDialog(getActivity(), 0, event.getMsg(), "", "我知道了", "", new CommonAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    break;
                case FETCH_APPEND_UNIONLINK_SUCCESS:
                    // The append variant copies the comment silently, without a dialog and without
                    // a type check.
                    ClipboardUtils.copyTextToBoard(mContext, event.getMaterialUnionLink().getComment(), "");
                    break;
                case MATERIAL_LIST_SHARE_SUCCESS:
                    // Reveals the list-share entry and keeps the payload that onViewClicked's
                    // share branch reads.
                    rlShare.setVisibility(View.VISIBLE);
                    share = event.getShare();
                    break;
            }
        }
    }

    /**
     * b chooses between replace and append. Example: setData(true, list of 20) shows exactly those
     * 20 rows, and setData(false, empty or null) leaves the adapter untouched.
     */
    private void setData(boolean b, List data) {
        int size = data == null ? 0 : data.size();
        if (b) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @OnClick({R.id.ll_category, R.id.ll_default, R.id.ll_price, R.id.tv_category, R.id.tv_default, R.id.rl_share, R.id.ll_list_share, R.id.ll_commision})
    public void onViewClicked(View view) {
        // Inflated on every click, though only the sort branch below uses popView and popList.
        View popView = View.inflate(getActivity(), R.layout.layout_pop_category, null);
        RecyclerView popList = popView.findViewById(R.id.rv_list);
        switch (view.getId()) {
            case R.id.ll_category:
            case R.id.tv_category:
                // Opens the filter popup, or closes it if it is already showing.
                showPopupWindow(view);
                break;
            case R.id.ll_default:
            case R.id.tv_default: {
                // Each sort name becomes a Category carrying the enum's desc and id, so a tap can
                // copy the id into sort and the desc into the label.
                sortCategory.clear();
                List<String> sort = EnumUtil.getSort();
                for (String str : sort) {
                    Category category = new Category();
                    category.setName(str);
                    category.setDesc(EnumUtil.getSortByName(str).getDesc());
                    category.setId(EnumUtil.getSortByName(str).getId());
                    sortCategory.add(category);
                }
                // The popup opens only when EnumUtil.getSort gave at least one name. The
                // control-view animations rotate itvDefaultArrow on show and on dismiss.
                if (!CollectionUtil.isEmpty(sortCategory)) {
                    initSort(popList, sortCategory, 0);
                    defultPop = new PopWindow.Builder(getActivity()).setStyle(PopWindow.PopWindowStyle.PopDown)//传入自定义layout
                            .setView(popView)
                            .setControlViewAnim(itvDefaultArrow, R.anim.btn_rotate_anim_1, R.anim
                                    .btn_rotate_anim_2, true).show(view);
                }
                break;
            }
            case R.id.ll_price:
                // Jumps to the top so the reloaded page 1 is shown from its first row.
                rvList.scrollToPosition(0);
                // Tapping toggles sort between 2 and 1, and any other current value starts at 2.
                // Example: from the default, taps give 2, then 1, then 2. The highlighted arrow
                // (up for 2, down for 1) follows the value.
                if (sort == 2) {
                    sort = 1;
                    itvPriceArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                    itvPriceArrowDown.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    itvPriceArrowUp.setTextColor(getResources().getColor(R.color.main_color));
                    itvPriceArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                    sort = 2;
                }
                // Greys out the default and commission headers so only the price header looks
                // active.
                tvCommision.setTextColor(getResources().getColor(R.color.text_dark));
                tvDefault.setTextColor(getResources().getColor(R.color.text_dark));
                itvDefaultArrow.setTextColor(getResources().getColor(R.color.line_gray_color));
                tvPrice.setTextColor(getResources().getColor(R.color.main_color));
                // Reloads page 1 at once. For types other than 3, the new sort value is not sent.
                refresh();
                break;
            case R.id.ll_commision:
                rvList.scrollToPosition(0);
                // The commission header always sets 3, and tapping it again reloads with the same
                // value.
                sort = 3;
                tvCommision.setTextColor(getResources().getColor(R.color.main_color));
                tvDefault.setTextColor(getResources().getColor(R.color.text_dark));
                itvDefaultArrow.setTextColor(getResources().getColor(R.color.line_gray_color));
                itvPriceArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                itvPriceArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                tvPrice.setTextColor(getResources().getColor(R.color.text_dark));
                refresh();
                break;
            case R.id.ll_list_share:
            case R.id.rl_share:
                //分享清单
                if (share == null)
                    return;
                // Assumes the host activity is a BaseActivity, because the cast happens before any
                // option is chosen.
                ShareUtil shareUtil = new ShareUtil((BaseActivity) getActivity());
                // The dialog is stored in the field so the listener below can dismiss it before
                // running the chosen option.
                dialog = showShareDialog("分享", "分享清单，好友下单赚佣金", "复制链接", R.drawable
                        .link_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        switch (v.getId()) {
                            case R.id.ll_wechat:
                                // A mini-program card is sent only when the ID, app ID and page
                                // path are all non-empty. Otherwise the list goes out as a plain
                                // web share through ShareUtil.
                                if (!TextUtils.isEmpty(share.getMiniHhId()) && !TextUtils.isEmpty(share.getMiniAppId()) && !TextUtils.isEmpty(share.getMiniPageUrl())) {
                                    if (TextUtils.isEmpty(share.getHdImage())) {
                                        share.getImgUrl();
                                    }

                                    //初始化一个WXMiniProgramObject，并填充相关信息
                                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                    miniProgramObj.webpageUrl = share.getShareH5Url();     //兼容低版本的网页链接
                                    miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                                    miniProgramObj.userName = share.getMiniHhId();        // 小程序原始ID
                                    miniProgramObj.path = share.getMiniPageUrl();           //小程序页面路径
                                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                    msg.title = share.getTitle();                    // 小程序消息title
                                    msg.description = share.getSubtitle();               // 小程序消息desc
                                    // The card thumbnail always comes from the bundled
                                    // app_share_icon drawable, turned into a Bitmap and then into
                                    // bytes, not from the share's own images.
                                    msg.thumbData = BitmapUtil.bitmapToByte(BitmapUtil.drawableToBitmap
                                            (getResources().getDrawable(R.drawable.app_share_icon)));

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    // Gives each request a fresh id: the prefix plus the current
                                    // millisecond clock.
                                    req.transaction = buildTransaction("miniProgram");
                                    req.message = msg;
                                    // Targets a chat session rather than the timeline.
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    api.sendReq(req);
                                } else {
                                    shareUtil.shareToPlatform(share.getShareH5Url(),
                                            share.getTitle(),
                                            share.getSubtitle(),
                                            SHARE_MEDIA.WEIXIN,
                                            share.getImgUrl());
                                }
                                break;
                            case R.id.ll_circle:
                                // The timeline option always uses the web share, whatever the
                                // mini-program fields hold.
                                shareUtil.shareToPlatform(share.getShareH5Url(),
                                        share.getTitle(),
                                        share.getSubtitle(),
                                        SHARE_MEDIA.WEIXIN_CIRCLE,
                                        share.getImgUrl());
                                break;
                            case R.id.ll_other:
                                // Copies only the H5 link. The third argument is the text the
                                // helper shows once the copy is done.
                                ClipboardUtils.copyTextToBoard(mContext, share.getShareH5Url(), "复制成功");
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Gives each row a fresh PicAdapter on every bind, because recycled rows reuse the same nested
     * RecyclerView.
     */
    private void initPics(RecyclerView rvImgList, List<String> list, GoodsLib.ElementsBean material) {
        PicAdapter picAdapter = new PicAdapter(R.layout.item_riv, list, material);
        picAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvImgList.setAdapter(picAdapter);
        // Spacing of 5 dp converted to pixels for the spacing decoration.
        int spacing = Utils.dip2px(mContext, 5);
        // Clears all decorations left by an earlier bind before choosing the new column count.
        while (rvImgList.getItemDecorationCount() > 0) {
            rvImgList.removeItemDecorationAt(0);
        }
        // Columns follow the image count: 1 image gives 1 column, 2 to 4 give 2 (so 4 form a 2×2
        // block), and 5 or more give 3. PicAdapter sizes its cells with the same split.
        if (list.size() == 1) {
            rvImgList.setLayoutManager(new GridLayoutManager(mContext, 1));
            // The loop above has removed the decoration of an earlier bind, so each bind adds one
            // spacing decoration that matches its column count.
            if (rvImgList.getItemDecorationCount() > 0) {
                if (rvImgList.getItemDecorationAt(0) == null) {
                    rvImgList.addItemDecoration(new GridSpacingItemDecoration(1, spacing, false));
                }
            } else {
                rvImgList.addItemDecoration(new GridSpacingItemDecoration(1, spacing, false));
            }
        } else if (list.size() <= 4) {
            rvImgList.setLayoutManager(new GridLayoutManager(mContext, 2));
            if (rvImgList.getItemDecorationCount() > 0) {
                if (rvImgList.getItemDecorationAt(0) == null) {
                    rvImgList.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
                }
            } else {
                rvImgList.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
            }
        } else {
            rvImgList.setLayoutManager(new GridLayoutManager(mContext, 3));
            if (rvImgList.getItemDecorationCount() > 0) {
                if (rvImgList.getItemDecorationAt(0) == null) {
                    rvImgList.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
                }
            } else {
                rvImgList.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
            }
        }
        // Data is set last, after the layout manager and decoration are in place.
        picAdapter.setNewData(list);
    }


    /**
     * Binds one GoodsLib.ElementsBean per row. Every click listener is created inside convert and
     * captures that row's item, so recycled views always act on the post now shown.
     */
    class ResourceAdapter extends BaseQuickAdapter<GoodsLib.ElementsBean, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final GoodsLib.ElementsBean item) {
            helper.setText(R.id.tv_user, item.getAuthor());
            // expired == 1 shows the sold-out overlay. The buy button checks the same value and
            // only shows a toast.
            if (item.getExpired() == 1) {
                helper.getView(R.id.ll_soldout).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_soldout).setVisibility(View.GONE);
            }
            // A positive promotion is shown as an earning formatted through Utils.cent2Y. Zero or
            // less falls back to the plain one-tap-share label.
            if (item.getPromotion() > 0) {
                helper.setText(R.id.tv_forward, String.format("赚￥%s", Utils.cent2Y(item.getPromotion())));
            } else {
                helper.setText(R.id.tv_forward, "一键分享");
            }
            helper.getView(R.id.rl_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the poster as cover and the media as url to the video player route.
                    ARouter.getInstance().build("/activity/VideoPlayerA").withString("cover", item.getMediaPoster()).withString("url", item.getMedias()).navigation();
                }
            });
            // The video block is hidden when getMedias is empty, so its click listener cannot be
            // reached for posts without video.
            if (TextUtils.isEmpty(item.getMedias())) {
                helper.getView(R.id.rl_video).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.rl_video).setVisibility(View.VISIBLE);
            }
            Activity activity = getActivity();

            // The poster width is the display width less 40 dp and then 50 dp, and the height is
            // width / 2.5217391 truncated to int. Example: 1080 px at density 3 gives 1080 − 120 −
            // 150 = 810 px wide and 321 px high.
            int mUsableWidth = Utils.getDisplayWidth(activity) - Utils.dip2px(getActivity(), 40);
            mUsableWidth = mUsableWidth - Utils.dip2px(getActivity(), 50);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mUsableWidth, (int) (mUsableWidth / 2.5217391f));
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            RadiusImageView riv_video = helper.getView(R.id.riv_video);
            riv_video.setLayoutParams(lp);
            // Skips image loads while the host activity is finishing, so Glide never starts a
            // request for an activity on its way out.
            if (!getActivity().isFinishing()) {
                Glide.with(getActivity()).load(item.getAvatar()).into((RadiusImageView) helper.getView(R.id.riv_avatar));
                Glide.with(getActivity()).load(item.getMediaPoster()).into(riv_video);
            }

            RecyclerView rvImgList = helper.getView(R.id.rv_img_list);

            // The grid is built and shown only when the post has images; otherwise it is hidden.
            if (!CollectionUtil.isEmpty(item.getImageList())) {
                initPics(rvImgList, item.getImageList(), item);
                helper.getView(R.id.rv_img_list).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.rv_img_list).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_content, item.getContent());
            // Only type 1 rows with a positive hot time show that time. Every other row shows its
            // creation time in the same pattern.
            if (type == 1 && item.getHotTime() > 0) {
                helper.setText(R.id.tv_time, DateUtil.dateToString(item.getHotTime(), DateUtil.DatePattern.ONLY_MONTH_SEC));
            } else {
                helper.setText(R.id.tv_time, DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));
            }
            // A count of 0 clears the field, so recycled rows never keep another post's count.
            if (item.getShareNum() > 0) {
                helper.setText(R.id.tv_share_num, String.format("已分享%d次", item.getShareNum()));
            } else {
                helper.setText(R.id.tv_share_num, "");
            }
            // The product block appears only when getModel is non-empty, and then shows that text
            // as the name.
            if (TextUtils.isEmpty(item.getModel())) {
                helper.getView(R.id.ll_product).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_product).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_name, item.getModel());
            }
            // The comment block and its copy button exist only for posts with recommendation text.
            // Copying then offers to open the WX app.
            if (TextUtils.isEmpty(item.getRecommendTxt())) {
                helper.getView(R.id.ll_comment).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_comment).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_comment, item.getRecommendTxt());
                helper.getView(R.id.rl_copy_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardUtils.copyTextToBoard(mContext, item.getRecommendTxt(), "");
                        alertContentDialog(getActivity(), 0, "提示", "评论已复制到剪切板", "去微信粘贴", "确定", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                api.openWXApp();
                            }
                        });
                    }
                });
            }
            helper.getView(R.id.rl_buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Expired goods stop here with a toast and send no request.
                    if (item.getExpired() == 1) {
                        showToast("商品抢光了");
                    } else {
                        // The progress dialog closes itself after 1500 ms through a Handler on the
                        // calling thread, since the reply handler for this click may never call
                        // disProgressDialog.
                        showProgressDialog(getActivity(), "", true, null);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                disProgressDialog();
                            }
                        }, 1500);
                        // Mall.TAOBAO items first run checkAuthor with the product id and mall id.
                        // Every other mall requests a union link of type BUY, which the UnionEvent
                        // handler passes to gotoTaobao.
                        if (item.getMallId() == Mall.TAOBAO.getId()) {
                            Map<String, String> requestParameters = new HashMap<>();
                            requestParameters.put("id", String.valueOf(item.getProductId()));
                            requestParameters.put("mallId", String.valueOf(item.getMallId()));
                            CoreService.getInstance()
                                    .getUserManager()
                                    .checkAuthor(Oath.MXD.getId(), requestParameters);
                        } else {
                            getService().getGoodsManager().unionLink(Constants.UNION_LINK.BUY, item.getProductId());
                        }
                    }
                }
            });
            helper.getView(R.id.rl_forward).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtil shareUtil = new ShareUtil((BaseActivity) getActivity());
                    // The two trailing flags pass whether the item has images and whether it has a
                    // video.
                    dialog = showShareDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses the picker before starting the chosen option.
                            dialog.dismiss();
                            switch (v.getId()) {
                                case R.id.ll_circle:
                                    // The timeline option does nothing for posts without images.
                                    // When it runs, it first copies the post text so the user can
                                    // paste it next to the images.
                                    if (!CollectionUtil.isEmpty(item.getImageList())) {
                                        ClipboardUtils.copyTextToBoard(mContext, item.getContent(), "");
                                        String downFileName;
                                        String downFileDir;
                                        // Both branches name the file by the millisecond clock. A
                                        // single image is saved under FILE_PICTURES_APP, while
                                        // several images put the first one under FILE_DIR_IMAGE.
                                        if (item.getImageList().size() == 1) {
                                            downFileName = "image_" + System.currentTimeMillis() + ".jpg";
                                            downFileDir = AppConstants.FILE_PICTURES_APP;
                                        } else {
                                            downFileName = "image_" + System.currentTimeMillis() + ".jpg";
                                            downFileDir = AppConstants.FILE_DIR_IMAGE;
                                        }

                                        // Creates the target folder if it is missing, so the
                                        // download has somewhere to write.
                                        final File dirFile = new File(downFileDir);
                                        if (!dirFile.exists()) {
                                            dirFile.mkdirs();
                                        }
                                        // With one image, the poster drawn from it is shared
                                        // straight to the timeline and nothing else is downloaded.
                                        if (item.getImageList().size() == 1) {
                                            DownloadMangerV2.download(item.getImageList()
                                                            .get(0),
                                                    downFileDir,
                                                    downFileName,
                                                    new DownloadListener() {
                                                        @Override
                                                        public void onCheckerDownloadSuccess(File file) {
                                                            // The downloaded image's local path goes into the
                                                            // poster data, so the drawn poster embeds this exact
                                                            // file.
                                                            GoodsPoster goodsPoster = joinShareData(item, file.getAbsolutePath());
                                                            DrawSharePictureUtil drawSharePictureUtil = new DrawSharePictureUtil(
                                                                    getActivity());
                                                            drawSharePictureUtil.setData(goodsPoster);
                                                            // The listener is attached right after startDraw,
                                                            // and the poster path reaches the share step only
                                                            // through onSuccess.
                                                            drawSharePictureUtil.startDraw();
                                                            drawSharePictureUtil.setListener(new DrawSharePictureUtil.Listener() {
                                                                @Override
                                                                public void onSuccess(String path) {
                                                                    // Dialog and share calls are posted with
                                                                    // runOnUiThread, so they run on the main thread
                                                                    // whichever thread the draw callback uses.
                                                                    getActivity().runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            disProgressDialog();
                                                                            shareUtil.shareToPlatform(new File(path),
                                                                                    SHARE_MEDIA.WEIXIN_CIRCLE);
                                                                            // The share is recorded with code 4 only for items
                                                                            // with a positive id.
                                                                            if (item.getId() > 0)
                                                                                getService().getGoodsManager()
                                                                                        .uploadShare(4, item.getId());
                                                                        }
                                                                    });
                                                                    // Adds the finished poster to the device gallery as
                                                                    // well as sharing it.
                                                                    FileUtil.insertImage(getActivity(), path);
                                                                }

                                                                @Override
                                                                public void onFail() {
                                                                    getActivity().runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            disProgressDialog();
                                                                        }
                                                                    });
                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onCheckerStartDownload() {
                                                            showProgressDialog(getActivity(), "", true, null);
                                                        }

                                                        @Override
                                                        public void onCheckerDownloadFail() {
                                                            disProgressDialog();
                                                        }

                                                        @Override
                                                        public void onCheckerDownloading(int progress) {
                                                        }
                                                    });
                                        } else {
                                            // With several images, the poster replaces the first
                                            // image, and the rest are fetched by downloadMaterial
                                            // in mode 2.
                                            if (!CollectionUtil.isEmpty(item.getImageList())) {
                                                DownloadMangerV2.download(item.getImageList()
                                                                .get(0),
                                                        downFileDir,
                                                        downFileName,
                                                        new DownloadListener() {
                                                            @Override
                                                            public void onCheckerDownloadSuccess(File file) {
                                                                GoodsPoster goodsPoster = joinShareData(item, file.getAbsolutePath());
                                                                DrawSharePictureUtil drawSharePictureUtil = new DrawSharePictureUtil(
                                                                        getActivity());
                                                                drawSharePictureUtil.setData(goodsPoster);
                                                                drawSharePictureUtil.startDraw();
                                                                drawSharePictureUtil.setListener(new DrawSharePictureUtil.Listener() {
                                                                    @Override
                                                                    public void onSuccess(final String path) {
                                                                        FileUtil.insertImage(getActivity(),
                                                                                path);
                                                                        getActivity().runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                disProgressDialog();
                                                                            }
                                                                        });
                                                                        // Attachments hold the video, if any, then images
                                                                        // from index 1 on, because index 0 is already inside
                                                                        // the poster. Example: 4 images and a video give 1
                                                                        // video and 3 images, 4 downloads in all.
                                                                        List<Attachment> attachments = new ArrayList<>();
                                                                        //添加视频
                                                                        if (!TextUtils.isEmpty(item
                                                                                .getMedias())) {
                                                                            Attachment attachment = new Attachment();
                                                                            attachment.setFileUrl(item
                                                                                    .getMedias());
                                                                            attachment.setType(Constants.ATTACHMENT_TYPE.VIDEO);
                                                                            attachments.add(attachment);
                                                                        }
                                                                        //添加图片
                                                                        if (item.getImageList()
                                                                                .size() > 1) {
                                                                            for (int i = 1; i < item
                                                                                    .getImageList()
                                                                                    .size(); i++) {
                                                                                Attachment attachment = new Attachment();
                                                                                attachment.setFileUrl(item
                                                                                        .getImageList()
                                                                                        .get(i));
                                                                                attachment.setType(Constants.ATTACHMENT_TYPE.IMAGE);
                                                                                attachments.add(attachment);
                                                                            }
                                                                        }
                                                                        if (!CollectionUtil.isEmpty(attachments)) {
                                                                            //下载附件
                                                                            downloadMaterial(attachments, 2, null);
                                                                        } else {
                                                                            getActivity().runOnUiThread(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    alertContentDialog(getActivity(), 0, "去朋友圈分享", "<font color=\"#F14A3D\">✓ </font>文案已复制," +
                                                                                            "直接粘贴<br>" +
                                                                                            "<font color=\"#F14A3D\">✓ </font>素材保存成功", "打开微信", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                                                                        @Override
                                                                                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                                                                                            sweetAlertDialog.dismissWithAnimation();
                                                                                            api.openWXApp();
                                                                                        }
                                                                                    });
                                                                                }
                                                                            });
                                                                        }
                                                                        // Recorded as soon as the poster is drawn, without
                                                                        // waiting for the attachment downloads.
                                                                        if (item.getId() > 0)
                                                                            getService().getGoodsManager()
                                                                                    .uploadShare(4, item.getId());
                                                                    }

                                                                    @Override
                                                                    public void onFail() {
                                                                        // Drawing failures and download failures both end in
                                                                        // the same failure dialog, which also closes the
                                                                        // progress dialog.
                                                                        showSaveFailed();
                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public void onCheckerStartDownload() {
                                                                showProgressDialog(getActivity(), "保存素材..", true, null);
                                                            }

                                                            @Override
                                                            public void onCheckerDownloadFail() {
                                                                showSaveFailed();
                                                            }

                                                            @Override
                                                            public void onCheckerDownloading(int progress) {
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                    break;
                                case R.id.ll_other:
                                    // Copies the post text even when there are no images to save.
                                    ClipboardUtils.copyTextToBoard(mContext, item.getContent(), "");
                                    if (!CollectionUtil.isEmpty(item.getImageList())) {
                                        String imageDownFileName = "image_" + System.currentTimeMillis() + ".jpg";
                                        // Always saves under FILE_DIR_IMAGE, whatever the image
                                        // count.
                                        String imageFileDir = AppConstants.FILE_DIR_IMAGE;
                                        File fileDir = new File(imageFileDir);
                                        if (!fileDir.exists()) {
                                            fileDir.mkdirs();
                                        }
                                        DownloadMangerV2.download(item.getImageList()
                                                        .get(0),
                                                imageFileDir,
                                                imageDownFileName,
                                                new DownloadListener() {
                                                    @Override
                                                    public void onCheckerDownloadSuccess(File file) {
                                                        GoodsPoster goodsPoster = joinShareData(item, file.getAbsolutePath());
                                                        DrawSharePictureUtil drawSharePictureUtil = new DrawSharePictureUtil(
                                                                getActivity());
                                                        drawSharePictureUtil.setData(goodsPoster);
                                                        drawSharePictureUtil.startDraw();
                                                        drawSharePictureUtil.setListener(new DrawSharePictureUtil.Listener() {
                                                            @Override
                                                            public void onSuccess(final String path) {
                                                                FileUtil.insertImage(getActivity(),
                                                                        path);
                                                                getActivity().runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        disProgressDialog();
                                                                    }
                                                                });
                                                                // Same attachment list as the timeline path: the
                                                                // video if present, then every image after the
                                                                // first.
                                                                List<Attachment> attachments = new ArrayList<>();
                                                                //添加视频
                                                                if (!TextUtils.isEmpty(item
                                                                        .getMedias())) {
                                                                    Attachment attachment = new Attachment();
                                                                    attachment.setFileUrl(item
                                                                            .getMedias());
                                                                    attachment.setType(Constants.ATTACHMENT_TYPE.VIDEO);
                                                                    attachments.add(attachment);
                                                                }
                                                                if (item.getImageList()
                                                                        .size() > 1) {
                                                                    for (int i =
                                                                         1; i < item.getImageList()
                                                                            .size(); i++) {
                                                                        Attachment attachment = new Attachment();
                                                                        attachment.setFileUrl(item
                                                                                .getImageList()
                                                                                .get(i));
                                                                        attachment.setType(Constants.ATTACHMENT_TYPE.IMAGE);
                                                                        attachments.add(attachment);
                                                                    }
                                                                }
                                                                if (!CollectionUtil.isEmpty(attachments)) {
                                                                    //下载附件
                                                                    downloadMaterial(attachments, 0, null);
                                                                } else {
                                                                    // Reached when the post has a single image and no
                                                                    // video, so only the poster is saved.
                                                                    alertContentDialog(getActivity(), 0, "保存成功",
                                                                            "<font color=\"#F14A3D\">✓ </font>文案已复制,直接粘贴<br>" +
                                                                                    "<font color=\"#F14A3D\">✓ </font>素材保存成功", "去微信分享", "确定", new CommonAlertDialog.OnSweetClickListener() {
                                                                                @Override
                                                                                public void onClick(CommonAlertDialog sweetAlertDialog) {
                                                                                    sweetAlertDialog.dismissWithAnimation();
                                                                                    api.openWXApp();
                                                                                }
                                                                            });
                                                                }
                                                            }

                                                            @Override
                                                            public void onFail() {
                                                                showSaveFailed();
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onCheckerStartDownload() {
                                                        showProgressDialog(getActivity(), "保存素材..", true, null);
                                                    }

                                                    @Override
                                                    public void onCheckerDownloadFail() {
                                                        showSaveFailed();
                                                    }

                                                    @Override
                                                    public void onCheckerDownloading(int progress) {
                                                    }
                                                });
                                    }
                                    // Runs straight after the download starts, outside the image
                                    // check, so the share is recorded even for a post without
                                    // images.
                                    if (item.getId() > 0)
                                        getService().getGoodsManager()
                                                .uploadShare(4, item.getId());
                                    break;
                                case R.id.ll_video:
                                    // Only posts with a video can be saved this way. The clip goes
                                    // under FILE_DIR_VIDEO, named by the millisecond clock with
                                    // .mp4.
                                    if (!TextUtils.isEmpty(item.getMedias())) {
                                        String videoFileName = "video_" + System.currentTimeMillis() + ".mp4";
                                        String videoFileDir = AppConstants.FILE_DIR_VIDEO;
                                        File fileDir = new File(videoFileDir);
                                        if (!fileDir.exists()) {
                                            fileDir.mkdirs();
                                        }
                                        DownloadMangerV2.download(item.getMedias(),
                                                videoFileDir,
                                                videoFileName,
                                                new DownloadListener() {
                                                    @Override
                                                    public void onCheckerDownloadSuccess(File file) {
                                                        getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                disProgressDialog();
                                                                alertContentDialog(getActivity(), 0, "视频保存成功", "", "确定", "", new CommonAlertDialog.OnSweetClickListener() {
                                                                    @Override
                                                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                                                        sweetAlertDialog.dismissWithAnimation();
                                                                    }
                                                                });
                                                            }
                                                        });
                                                        // Passes the folder and name joined directly, so the
                                                        // path is exactly videoFileDir followed by
                                                        // videoFileName.
                                                        FileUtil.insertImage(getActivity(),
                                                                videoFileDir
                                                                        + videoFileName);
                                                    }

                                                    @Override
                                                    public void onCheckerStartDownload() {
                                                        showProgressDialog(getActivity(), "保存素材..", true, null);
                                                    }

                                                    @Override
                                                    public void onCheckerDownloadFail() {
                                                        // A failed video download closes the progress dialog
                                                        // and shows a retry message on the main thread.
                                                        getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                disProgressDialog();
                                                                alertContentDialog(getActivity(), 0, "保存失败,请稍候重试", "", "我知道了", "", new CommonAlertDialog
                                                                        .OnSweetClickListener() {
                                                                    @Override
                                                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                                                        sweetAlertDialog
                                                                                .dismissWithAnimation();
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onCheckerDownloading(int progress) {

                                                    }
                                                });
                                        // Recorded when the download starts, whether or not the
                                        // download later succeeds.
                                        if (item.getId() > 0)
                                            getService().getGoodsManager()
                                                    .uploadShare(4, item.getId());
                                    }
                                    break;
                                case R.id.ll_wechat:
                                    // The chat option needs images: one image is shared as a
                                    // single poster, and several go out as a multi-image share.
                                    if (!CollectionUtil.isEmpty(item.getImageList())) {
                                        String downFileName;
                                        String downFileDir;
                                        if (item.getImageList().size() == 1) {
                                            ClipboardUtils.copyTextToBoard(mContext, item.getContent(), "");
                                            downFileName = "image_" + System.currentTimeMillis() + ".jpg";
                                            downFileDir = AppConstants.FILE_PICTURES_APP;

                                            final File dirFile = new File(downFileDir);
                                            if (!dirFile.exists()) {
                                                dirFile.mkdirs();
                                            }
                                            DownloadMangerV2.download(item.getImageList()
                                                            .get(0),
                                                    downFileDir,
                                                    downFileName,
                                                    new DownloadListener() {
                                                        @Override
                                                        public void onCheckerDownloadSuccess(File file) {
                                                            GoodsPoster goodsPoster = joinShareData(item, file.getAbsolutePath());
                                                            DrawSharePictureUtil drawSharePictureUtil = new DrawSharePictureUtil(getActivity());
                                                            drawSharePictureUtil.setData(goodsPoster);
                                                            drawSharePictureUtil.startDraw();
                                                            drawSharePictureUtil.setListener(new DrawSharePictureUtil.Listener() {
                                                                @Override
                                                                public void onSuccess(String path) {
                                                                    getActivity().runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            disProgressDialog();
                                                                            // A single-image post is shared to chat as the
                                                                            // poster file alone.
                                                                            shareUtil.shareToPlatform(new File(path), SHARE_MEDIA.WEIXIN);
                                                                            if (item.getId() > 0)
                                                                                getService().getGoodsManager()
                                                                                        .uploadShare(4, item.getId());
                                                                        }
                                                                    });
                                                                    FileUtil.insertImage(getActivity(), path);
                                                                }

                                                                @Override
                                                                public void onFail() {
                                                                    getActivity().runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            disProgressDialog();
                                                                        }
                                                                    });

                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onCheckerStartDownload() {
                                                            showProgressDialog(getActivity(), "", true, null);
                                                        }

                                                        @Override
                                                        public void onCheckerDownloadFail() {
                                                            disProgressDialog();
                                                        }

                                                        @Override
                                                        public void onCheckerDownloading(int progress) {
                                                        }
                                                    });
                                        } else {
                                            ClipboardUtils.copyTextToBoard(mContext, item.getContent(), "");
                                            downFileName = "image_" + System.currentTimeMillis() + ".jpg";
                                            // Unlike the timeline path, several images still go
                                            // under FILE_PICTURES_APP.
                                            downFileDir = AppConstants.FILE_PICTURES_APP;

                                            final File dirFile = new File(downFileDir);
                                            if (!dirFile.exists()) {
                                                dirFile.mkdirs();
                                            }
                                            DownloadMangerV2.download(item.getImageList()
                                                            .get(0),
                                                    downFileDir,
                                                    downFileName,
                                                    new DownloadListener() {
                                                        @Override
                                                        public void onCheckerDownloadSuccess(File file) {
                                                            GoodsPoster goodsPoster = joinShareData(item, file.getAbsolutePath());
                                                            DrawSharePictureUtil drawSharePictureUtil = new DrawSharePictureUtil
                                                                    (getActivity());
                                                            drawSharePictureUtil.setData(goodsPoster);
                                                            drawSharePictureUtil.startDraw();
                                                            drawSharePictureUtil.setListener(new DrawSharePictureUtil.Listener() {
                                                                @Override
                                                                public void onSuccess(String path) {
                                                                    getActivity().runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            disProgressDialog();
                                                                        }
                                                                    });
                                                                    FileUtil.insertImage(getActivity(), path);
                                                                    //保存素材
                                                                    List<Attachment> attachments = new ArrayList<>();
                                                                    //添加图片
                                                                    if (item.getImageList().size() > 1) {
                                                                        for (int i = 1; i < item.getImageList()
                                                                                .size(); i++) {
                                                                            Attachment attachment = new Attachment();
                                                                            attachment.setFileUrl(item.getImageList()
                                                                                    .get(i));
                                                                            attachment.setType(Constants.ATTACHMENT_TYPE.IMAGE);
                                                                            attachments.add(attachment);
                                                                        }
                                                                    }
                                                                    if (!CollectionUtil.isEmpty(attachments)) {
                                                                        //下载附件
                                                                        downloadMaterial(attachments, 1, new
                                                                                File(path));
                                                                        // Recorded only when there are extra images, which a
                                                                        // post with more than one image always has.
                                                                        if (item.getId() > 0)
                                                                            getService()
                                                                                    .getGoodsManager()
                                                                                    .uploadShare(4, item
                                                                                            .getId());
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFail() {
                                                                    getActivity().runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            disProgressDialog();
                                                                        }
                                                                    });

                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onCheckerStartDownload() {
                                                            showProgressDialog(getActivity(), "", true, null);
                                                        }

                                                        @Override
                                                        public void onCheckerDownloadFail() {
                                                            disProgressDialog();
                                                        }

                                                        @Override
                                                        public void onCheckerDownloading(int progress) {
                                                        }
                                                    });
                                        }
                                    }
                                    break;
                            }
                        }
                    }, "分享", "  ", !CollectionUtil.isEmpty(item.getImageList()), !TextUtils.isEmpty(item.getMedias()));
                }
            });
            helper.getView(R.id.rl_unionlink).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showProgressDialog(getActivity(), "", true, null);
                    // The reply comes back as a MaterialEvent union-link case, which copies the
                    // comment when the reply's type matches this fragment's type.
                    getService().getMaterialManager().materialUnionlink(type, item.getId(), false, "");

                }
            });
        }
    }

    /**
     * Downloads each attachment and adds it to the gallery. When success plus fail reaches the
     * attachment count, it acts on share: 0 shows the save dialog, 1 shares qcFile plus the
     * downloaded files to chat, and 2 shows the timeline dialog. Only mode 1 reads qcFile.
     */
    public List<File> downloadMaterial(List<Attachment> attachments, int share, final File qcFile) {
        final List<File> files = new ArrayList<>();
        // The counters are instance fields reset here, so the totals describe only the most recent
        // call.
        success = 0;
        fail = 0;
        if (!CollectionUtil.isEmpty(attachments)) {
            for (int i = 0; i < attachments.size(); i++) {
                final String downFileUrl = attachments.get(i).getFileUrl();
                String downFileName;
                String downFileDir;
                // Videos get a random-UUID .mp4 under FILE_DIR_VIDEO and images a random-UUID .jpg
                // under FILE_PICTURES_APP, so files downloaded in the same millisecond still get
                // distinct names.
                if (attachments.get(i).getType() == Constants.ATTACHMENT_TYPE.VIDEO) {
                    downFileName = UUID.randomUUID().toString() + ".mp4";
                    downFileDir = AppConstants.FILE_DIR_VIDEO;
                } else if (attachments.get(i).getType() == Constants.ATTACHMENT_TYPE.IMAGE) {
                    downFileName = UUID.randomUUID().toString() + ".jpg";
                    downFileDir = AppConstants.FILE_PICTURES_APP;
                } else {
                    downFileDir = "";
                    downFileName = "";
                }

                final File dirFile = new File(downFileDir);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                DownloadMangerV2.download(downFileUrl,
                        downFileDir,
                        downFileName,
                        new DownloadListener() {
                            @Override
                            public void onCheckerDownloadSuccess(File file) {
                                // Each finished file goes into the gallery at once, before the
                                // batch is complete.
                                FileUtil.insertImage(mContext,
                                        downFileDir
                                                + downFileName);
                                // Files are added in the order they finish, not in attachment
                                // order.
                                files.add(file);
                                // The count is logged before it is raised, so the first saved file
                                // logs 0.
                                Logger.getLogger(TAG).e("保存图片=>" + success + " " + downFileDir
                                        + downFileName);
                                success += 1;
                                // Both download callbacks run this same check, so the follow-up
                                // fires when the last result reports back, whether that result is
                                // a success or a failure. Example: with three attachments, two
                                // saved and one failed, the dialog reads 2 saved and 1 failed
                                // whichever reports last.
                                if (success + fail >= attachments.size() && getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            switch (share) {
                                                case 0:
                                                    //保存至相册
                                                    alertContentDialog(getActivity(), 0,
                                                            fail > 0 ? "保存完成" : "保存成功",
                                                            "<font color=\"#F14A3D\">✓ </font>文案已复制,直接粘贴<br>" +
                                                                    "<font color=\"#F14A3D\">✓ </font>素材保存成功" +
                                                                    (fail > 0 ? ":" + success + "个,失败:" + fail + "个" : ""),
                                                            "去微信分享", "确定",
                                                            new CommonAlertDialog.OnSweetClickListener() {
                                                                @Override
                                                                public void onClick(CommonAlertDialog sweetAlertDialog) {
                                                                    sweetAlertDialog.dismissWithAnimation();
                                                                    api.openWXApp();
                                                                }
                                                            });
                                                    break;
                                                case 1:
                                                    //群分享
                                                    files.add(0, qcFile);
                                                    if (!CollectionUtil.isEmpty(files)) {
                                                        WXShareMultiImageHelper.shareToSession
                                                                (getActivity(), files.toArray(new File[files.size()]));
                                                    }
                                                    break;
                                                case 2:
                                                    //朋友圈分享
                                                    alertContentDialog(getActivity(), 0, "去朋友圈分享", "<font color=\"#F14A3D\">✓ " +
                                                                    "</font>文案已复制,直接粘贴<br>" +
                                                                    "<font color=\"#F14A3D\">✓ </font>素材保存成功" +
                                                                    (fail > 0 ? ":" + success + "个,失败:" + fail + "个" : ""),
                                                            "打开微信", "取消", new CommonAlertDialog
                                                                    .OnSweetClickListener() {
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

                            @Override
                            public void onCheckerDownloadFail() {
                                // On this path fail is at least 1, so the dialogs below always
                                // show the counts.
                                fail += 1;
                                if (success + fail >= attachments.size() && getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            switch (share) {
                                                case 0:
                                                    //保存至相册
                                                    String messageStr =
                                                            "<font color=\"#F14A3D\">✓ " +
                                                                    "</font>文案已复制,直接粘贴<br>" +
                                                                    "<font color=\"#F14A3D\">✓ " +
                                                                    "</font>素材保存成功:" +
                                                                    success + "个,失败:" +
                                                                    fail + "个";
                                                    alertContentDialog(getActivity(), 0,
                                                            "保存完成",
                                                            messageStr,
                                                            "去微信分享", "确定",
                                                            new CommonAlertDialog.OnSweetClickListener() {
                                                                @Override
                                                                public void onClick(CommonAlertDialog sweetAlertDialog) {
                                                                    sweetAlertDialog.dismissWithAnimation();
                                                                    api.openWXApp();
                                                                }
                                                            });
                                                    break;
                                                case 1:
                                                    //群分享
                                                    files.add(0, qcFile);
                                                    if (!CollectionUtil.isEmpty(files)) {
                                                        WXShareMultiImageHelper.shareToSession
                                                                (getActivity(), files.toArray(new File[files.size()]));
                                                    }
                                                    break;
                                                case 2:
                                                    //朋友圈分享
                                                    String downloadMessageStr =
                                                            "<font color=\"#F14A3D\">✓ " +
                                                                    "</font>文案已复制,直接粘贴<br>" +
                                                                    "<font color=\"#F14A3D\">✓ " +
                                                                    "</font>素材保存成功:" +
                                                                    success + "个,失败:" +
                                                                    fail + "个";
                                                    alertContentDialog(getActivity(), 0, "去朋友圈分享", downloadMessageStr, "打开微信", "取消", new CommonAlertDialog.OnSweetClickListener() {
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
                            public void onCheckerDownloading(int progress) {
                            }
                        });
            }
        }
        // Hands back the list that the download callbacks fill. The callers in this class ignore
        // the return value.
        return files;
    }

    /**
     * Maps one post onto the GoodsPoster that DrawSharePictureUtil draws. The QR code carries the
     * H5 url, and the multi-image list holds only the local path of the downloaded first image.
     */
    public GoodsPoster joinShareData(GoodsLib.ElementsBean item, String blueImagePath) {
        GoodsPoster goodsPoster = new GoodsPoster();
        //商品购买链接
        goodsPoster.setQrcode(item.getH5Url());
        //商品主题内容
        goodsPoster.setContent(" ");
        List<String> multiImages = new ArrayList<>();
        multiImages.add(blueImagePath);
        Goods goods = new Goods();
        //商品多图或长图
        goods.setMulti_image(multiImages);
        //商品标题
        goods.setProd_name(item.getProductName());
        //商品首图
        goods.setProd_pic(item.getCoverImg());
        //券额
        goods.setCoupon_amount(item.getCouponPrice());
        //原价
        goods.setProd_price(item.getOriginalPrice());
        //券后价
        goods.setDiscounted_price(item.getQhPrice());
        //商城类型
        goods.setShop_id(item.getMallId());

        goodsPoster.setGoods(goods);
        return goodsPoster;
    }

    @Override
    public void initImmersionBar() {
        // Light status-bar icons on main_color for this fragment.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.main_color)
                .init();
    }

    //显示分类筛选弹窗
    private void showPopupWindow(View view) {
        // Acts as a toggle: a second tap while the popup shows only closes it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Builds a fresh popup on each opening, so tag highlights and the keyword are read
            // again from the current fields.
            initPopuptWindow();
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window brightness however the popup closes: ok, reset, outside
                    // touch or back.
                    darkBackground(1f);
                }
            });
            popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
            // Dims the window behind the popup, paired with the restore in the dismiss listener.
            darkBackground(0.5f);
        }
    }

    public void initPopuptWindow() {
        // The popup width is the display width less 80 dp. Example: 1080 px at density 3 gives 840
        // px, anchored to the right edge at full height.
        final int popWindowWith = Utils.getDisplayWidth(getActivity()) - Utils.dip2px(getActivity
                (), 80);
        popupWindow_view = View.inflate(getActivity(), R.layout.popupwindow_right, null);
        // The last argument makes the popup focusable, so its search box can take keyboard input.
        popupWindow
                = new PopupWindow(popupWindow_view, popWindowWith, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        et_search = popupWindow_view.findViewById(R.id.et_search);
        // Puts back the keyword that the last confirm stored, so reopening the popup shows it.
        if (!TextUtils.isEmpty(search))
            et_search.setText(search);

        TextView tv_ok = popupWindow_view.findViewById(R.id.tv_ok);
        TextView tv_reset = popupWindow_view.findViewById(R.id.tv_reset);

        //选定
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the top so the reloaded page 1 starts at its first row.
                rvList.scrollToPosition(0);
                //如果popWindow在显示，就关掉
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // When every filter is at its default, the label returns to plain colors and
                // search is cleared. Otherwise the keyword is stored for the next opening.
                // Either way, refresh reads the EditText directly.
                if (TextUtils.isEmpty(et_search.getText().toString()) && category == 0 && couponRate == Rate
                        .DEFAULT.getId() && commisionRate == Rate.DEFAULT.getId()) {
                    search = "";
                    tvCategory.setText("筛选");
                    tvCategory.setTextColor(getResources().getColor(R.color.text_dark));
                    itvCategory.setTextColor(getResources().getColor(R.color.line_gray_color));
                } else {
                    tvCategory.setText("筛选");
                    tvCategory.setTextColor(getResources().getColor(R.color.main_color));
                    itvCategory.setTextColor(getResources().getColor(R.color.main_color));
                    search = et_search.getText().toString();
                }
                refresh();
            }
        });
        //重置
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvList.scrollToPosition(0);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                //清除数据
                et_search.setText("");
                search = "";
                commisionRate = Rate.DEFAULT.getId();
                couponRate = Rate.DEFAULT.getId();
                category = 0;
                tvCategory.setText("筛选");
                tvCategory.setTextColor(getResources().getColor(R.color.text_dark));
                itvCategory.setTextColor(getResources().getColor(R.color.line_gray_color));
                refresh();
            }
        });

        //触碰到选择框之外，关闭PopupWindow
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches inside the popup view are consumed. A touch outside closes the popup
                // inside inRangeOfView and is passed on.
                if (inRangeOfView(popupWindow_view, event)) {
                    return true;
                }
                return false;
            }
        });

        FlowTagLayout ftlCommisionrate = popupWindow_view.findViewById(R.id.ftl_commisionrate);
        // The commission and coupon groups share the same rate names and ids. Mode 1 or 2 tells
        // the tag adapter and the click handler which field to read and set.
        List<String> rate = EnumUtil.getRate();
        commisionRates.clear();
        for (String str : rate) {
            Category commisionRate = new Category();
            commisionRate.setName(str);
            commisionRate.setId(EnumUtil.getRateByName(str).getId());
            commisionRates.add(commisionRate);
        }
        if (!CollectionUtil.isEmpty(commisionRates)) {
            initCategory(ftlCommisionrate, commisionRates, 1);
        }

        FlowTagLayout ftlCouponrate = popupWindow_view.findViewById(R.id.ftl_couponrate);
        couponRates.clear();
        for (String str : rate) {
            Category couponRate = new Category();
            couponRate.setName(str);
            couponRate.setId(EnumUtil.getRateByName(str).getId());
            couponRates.add(couponRate);
        }
        if (!CollectionUtil.isEmpty(couponRates)) {
            initCategory(ftlCouponrate, couponRates, 2);
        }

        FlowTagLayout ftlCategory = popupWindow_view.findViewById(R.id.ftl_category);
        // Inserts the id 0 entry at the front before building the category tags. Mode 3 links them
        // to category.
        if (!CollectionUtil.isEmpty(categories)) {
            Category category = new Category();
            category.setId(0);
            category.setName("全部");
            categories.add(0, category);
            initCategory(ftlCategory, categories, 3);
        }
    }

    //触碰到指定view之外，关闭PopupWindow
    private boolean inRangeOfView(View view, MotionEvent ev) {
        // Compares raw screen coordinates with the view's on-screen box, edges included. Example:
        // at x 240 with width 840, a touch at raw x 1080 is inside and one at 239 is outside.
        int[] location = new int[2];
        //获取view在窗口的位置（左上角），并将值传入location中
        view.getLocationOnScreen(location);

        int x = location[0];
        int y = location[1];

        //触碰区域是否在view区域内
        if (ev.getRawX() < x || ev.getRawX() > (x + view.getWidth()) || ev.getRawY() < y || ev
                .getRawY() > (y + view.getHeight())) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            return false;
        }
        return true;
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it closes the progress dialog and
     * shows the retry dialog on the main thread, so download callbacks can call it from any
     * thread.
     */
    private void showSaveFailed() {
        final Activity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disProgressDialog();
                alertContentDialog(getActivity(), 0, "保存失败,请稍候重试", "", "我知道了", "", new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
            }
        });
    }

    /**
     * Callers pass 0.5f while the popup shows and 1f once it closes. FLAG_DIM_BEHIND is added on
     * each call and never cleared.
     */
    private void darkBackground(Float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Lists the sort choices and highlights the current sort through SortAdapter. A tap applies
     * the choice and reloads at once.
     */
    private void initSort(RecyclerView sortList, List<Category> datas, int i) {
        SortAdapter sortAdapter = new SortAdapter(R.layout.item_classify);
        sortAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        sortList.setLayoutManager(new LinearLayoutManager(getActivity()));
        sortList.setAdapter(sortAdapter);
        sortAdapter.setNewData(datas);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rvList.scrollToPosition(0);
                // Safe to call at this point, because a tap can only reach here after
                // onViewClicked has assigned and shown defultPop.
                defultPop.dismiss();
                Category category = (Category) adapter.getItem(position);
                // Copies the chosen id into sort and its desc into the default header's label,
                // then resets the price arrows and the commission header to grey.
                sort = (int) category.getId();
                tvDefault.setText(category.getDesc());
                tvDefault.setTextColor(getResources().getColor(R.color.main_color));
                itvDefaultArrow.setTextColor(getResources().getColor(R.color.main_color));
                itvPriceArrowDown.setTextColor(getResources().getColor(R.color.line_gray_color));
                itvPriceArrowUp.setTextColor(getResources().getColor(R.color.line_gray_color));
                tvCommision.setTextColor(getResources().getColor(R.color.text_dark));
                tvPrice.setTextColor(getResources().getColor(R.color.text_dark));
                refresh();
            }
        });
    }

    /**
     * Builds one tag group whose mode i ties it to a field: 1 to commisionRate, 2 to couponRate, 3
     * to category. A tap changes that field without reloading; tv_ok or reset in the popup do the
     * reload.
     */
    private void initCategory(FlowTagLayout ftlCategory, final List<Category> datas, final int i) {
        final FlowTagAdapter adapter = new FlowTagAdapter(getActivity(), i);
        ftlCategory.setAdapter(adapter);
        ftlCategory.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                switch (i) {
                    case 0:
                        break;
                    case 1:
                        commisionRate = (int) datas.get(position).getId();
                        // The first tag puts the label back to the plain filter text. Any other
                        // tag shows its own name, so the label reflects the last tag tapped in any
                        // group.
                        if (position > 0) {
                            tvCategory.setText(datas.get(position).getName());
                            tvCategory.setTextColor(getResources().getColor(R.color.main_color));
                        } else {
                            tvCategory.setText("筛选");
                            tvCategory.setTextColor(getResources().getColor(R.color.text_dark));
                        }
                        // Redraws the group so the highlight moves to the newly chosen id.
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        couponRate = (int) datas.get(position).getId();
                        if (position > 0) {
                            tvCategory.setText(datas.get(position).getName());
                            tvCategory.setTextColor(getResources().getColor(R.color.main_color));
                        } else {
                            tvCategory.setText("筛选");
                            tvCategory.setTextColor(getResources().getColor(R.color.text_dark));
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case 3:
                        category = (int) datas.get(position).getId();
                        if (position > 0) {
                            tvCategory.setText(datas.get(position).getName());
                            tvCategory.setTextColor(getResources().getColor(R.color.main_color));
                        } else {
                            tvCategory.setText("筛选");
                            tvCategory.setTextColor(getResources().getColor(R.color.text_dark));
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        // The tags are added after the listener is set, so every tag has click handling from the
        // start.
        adapter.addTags(datas);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UnionEvent event) {
        // Closes any open progress dialog before the isActive check. That dialog may come from the
        // buy click or a union-link request.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    UnionLink unionLink = event.getUnionLink();
                    switch (event.getType()) {
                        case Constants.UNION_LINK.BUY://淘宝
                            // Only BUY replies are acted on, by passing the position id and url to
                            // gotoTaobao. Other types are ignored.
                            gotoTaobao(unionLink.getPositionId(), unionLink.getUrl());
                            break;
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case MATERIAL_CHANGE:
                    if (refreshLayout != null) {
                        rvList.scrollToPosition(0);
                        // Scrolls to the top, then autoRefresh runs the pull-down listener, which
                        // calls refresh.
                        refreshLayout.autoRefresh();
                    }
                    break;
            }
        }
    }

    /**
     * 构建唯一标识
     */
    public static String buildTransaction(final String type) {
        // Example: "miniProgram" gives "miniProgram" followed by the millisecond clock, and null
        // gives the clock digits alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Rows for the sort popup, one per sort name.
     */
    class SortAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

        public SortAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            TextView tvName = helper.getView(R.id.tv_name);
            helper.setText(R.id.tv_name, item.getName());
            // The row whose id equals the current sort is drawn in main_color, and all others in
            // the dark text color.
            if (item.getId() == sort) {
                tvName.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                tvName.setTextColor(getResources().getColor(R.color.text_dark));
            }
        }
    }

    /**
     * Keeps the full image list so cell sizes match initPics' column split and a tap can open the
     * whole set in the viewer.
     */
    class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        List<String> images = new ArrayList<>();
        GoodsLib.ElementsBean material;

        public PicAdapter(int layoutResId, List<String> data, GoodsLib.ElementsBean material) {
            // Passes null to the base adapter, because initPics sets the data later with
            // setNewData, after the layout manager is chosen.
            super(layoutResId, null);
            this.images = data;
            this.material = material;
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            // The cell edge is the display width less 100 dp, split by the same rule as the grid
            // columns. Example: 1080 px at density 3 gives 780; 1 image gives 780, 2 to 4 give 390
            // and 5 or more give 260.
            int mUsableWidth = Utils.getDisplayWidth(getActivity()) - Utils.dip2px(mContext, 100);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mUsableWidth,
                    mUsableWidth);
            if (images.size() == 1) {
                lp = new LinearLayout.LayoutParams(mUsableWidth,
                        mUsableWidth);
            } else if (images.size() <= 4) {
                lp = new LinearLayout.LayoutParams(mUsableWidth / 2, mUsableWidth / 2);
            } else {
                lp = new LinearLayout.LayoutParams(mUsableWidth / 3, mUsableWidth / 3);
            }
            helper.getView(R.id.riv_pic).setLayoutParams(lp);
            // Assumes the adapter's context is an Activity, and skips the load once it is
            // finishing.
            if (!((Activity) mContext).isFinishing())
                Glide.with(mContext).load(item).into((RadiusImageView) helper.getView(R.id.riv_pic));
            helper.getView(R.id.riv_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens NewPicActivity on the tapped url, passing the whole list as an
                    // ArrayList for the viewer.
                    if (!CollectionUtil.isEmpty(images))
                        NewPicActivity.invoke(mContext, item, true, (ArrayList<String>) images);
                }
            });
        }
    }

    /**
     * Tag views for the filter popup. Mode i picks the field that decides which tag is
     * highlighted.
     */
    class FlowTagAdapter extends BaseTagAdapter<Category, TextView> {
        private int i;

        public FlowTagAdapter(Context context, int i) {
            super(context);
            this.i = i;
        }

        @Override
        protected TextView newViewHolder(View view) {
            return view.findViewById(R.id.tv_tag);
        }

        @Override
        protected void convert(TextView textView, Category item, int position) {
            textView.setText(item.getName());
            // Each mode compares the item's id with its own field: 0 with sort, 1 with
            // commisionRate, 2 with couponRate and 3 with category. A match is drawn in
            // main_color.
            switch (i) {
                case 0:
                    if (item.getId() == sort) {
                        textView.setTextColor(getResources().getColor(R.color.main_color));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.text_dark));
                    }
                    break;
                case 1:
                    if (item.getId() == commisionRate) {
                        textView.setTextColor(getResources().getColor(R.color.main_color));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.text_dark));
                    }
                    break;
                case 2:
                    if (item.getId() == couponRate) {
                        textView.setTextColor(getResources().getColor(R.color.main_color));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.text_dark));
                    }
                    break;
                case 3:
                    if (item.getId() == category) {
                        textView.setTextColor(getResources().getColor(R.color.main_color));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.text_dark));
                    }
                    break;
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_item_tag;
        }
    }

}
