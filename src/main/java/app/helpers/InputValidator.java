/*
 * Offers boolean checks for form input through one lazily created shared instance: an http or
 * https URL prefix, strings that are neither null, empty nor "-1", an optional mobile number
 * pattern, and a ten-digit code verified by a weighted checksum.
 */
package app.helpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {
    static InputValidator instance;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static InputValidator getInstance() {
        if (instance == null)
            instance = new InputValidator();
        return instance;
    }

    public boolean isUrl(String url) {
        if (url != null) {
            if (!url.isEmpty()) {
                if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"))
                    return true;
            }
        }
        return false;
    }

    public boolean isValidString(String input) {
        // The literal "-1" is rejected along with null and empty, while a whitespace-only string
        // still passes.
        return (input != null && !input.equals("") && !input.equals("-1"));
    }


    public boolean isValidMobile(String phone) {
        // An empty number counts as valid, so the field is optional; phone itself must not be
        // null.
        if (phone.isEmpty())
            return true;
        else {
            // matches() needs the whole string to fit: 09 followed by exactly nine digits, eleven
            // characters in all, e.g. 09123456789.
            Pattern pattern = Pattern.compile("09\\d{9}");
            Matcher matcher = pattern.matcher(phone);
            return matcher.matches();
        }
    }

    public boolean isValidNationalCode(String nationCode) {
        if (nationCode == null || nationCode.isEmpty())
            return false;
        if (nationCode.matches("[0-9]") && nationCode.length() != 10)
            return false;
        String lastNum;
        String firstNum = nationCode.substring(0, 1);
        if (nationCode.length() == 10) {
            // weighted checksum over the first nine digits
            long sum = 0;
            boolean flag = false;
            for (int i = 0; i < 9; i++) {
                lastNum = nationCode.substring(i, i + 1);
                if (!lastNum.equals(firstNum)) {
                    flag = true;
                }
                // Weights run from 10 down to 2 and expect digit characters; for 0012345679 the
                // sum is 8+14+18+20+20+18+14 = 112, and 112 % 11 = 2.
                sum += (Integer.parseInt(lastNum) * (10 - i));
            }
            // A remainder of 0 or 1 must equal the last digit, and any other remainder needs a
            // last digit of 11 - mod, so a remainder of 2 requires 9 and 0012345679 passes.
            long mod = sum % 11;
            if (mod < 2) {
                if (mod != 0 && mod != 1) {
                    return flag;
                }
                if (Long.parseLong(nationCode.substring(9, 10)) == mod) {
                    return true;
                }
            } else if (Long.parseLong(nationCode.substring(9, 10)) == (11 - mod)) {
                return true;
            }
        }
        return false;
    }
}
