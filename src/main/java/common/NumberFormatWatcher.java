package common;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import app.helpers.ConvertUtils;

/**
 * Keeps the text of a number field grouped with thousands separators while the user types, so
 * "1234567" becomes "1,234,567". Persian and Arabic digits are turned into ASCII digits, one
 * decimal point and a leading minus sign are kept, and any other character is dropped. The cursor
 * keeps its distance from the end of the text.
 */
public class NumberFormatWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * Set while this watcher rewrites the text, so the nested change it causes is ignored.
     */
    private boolean selfChange = false;

    public NumberFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange)
            return;
        String original = s.toString();
        String formatted = format(original);
        if (formatted.equals(original))
            return;

        int cursor = editText != null ? editText.getSelectionEnd() : -1;
        int fromEnd = cursor < 0 ? 0 : Math.max(0, original.length() - cursor);
        selfChange = true;
        try {
            s.replace(0, s.length(), formatted);
        } finally {
            selfChange = false;
        }
        int position = Math.max(0, Math.min(s.length(), s.length() - fromEnd));
        Selection.setSelection(s, position);
    }

    /**
     * Formats a typed number: "-1234.50" gives "-1,234.50", "12." stays "12." and "" stays "".
     */
    public static String format(String text) {
        if (text == null || text.isEmpty())
            return "";
        String value = ConvertUtils.getInstance().normalizeDigits(text).replace('\u066b', '.');

        boolean negative = false;
        boolean hasPoint = false;
        StringBuilder integerPart = new StringBuilder();
        StringBuilder fraction = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c >= '0' && c <= '9') {
                if (hasPoint)
                    fraction.append(c);
                else
                    integerPart.append(c);
            } else if (c == '.' && !hasPoint) {
                hasPoint = true;
            } else if (c == '-' && integerPart.length() == 0 && !hasPoint) {
                negative = true;
            }
        }

        // Leading zeros are dropped, but a single zero stays ("007" gives "7", "0" gives "0").
        int firstDigit = 0;
        while (firstDigit < integerPart.length() - 1 && integerPart.charAt(firstDigit) == '0')
            firstDigit++;
        String digits = integerPart.substring(firstDigit);
        if (digits.isEmpty() && hasPoint)
            digits = "0";

        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0)
                grouped.append(',');
            grouped.append(digits.charAt(i));
        }

        StringBuilder result = new StringBuilder();
        if (negative)
            result.append('-');
        result.append(grouped);
        if (hasPoint)
            result.append('.').append(fraction);
        return result.toString();
    }
}
