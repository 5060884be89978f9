/* Stand-in for the unserved CalendarView library: a FrameLayout around Android's CalendarView
 * that turns two taps into a date range (start, then end) within the range set by setRange. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.GregorianCalendar;

public class CalendarView extends FrameLayout {

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private final android.widget.CalendarView calendar;
    private OnCalendarRangeSelectListener listener;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = new android.widget.CalendarView(context);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calendar.setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                onDayPicked(new Calendar(year, month + 1, dayOfMonth));
            }
        });
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.listener = listener;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = new Calendar(minYear, minMonth, minDay).key();
        maxKey = new Calendar(maxYear, maxMonth, maxDay).key();
        GregorianCalendar min = new GregorianCalendar(minYear, minMonth - 1, minDay);
        GregorianCalendar max = new GregorianCalendar(maxYear, maxMonth - 1, maxDay);
        calendar.setMinDate(min.getTimeInMillis());
        calendar.setMaxDate(max.getTimeInMillis());
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
    }

    private void onDayPicked(Calendar day) {
        if (listener == null) {
            return;
        }
        if (day.key() < minKey || day.key() > maxKey) {
            listener.onCalendarSelectOutOfRange(day);
            return;
        }
        if (rangeStart == null || rangeEnd != null || day.key() < rangeStart.key()) {
            // a new range begins
            rangeStart = day;
            rangeEnd = null;
            listener.onCalendarRangeSelect(day, false);
        } else {
            rangeEnd = day;
            listener.onCalendarRangeSelect(day, true);
        }
    }
}
