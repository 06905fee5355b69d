package utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * A mutable Jalali (Persian) calendar date, starting at today. The date is held as a Julian day
 * number, so adding days crosses month and year ends correctly.
 * <p>
 * The static conversions follow the well-known arithmetic Jalali calendar algorithm (33-year
 * cycles between tabulated break years), valid for Jalali years -61 to 3177.
 */
public class CalendarUtil {

    /** Jalali years at which the leap-year pattern restarts. */
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    private int julianDay;
    private int year;
    private int month;
    private int day;

    public CalendarUtil() {
        Calendar now = Calendar.getInstance();
        setJulianDay(gregorianToJulianDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH)));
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

    /**
     * Lenient: a month outside 1..12 moves the year, and a day past the month end (or below 1)
     * moves into the next (or previous) month, so (1402, 7, 31) becomes 1402/08/01.
     */
    public void setDate(int year, int month, int day) {
        int monthIndex = month - 1;
        year += Math.floorDiv(monthIndex, 12);
        month = Math.floorMod(monthIndex, 12) + 1;
        setJulianDay(jalaliToJulianDay(year, month, 1) + day - 1);
    }

    /** Negative values move back. */
    public void addDays(int days) {
        setJulianDay(julianDay + days);
    }

    public void nextDay() {
        addDays(1);
    }

    /**
     * Day of the week of the held date: 0 Monday, 1 Tuesday, ... 5 Saturday, 6 Sunday.
     */
    public int getWeekday() {
        return Math.floorMod(julianDay, 7);
    }

    /**
     * True when Esfand of the given Jalali year has 30 days.
     */
    public boolean isLeapYear(int year) {
        return isJalaliLeapYear(year);
    }

    /** The held date as "yyyy/MM/dd", for example "1403/01/05". */
    public String getCurrentDate() {
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }

    /** The time of day now as "HH:mm:ss". */
    public String getCurrentTime() {
        Calendar now = Calendar.getInstance();
        return String.format(Locale.US, "%02d:%02d:%02d", now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
    }

    /**
     * The held date and the time now down to milliseconds, as "yyyyMMddHHmmssSSS"; used as a
     * seed for generated keys.
     */
    public String getTimestamp() {
        Calendar now = Calendar.getInstance();
        return String.format(Locale.US, "%04d%02d%02d%02d%02d%02d%03d", year, month, day,
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND),
                now.get(Calendar.MILLISECOND));
    }

    private void setJulianDay(int julianDay) {
        this.julianDay = julianDay;
        int[] jalali = julianDayToJalali(julianDay);
        this.year = jalali[0];
        this.month = jalali[1];
        this.day = jalali[2];
    }

    // ── Conversions ──────────────────────────────────────────────────────────

    /** Gregorian date to Jalali {year, month, day}; 2024-03-20 gives {1403, 1, 1}. */
    public static int[] gregorianToJalali(int gy, int gm, int gd) {
        return julianDayToJalali(gregorianToJulianDay(gy, gm, gd));
    }

    /** Jalali date to Gregorian {year, month, day}. */
    public static int[] jalaliToGregorian(int jy, int jm, int jd) {
        return julianDayToGregorian(jalaliToJulianDay(jy, jm, jd));
    }

    public static boolean isJalaliLeapYear(int jy) {
        return jalaliLeap(jy) == 0;
    }

    /**
     * Number of years since the last leap year (0 to 4) for the given Jalali year; 0 means leap.
     */
    private static int jalaliLeap(int jy) {
        checkYear(jy);
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm)
                break;
            jp = jm;
        }
        int n = jy - jp;
        if (jump - n < 6)
            n = n - jump + ((jump + 4) / 33) * 33;
        int leap = (((n + 1) % 33) - 1) % 4;
        if (leap == -1)
            leap = 4;
        return leap;
    }

    /**
     * The day of March (Gregorian year jy + 621) on which Farvardin 1 of Jalali year jy falls.
     */
    private static int marchDayOfNewYear(int jy) {
        checkYear(jy);
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm)
                break;
            leapJ = leapJ + (jump / 33) * 8 + (jump % 33) / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ = leapJ + (n / 33) * 8 + ((n % 33) + 3) / 4;
        if ((jump % 33) == 4 && jump - n == 4)
            leapJ += 1;
        int leapG = gy / 4 - ((gy / 100 + 1) * 3) / 4 - 150;
        return 20 + leapJ - leapG;
    }

    private static void checkYear(int jy) {
        if (jy < BREAKS[0] || jy >= BREAKS[BREAKS.length - 1])
            throw new IllegalArgumentException("Jalali year out of range: " + jy);
    }

    public static int jalaliToJulianDay(int jy, int jm, int jd) {
        int newYear = gregorianToJulianDay(jy + 621, 3, marchDayOfNewYear(jy));
        return newYear + (jm - 1) * 31 - (jm / 7) * (jm - 7) + jd - 1;
    }

    public static int[] julianDayToJalali(int julianDay) {
        int gy = julianDayToGregorian(julianDay)[0];
        int jy = gy - 621;
        int firstDay = gregorianToJulianDay(gy, 3, marchDayOfNewYear(jy));
        int k = julianDay - firstDay;
        if (k >= 0) {
            if (k <= 185) {
                // The first six months have 31 days.
                return new int[]{jy, 1 + k / 31, k % 31 + 1};
            }
            k -= 186;
        } else {
            // Before Farvardin 1: the date is in the last months of the previous year, whose
            // Esfand has 30 days when that year was a leap year (this year's leap count is 1).
            boolean previousYearLeap = jalaliLeap(jy) == 1;
            jy -= 1;
            k += 179;
            if (previousYearLeap)
                k += 1;
        }
        return new int[]{jy, 7 + k / 30, k % 30 + 1};
    }

    public static int gregorianToJulianDay(int gy, int gm, int gd) {
        int d = ((gy + (gm - 8) / 6 + 100100) * 1461) / 4
                + (153 * ((gm + 9) % 12) + 2) / 5
                + gd - 34840408;
        return d - (((gy + 100100 + (gm - 8) / 6) / 100) * 3) / 4 + 752;
    }

    public static int[] julianDayToGregorian(int julianDay) {
        int j = 4 * julianDay + 139361631;
        j = j + (((4 * julianDay + 183187720) / 146097) * 3) / 4 * 4 - 3908;
        int i = ((j % 1461) / 4) * 5 + 308;
        int gd = (i % 153) / 5 + 1;
        int gm = (i / 153) % 12 + 1;
        int gy = j / 1461 - 100100 + (8 - gm) / 6;
        return new int[]{gy, gm, gd};
    }
}
