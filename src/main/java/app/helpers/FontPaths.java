package app.helpers;

import language.Language;

/**
 * The app's font choice. selectedFont is the font path read from the settings at start-up;
 * DEFAULT_FONT is the language whose font TextHelper.getTypeface uses for screens that do not pick
 * one themselves. (Not in a package "fonts": that name would hide the fonts/ folder that
 * Robolectric's native graphics read from their own jar.)
 */
public final class FontPaths {

    public static final Language DEFAULT_FONT = Language.Farsi;

    public static String selectedFont;

    private FontPaths() {
    }
}
