/* Stand-in for the XUI library (com.xuexiang.xui): a text view with a corner label. */
package com.xuexiang.xui.widget.textview.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** Draws its label text on a coloured band in the top-right corner, over its own text. */
public class LabelTextView extends TextView {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String labelText;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(Color.RED);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    public void setLabelBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(labelText)) {
            return;
        }
        float pad = labelPaint.getTextSize() / 2;
        float textWidth = labelPaint.measureText(labelText);
        float right = getWidth();
        float bottom = labelPaint.getTextSize() + 2 * pad;
        // This stub draws an upright rectangle in the top-right corner, unlike the library's
        // LabelTextView, which draws its label on a diagonal strip across a corner.
        canvas.drawRect(right - textWidth - 2 * pad, 0, right, bottom, bandPaint);
        canvas.drawText(labelText, right - textWidth - pad, bottom - pad - labelPaint.descent(), labelPaint);
    }
}
