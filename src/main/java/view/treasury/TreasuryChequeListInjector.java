/*
 * Injector contract: an implementation fills in the dependencies of a given
 * TreasuryChequeListActivity.
 */
package view.treasury;

public interface TreasuryChequeListInjector {
   void injectChequeList(TreasuryChequeListActivity activity);
}
