package com.dordaria.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.CollegeFragment;
import com.dordaria.app.fragment.HomeFragment;
import com.dordaria.app.fragment.MaterialFragment;
import com.dordaria.app.fragment.MemberFragment;
import com.dordaria.app.fragment.MyFragment;
import com.sdk.event.system.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen: bottom tabs that show one tab fragment and hide the others.
 */
@Route(path = "/activity/mainA")
public class MainActivity extends BaseActivity {

    private static final String[] TABS = {"首页", "素材", "商学院", "收益", "我的"};
    private final Fragment[] fragments = new Fragment[TABS.length];
    private LinearLayout tabs;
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
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(0);
    }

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
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            ft.add(R.id.main_content, fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        ft.commitAllowingStateLoss();
        current = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == index
                    ? getResources().getColor(R.color.main_color) : Color.GRAY);
        }
    }
}
