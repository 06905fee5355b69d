/*
 * Checks how ConvertUtils, used through the instance from getInstance, formats amounts for display
 * and reads typed amounts back, including grouping commas, at most two decimals and a trailing
 * minus sign.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Amounts on every invoice, receipt and report go through these conversions. */
@RunWith(RobolectricTestRunner.class)
public class ConvertUtilsTest {
    private final ConvertUtils convert = ConvertUtils.getInstance();

    @Test
    public void formatsAmountsWithGroupingAndAtMostTwoDecimals() {
        assertEquals("1,234,567", convert.formatNumber("1234567"));
        assertEquals("1,234.5", convert.formatNumber("1,234.5"));
        assertEquals("7", convert.formatNumber(7.0));
        // Here 3.14159 is cut to two decimals, giving 3.14; the third decimal is 1, so this case
        // cannot tell rounding from cutting.
        assertEquals("3.14", convert.formatNumber("3.14159"));
        // The sign follows the digits, as the right-to-left screens show it.
        assertEquals("12.5-", convert.formatNumber("-12.5"));
        assertEquals("0.5-", convert.formatNumber("-0.5"));
        assertEquals("0", convert.formatNumber(null));
    }

    @Test
    public void readsTypedAmountsBack() {
        assertEquals(Long.valueOf(1234567), convert.parseCommaLong("1,234,567"));
        assertEquals(Long.valueOf(-1000), convert.parseCommaLong("1,000-"));
        assertEquals("1250", convert.normalizeDigits("\u06f1\u06f2\u06f5\u06f0"));
        // A slash is read as the decimal point, so 12/5 parses as 12.5. A decimal string is not a
        // valid long, so the safe long parse gives 0.
        assertEquals(12.5, convert.parseDoubleSafe("12/5"), 0);
        assertEquals(0, convert.parseLongSafe("12.5"));
    }
}
