package calendar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's Gregorian date, shown on the home screen beside the Jalali one. The date is taken when
 * the object is made.
 */
public class CalendarInfo {

    private final Date date = new Date();

    /** The Gregorian date as day, English month name and year, for example "25 March 2024". */
    public String getDateText() {
        return new SimpleDateFormat("d MMMM yyyy", Locale.US).format(date);
    }
}
