/*
 * Formats, parses and shifts dates with SimpleDateFormat and Calendar, building a new formatter on
 * every call, so no formatter is shared between calls or threads. Failures are handled per method:
 * parseDate returns null, addYearsToString returns a fixed fallback, getTimeDifference returns -1,
 * getMonthDifference returns 0 and convertDateFormat returns its input unchanged. The formatDate
 * and formatMonthStart methods log the date's milliseconds before formatting.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getCurrentDateTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    public static String getCurrentDateTime(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    /** The year and month ("yyyy-MM") that a date string starts with, or "" when it is missing or shorter. */
    public static String yearMonth(String date) {
        return date != null && date.length() >= 7 ? date.substring(0, 7) : "";
    }

    /**
     * Hour in 24-hour form, 0 to 23, in the default time zone.
     */
    public static int getCurrentHour(){
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    /**
     * 将格式化字符串转换为Date
     */
    public static Date parseDate(String pattern, String input) {
        Date date = null;
        if (input != null && input.length() > 0) {
            try {
                // The one-argument constructor applies the default locale. A null, empty or
                // unparseable input gives null, while an invalid pattern throws
                // IllegalArgumentException, which is not caught.
                date = new SimpleDateFormat(pattern).parse(input);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    // 增加n年到date对应年上，producePattern是生成哪种格式的string，如yyyy-MM-dd，yyyy-MM
    public static String addYearsToString(String producePattern, String dateString, int offsetYears) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(producePattern, Locale.getDefault());
            Calendar calendar = Calendar.getInstance();

            Date birthDate = format.parse(dateString);
            calendar.setTime(birthDate);
            // Calendar.add keeps the day inside the target month, so a leap-day date plus one year
            // lands on the 28th.
            calendar.add(Calendar.YEAR, offsetYears);
            String validDate = new SimpleDateFormat(producePattern, Locale.getDefault()).format(calendar.getTime());
            return validDate;
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returned for any failure, including a null or unparseable dateString, whatever
        // producePattern was asked for.
        return "1900-01";
    }

    // 增加n年到date对应年上
    public static String addYearsToDate(Date date, int offsetYears) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, offsetYears);
        String validDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
        return validDate;
    }

    // 增加n年到date对应年上
    public static String addYearsToMonth(Date date, int offsetYears) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, offsetYears);
        String validDate = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.getTime());
        return validDate;
    }

    // 时间差
    // type 为 0 返回秒，为 1 返回分钟，为 2 返回 小时，为 3 返回 天
    // 需要时间格式 yyyy-MM-dd HH:mm:ss
    public static int getTimeDifference(String beforeDate, String currentDate, int type) {
        int differ = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date startDate = format.parse(beforeDate);
            Date endDate = format.parse(currentDate);
            long startTime = startDate.getTime();
            long endTime = endDate.getTime();
            // Each step truncates toward zero: 5400 seconds gives mins 90, hours 1 and days 0. The
            // result is negative when currentDate is earlier than beforeDate.
            differ = (int) ((endTime - startTime) / 1000);
            int mins = differ / 60;
            int hours = differ / (60 * 60);
            int days = hours / (24);
            switch (type){
                case 0: return differ;
                case 1: return mins;
                case 2: return hours;
                case 3: return days;
                // Any type outside 0 to 3 returns 0, not -1.
                default: return 0;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // Reached only after a ParseException on either string.
        return -1;
    }

    // 计算两个日期月份差
    public static int getMonthDifference(String fromDate, String currentDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date start;
        Date end;
        int mounths = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            start = format.parse(fromDate);
            calendar.setTime(start);
            Calendar calendar1 = Calendar.getInstance();
            end = format.parse(currentDate);
            calendar1.setTime(end);
            if (calendar1.equals(calendar)) {
                return 0;
            }
            int yearTmp = calendar.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR);
            int monthTmp = calendar.get(Calendar.MONTH) - calendar1.get(Calendar.MONTH);
            // Counts calendar months between the two dates and ignores the day. For example,
            // fromDate in month 3 of the following year against currentDate in month 1 gives 1 *
            // 12 + 2 = 14. The sign turns negative when fromDate is the earlier date.
            mounths = yearTmp * 12 + monthTmp;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays 0 when either string fails to parse.
        return mounths;
    }

    public static String formatDate(Date date) {
        // A null date throws NullPointerException here, before any formatting happens.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String strDate = simpleDate.format(date);
        return strDate;
    }

    public static String formatDate(Date date, String format) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat simpleDate = new SimpleDateFormat(format, Locale.getDefault());
        String strDate = simpleDate.format(date);
        return strDate;
    }

    public static String convertDateFormat(String oldFormat, String newFormat, String date){
        // If any argument is empty, or the date does not parse with oldFormat, the date string is
        // returned as given.
        if (!TextUtils.isEmpty(oldFormat) && !TextUtils.isEmpty(newFormat) && !TextUtils.isEmpty(date)){
            SimpleDateFormat sdf_old = new SimpleDateFormat(oldFormat, Locale.getDefault());
            SimpleDateFormat sdf_new = new SimpleDateFormat(newFormat, Locale.getDefault());
            try {
                return sdf_new.format(sdf_old.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static String formatMonthStart(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The digits 0 and 1 are not pattern letters, so SimpleDateFormat copies them literally
        // and the result is always day 01 of the given month.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-01", Locale.getDefault());
        String strDate = simpleDate.format(date);
        return strDate;
    }

}
