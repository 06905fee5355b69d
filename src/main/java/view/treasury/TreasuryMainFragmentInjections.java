/*
 * Static setter that writes a TreasuryService into a TreasuryMainFragment's api field.
 */
package view.treasury;

import app.service.TreasuryService;

public final class TreasuryMainFragmentInjections {
   public static void injectApi(TreasuryMainFragment fragment, TreasuryService api) {
      fragment.api = api;
   }
}
