/*
 * One public int constant under a fixed name, with no behavior.
 */
package resourceids.dimen;

public final class ValueIds {
  public static final int VALUE_ID = 2130969573;
}
