/*
 * Injector contract: an implementation fills in the dependencies of a given
 * TreasuryCashDeskSaveActivity.
 */
package view.treasury;

public interface TreasuryCashDeskSaveInjector {
   void injectCashDeskSave(TreasuryCashDeskSaveActivity activity);
}
