/*
 * Static setter that writes a TreasuryService into a TreasuryChequeListActivity's api field.
 */
package view.treasury;

import app.service.TreasuryService;

public final class TreasuryChequeListActivityInjections {
   public static void injectApi(TreasuryChequeListActivity activity, TreasuryService api) {
      activity.api = api;
   }
}
