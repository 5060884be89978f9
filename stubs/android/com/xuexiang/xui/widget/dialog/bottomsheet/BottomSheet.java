/* Stand-in for the XUI library (com.xuexiang.xui): a bottom sheet dialog with a list of items. */
package com.xuexiang.xui.widget.dialog.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A dialog at the bottom of the screen. */
public class BottomSheet extends Dialog {

    public BottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Builds a sheet with an optional title and one row per added item; a row tap calls the listener. */
    public static class BottomListSheetBuilder {

        private final Context context;
        private final List<String> items = new ArrayList<>();
        private String title;
        private boolean center;
        private OnSheetItemClickListener listener;

        public interface OnSheetItemClickListener {
            void onClick(BottomSheet dialog, View itemView, int position, String tag);
        }

        public BottomListSheetBuilder(Context context) {
            this.context = context;
        }

        public BottomListSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomListSheetBuilder setIsCenter(boolean isCenter) {
            center = isCenter;
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomListSheetBuilder addItem(String text) {
            items.add(text);
            return this;
        }

        public BottomSheet build() {
            final BottomSheet sheet = new BottomSheet(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            int gravity = center ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setGravity(gravity);
                titleView.setPadding(pad, pad, pad, pad);
                titleView.setTextColor(Color.GRAY);
                list.addView(titleView);
            }
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                final String text = items.get(i);
                TextView row = new TextView(context);
                row.setText(text);
                row.setGravity(gravity);
                row.setPadding(pad, pad, pad, pad);
                row.setTextColor(Color.BLACK);
                row.setTag(text);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(sheet, v, position, text);
                        }
                    }
                });
                list.addView(row);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            sheet.setContentView(scroll);
            return sheet;
        }
    }
}
