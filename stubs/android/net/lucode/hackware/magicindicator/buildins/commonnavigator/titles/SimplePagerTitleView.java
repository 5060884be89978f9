/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): a text tab title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A centred one-line text in the normal colour, or the selected colour while its page is selected. */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;
    private boolean selected;

    public SimplePagerTitleView(Context context) {
        this(context, (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    /** horizontalPadding: the space on each side of the text, in px. */
    public SimplePagerTitleView(Context context, int horizontalPadding) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
        normalColor = getCurrentTextColor();
        selectedColor = normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        if (!selected) {
            setTextColor(normalColor);
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        if (selected) {
            setTextColor(selectedColor);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        setTextColor(normalColor);
    }
}
