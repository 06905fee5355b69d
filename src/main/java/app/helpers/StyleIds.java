/*
 * Three public int constants under fixed names, with no behavior.
 */
package app.helpers;

public final class StyleIds {
  public static final int STYLE_A = 2131296257;

  public static final int STYLE_B = 2131296258;

  public static final int STYLE_C = 2131296259;
}
