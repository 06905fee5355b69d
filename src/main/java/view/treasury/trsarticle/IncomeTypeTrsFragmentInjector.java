/*
 * IncomeTypeTrsHiltBase casts its component to this to inject the income-type fragment.
 */
package view.treasury.trsarticle;

public interface IncomeTypeTrsFragmentInjector {
  void injectIncomeTypeTrsFragment(TreasuryIncomeTypeTrsFragment fragment);
}
