/*
 * Formats millisecond timestamps into display strings, parses colon-separated play times into
 * milliseconds, and compares two timestamps by day, by minutes or by a six-hour gap. The
 * formatters are static instances shared by every call and use the device's default time zone and
 * locale. isCrossedOneDay() is the exception: it builds its own formatter fixed to Asia/Shanghai.
 * getString() picks a format method by how old the time is, and schedule() relies on
 * parseMinutesSeconds() and truncationFirst().
 */
package com.welsalio.app.utlis.user;

import com.welsalio.app.utlis.often.CheckUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatUtils {
    /**
     * Same pattern as dateOnlyFormat, but used only for parsing in getDifferTime().
     */
    private static DateFormat parseDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    private static SimpleDateFormat monthDayMinuteFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Same pattern as hourMinuteFormat; it serves only getChatSendTime().
     */
    private static SimpleDateFormat chatTimeFormat = new SimpleDateFormat("HH:mm");

    /**
     * 解析分钟与秒
     *
     * @param minute 分钟
     * @param second 秒
     * @return 根据分钟与秒转换成对应的毫秒值
     */
    private static int parseMinutesSeconds(String minute, String second) {
        int ms = 0;
        // Integer.valueOf throws NumberFormatException on non-digits, and neither this method nor
        // schedule() catches it. For example, "05" and "30" give 5 × 60000 + 30 × 1000 = 330000.
        ms += Integer.valueOf(truncationFirst(minute)) * 60 * 1000;
        ms += Integer.valueOf(truncationFirst(second)) * 1000;
        return ms;
    }

    /**
     * 把数字转换成汉字
     *
     * @param number 需要转换的数字
     * @return 返回数字对应的汉字
     */
    public static String conversionDay(int number) {
        // Maps 1 to 6 to the numerals one to six and 7 to the character for Sunday; 0, 8 or any
        // other value yields an empty string.
        switch (number) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "日";
        }

        return "";
    }

    /**
     * 获取聊天发送时间字符串
     */
    public static String getChatSendTime() {
        return chatTimeFormat.format(new Date().getTime());
    }

    /**
     * 获取当前时间字符串
     */
    public static String getDateTime() {
        return dateOnlyFormat.format(new Date());
    }

    /**
     * 获得两个时间相差的天数(传入时间不得为null或空串)
     */
    public static long getDifferTime(String startTime, String endTime) {
        long dayDiff = 0;
        // Both strings are parsed as yyyy-MM-dd, so only the calendar dates count, and a parse
        // failure is logged and returns 0. The millisecond gap is integer-divided, truncating
        // toward zero: a gap of 172800000 gives 2 and one of 86399999 gives 0. An end before the
        // start gives a negative count.
        try {
            Date start = parseDateFormat.parse(startTime);
            Date end = parseDateFormat.parse(endTime);

            // 获取两个时间的毫秒差
            long secondDiff = end.getTime() - start.getTime();
            // 换算成天数
            dayDiff = secondDiff / 24 / 60 / 60 / 1000;
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return dayDiff;
    }

    /**
     * 获取分钟
     *
     * @param time 传入时间戳
     * @return 返回时间(几时：几分)
     */
    public static String getMinute(long time) {
        return hourMinuteFormat.format(time);
    }

    /**
     * 格式化时间(月-日)
     */
    public static String getMonth(long phoneTime) {
        return monthDayFormat.format(phoneTime);
    }

    /**
     * 创建房间的时间
     */
    public static String getRoomCreateTime(long createTime) {
        return monthDayMinuteFormat.format(createTime);
    }

    /**
     * 获取时间字符串
     *
     * @param time 传入时间戳
     * @return 返回对应的时间描述
     */
    public static String getString(long time) {
        // Checks run from newest to oldest. Today shows HH:mm; this week shows the whole-day count
        // up to today's date followed by "天前"; this year shows MM-dd; anything older shows
        // yyyy-MM-dd HH:mm. The day count compares dates only, so a time late yesterday evening
        // still yields 1.
        if (CheckUtils.isToday(time)) {
            return getMinute(time);
        } else if (CheckUtils.isThisWeek(time)) {
            return getDifferTime(getTime(time), getDateTime()) + "天前";
        } else if (CheckUtils.isThisYear(time)) {
            return getMonth(time);
        } else {
            return getTimeSecond(time);
        }
    }

    /**
     * 格式化时间(年-月-日)
     */
    public static String getTime(long phoneTime) {
        return dateOnlyFormat.format(phoneTime);
    }

    /**
     * 格式化时间(年-月-日 时:分:秒)
     *
     * @param date 日期
     * @return 格式化后的字符串
     */
    public static String getTimeMillisecond(long date) {
        return secondFormat.format(date);
    }

    /**
     * 获得时间带分钟
     *
     * @param date 日期
     * @return 格式化后的字符串
     */
    public static String getTimeSecond(long date) {
        return minuteFormat.format(date);
    }

    /**
     * 比较两个日期是否相差天
     */
    public static boolean isCrossedOneDay(long oldTime, long newTime) {
        // Both times are reduced to yyyy-MM-dd in UTC+8 whatever the device zone, so 23:59 and
        // 00:01 Shanghai time count as different days although they are two minutes apart.
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai"); // 时区：中国(+8)
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()); // 指定格式
        dateFormat.setTimeZone(timeZone);
        Date oldDate = new Date(oldTime); // 以前的时间
        Date currentDate = new Date(newTime); // 当前的时间
        String oldDateStr = dateFormat.format(oldDate);
        String currentDateStr = dateFormat.format(currentDate);
        return !oldDateStr.equals(currentDateStr); // 比较
    }

    /**
     * 判断时间差类是否达到时间
     *
     * @param timeGap 间隔时间（传入分钟）
     * @param oldTime 原来时间（毫秒时间戳）
     * @param newTime 最新时间（毫秒时间戳）
     * @return 返回true达到了传入时间
     */
    public static boolean isDifferMinute(int timeGap, long oldTime, long newTime) {
        // timeGap × 60 × 1000 is computed in int, so it wraps for gaps above 35791 minutes. For
        // example, timeGap 5, oldTime 0 and newTime 300000 give 0 >= 0, so reaching the gap
        // exactly counts as true.
        return (newTime - timeGap * 60 * 1000) >= oldTime;
    }

    /**
     * 比较两个日期是否相同天
     */
    public static boolean isSameDate(long oldTime, long newTime) {
        // Uses the default time zone; year, month and day must all agree, so the same day-of-month
        // in another month is not a match.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(oldTime);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(newTime);

        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断两时间是否大于6小时
     * @return true 大于6小时
     */
    public static boolean isSameSixDate(long oldTime,long newTime){
        // The order of the arguments does not matter, and a gap of exactly 21600000 ms already
        // returns true.
        long timeGaps = Math.abs(oldTime - newTime);
        final long sixHoursMillis = 6 * 60 * 60 * 1000L; // 6小时的毫秒表示
        return timeGaps >= sixHoursMillis;
    }

    /**
     * 去掉日期中的0，将 "07-13" 转换为 "7-13"
     */
    public static String removeLeadingZero(String date) {
        // Needs a "-" followed by text, otherwise parts[1] throws ArrayIndexOutOfBoundsException.
        // Any parts after the second are dropped, and only one leading zero is stripped, so
        // "00-05" becomes "0-5".
        String[] parts = date.split("-");
        String month = parts[0];
        String day = parts[1];

        if (month.startsWith("0")) {
            month = month.substring(1);
        }

        if (day.startsWith("0")) {
            day = day.substring(1);
        }

        return month + "-" + day;
    }

    /**
     * 解析时间表
     *
     * @param schedule 时间表如：00:25:06
     * @return 获取该时间的毫秒值
     */
    public static int schedule(String schedule) {
        int ms = 0;
        // Null, empty and "0" all mean no progress and give 0.
        if (schedule == null || "".equals(schedule) || "0".equals(schedule)) {
            return ms;
        }

        String[] parts = schedule.split(":");
        // Two parts are minutes:seconds and three are hours:minutes:seconds; for example,
        // "01:02:03" gives 3600000 + 120000 + 3000 = 3723000. Any other count of parts returns 0,
        // and an hour value above 596 wraps the int.
        switch (parts.length) {
            case 2:
                //计算分钟与秒
                ms = parseMinutesSeconds(parts[0], parts[1]);
                break;
            case 3:
                //计算小时
                ms += Integer.valueOf(truncationFirst(parts[0])) * 60 * 60 * 1000;
                //计算分钟与秒
                ms += parseMinutesSeconds(parts[1], parts[2]);
                break;
            default:
                break;
        }

        return ms;
    }

    /**
     * 截取字符串中的第一个
     *
     * @param str 字符串
     *            如果长度只有2位数的时候第1个字符串是0的话就截取
     * @return 返回处理后的字符串
     */
    public static String truncationFirst(String str) {
        // Only a two-char string starting with '0' loses that char, so "07" becomes "7" while "0",
        // "007" and "70" are returned as they are.
        if (str.length() == 2 && ('0' == str.charAt(0))) {
            return str.substring(1);
        }

        return str;
    }
}
