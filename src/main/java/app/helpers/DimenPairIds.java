/*
 * Two public int constants under fixed names, with no behavior.
 */
package app.helpers;

public final class DimenPairIds {
  public static final int DIMEN_PAIR_A = 2131165360;

  public static final int DIMEN_PAIR_B = 2131165361;
}
