/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): a tab title that grows when selected. */
package net.lucode.hackware.magicindicator.ext.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/** Shown at MIN_SCALE while not selected, at full size while selected. */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private static final float MIN_SCALE = 0.8f;
    private static final long DURATION = 200;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        animate().scaleX(MIN_SCALE).scaleY(MIN_SCALE).setDuration(DURATION).start();
    }
}
