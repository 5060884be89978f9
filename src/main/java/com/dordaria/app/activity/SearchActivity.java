/*
 * Runs the search screen: one ViewPager page per mall, taken from EnumUtil, with a MagicIndicator
 * tab strip bound to it, plus hot and history tag lists and a suggestion list under the input
 * field. A search can start from the enter key, the search button, a hot or history tag, a
 * suggestion, or a query in the launch intent. Each of these swaps the empty-state panel for the
 * results area and, 500 ms later, posts a GO_SEARCH SearchEvent on EventBus with the current tab's
 * mall id and the query; changing tab posts one at once. Suggestions and hot words are requested
 * through the goods manager and come back as SearchEvents in onDataSynEvent. The status field
 * separates text the user typed (0) from text set by a chosen search (1), and only typed text
 * triggers suggest requests.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.fragment.SearchFragment;
import com.dordaria.app.fragment.SearchMxdFragment;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.SearchHistoryUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.event.resource.SearchEvent;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.text.ClearEditText;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */
@Route(path = "/activity/SearchA")
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.fl_hot)
    FlowTagLayout flHot;
    @BindView(R.id.fl_history)
    FlowTagLayout flHistory;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_suggest)
    RecyclerView rvSuggest;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_search_help)
    LinearLayout llSearchHelp;
    /**
     * The code relies on index i meaning the same mall in malls, in mallIds, in tab i and in
     * fragment i, so GO_SEARCH events look up the mall id by pager position.
     */
    private List<String> malls = new ArrayList<>();
    private List<Integer> mallIds = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private int position = 0;
    private PagerAdapter mPagerAdapter;
    String text;
    int mallId;
    /**
     * Only the value 0 lets afterTextChanged request suggestions. Each committed search sets it to
     * 1 before changing the text, and tapping the field or opening the keyboard resets it to 0.
     */
    private int status = 0;//tab跳转0，输入自主1

    /**
     * Order matters: inject fills text and mallId and bind fills the views before initView reads
     * them, and initView loads malls and mallIds before initMagicIndicator and initFragments size
     * the tabs and pages from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initView();
        onBack(llLeft);
        showInput(etSearch);
        // History tags are shown at once from local storage; hot tags only appear once
        // FETCH_HOT_SUCCESS arrives in onDataSynEvent.
        initSearchHot(flHistory, SearchHistoryUtil.getSearchHistory(mContext));
        getService().getGoodsManager().searchHot();
        rvSuggest.setVisibility(View.GONE);
        initMagicIndicator();
        initFragments();
        // Start in the empty state, with the hot and history panel showing.
        llNodata.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.VISIBLE);

        // A query passed in the intent is searched at once on the first tab. status is set to 1
        // first so that the setText below does not request suggestions.
        if (!TextUtils.isEmpty(text)) {
            status = 1;
            etSearch.setText(text);
            hideSoftInput();
            llNodata.setVisibility(View.GONE);
            llSearch.setLayoutParams(params);
            llSearch.setVisibility(View.VISIBLE);
            // The delayed event always carries mallIds.get(0), whatever tab the mallId switch
            // below then selects.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.GO_SEARCH, "", mallIds.get(0), text));
                }
            }, 500);

            viewPager.setCurrentItem(0);
        }

        // The five known mall codes map to tabs 0 to 4 in case order, and any other code leaves
        // the current tab. Moving to a different tab fires onPageSelected, which posts its own
        // GO_SEARCH at once for that tab's mall with the current field text.
        switch (EnumUtil.getMallEnumByCode(mallId)) {
            case TAOBAO:
                viewPager.setCurrentItem(0);
                break;
            case JD:
                viewPager.setCurrentItem(1);
                break;
            case PDD:
                viewPager.setCurrentItem(2);
                break;
            case SUNING:
                viewPager.setCurrentItem(3);
                break;
            case VIP:
                viewPager.setCurrentItem(4);
                break;
            default:
                break;
        }

        //检测键盘开和关
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen && !TextUtils.isEmpty(etSearch.getText().toString())) {
                    status = 0;
                    getService().getGoodsManager().suggest(etSearch.getText().toString());
                }
            }
        });

        // Tapping the field counts as typing again, so the next edit asks for suggestions.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = 0;
            }
        });
    }

    /**
     * Loads the mall lists and wires the three input paths: the enter key, text changes, and taps
     * on suggestions.
     */
    private void initView() {
        malls = EnumUtil.getMalls();
        mallIds = EnumUtil.getMallIds();

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // Enter is consumed on both key-down and key-up so the field does not also handle
                // it; only ACTION_DOWN starts the search, so one press gives one search.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // An empty field only shows a prompt toast, and the key is still consumed.
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        showToast("请输入内容");
                    } else {
                        hideSoftInput();
                        // Committing a search saves the query to history, gives llSearch full
                        // height in place of the empty-state panel, and posts GO_SEARCH for the
                        // current tab after 500 ms, reading the field text again at that moment.
                        status = 1;
                        SearchHistoryUtil.saveSearchHistory(mContext, etSearch.getText().toString());
                        llNodata.setVisibility(View.GONE);
                        llSearch.setLayoutParams(params);
                        llSearch.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.GO_SEARCH, "", mallIds.get(viewPager.getCurrentItem()), etSearch.getText().toString()));
                            }
                        }, 500);
                        rvSuggest.setVisibility(View.GONE);
                        // If the query equals the clipboard text, the pager jumps to the first
                        // tab; if that changes the tab, onPageSelected posts a further GO_SEARCH.
                        String clipStr = ClipboardUtils.getClipboardText(mContext);
                        if (etSearch.getText().toString().equals(clipStr)) {
                            viewPager.setCurrentItem(0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field returns to the empty state: llSearch shrinks to 1 px high
                // through params1, and the history tags are reloaded so searches saved since start
                // appear.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    llNodata.setVisibility(View.VISIBLE);
                    llSearch.setLayoutParams(params1);
                    rvSuggest.setVisibility(View.GONE);
                    initSearchHot(flHistory, SearchHistoryUtil.getSearchHistory(mContext));
                } else {
                    // Only typed text (status 0) asks for suggestions; text set by a tag, a
                    // suggestion or the intent leaves status at 1.
                    if (status == 0) {
                        getService().getGoodsManager().suggest(etSearch.getText().toString());
                    }
                }
                // This check runs after every change, so pasting text equal to the clipboard also
                // moves to the first tab.
                String clipStr = ClipboardUtils.getClipboardText(mContext);
                if (etSearch.getText().toString().equals(clipStr)) {
                    viewPager.setCurrentItem(0);
                }
            }
        });

        mAdapter = new SuggestAdapter(R.layout.item_sugget);//搜索建议
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // status becomes 1 before setText so the afterTextChanged that setText triggers
                // does not request suggestions for the chosen word.
                status = 1;
                hideSoftInput();
                String str = (String) adapter.getItem(position);
                etSearch.setText(str);
                llNodata.setVisibility(View.GONE);
                llSearch.setLayoutParams(params);
                rvSuggest.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Uses the captured suggestion string instead of reading the field again.
                        EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.GO_SEARCH, "", mallIds.get(viewPager.getCurrentItem()), str));
                    }
                }, 500);
            }
        });
        rvSuggest.setAdapter(mAdapter);
        rvSuggest.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds one scaling title per mall. ViewPagerHelper.bind forwards the pager's scrolling and
     * selection to the indicator, while a tap on a title moves the pager itself.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null mall list gives zero tabs instead of failing.
                return malls == null ? 0 : malls.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(malls.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_dark));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        position = index;
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#F14A3D"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * One page per mall: the last index gets a SearchMxdFragment and every earlier one a
     * SearchFragment tagged with its mall id. With six malls, for example, pages 0 to 4 are
     * SearchFragments and page 5 is the SearchMxdFragment. The list is filled before the adapter
     * is set, because getItem reads it.
     */
    private void initFragments() {
        for (int i = 0; i < malls.size(); i++) {
            BaseFragment fragment;
            if (i == malls.size() - 1) {
                fragment = SearchMxdFragment.newInstance(i);
            } else {
                fragment = SearchFragment.newInstance(i);
                ((SearchFragment) fragment).setTabId(mallIds.get(i));
            }
            mFragments.add(fragment);
        }
        FragmentManager fm = getSupportFragmentManager();
        mPagerAdapter = new MyPagerAdapter(fm);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                // Every tab change, whether by swipe, tap or setCurrentItem, posts GO_SEARCH at
                // once with no delay, carrying the new tab's mall id and the field text even when
                // that text is empty.
                EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.GO_SEARCH, "", mallIds.get(index), etSearch.getText().toString()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Used for both the hot list and the history list. Each call makes a new adapter, so calling
     * it again replaces the shown tags instead of adding to them.
     */
    private void initSearchHot(FlowTagLayout layout, List<String> hots) {
        FlowTagAdapter mAdapter = new FlowTagAdapter(mContext);
        layout.setAdapter(mAdapter);
        layout.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // As with suggestions, status becomes 1 before setText; the delayed event reads
                // the tag text from the adapter again.
                status = 1;
                hideSoftInput();
                etSearch.setText(String.valueOf(parent.getAdapter().getItem(position)));
                llNodata.setVisibility(View.GONE);
                llSearch.setLayoutParams(params);
                rvSuggest.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.GO_SEARCH, "", mallIds.get(viewPager.getCurrentItem()), String.valueOf(parent.getAdapter().getItem(position))));
                    }
                }, 500);
            }
        });
        mAdapter.addTags(hots);
    }

    /**
     * params gives llSearch full height while results show; params1 collapses it to 1 px high in
     * the empty state.
     */
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

    /**
     * Handles the clear-history, search-button and help clicks.
     */
    @OnClick({R.id.tv_clear, R.id.tv_search, R.id.ll_search_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                //清空搜索记录
                SearchHistoryUtil.cleanHistory(mContext);
                // Clears the stored history and the tags now shown; the hot tag list stays as it
                // is.
                flHistory.getAdapter().clearData();
                break;
            case R.id.tv_search:
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    showToast("请输入内容");
                } else {
                    // Same steps as the enter key, except that the soft keyboard is not hidden
                    // here.
                    status = 1;
                    SearchHistoryUtil.saveSearchHistory(mContext, etSearch.getText().toString());
                    llNodata.setVisibility(View.GONE);
                    llSearch.setLayoutParams(params);
                    llSearch.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            EventBus.getDefault().post(new SearchEvent(SearchEvent.EventType.GO_SEARCH, "", mallIds.get(viewPager.getCurrentItem()), etSearch.getText().toString()));
                        }
                    }, 500);
                    rvSuggest.setVisibility(View.GONE);
                    String clipStr = ClipboardUtils.getClipboardText(mContext);
                    if (etSearch.getText().toString().equals(clipStr)) {
                        viewPager.setCurrentItem(0);
                    }
                }
                break;
            case R.id.ll_search_help:
                // Opens the help screen by its ARouter path.
                ARouter.getInstance().build("/activity/CouponHelpA").navigation();
                break;
        }
    }

    /**
     * Pages come from mFragments, and the page count follows malls, which has the same length
     * after initFragments.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return malls.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }
    }

    /**
     * Each tag inflates adapter_item_tag, whose tv_tag TextView serves as the holder and shows the
     * string.
     */
    class FlowTagAdapter extends BaseTagAdapter<String, TextView> {

        public FlowTagAdapter(Context context) {
            super(context);
        }

        @Override
        protected TextView newViewHolder(View view) {
            return view.findViewById(R.id.tv_tag);
        }

        @Override
        protected void convert(TextView holder, String name, int position) {
            holder.setText(name);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_item_tag;
        }
    }

    /**
     * Starts with no data; setData fills it when suggestions arrive.
     */
    class SuggestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SuggestAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }

    /**
     * Runs on the main thread and ignores events while isActive is false. A non-empty suggestion
     * result replaces the list and shows it, and a result that CollectionUtil.isEmpty reports as
     * empty hides it. Hot words rebuild the flHot tags, and other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SearchEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_SUGGEST_SUCCESS:
                if (!CollectionUtil.isEmpty(event.getSuggestKeys())) {
                    rvSuggest.setVisibility(View.VISIBLE);
                    setData(true, event.getSuggestKeys());
                } else {
                    rvSuggest.setVisibility(View.GONE);
                }
                break;
            case FETCH_HOT_SUCCESS:
                initSearchHot(flHot, event.getSearchHot());
                break;
        }
    }

    /**
     * A refresh replaces the adapter data, even with a null list; otherwise a non-empty list is
     * appended and an empty or null one is skipped. In this class only the refresh path is called.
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
}
