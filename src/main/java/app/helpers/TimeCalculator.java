package app.helpers;

import java.util.Calendar;
import java.util.Date;

/**
 * Works out points in time relative to now, e.g. the moment an SMS code stops being valid.
 */
public class TimeCalculator {

    static TimeCalculator instance;

    public static TimeCalculator getInstance() {
        if (instance == null)
            instance = new TimeCalculator();
        return instance;
    }

    /**
     * The current time moved forward by the given hours, minutes and seconds.
     */
    public Date getDateAfter(int hours, int minutes, int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        calendar.add(Calendar.MINUTE, minutes);
        calendar.add(Calendar.SECOND, seconds);
        return calendar.getTime();
    }
}
