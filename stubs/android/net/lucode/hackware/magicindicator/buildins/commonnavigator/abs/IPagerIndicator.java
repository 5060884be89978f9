/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): the selection mark of CommonNavigator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** The titles' bounds in the navigator's strip, in title order. */
    void onTitlesLaidOut(List<Rect> titleBounds);

    /** The pager shows page position, moved positionOffset (0..1) towards the next one. */
    void onPageScrolled(int position, float positionOffset);
}
