/*
 * Injection hook that the component implements so CostTypeTrsHiltBase can inject its fragment.
 */
package view.treasury.trsarticle;

public interface CostTypeTrsInjector {
  void injectCostTypeFragment(TreasuryCostTypeTrsFragment costTypeTrsFragment);
}
