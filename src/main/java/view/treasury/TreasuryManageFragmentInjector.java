/*
 * Injector contract: an implementation fills in the dependencies of a given
 * TreasuryManageFragment.
 */
package view.treasury;

public interface TreasuryManageFragmentInjector {
   void injectManageFragment(TreasuryManageFragment fragment);
}
