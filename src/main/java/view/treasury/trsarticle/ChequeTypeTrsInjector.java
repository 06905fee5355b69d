/*
 * Injection hook that the component implements so ChequeTypeTrsHiltBase can inject its fragment.
 */
package view.treasury.trsarticle;

public interface ChequeTypeTrsInjector {
  void injectChequeTypeFragment(
      TreasuryChequeTypeTrsFragment chequeTypeTrsFragment);
}
