/*
 * Static setter that writes a TreasuryService into a TreasuryDefinePosDetailActivity's api field.
 */
package view.treasury;

import app.service.TreasuryService;

public final class TreasuryDefinePosDetailActivityInjections {
   public static void injectApi(TreasuryDefinePosDetailActivity activity, TreasuryService api) {
      activity.api = api;
   }
}
