/* Stand-in for the MagicIndicator demo app's ScaleTransitionPagerTitleView (net.lucode.hackware.magicindicatordemo): the same growing tab title. */
package net.lucode.hackware.magicindicatordemo.ext.titles;

import android.content.Context;

public class ScaleTransitionPagerTitleView extends net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView {

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }
}
