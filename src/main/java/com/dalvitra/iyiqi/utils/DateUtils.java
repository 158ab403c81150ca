/*
 * Date parsing and formatting helpers plus two relative-time formatters that turn a "yyyy-MM-dd
 * HH:mm:ss" string into Chinese labels such as 刚刚, 分钟前, 昨天 or a month-day form. dateTimeFormat,
 * chineseDateTimeFormat and fileNameFormat are static instances shared by every call; the other
 * methods build a fresh SimpleDateFormat each time. parseDate and formatDate fall back to
 * DEFAULT_FORMAT_PATTERN for a null or empty pattern, and the Calendar variants delegate to them.
 * formatRelativeTime and formatTime compute the elapsed seconds and calendar days through
 * parseTimestamp, then choose a label by range.
 */
package com.dalvitra.iyiqi.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    private static final String DEFAULT_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    private static String chineseDateTimePattern = "yyyy年MM月dd日 HH:mm:ss";
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            dateTimePattern);

    private static SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat(
            chineseDateTimePattern);

    /**
     * Uses hh, the 12-hour clock, and has no AM/PM field.
     */
    static SimpleDateFormat fileNameFormat = new SimpleDateFormat(
            "yyyy_MM_dd_hh_mm_ss");

    /**
     * 格式化传入的两个时间差为微信朋友圈的显示格式
     */
    public static String formatElapsedTime(Date date1, Date date2) {
        // Either date null gives null. The difference is date2 minus date1 in milliseconds; a
        // negative difference lands in the seconds branch, e.g. -5000 gives "-5秒前".
        if (null == date1 || null == date2) {
            return null;
        }

        long times = date2.getTime() - date1.getTime();

        if (times < 60000) { //秒前

            StringBuffer sb = new StringBuffer();
            // Integer division truncates: 59,999 ms gives "59秒前" and 90,000 ms gives "1分钟前" in the
            // next branch.
            sb.append(times / 1000);
            sb.append("秒前");

            return sb.toString();
        }

        if (times < 3600000) { //分钟前

            StringBuffer sb = new StringBuffer();
            sb.append(times / 1000 / 60);
            sb.append("分钟前");

            return sb.toString();
        }

        if (times < 86400000) { //小时前

            StringBuffer sb = new StringBuffer();
            sb.append(times / 60 / 60 / 1000);
            sb.append("小时前");

            return sb.toString();
        }

        if (times < 604800000) { //天前

            StringBuffer sb = new StringBuffer();
            sb.append(times / 1000 / 60 / 60 / 24);
            sb.append("天前");

            return sb.toString();
        }

        // 2419200000 (28 days) exceeds int range, hence the L suffix. Differences of 7 to 27 days
        // print whole weeks, e.g. 20 days gives "2周前".
        if (times < 2419200000L) {//周前

            StringBuffer sb = new StringBuffer();
            sb.append(times / 1000 / 60 / 60 / 24 / 7);
            sb.append("周前");

            return sb.toString();
        }

        //显示时间
        SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Beyond 28 days the absolute time of date1 is printed in the fixed GMT+08:00 zone,
        // whatever the device time zone is.
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(date1);
    }

    public static boolean isFutureDate(String date) {
        // If parsing fails, calendar keeps the instant it was created, which is not later than
        // nowDate, so bad input yields false.
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd");
            Date date1 = simpleDateFormat.parse(date);
            calendar.setTime(date1);
        } catch (Exception ex) {
        }

        Date nowDate = new Date();
        long millis = nowDate.getTime();

        // The parsed date is midnight in the local zone, so today's date returns false and only
        // tomorrow or later returns true.
        return calendar.getTimeInMillis() > millis;

    }

    /**
     * 传入时间字符串，返回出来Long毫秒值
     *
     * @param formatDate
     * @return long 毫秒值
     */

    public static Long parseTimestamp(String formatDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // On a ParseException date stays null and the getTime call below throws
            // NullPointerException, so the input must match the pattern exactly.
            date = copyDate(sdf.parse(formatDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();

    }

    public static Date copyDate(Date date) {
        return new Date(date.getTime());
    }

    /**
     * 返回一个固定日期
     *
     * @return Date对象
     */
    public static Date getFixedDateOne() {
        return new Date(1361515285070L);
    }

    /**
     * dateStr must be exactly "yyyy-MM-dd HH:mm:ss", because every field below is cut out by fixed
     * substring offsets.
     */
    public static String formatRelativeTime(String dateStr) {
        Date now = new Date();
        String nowStr = dateTimeFormat.format(now);
        Date givenDate = null;
        try {
            givenDate = dateTimeFormat.parse(dateStr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        int nowDay = Integer.valueOf(nowStr.substring(8, 10));
        int givenDay = Integer.valueOf(dateStr.substring(8, 10));

        // From the Chinese pattern, characters 5 to 11 are month, 月, day, 日 and a space, e.g.
        // "03月05日 ". The full form keeps the year and 年 in front.
        String givenDateStr = chineseDateTimeFormat.format(givenDate).substring(
                5, 12);
        String fullGivenDateStr = chineseDateTimeFormat.format(givenDate)
                .substring(0, 12);
        int givenMonth = Integer.valueOf(givenDateStr.substring(0, 2));
        int givenDateDay = Integer.valueOf(givenDateStr.substring(3, 5));
        // Strips leading zeros from month and day. Example: "03月05日 " becomes "3" + "月" ... i.e.
        // substring(1,3) "3月" plus substring(4) "5日 ", giving "3月5日 ".
        if (givenMonth < 10 && givenDateDay < 10) {
            givenDateStr = givenDateStr.substring(1, 3) + givenDateStr.substring(4);
        } else if (givenMonth < 10) {
            givenDateStr = givenDateStr.substring(1);
        } else if (givenDateDay < 10) {
            givenDateStr = givenDateStr.substring(0, 3) + givenDateStr.substring(4);
        }
        int fullGivenMonth = Integer.valueOf(fullGivenDateStr.substring(5, 7));
        int fullGivenDay = Integer.valueOf(fullGivenDateStr.substring(8, 10));
        // Same zero-stripping for the form with the year, where the month starts at index 5 and
        // the day at index 8.
        if (fullGivenMonth < 10 && fullGivenDay < 10) {
            fullGivenDateStr = fullGivenDateStr.substring(0, 5)
                    + fullGivenDateStr.substring(6, 8)
                    + fullGivenDateStr.substring(9);
        } else if (fullGivenMonth < 10) {
            fullGivenDateStr = fullGivenDateStr.substring(0, 5)
                    + fullGivenDateStr.substring(6);
        } else if (fullGivenDay < 10) {
            fullGivenDateStr = fullGivenDateStr.substring(0, 8)
                    + fullGivenDateStr.substring(9);
        }
        // Midnight timestamps of both days decide whether the given time falls on an earlier
        // calendar day than now.
        long nowTimeStamp = parseTimestamp(nowStr.substring(0, 10)
                + " 00:00:00");
        long givenTimeStamp = parseTimestamp(dateStr.substring(0, 10)
                + " 00:00:00");

        int nowYear = Integer.valueOf(nowStr.substring(0, 4));
        int givenYear = Integer.valueOf(dateStr.substring(0, 4));

        // Elapsed whole seconds, cast to int. A future dateStr makes this negative and falls into
        // the first branch, which gives 刚刚.
        int difTime = (int) (parseTimestamp(nowStr) / 1000
                - parseTimestamp(dateStr) / 1000);
        int minutesDif = difTime / 60;
        int hoursDif = minutesDif / 60;

        String absoluteTime = dateStr.substring(11, 16);
        String relativeTime = null;
        // For differences under 24 hours, an earlier calendar day always wins and gives "昨天
        // HH:mm". Example: 23:50 viewed at 00:10 is 1200 s old but shows 昨天 23:50.
        if (difTime < 60) {
            if (givenTimeStamp < nowTimeStamp) {
                relativeTime = "昨天 " + absoluteTime;
            } else {
                relativeTime = "刚刚";
            }
        } else if (difTime < 3600) {
            if (givenTimeStamp < nowTimeStamp) {
                relativeTime = "昨天 " + absoluteTime;
            } else {
                relativeTime = minutesDif + "分钟前";
            }
        } else if (difTime < 86400) {// 24小时之内
            if (givenTimeStamp < nowTimeStamp) {
                relativeTime = "昨天 " + absoluteTime;
            } else {
                // Same-day differences of 6 hours or more switch to "今天 HH:mm". Example: 7 hours
                // gives hoursDif 7 and the 今天 label.
                if (hoursDif < 6) {
                    relativeTime = hoursDif + "小时前";
                } else {
                    relativeTime = "今天 " + absoluteTime;
                }

            }
        } else if (difTime < 172800) {// 第1、2天
            // Between 24 and 48 hours only the day-of-month numbers are compared; a difference of
            // 1 means 昨天, anything else 前天.
            if (nowDay - givenDay == 1) {
                relativeTime = "昨天 " + absoluteTime;
            } else {
                relativeTime = "前天 " + absoluteTime;
            }
        } else if (difTime < 648000) {// (7.5x24*3600)7.5天以内
            if (nowDay - givenDay == 2) {
                relativeTime = "前天 " + absoluteTime;
            } else if (givenYear < nowYear) {
                relativeTime = fullGivenDateStr + absoluteTime;
            } else {
                relativeTime = givenDateStr + absoluteTime;
            }
        } else {
            if (givenYear < nowYear) {
                relativeTime = fullGivenDateStr + absoluteTime;
            } else {
                relativeTime = givenDateStr + absoluteTime;
            }
        }

        if (relativeTime != null) {
            return relativeTime;
        } else {
            return dateStr;
        }
    }


    /**
     * 返回一个固定日期
     *
     * @return Date对象
     */
    public static Date getFixedDateTwo() {
        return new Date(1361514787384L);
    }

    /**
     * 将字符串类型的日期转换为Date类型
     *
     * @param date
     *            字符串类型的日期
     * @return Date对象
     */
    public static Date parseDate(String date) {
        return parseDate(date, (String) null);
    }

    /**
     * 将字符串类型的日期转换为Date类型
     *
     * @param date
     *            字符串类型的日期
     * @param pattern
     *            日期格式
     * @return Date对象
     */
    public static Date parseDate(String date, String pattern) {
        // Null or empty input returns null, and a parse failure also returns null after printing
        // the stack trace, so callers must check for null.
        Date ndate = null;
        if (date == null || date.length() == 0) {
            return null;
        }
        if (pattern == null || pattern.length() == 0) {
            pattern = DEFAULT_FORMAT_PATTERN;
        }

        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            ndate = f.parse(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return ndate;
    }


    /**
     * 将字符串类型的日期转换为Calendar类型
     *
     * @param date
     *            字符串类型的日期
     * @return Calendar对象
     */
    public static Calendar parseCalendar(String date) {
        return parseCalendar(date, (String) null);
    }

    /**
     * 将字符串类型的日期转换为Calendar类型
     *
     * @param date
     *            字符串类型的日期
     * @param pattern
     *            日期格式
     * @return Calendar对象
     */
    public static Calendar parseCalendar(String date, String pattern) {
        Calendar cal = null;
        // A null from parseDate (empty or unparseable input) is passed on as a null Calendar.
        Date ndate = parseDate(date, pattern);
        if (ndate == null) {
            return null;
        }

        cal = Calendar.getInstance();
        cal.setTime(ndate);
        return cal;
    }

    /**
     * 将c换为字符串类型的日期
     *
     * @param c
     *            Calendar对象
     * @return 字符串类型的日期
     */
    public static String formatCalendar(Calendar c) {
        return formatCalendar(c, null);
    }

    /**
     * 将Calendar转换为字符串类型的日期
     *
     * @param c
     *            Calendar对象
     * @param pattern
     *            日期格式
     * @return 字符串类型的日期
     */
    public static String formatCalendar(Calendar c, String pattern) {
        if (c == null) {
            return null;
        }

        return formatDate(c.getTime(), pattern);
    }

    /**
     * 将Date转换为字符串类型的日期
     *
     * @param date
     *            Date对象
     * @return 字符串类型的日期
     */
    public static String formatDate(Date date) {
        return formatDate(date, (String) null);
    }

    /**
     * 将Date转换为字符串类型的日期
     *
     * @param date
     *            Date对象
     * @param pattern
     *            日期格式
     * @return 字符串类型的日期
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return null;
        }

        if (pattern == null || pattern.length() == 0) {
            pattern = DEFAULT_FORMAT_PATTERN;
        }

        SimpleDateFormat f = new SimpleDateFormat(pattern);
        return f.format(date);
    }

    /**
     * 获取当前时间的字符串,精确到秒
     *
     * @return String
     */
    public static String getNowString() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Fields are not zero-padded and the month adds 1 because Calendar.MONTH counts from 0.
        // Example: 9:05:03 appears as "9:5:3", and a "-" separates the day from the hour.
        return c.get(Calendar.YEAR) + "-"
                + (c.get(Calendar.MONTH) + 1) + "-"
                + c.get(Calendar.DAY_OF_MONTH) + "-"
                + c.get(Calendar.HOUR_OF_DAY) + ":"
                + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND);
    }

    /**
     * 将当前日期转换为特定格式的字符串
     *
     * @param pattern
     *            日期格式
     * @return 字符串类型的日期
     */
    public static String formatNow(String pattern) {
        Calendar c = Calendar.getInstance();
        return formatCalendar(c, pattern);
    }

    public static String formatTimestampFull(long time) {
        // SimpleDateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so
        // the long is formatted directly without building a Date.
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(time);
    }

    public static String formatDateOnly(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    public static String formatTimestampMillis(long time) {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(time);
    }

    public static String formatMonthDayTime(long time) {
        // The day has no 日 suffix, e.g. "03月05 14:30".
        return new SimpleDateFormat("MM月dd HH:mm").format(new Date(time));
    }

    /**
     * Same parsing and ranges as formatRelativeTime, but everything within 24 hours on the current
     * day is labelled 今天 with the clock time instead of seconds, minutes or hours, and the labels
     * use two spaces.
     */
    public static String formatTime(String dateStr) {
        Date now = new Date();
        String nowStr = dateTimeFormat.format(now);
        Date givenDate = null;
        try {
            givenDate = dateTimeFormat.parse(dateStr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        int nowDay = Integer.valueOf(nowStr.substring(8, 10));
        int givenDay = Integer.valueOf(dateStr.substring(8, 10));

        String givenDateStr = chineseDateTimeFormat.format(givenDate).substring(
                5, 12);
        String fullGivenDateStr = chineseDateTimeFormat.format(givenDate)
                .substring(0, 12);
        int givenMonth = Integer.valueOf(givenDateStr.substring(0, 2));
        int givenDateDay = Integer.valueOf(givenDateStr.substring(3, 5));
        if (givenMonth < 10 && givenDateDay < 10) {
            givenDateStr = givenDateStr.substring(1, 3) + givenDateStr.substring(4);
        } else if (givenMonth < 10) {
            givenDateStr = givenDateStr.substring(1);
        } else if (givenDateDay < 10) {
            givenDateStr = givenDateStr.substring(0, 3) + givenDateStr.substring(4);
        }
        int fullGivenMonth = Integer.valueOf(fullGivenDateStr.substring(5, 7));
        int fullGivenDay = Integer.valueOf(fullGivenDateStr.substring(8, 10));
        if (fullGivenMonth < 10 && fullGivenDay < 10) {
            fullGivenDateStr = fullGivenDateStr.substring(0, 5)
                    + fullGivenDateStr.substring(6, 8)
                    + fullGivenDateStr.substring(9);
        } else if (fullGivenMonth < 10) {
            fullGivenDateStr = fullGivenDateStr.substring(0, 5)
                    + fullGivenDateStr.substring(6);
        } else if (fullGivenDay < 10) {
            fullGivenDateStr = fullGivenDateStr.substring(0, 8)
                    + fullGivenDateStr.substring(9);
        }
        long nowTimeStamp = parseTimestamp(nowStr.substring(0, 10)
                + " 00:00:00");
        long givenTimeStamp = parseTimestamp(dateStr.substring(0, 10)
                + " 00:00:00");

        int nowYear = Integer.valueOf(nowStr.substring(0, 4));
        int givenYear = Integer.valueOf(dateStr.substring(0, 4));

        int difTime = (int) (parseTimestamp(nowStr) / 1000
                - parseTimestamp(dateStr) / 1000);
        int minutesDif = difTime / 60;
        int hoursDif = minutesDif / 60;

        String absoluteTime = dateStr.substring(11, 16);
        String relativeTime = null;
        if (difTime < 60) {
            if (givenTimeStamp < nowTimeStamp) {
                relativeTime = "昨天  " + absoluteTime;
            } else {
                // substring(10, 16) starts with the space between date and time, so 今天 labels
                // carry three spaces before HH:mm, while the 昨天 labels carry two.
                relativeTime = "今天  " + dateStr.substring(10, 16);
            }
        } else if (difTime < 3600) {
            if (givenTimeStamp < nowTimeStamp) {
                relativeTime = "昨天  " + absoluteTime;
            } else {
                relativeTime = "今天  " + dateStr.substring(10, 16);
            }
        } else if (difTime < 86400) {// 24小时之内
            if (givenTimeStamp < nowTimeStamp) {
                relativeTime = "昨天  " + absoluteTime;
            } else {
                relativeTime = "今天  " + dateStr.substring(10, 16);

            }
        } else if (difTime < 172800) {// 第1、2天
            if (nowDay - givenDay == 1) {
                relativeTime = "昨天  " + absoluteTime;
            } else {
                relativeTime = "前天  " + absoluteTime;
            }
        } else if (difTime < 648000) {// (7.5x24*3600)7.5天以内
            if (nowDay - givenDay == 2) {
                relativeTime = "前天  " + absoluteTime;
            } else if (givenYear < nowYear) {
                relativeTime = fullGivenDateStr + absoluteTime;
            } else {
                relativeTime = givenDateStr + absoluteTime;
            }
        } else {
            if (givenYear < nowYear) {
                relativeTime = fullGivenDateStr + absoluteTime;
            } else {
                relativeTime = givenDateStr + absoluteTime;
            }
        }

        if (relativeTime != null) {
            return relativeTime;
        } else {
            return dateStr;
        }
    }

    /**
     * 获取当前时间的文件名格式字符串
     */
    public static String formatFileTimestamp() {
        Date nowDate = new Date();
        // Formats the current time with the shared 12-hour fileNameFormat.
        return fileNameFormat.format(nowDate);
    }

    private static String formatWithDefaultFormat(String text) {
        DateFormat formator = DateFormat.getInstance();
        return formator.format(text);
    }
}
