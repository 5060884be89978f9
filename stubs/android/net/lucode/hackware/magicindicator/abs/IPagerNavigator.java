/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): what a MagicIndicator hosts. */
package net.lucode.hackware.magicindicator.abs;

/** Receives the bound ViewPager's page events. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
