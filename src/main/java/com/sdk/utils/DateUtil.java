/*
 * Date helpers built on Calendar and SimpleDateFormat: formatting and parsing through the nested
 * DatePattern enum, day and month arithmetic, calendar facts such as weekday and month length, and
 * Chinese relative-time labels. Each formatting call creates its own SimpleDateFormat with
 * Locale.CHINA from DatePattern.getValue, so no formatter is shared between threads. Relative
 * labels subtract a timestamp from the current time and convert the difference through the
 * toSeconds to toYears chain.
 */
package com.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {
    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";

    /**
     * Millisecond spans used as thresholds by the relative-date formatters; ONE_WEEK serves only
     * the 48-week cut-off.
     */
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 3600 * 1000L;
    private static final long ONE_DAY = 86400 * 1000L;
    private static final long ONE_WEEK = 604800 * 1000L;
    /**
     * Private, so the class is only reached through its static methods.
     */
    private DateUtil() {
    }

    /**
     * 根据给定格式获取当前日期
     */
    public static String getNowDate(DatePattern dp) {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(dp.getValue(), Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Shifts the date by num days by writing DAY_OF_YEAR. Calendar's default lenient mode carries
     * overflow into the year, so 31 December plus 1 gives day 366 of a common year, read back as 1
     * January of the next year. A negative num moves backwards the same way.
     */
    public static String getOneDate(Date date, DatePattern dp, int num) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int day = c.get(Calendar.DAY_OF_YEAR);
        c.set(Calendar.DAY_OF_YEAR, day + num);
        Date d = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(dp.getValue(), Locale.CHINA);
        return sdf.format(d);
    }

    /**
     * Same as the Date overload, starting from epoch milliseconds.
     */
    public static String getOneDate(long timestamp, DatePattern dp, int num) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(timestamp));
        int day = c.get(Calendar.DAY_OF_YEAR);
        c.set(Calendar.DAY_OF_YEAR, day + num);
        Date d = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(dp.getValue(), Locale.CHINA);
        return sdf.format(d);
    }

    /**
     * When str does not match the pattern, the stack trace is printed and null is returned, so
     * callers must check for null.
     */
    public static Date stringToDate(String str, DatePattern dp) {
        SimpleDateFormat sdf = new SimpleDateFormat(dp.getValue(), Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String dateToString(Date date, DatePattern dp) {
        SimpleDateFormat sdf = new SimpleDateFormat(dp.getValue(), Locale.CHINA);
        return sdf.format(date);
    }

    public static String dateToString(String str, DatePattern sdp, DatePattern dp) {
        Date date = stringToDate(str,sdp);
        return dateToString(date, dp);
    }

    public static String dateToString(Long ts, DatePattern sdp) {
        Date date = new Date(ts);
        return dateToString(date, sdp);
    }

    /**
     * 获取日期的星期 支持： MONDAY、TUESDAY、WEDNESDAY、THURSDAY、FRIDAY、SATURDAY、SUNDAY
     */
    public static String getWeekOfDate(Date date) {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // this Sunday-first array; a Wednesday gives 4 - 1 = 3.
        String[] weekOfDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekOfDays[w];
    }

    /**
     * 计算日历 星期索引
     *
     * @return 星期日=7,星期一=1,星期二=2,星期三=3,星期四=4,星期五=5,星期六=6
     */
    public static int getIndexWeekOfDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Remaps Calendar's Sunday-first numbering to Monday=1 through Sunday=7: Sunday 1 becomes
        // 7, Monday 2 becomes 1, Saturday 7 becomes 6.
        int w = cal.get(Calendar.DAY_OF_WEEK);
        if (w == Calendar.SUNDAY)
            w = 7;
        else
            w--;
        return w;
    }

    // 获取当前月份
    public static int getNowMonth() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
        int month = now.get(Calendar.MONTH);
        return month + 1;
    }

    // 获取当前日第
    public static int getNowDay() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.DAY_OF_MONTH);
    }

    // 获取当前年份
    public static int getNowYear() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR);
    }

    // 获取年份
    public static int getYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR);
    }

    // 获取当前月份天数
    public static int getNowDaysOfMonth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);// 当前年
        // daysOfMonth expects a 1-based month, hence the +1 on the zero-based Calendar.MONTH.
        int month = calendar.get(Calendar.MONTH) + 1;// 当前月
        return daysOfMonth(year, month);
    }

    // 获取天数
    public static int daysOfMonth(int year, int month) {
        // Returns 28 to 31 for months 1 to 12 and -1 for any other month.
        int dayOfMonth;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dayOfMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                dayOfMonth = 30;
                break;
            case 2:
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; 2024
                // and 2000 give 29, 1900 gives 28.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    dayOfMonth = 29;
                } else {
                    dayOfMonth = 28;
                }
                break;
            default:
                dayOfMonth = -1;
        }
        return dayOfMonth;
    }

    // 获取月份第一天
    public static long getFirstDate(int i) {
        // Moves i months from now (a negative i goes back), then sets the day to 1. The current
        // time of day is kept, so the result is not midnight. Because the day is set after the
        // month shift, the result lands on the first of the target month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, i);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime().getTime();
    }

    /**
     * Same as getFirstDate(int), but counts i months from date and keeps date's time of day.
     */
    public static long getFirstDate(Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, i);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime().getTime();
    }

    // 获取月份最后一天
    public static long getLastDate(int i) {
        // getActualMaximum is read after the month shift, so it gives the target month's length,
        // such as 29 for a leap February; the time of day is kept.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, i);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));
        return calendar.getTime().getTime();
    }

    /**
     * 将秒转换为日时分秒
     */
    public static String formatSeconds(long seconds) {
        // Splits seconds into days, hours, minutes and seconds by division and remainder; 90061
        // gives 1 day, 1 hour, 1 minute, 1 second.
        long day = 0, hour = 0, minute = 0;
        day = seconds / (24 * 60 * 60);
        hour = (seconds % (24 * 60 * 60)) / 3600;
        minute = (seconds % 3600) / 60;
        seconds = seconds % 60;

        String result;

        // Leading zero units are dropped but inner zeros stay: 3605 gives 1小时0分5秒, and 59 gives
        // 59秒.
        if (day > 0) {
            result =
                    day + "天" + hour + "小时" + minute + "分" + seconds + "秒";
        } else if(hour > 0){
            result = hour + "小时" + minute + "分" + seconds + "秒";
        } else if(minute > 0){
            result = minute + "分" + seconds + "秒";
        } else {
            result = seconds + "秒";
        }

        return result;
    }

    /**
     * Always returns three values [hours, minutes, seconds], with hours not capped at 24: 3725
     * gives [1, 2, 5] and 90000 gives [25, 0, 0].
     */
    public static List<Long> formatSeconds1(long seconds) {
        List<Long> list = new ArrayList<>();
        long hour = 0, minute = 0;
        hour = seconds / 3600;
        minute = (seconds % 3600) / 60;
        seconds = seconds % 60;

        if (hour > 0) {
            list.add(hour);
            list.add(minute);
            list.add(seconds);
        } else if (minute > 0) {
            list.add(0L);
            list.add(minute);
            list.add(seconds);
        } else {
            list.add(0L);
            list.add(0L);
            list.add(seconds);
        }
        return list;
    }

    public static String formatRelativeDate(long time, DatePattern pattern) {
        Calendar calendar = Calendar.getInstance();
        long current = calendar.getTimeInMillis();

        long delta = current - time;

        // Under five minutes, including a future time whose delta is negative, returns the
        // just-now label with no count.
        if (delta < 5 * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            return "刚刚";
        }
        // Minutes are truncated, so 5 min 59 s shows 5.
        if (delta < ONE_HOUR) {
            long minutes = toMinutes(delta);
            return "" + (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        }
        // Hours are truncated, so 1 h 59 min shows 1.
        if (delta < ONE_DAY) {
            long hours = toHours(delta);
            return "" + (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        }
        // Counts elapsed time, not calendar days: anything 24 to 48 hours ago reads as yesterday.
        // Beyond that, the absolute date is shown in pattern.
        if (delta < ONE_DAY * 2) {
            return "昨天";
        }
        return dateToString(time, pattern);
    }

    public static String formatRelativeDateAll(long time) {
        Calendar calendar = Calendar.getInstance();
        long current = calendar.getTimeInMillis();

        long delta = current - time;

        // The same ladder as formatRelativeDate, but finer below five minutes and extended past
        // two days; a negative or sub-second delta shows 1 second.
        if (delta < 1 * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            return "" + (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
        }
        if (delta < ONE_HOUR) {
            long minutes = toMinutes(delta);
            return "" + (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        }
        if (delta < ONE_DAY) {
            long hours = toHours(delta);
            return "" + (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        }
        if (delta < ONE_DAY * 2) {
            return "昨天";
        }
        // Days are truncated: 47 hours is caught above as yesterday, and 50 hours gives 2 here.
        if (delta < 30 * ONE_DAY) {
            long days = toDays(delta);
            return "" + (days <= 0 ? 1 : days) + ONE_DAY_AGO;
        }
        // 48 weeks is 336 days. Months are days divided by 30, so 40 days gives 1 and 335 days
        // gives 11.
        if (delta < 48 * ONE_WEEK) {
            long months = toMonths(delta);
            return "" + (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
        } else {
            // Years are days divided by 365, clamped to at least 1, so 340 days gives 0, which
            // becomes 1.
            long years = toYears(delta);
            return "" + (years <= 0 ? 1 : years) + ONE_YEAR_AGO;
        }
    }

    /**
     * Each converter divides the result of the previous one and truncates at every step; toMonths
     * assumes 30-day months and toYears 365-day years.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }

    /*
     *  比较两个时间，
     * @return -1表示开始时间早于结束时间
     * @return 1表示开始时间晚于结束时间
     * @return 0表示两者相等
     */
    public static int compareTime(Object t1, Object t2) {
        // Both arguments must share one type: two Longs, two Dates, or two strings in yyyy-MM-dd
        // HH:mm:ss. Mixed or other types throw IllegalStateException.
        if (t1 instanceof Long && t2 instanceof Long) {
            return (long) t1 < (long) t2 ? -1 : (long) t1 > (long) t2 ? 1 : 0;
        } else if (t1 instanceof Date && t2 instanceof Date) {
            return ((Date) t1).before(((Date) t2)) ? -1 : ((Date) t1).after(((Date) t2)) ? 1 : 0;
        } else if (t1 instanceof String && t2 instanceof String) {
            long startTime, endTime;
            // Uses the default locale and a fixed pattern, not DatePattern; an unparsable string
            // is rethrown as IllegalArgumentException carrying the ParseException.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date sTime = sdf.parse(((String) t1));
                Date eTime = sdf.parse(((String) t2));
                startTime = sTime.getTime();
                endTime = eTime.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                throw new IllegalArgumentException("time string not in yyyy-MM-dd HH:mm:ss format", e);
            }
            return startTime < endTime ? -1 : startTime > endTime ? 1 : 0;

        } else {
            throw new IllegalStateException("startTime,endTime instanceof error!");
        }
    }

    /**
     * Each constant overrides getValue with its own SimpleDateFormat pattern string, which the
     * DateUtil methods pass to a new formatter.
     */
    public enum DatePattern {

        TIMESTAMP {
            @Override
            public String getValue() {
                return "yyyyMMddHHmmss";
            }
        },
        ALL_TIME {
            @Override
            public String getValue() {
                return "yyyy-MM-dd HH:mm:ss";
            }
        },
        ALL_TIME1 {
            @Override
            public String getValue() {
                return "yyyy.MM.dd HH:mm:ss";
            }
        },
        ONLY_YEAR {
            @Override
            public String getValue() {
                return "yyyy";
            }
        },
        ONLY_MONTH {
            @Override
            public String getValue() {
                return "yyyy-MM";
            }
        },
        ONLY_DAY {
            @Override
            public String getValue() {
                return "yyyy-MM-dd";
            }
        },
        ONLY_DAY_DOT {
            @Override
            public String getValue() {
                return "yyyy.MM.dd";
            }
        },
        ONLY_HOUR {
            @Override
            public String getValue() {
                return "yyyy-MM-dd HH";
            }
        },
        ONLY_MINUTE {
            @Override
            public String getValue() {
                return "yyyy-MM-dd HH:mm";
            }
        },
        /**
         * Patterns without a year, such as MM-dd, parse to dates in 1970 under SimpleDateFormat's
         * defaults.
         */
        ONLY_MONTH_DAY {
            @Override
            public String getValue() {
                return "MM-dd";
            }
        },
        ONLY_MONTH_SEC {
            @Override
            public String getValue() {
                return "MM-dd HH:mm";
            }
        },
        ONLY_TIME {
            @Override
            public String getValue() {
                return "HH:mm:ss";
            }
        },
        ONLY_HOUR_MINUTE {
            @Override
            public String getValue() {
                return "HH:mm";
            }
        },
        ONLY_MINUTE_SEC {
            @Override
            public String getValue() {
                return "mm:ss";
            }
        };

        public abstract String getValue();
    }

}
