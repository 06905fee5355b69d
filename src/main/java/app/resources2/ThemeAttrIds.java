/*
 * Four int constants with consecutive values, each one greater than the one before.
 */
package app.resources2;

public final class ThemeAttrIds {
    public static final int firstId = 2130772012;
    public static final int secondId = 2130772013;
    public static final int thirdId = 2130772014;
    public static final int fourthId = 2130772015;
}
