/*
 * Single-method contract for injecting dependencies into a TreasuryCashTypeTrsFragment.
 */
package view.treasury.trsarticle;

public interface CashTypeTrsFragmentInjector {
  void injectCashTypeTrsFragment(TreasuryCashTypeTrsFragment fragment);
}
