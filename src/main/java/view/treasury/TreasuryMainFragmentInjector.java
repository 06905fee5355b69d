/*
 * Injector contract: an implementation fills in the dependencies of a given TreasuryMainFragment.
 */
package view.treasury;

public interface TreasuryMainFragmentInjector {
   void injectMainFragment(TreasuryMainFragment fragment);
}
