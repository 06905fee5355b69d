/*
 * Injector contract: an implementation fills in the dependencies of a given
 * TreasuryFilterPayRecActivity.
 */
package view.treasury;

public interface TreasuryFilterPayRecInjector {
   void injectFilterPayRec(TreasuryFilterPayRecActivity activity);
}
