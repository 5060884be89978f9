package com.dordaria.app.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.FellowListFragment;

/**
 * Team list: hosts one FellowListFragment for the "index" it is given, 0 direct and 1 indirect
 * members.
 */
@Route(path = "/activity/MyFellowA")
public class MyFellowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fellow);
        int index = getIntent().getIntExtra("index", 0);
        setTitle(findViewById(R.id.tv_title), index == 0 ? "直属团队" : "间接团队");
        onBack(findViewById(R.id.ll_left));
        FellowListFragment fragment = FellowListFragment.newInstance(index);
        fragment.setTabId(index);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitNow();
        // the fragment loads when it becomes visible, as in a pager
        fragment.setUserVisibleHint(true);
    }
}
