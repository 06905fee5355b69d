/*
 * Four int constants with consecutive values, each exactly one greater than its predecessor.
 */
package app.resources2;

public final class ThemeResourceIds {
    public static final int firstId = 2130837535;
    public static final int secondId = 2130837536;
    public static final int thirdId = 2130837537;
    public static final int fourthId = 2130837538;
}
