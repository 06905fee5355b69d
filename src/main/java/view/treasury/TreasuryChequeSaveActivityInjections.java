/*
 * Static setter that writes a TreasuryService into a TreasuryChequeSaveActivity's api field.
 */
package view.treasury;

import app.service.TreasuryService;

public final class TreasuryChequeSaveActivityInjections {
   public static void injectApi(TreasuryChequeSaveActivity activity, TreasuryService api) {
      activity.api = api;
   }
}
