package com.dordaria.app;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitch() {
        signIn("13960000001");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        ViewGroup tabs = a.findViewById(R.id.main_tabs);
        for (int i : new int[] {4, 3, 2, 0}) {
            tabs.getChildAt(i).performClick();
            waitFor("tab " + i, () -> true);
        }
        assertTrue(a.getSupportFragmentManager().getFragments().size() >= 5);
    }
}
