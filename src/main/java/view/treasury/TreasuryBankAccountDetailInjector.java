/*
 * Injector contract: an implementation fills in the dependencies of a given
 * TreasuryBankAccountDetailActivity.
 */
package view.treasury;

public interface TreasuryBankAccountDetailInjector {
   void injectBankAccountDetail(TreasuryBankAccountDetailActivity activity);
}
