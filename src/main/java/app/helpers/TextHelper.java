/*
 * Gathers string and text-field helpers behind one lazily created instance: URL prefixing,
 * character replacement, word capitalizing, a fixed key-to-colour table, font choice by language,
 * and reading EditText content with digit normalization. getEnglishDigitText feeds
 * getEditTextValue into toEnglishDigits, which repeats the two replacements of toPersianChars
 * before mapping digits.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import language.Language;

public class TextHelper {

    static TextHelper instance;

    public static TextHelper getInstance() {
        if (instance == null)
            instance = new TextHelper();
        return instance;
    }

    public String normalizeUrl(String url) {
        String lowerUrl = url.toLowerCase();
        if (!(lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")))
            url = "http://" + url;
        return url;
    }

    public String toPersianChars(String string) {
        // Each call replaces every occurrence of one code point with another, and all other
        // characters pass through unchanged.
        string = string.replace("\u064a", "\u06cc");
        string = string.replace("\u0643", "\u06a9");
        return string;
    }

    public String capitalizeWords(String string) {
        // TextUtils.isEmpty is also true for null, so both null and "" are returned unchanged.
        if (TextUtils.isEmpty(string))
            return string;
        char[] chars = string.toCharArray();
        StringBuilder result = new StringBuilder();
        boolean capsNext = true;
        for (char ch : chars) {
            // Only a letter clears capsNext, so digits or punctuation still let the next letter be
            // capitalized: "1st (abc)" becomes "1St (Abc)". Other letters are never lowered.
            if (capsNext && Character.isLetter(ch)) {
                result.append(Character.toUpperCase(ch));
                capsNext = false;
            } else {
                if (Character.isWhitespace(ch))
                    capsNext = true;
                result.append(ch);
            }
        }
        return result.toString();
    }

    public String getSeparator() {
        return " , ";
    }


    public String getLetterColor(String key) {
        // Switching on a String needs a non-null key; only exact single-character matches get a
        // colour, several keys share one, and anything else, including longer strings, falls
        // through to black.
        switch (key) {
            case "\u0627":
            case "\u0622":
                return "#96281B";
            case "\u0628":
                return "#342049";
            case "\u067e":
                return "#22313F";
            case "\u062a":
                return "#4B77BE";
            case "\u062b":
                return "#5C97BF";
            case "\u062c":
                return "#4DAF7C";
            case "\u0686":
                return "#EB974E";
            case "\u062d":
                return "#1F3A93";
            case "\u062e":
            case "\u062f":
            case "\u0630":
                return "#3A539B";
            case "\u0631":
                return "#D2527F";
            case "\u0632":
                return "#DB0A5B";
            case "\u0698":
                return "#224E6B";
            case "\u0633":
                return "#0B2F47";
            case "\u0634":
                return "#3B3F4C";
            case "\u0635":
                return "#744C40";
            case "\u0636":
                return "#413333";
            case "\u0637":
                return "#9E5428";
            case "\u0638":
                return "#3B0102";
            case "\u0639":
                return "#1F9EA3";
            case "\u063a":
                return "#C0392B";
            case "\u0641":
                return "#E74C3C";
            case "\u0642":
                return "#D35400";
            case "\u06a9":
                return "#E67E22";
            case "\u06af":
                return "#F39C12";
            case "\u0644":
                return "#F1C40F";
            case "\u0645":
                return "#2C3E50";
            case "\u0646":
                return "#34495E";
            case "\u0647":
                return "#9B59B6";
            case "\u0648":
                return "#8E44AD";
            case "\u06cc":
                return "#2980B9";
            default:
                return "#000000";
        }

    }

    public Typeface getTypeface(Context context, Language language) {
        int id;
        // English and Arabic each have their own font id, and every other language uses STYLE_C.
        switch (language) {
            case English:
                id = StyleIds.STYLE_A;
                break;
            case Arabic:
                id = StyleIds.STYLE_B;
                break;
            default:
                id = StyleIds.STYLE_C;
        }

        return ResourcesCompat.getFont(context, id);
    }

    public String getEditTextValue(EditText editText) {
        if (editText.getText() != null)
            return editText.getText().toString();
        return "";
    }

    public void logError(Throwable throwable) {
        // The message serves as both log tag and text, and a throwable without a message logs
        // nothing.
        if (throwable.getMessage() != null)
            Log.d(throwable.getMessage(), throwable.getMessage());
    }


    public String toEnglishDigits(Object value) {
        // Any object is accepted through toString, e.g. the Integer 42 gives "42"; emptiness is
        // checked before trimming, so "  " only becomes "" after trim.
        if (value == null || value.toString().isEmpty()) {
            return "";
        } else {
            String string = value.toString().trim();
            string = string.replace(Character.toString('\u064a'), "\u06cc");
            string = string.replace(Character.toString('\u0643'), "\u06a9");
            string = string.replace(Character.toString('\u200f'), "");

            // Persian and Arabic-Indic digits mapped to their ASCII counterparts
            char[][] codes = new char[][]{
                    "\u06f0\u0660\u0661\u06f2\u0662\u06f3\u0663\u06f4\u0664\u0665\u06f5\u06f6\u0666\u0667\u06f7\u06f8\u0668\u0669\u06f9\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".toCharArray(),
                    "00122334455667788990123456789".toCharArray()};

            // codes[0][i] is replaced by codes[1][i], so both rows must keep the same length (29
            // each); replace rewrites every occurrence of one character before moving to the next.
            for (int i = 0; i < codes[0].length; i++)
                string = string.replace(codes[0][i], codes[1][i]);
            return string;
        }
    }


    public String getEnglishDigitText(EditText editText) {
        String value = getEditTextValue(editText);
        return toEnglishDigits(value);
    }
}
