/*
 * Injector contract: an implementation fills in the dependencies of a given
 * TreasuryDefinePosDetailActivity.
 */
package view.treasury;

public interface TreasuryDefinePosDetailInjector {
   void injectDefinePosDetail(TreasuryDefinePosDetailActivity activity);
}
