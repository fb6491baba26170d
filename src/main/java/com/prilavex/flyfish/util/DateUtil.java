/*
 * Converts between server date text and Date, computes differences, and formats week-day names;
 * every formatter is created per call with the China locale, so no formatter state is shared
 * between threads.
 */
package com.prilavex.flyfish.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Server dates are "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd".
 */
public class DateUtil {

    private static final String WEEK = "日一二三四五六";

    /**
     * Returns null when the text is neither a date-time nor a date.
     */
    public static Date toDateTime(String text) {
        if (text == null) return null;
        try {
            // The full pattern is tried first; text with only a day part fails it and falls
            // through to the date-only pattern, giving midnight.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
            } catch (ParseException e1) {
                return null;
            }
        }
    }

    public static String toPattern(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String toPattern(String text, String pattern) {
        return toPattern(toDateTime(text), pattern);
    }

    /**
     * a - b in seconds.
     */
    public static int diffSeconds(Date a, Date b) {
        // Integer division truncates toward zero: 90500 ms apart gives 90 seconds, and diffMinutes
        // gives 1.
        return (int) ((a.getTime() - b.getTime()) / 1000);
    }

    /**
     * a - b in minutes.
     */
    public static int diffMinutes(Date a, Date b) {
        return (int) ((a.getTime() - b.getTime()) / 60000);
    }

    public static int getHour(String text) {
        Calendar c = Calendar.getInstance();
        // Uses the default time zone, as the parser does, so the hour matches the text.
        c.setTime(toDateTime(text));
        return c.get(Calendar.HOUR_OF_DAY);
    }

    // "周一"
    public static String getWeekStr1(Date date) {
        return "周" + weekDay(date);
    }

    // "星期一"
    public static String getWeekStr2(Date date) {
        return "星期" + weekDay(date);
    }

    private static char weekDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEK,
        // Sunday giving 日.
        return WEEK.charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
    }
}
