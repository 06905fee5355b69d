/*
 * Injector contract: an implementation fills in the dependencies of a given TreasuryShowPosDetail.
 */
package view.treasury;

public interface TreasuryShowPosDetailInjector {
   void injectShowPosDetail(TreasuryShowPosDetail detail);
}
