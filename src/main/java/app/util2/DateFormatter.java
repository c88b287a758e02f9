/*
 * Turns a millisecond timestamp into a Chinese relative label using Joda-Time. A timestamp on the
 * same calendar day shows only the time of day, and one a day apart adds a yesterday prefix. Up to
 * seven days apart shows the weekday, and anything older shows month and day. Every branch ends
 * with the text from formatTimeOfDay.
 */
package app.util2;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;

/**
 *  format the given time into the specific style
 */

public class DateFormatter {

    public static String formatTime(long timestamp) {

        DateTime now = new DateTime();
        DateTime atTiem = new DateTime(timestamp);

        // days between the two times
        int diff = Math.abs(Days.daysBetween(atTiem.toLocalDate(), now.toLocalDate()).getDays());

        // today
        if (diff < 1) {
            return formatTimeOfDay(atTiem);
        }

        // yesterday
        if (diff == 1) {
            // Because diff is an absolute day count, a timestamp one day in the future also gets
            // this yesterday label.
            return "昨天 " + formatTimeOfDay(atTiem);
        }

        // within a week
        if (diff <= 7) {

            String dayOfWeek = "";

            switch (atTiem.getDayOfWeek()) {

                case DateTimeConstants.MONDAY:
                    dayOfWeek = "周一";
                    break;

                case DateTimeConstants.TUESDAY:
                    dayOfWeek = "周二";
                    break;

                case DateTimeConstants.WEDNESDAY:
                    dayOfWeek = "周三";
                    break;

                case DateTimeConstants.THURSDAY:
                    dayOfWeek = "周四";
                    break;

                case DateTimeConstants.FRIDAY:
                    dayOfWeek = "周五";
                    break;

                case DateTimeConstants.SATURDAY:
                    dayOfWeek = "周六";
                    break;

                case DateTimeConstants.SUNDAY:
                    dayOfWeek = "周日";
                    break;

                default:
                    // Joda returns ISO days 1 to 7, and all of them are matched above.
                    return "";
            }

            return dayOfWeek + " " + formatTimeOfDay(atTiem);
        }
        // The time-of-day text holds no ASCII letters, so Joda copies it into the output as
        // literal text; 3 March at 15:30 gives "03月03日 下午 03:30".
        return atTiem.toString("MM月dd日 " + formatTimeOfDay(atTiem));
    }

    public static String formatTimeOfDay(DateTime dateTime) {

        int hour = dateTime.getHourOfDay();
        String timeOfDay = "";

        // Five bands: 18–23, 13–17, 11–12, 5–10, and 0–4 falls to the last branch.
        if (hour >= 18) {
            timeOfDay = "晚上";
        } else if (hour >= 13) {
            timeOfDay = "下午";
        } else if (hour >= 11) {
            timeOfDay = "中午";
        } else if (hour >= 5) {
            timeOfDay = "早上";
        } else {
            timeOfDay = "凌晨";
        }
        // "hh" is the 12-hour clock, so 15:05 prints as 03:05 after the band word.
        return timeOfDay + " " + dateTime.toString("hh:mm");
    }

}
