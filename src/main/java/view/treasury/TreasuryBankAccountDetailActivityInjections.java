/*
 * Static setters that write a GeneralApi and a TreasuryService into a
 * TreasuryBankAccountDetailActivity's currencyService and bankService fields, one field per
 * method.
 */
package view.treasury;

import app.service.GeneralApi;
import app.service.TreasuryService;

public final class TreasuryBankAccountDetailActivityInjections {
   public static void injectCurrencyService(TreasuryBankAccountDetailActivity activity, GeneralApi currencyService) {
      activity.currencyService = currencyService;
   }

   public static void injectBankService(TreasuryBankAccountDetailActivity activity, TreasuryService bankService) {
      activity.bankService = bankService;
   }
}
