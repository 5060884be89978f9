/*
 * Hosts five tab fragments in one container and switches between them by hiding the shown one and
 * showing, or lazily adding, the chosen one. Each fragment is keyed by a tag so it can be
 * recovered after the activity is recreated. Apart from the tabs, the activity reacts to event-bus
 * replies: an update check started in onCreate, a goods search started from clipboard text in
 * onResume, and a profile questionnaire that is queried after the first home page loads and shown
 * only for an empty profile. It also slides the home float ad on scroll events and finishes on a
 * shutdown event.
 */
package com.dordaria.app;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.dordaria.app.activity.dialog.ExtendOptionsDialogActivity;
import com.dordaria.app.activity.dialog.NoticeDialogActivity;
import com.dordaria.app.activity.dialog.SearchDialogActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.CollegeFragment;
import com.dordaria.app.fragment.HomeFragment;
import com.dordaria.app.fragment.MaterialFragment;
import com.dordaria.app.fragment.MemberFragment;
import com.dordaria.app.fragment.MyFragment;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.PhoneUtil;
import com.dordaria.app.util.PreferencesUtil;
import com.sdk.bean.UpdateInfo;
import com.sdk.bean.system.Advertise;
import com.sdk.bean.user.UserExtend;
import com.sdk.event.resource.GoodsEvent;
import com.sdk.event.resource.SearchEvent;
import com.sdk.event.system.AdvertiseEvent;
import com.sdk.event.system.RefreshEvent;
import com.sdk.event.system.UpdateEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * The main screen: bottom tabs that show one tab fragment and hide the others. At start it checks
 * for an update, the first-run profile questionnaire and the notification prompt; on resume it
 * offers a search for new clipboard text.
 */
@Route(path = "/activity/mainA")
public class MainActivity extends BaseActivity {

    /**
     * Tab labels; their count sets the size of fragments and the number of tab views, and position
     * i matches case i in newTab.
     */
    private static final String[] TABS = {"首页", "素材", "商学院", "收益", "我的"};
    /**
     * Entry i stays null until tab i is first shown or is found again after recreation.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];
    private LinearLayout tabs;
    /**
     * -1 until the first selectTab, which then has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.main_tabs);
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(TABS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // After recreation the fragment manager has already re-added the old fragments. They are
        // found by tag and all hidden, because current is -1 again and selectTab would not hide
        // the one that was showing.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < TABS.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null) {
                    restored.hide(fragments[i]);
                }
            }
            restored.commitAllowingStateLoss();
        }
        selectTab(0);
        // The reply comes back as an UpdateEvent, handled below.
        getService().getSystemManager().getUpdateInfo(App.VersionName);
        // once a day, as NoticeDialogActivity stores the day it prompted
        if (!PhoneUtil.isNotificationEnabled(this) && !DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY)
                .equals(PreferencesUtil.get(this, AppConstants.PREFERENCE_KEY.ALERT_NOTICE, ""))) {
            NoticeDialogActivity.start(this, 2, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // new clipboard text (not the one SearchDialogActivity last saw) is looked up once
        String text = ClipboardUtils.getClipboardText(this);
        // Stored before the request, so text whose lookup fails is not retried on the next resume.
        if (!TextUtils.isEmpty(text) && !text.equals(PreferencesUtil.get(this, AppConstants.CLIPBOARD_TIMESTAMP, ""))) {
            PreferencesUtil.put(this, AppConstants.CLIPBOARD_TIMESTAMP, text);
            getService().getGoodsManager().clipboard(text);
        }
    }

    /**
     * Any index past 3 falls to the default, so 4 gives the last tab.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance(null);
            case 1:
                return new MaterialFragment();
            case 2:
                return CollegeFragment.newInstance();
            case 3:
                return new MemberFragment();
            default:
                return new MyFragment();
        }
    }

    /**
     * Shows the tab at index; tapping the shown home or material tab again asks it to reload.
     */
    public void selectTab(int index) {
        // Tapping the tab already shown changes nothing, except that indexes 0 and 1 post a
        // refresh.
        if (index == current) {
            if (index <= 1) {
                EventBus.getDefault().post(new RefreshEvent(index == 0
                        ? RefreshEvent.EventType.HOME_CHANGE : RefreshEvent.EventType.MATERIAL_CHANGE, null));
            }
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        // A first visit creates the fragment and adds it with the tag "tab"+index, the same tag
        // onCreate looks up after recreation.
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            ft.add(R.id.main_content, fragments[index], "tab" + index);
        } else {
            ft.show(fragments[index]);
        }
        // Allowing state loss keeps a tap that lands after the state was saved from throwing.
        ft.commitAllowingStateLoss();
        current = index;
        // Recolours every tab, so only the chosen one shows main_color.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == index
                    ? getResources().getColor(R.color.main_color) : Color.GRAY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AdvertiseEvent event) {
        // the front page's float ad (its red bag) slides aside while the list scrolls
        View redBag = findViewById(R.id.fl_notice);
        // redBag is null while no view with fl_notice is in the hierarchy, hence the checks below.
        switch (event.getEvent()) {
            case FLOAT_SLIDE_IN:
                if (redBag != null) redBag.animate().translationX(0).setDuration(300).start();
                break;
            case FLOAT_SLIDE_OUT:
                // Shifts by 70% of the width: a 100 px view moves 70 px to the right. Other event
                // types leave it in place.
                if (redBag != null) redBag.animate().translationX(redBag.getWidth() * 0.7f).setDuration(300).start();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UpdateEvent event) {
        UpdateInfo info = event.getUpdateInfo();
        // Only a successful reply carrying a version above the running one is passed on.
        if (event.getEvent() == UpdateEvent.EventType.GET_UPDATE_INFO_SUCCESS && info != null
                && isNewer(info.getNewVersion(), App.VersionName)) {
            sendRequest(info);
        }
    }

    /** True when version a (dotted numbers) is above b. */
    static boolean isNewer(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return false;
        }
        // A null b is treated as an empty string.
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        // Parts are compared as numbers, with the shorter list padded with 0. For 1.10 against
        // 1.9, index 1 gives 10 − 9 = 1, so the result is true; 2.0 against 2 is equal throughout,
        // so the result is false.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(x, i) - num(y, i);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    /**
     * Returns part i as an int, or 0 when it is absent or unparsable; so 1.a equals 1, and an
     * empty part also counts as 0.
     */
    private static int num(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SearchEvent event) {
        if (event.getEvent() == SearchEvent.EventType.FETCH_GOODSEARCH_SUCCESS) {
            SearchDialogActivity.start(this, 0, event.getGoodsSearch());
        }
    }

    /**
     * The home list's first page comes after the settings that the front page asked for, as the
     * front page itself relies on: then the profile questionnaire can be read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GoodsEvent event) {
        // Only page 1 counts, so loading further pages never triggers the query.
        if (event.getEvent() == GoodsEvent.EventType.FETCH_HOME_LIST_SUCCESS && event.getPage() == 1) {
            // extendChecked is never reset, so the query runs at most once per activity instance,
            // and only for a logged-in user whose status is 1. extendPending marks the coming
            // reply as this screen's.
            if (!extendChecked && loginUser != null && loginUser.getStatus() == 1) {
                extendChecked = extendPending = true;
                getService().getUserManager().queryExtendOptions();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        // only the answer to this screen's own query (UserInfoActivity asks too)
        if (event.getEvent() != UserEvent.EventType.FETCH_USER_EXTEND_SUCCESS || !extendPending) {
            return;
        }
        // Cleared before the checks, so any later profile reply is ignored even when no dialog is
        // shown.
        extendPending = false;
        // an empty profile (nothing chosen yet, or reset by the server) asks for it
        UserExtend extend = event.getUserExtend();
        String figure = GlobalDbHelper.getInstance().getSettingValue("memberFigure");
        // The questionnaire needs sex, age and categories all blank and the memberFigure setting
        // present, since that setting, parsed as JSON, supplies its options; a null profile shows
        // nothing.
        if (extend != null && extend.getSex() == 0 && extend.getAge() == 0 && TextUtils.isEmpty(extend.getCategories())
                && !TextUtils.isEmpty(figure)) {
            ExtendOptionsDialogActivity.start(this, JSON.parseObject(figure, Advertise.MemberFigureBean.class), true, null);
        }
    }

    /**
     * extendChecked: the query was already sent. extendPending: its reply is not yet handled.
     */
    private boolean extendChecked, extendPending;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShutdown(LoginEvent event) {
        // Other login events are ignored here.
        if (event.getEvent() == LoginEvent.EventType.SHUTDOWN) {
            finish();
        }
    }
}
