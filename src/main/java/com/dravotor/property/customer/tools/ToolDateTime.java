/*
 * Formats millisecond timestamps as a date or as friendly relative text, using the device's
 * default time zone.
 */
package com.dravotor.property.customer.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具，参数均为毫秒
 */
public class ToolDateTime {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 友好时间：刚刚、N分钟前、N小时前、昨天、前天、N天前，再早显示日期
     */
    public static String formatFriendly(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff < 0) {
            return formatTime(millis);
        }
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // The checks run in order, so a time 50 minutes ago that falls on the previous day still
        // reads as minutes. Only times more than an hour old reach the day checks.
        if (millis >= today.getTimeInMillis()) {
            return diff / HOUR + "小时前";
        }
        // Days are counted from midnight today. 23:00 yesterday is 1 hour before midnight, giving
        // 0 + 1 = 1, yesterday. 23:00 two days ago is 25 hours before midnight, giving 1 + 1 = 2.
        long days = (today.getTimeInMillis() - millis) / DAY + 1;
        if (days == 1) {
            return "昨天";
        }
        if (days == 2) {
            return "前天";
        }
        if (days <= 10) {
            return days + "天前";
        }
        return formatTime(millis);
    }
}
