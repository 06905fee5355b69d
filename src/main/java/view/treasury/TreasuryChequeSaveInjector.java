/*
 * Injector contract: an implementation fills in the dependencies of a given
 * TreasuryChequeSaveActivity.
 */
package view.treasury;

public interface TreasuryChequeSaveInjector {
   void injectChequeSave(TreasuryChequeSaveActivity activity);
}
