/*
 * Static setter that writes a TreasuryService into a TreasuryShowPosDetail's apiService field.
 */
package view.treasury;

import app.service.TreasuryService;

public final class TreasuryShowPosDetailInjections {
   public static void injectApiService(TreasuryShowPosDetail detail, TreasuryService apiService) {
      detail.apiService = apiService;
   }
}
