/*
 * One public int constant under a fixed name, with no behavior.
 */
package resourceids.misc;

public final class MiscIds {
  public static final int MISC_ID = 2131364487;
}
