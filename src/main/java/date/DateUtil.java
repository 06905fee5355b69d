package date;

/**
 * Date strings for forms that need today's Jalali date.
 */
public class DateUtil {

    /** Today's Jalali date as "yyyy/MM/dd", for example "1403/01/05". */
    public String getToday() {
        return new CurrentDateTime().getCurrentDate();
    }
}
