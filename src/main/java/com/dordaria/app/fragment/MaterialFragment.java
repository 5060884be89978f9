/*
 * Builds a two-page tab: a ViewPager with the product library and the material list, and a
 * MagicIndicator title strip kept in step with it. Both page fragments are created once per view
 * and returned by position. TITLES sets the page count for both the pager and the strip. Tapping a
 * title moves the pager, and ViewPagerHelper makes pager scrolls move the strip.
 */
package com.dordaria.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The material tab: the product library (type 3) and the material list, in a pager with a title strip.
 */
public class MaterialFragment extends BaseFragment {

    /**
     * Order must match getItem: index 0 is the library, index 1 the materials.
     */
    private static final String[] TITLES = {"选品库", "素材"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material, container, false);
        final ViewPager pager = view.findViewById(R.id.material_pager);
        // Each fragment gets one value at creation and another through setType, and both are set
        // before the pager attaches it.
        final ProductLibraryFragment library = ProductLibraryFragment.newInstance(3);
        library.setType(3);
        final MaterialListFragment materials = MaterialListFragment.newInstance(1);
        materials.setType(2);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instances every time. Once the child FragmentManager holds a
                // page under its tag, the adapter reuses that page and does not call getItem
                // again.
                return position == 0 ? library : materials;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(TITLES[index]);
                title.setNormalColor(getResources().getColor(R.color.text_gray));
                title.setSelectedColor(getResources().getColor(R.color.main_color));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title moves the pager to its own page.
                        pager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A plain line under the selected title.
                return new LinePagerIndicator(context);
            }
        });
        MagicIndicator indicator = view.findViewById(R.id.material_indicator);
        indicator.setNavigator(navigator);
        // Called after setNavigator, so pager scroll and selection events reach the strip.
        ViewPagerHelper.bind(indicator, pager);
        return view;
    }
}
