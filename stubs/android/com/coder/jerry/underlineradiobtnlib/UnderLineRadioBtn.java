/* Stand-in for the unserved UnderLineRadioBtn library: a RadioButton that draws a line under its
 * text while it is checked. */
package com.coder.jerry.underlineradiobtnlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class UnderLineRadioBtn extends RadioButton {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UnderLineRadioBtn(Context context) {
        this(context, null);
    }

    public UnderLineRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChecked()) {
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            float textWidth = getPaint().measureText(String.valueOf(getText()));
            float left = (getWidth() - textWidth) / 2f;
            linePaint.setColor(getCurrentTextColor());
            canvas.drawRect(left, getHeight() - lineHeight, left + textWidth, getHeight(), linePaint);
        }
    }
}
