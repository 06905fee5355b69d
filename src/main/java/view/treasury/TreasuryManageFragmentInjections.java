/*
 * Static setter that writes a TreasuryService into a TreasuryManageFragment's api field.
 */
package view.treasury;

import app.service.TreasuryService;

public final class TreasuryManageFragmentInjections {
   public static void injectApi(TreasuryManageFragment fragment, TreasuryService api) {
      fragment.api = api;
   }
}
