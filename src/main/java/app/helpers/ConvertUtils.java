/*
 * Converts between text, numbers and bytes: Base64 wrappers, lenient number parsing, grouped
 * number formatting, dp-to-pixel scaling, and reading a file or stream into a byte array. Both
 * formatting methods pass DecimalFormat output through normalizeDigits. That method rewrites
 * characters from a fixed table into ASCII digits, so the returned text uses plain digits.
 * getInstance creates one instance lazily and hands the same one back on later calls.
 */
package app.helpers;

import android.content.res.Resources;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ConvertUtils {
    static ConvertUtils instance;

    public static ConvertUtils getInstance()
    {
        if(instance == null)
            instance = new ConvertUtils();
        return instance;
    }

    public byte[] decodeBase64(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Returns 0 for "", "-" or "0". Otherwise it strips every '-' and comma and negates the result
     * when any '-' was present, so "-1,250" gives -1250. Any other non-digit text makes
     * Long.parseLong throw NumberFormatException.
     */
    public Long parseCommaLong(String t) {
        Long n = 0L;
        if (t.isEmpty() || t.equals("-") || t.equals("0"))
            return n;

        boolean isRemove = t.contains("-");
        if (isRemove)
            t = t.replaceAll("-", "");

        t = t.replaceAll(",", "");
        if (isRemove)
            n = Long.parseLong(t) * -1;
        else
            n = Long.parseLong(t);
        return n;
    }

    public String formatDouble(double inputNum) {
        // Allows up to five fraction digits and no grouping, and drops trailing zeros, so 3.140000
        // prints as 3.14.
        String pattern = "##########.#####";
        DecimalFormat formatter = new DecimalFormat(pattern);
        String dString = formatter.format(inputNum);
        return ConvertUtils.getInstance().normalizeDigits(dString);
    }

    public int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative dp: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        int px = (int) (dp * density + 0.5f);
        return px;
    }

    /**
     * Reads the whole file and then deletes it. On any exception it logs and returns null, and a
     * failed read skips the delete.
     */
    public byte[] fileToBytes(File file) {
        byte[] data = null;
        try {
            try (InputStream is = new FileInputStream(file)) {
                data = readStream(is);
            }
            boolean deleted = file.delete();
            Log.d("ContentValues", "fileToByteArray: " + deleted);
        } catch (Exception e) {
            Log.e("ContentValues", "fileToByteArray: Convertors::class :" + e.getMessage());
        }
        return data;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. The input stream is not closed
     * here, so the caller still owns it.
     */
    public byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n = 0;
        while ((n = is.read(buffer)) != -1) {
            baos.write(buffer, 0, n);
        }
        baos.close();
        return baos.toByteArray();
    }

    public String formatNumber(Object v) {
        return formatNumberWithDecimals(v, true);
    }

    public String formatNumberWithDecimals(Object value, boolean isHaveDecimals) {
        String result = "0";
        if (value == null || value.toString().isEmpty())
            return result;

        String v = value.toString();
        // Strips grouping commas and maps one other character to '.'. The next step prefixes a 0
        // so that ".5" parses as 0.5.
        v = v.replace(",", "").replace("\u066b", ".");
        if(v.startsWith(".")) {
            v = "0" + v;
        }
        BigDecimal bigDecimal = new BigDecimal(v);
        String digits = "2";
        // The sign comes from the value and is appended after the digits, so "-12.5" gives
        // "12.5-".
        String minusSign = bigDecimal.signum() < 0 ? "-" : "";
        // Takes the fraction digits from the BigDecimal's own scale, so "2.50" gives "50" and
        // keeps two digits, while "1200" gives "0" and is treated as having no fraction.
        String decimal = bigDecimal.abs().remainder(BigDecimal.ONE).toPlainString().replace("0.", "");
        // With decimals, at most two fraction digits are kept and whole numbers get none. Without
        // decimals, any non-digit such as a dot keeps every fraction digit unless the text ends
        // with a dot.
        if(isHaveDecimals) {
            if (Long.parseLong(decimal) > 0) {
                digits = "" + decimal;
                int getLength = digits.length();
                if (getLength > 2)
                    digits = "2";
                else
                    digits = getLength + "";
            } else {
                digits = "-1";
            }

        } else {
            if (!v.replaceAll("[-\\d]", "").isEmpty() && !v.endsWith(".")) {
                digits = "" + decimal;
                int getLength = digits.length();
                digits = getLength + "";
            } else {
                digits = "-1";
            }
        }

        // Builds the fraction pattern from n zeros, so 2 gives ".00" and forces exactly two
        // digits. A value of -1 leaves no fraction part, so whole numbers print without a dot.
        if(Long.parseLong(digits) > -1) {
            digits = "." + new String(new char[Integer.parseInt(digits)]).replace("\0", "0");
        } else {
            digits = "";
        }
        DecimalFormat formatter = new DecimalFormat("###,###,###,###,###,###,###,###,###" + digits);
        double numberD = Double.parseDouble(normalizeDigits(v));
        // Only the magnitude is formatted because the sign is appended at the end.
        numberD = Math.abs(numberD);
        String dString = formatter.format(numberD);
        dString = normalizeDigits(dString);
        // The pattern forces no integer digit, so 0.5 formats as ".5" and the 0 is put back here.
        if(dString.startsWith(".")) {
            dString = "0" + dString;
        }
        // Keeps a trailing dot, so "12." comes back as "12.".
        if (v.endsWith(".")) {
            dString = dString + ".";
        }
        return (dString + minusSign);
    }

    /**
     * Strips commas and spaces, turns '/' and one other character into '.', and completes a
     * trailing dot with 0. It returns 0 for empty text, and also when parsing fails, which is only
     * logged.
     */
    public double parseDoubleSafe(String original) {
        String text = original.replace(",", "")
                .replace(" ", "")
                .replace("/", ".")
                .replace("\u066b", ".");
        if(text.isEmpty())
            return 0;
        if(text.endsWith(".")) {
            text = text + "0";
        }
        double d = 0.0;
        try {
            d = Double.parseDouble(text);
        } catch (Exception e) {
            Log.e("ERROR", e.getMessage());
        }
        return d;
    }

    /**
     * Cleans the text the same way as parseDoubleSafe, then parses it as a long. It returns 0 for
     * empty text or anything Long.parseLong rejects, which includes any text that still contains a
     * dot.
     */
    public long parseLongSafe(String original) {
        String text = original.replace(",", "")
                .replace(" ", "")
                .replace("/", ".");
        if(text.isEmpty())
            return 0;
        if(text.endsWith(".")) {
            text = text + "0";
        }
        long d = 0;
        try {
            d = Long.parseLong(text);
        } catch (Exception e) {
            Log.e("ERROR", e.toString());
        }
        return d;
    }

    /**
     * Replaces each character of input with the character at the same index of output, then turns
     * one more character into a comma. The two tables must stay the same length, or the loop
     * indexes past output.
     */
    public String normalizeDigits(String original) {
        final String input = "\u06f0\u0660\u0661\u06f2\u0662\u06f3\u0663\u06f4\u0664\u0665\u06f5\u06f6\u0666\u0667\u06f7\u06f8\u0668\u0669\u06f9\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9";
        final String output = "00122334455667788990123456789";
        final char[] inputC = input.toCharArray();
        final char[] outputC = output.toCharArray();
        String result = original;
        for (int i = 0; i < inputC.length; i++) {
            result = result.replace(inputC[i], outputC[i]);
        }
        result = result.replace("\u066c", ",");
        return result;
    }
}
