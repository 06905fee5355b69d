/*
 * Injector contract: an implementation fills in the dependencies of a given
 * TreasuryPosListActivity.
 */
package view.treasury;

public interface TreasuryPosListInjector2 {
   void injectPosList(TreasuryPosListActivity activity);
}
