/*
 * Single-method contract for injecting dependencies into a TreasuryBankTypeTrsFragment.
 */
package view.treasury.trsarticle;

public interface BankTypeTrsFragmentInjector {
  void injectBankTypeTrsFragment(TreasuryBankTypeTrsFragment fragment);
}
