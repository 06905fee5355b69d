/*
 * Static setters that write a GeneralApi and a TreasuryService into a
 * TreasuryFilterPayRecActivity's customerService and treasuryService fields, one field per method.
 */
package view.treasury;

import app.service.GeneralApi;
import app.service.TreasuryService;

public final class TreasuryFilterPayRecActivityInjections {
   public static void injectCustomerService(TreasuryFilterPayRecActivity activity, GeneralApi customerService) {
      activity.customerService = customerService;
   }

   public static void injectTreasuryService(TreasuryFilterPayRecActivity activity, TreasuryService treasuryService) {
      activity.treasuryService = treasuryService;
   }
}
