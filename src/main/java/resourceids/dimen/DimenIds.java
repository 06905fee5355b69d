/*
 * Three public int constants under fixed names, with no behavior.
 */
package resourceids.dimen;

public final class DimenIds {
  public static final int DIMEN_A_ID = 2131165377;

  public static final int DIMEN_B_ID = 2131165378;

  public static final int DIMEN_C_ID = 2131165379;
}
