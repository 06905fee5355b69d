package date;

import java.util.Calendar;
import java.util.Locale;

import utils.CalendarUtil;

/**
 * The Jalali (Persian) date and the time of day at the moment of construction. Month and day
 * numbers are 1-based, so Farvardin 1 is month 1, day 1.
 */
public class CurrentDateTime {

    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /** Indexed by CalendarUtil weekday: 0 Monday ... 6 Sunday. */
    private static final String[] WEEKDAY_NAMES = {"دوشنبه", "سه\u200cشنبه", "چهارشنبه",
            "پنجشنبه", "جمعه", "شنبه", "یکشنبه"};

    private final int year;
    private final int month;
    private final int day;
    private final int weekday;
    private final int hour;
    private final int minute;
    private final int second;

    public CurrentDateTime() {
        Calendar now = Calendar.getInstance();
        int julianDay = CalendarUtil.gregorianToJulianDay(now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        int[] jalali = CalendarUtil.julianDayToJalali(julianDay);
        year = jalali[0];
        month = jalali[1];
        day = jalali[2];
        weekday = Math.floorMod(julianDay, 7);
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        second = now.get(Calendar.SECOND);
    }

    /**
     * A new instance on every call, so each caller gets the moment of its own call.
     */
    public static CurrentDateTime getInstance() {
        return new CurrentDateTime();
    }

    public int getYear() {
        return year;
    }

    /** 1 (Farvardin) to 12 (Esfand). */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The Persian month name, for example "فروردین" for month 1. */
    public String getMonthName() {
        return MONTH_NAMES[month - 1];
    }

    /** The Persian weekday name, for example "شنبه" for Saturday. */
    public String getDayOfWeekName() {
        return WEEKDAY_NAMES[weekday];
    }

    /** "yyyy/MM/dd", for example "1403/01/05". */
    public String getCurrentDate() {
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }

    /** "yyyy/MM/dd HH:mm:ss", for example "1403/01/05 14:07:09". */
    public String getDateTime() {
        return getCurrentDate() + String.format(Locale.US, " %02d:%02d:%02d", hour, minute, second);
    }
}
