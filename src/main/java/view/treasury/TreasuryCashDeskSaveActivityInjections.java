/*
 * Static setters that assign the AccountingApi, GeneralApi and TreasuryService dependencies of a
 * TreasuryCashDeskSaveActivity. Each method writes exactly one of its fields: tafsiliService,
 * userService or cashDeskService.
 */
package view.treasury;

import app.service.AccountingApi;
import app.service.GeneralApi;
import app.service.TreasuryService;

public final class TreasuryCashDeskSaveActivityInjections {
   public static void injectTafsiliService(TreasuryCashDeskSaveActivity activity, AccountingApi tafsiliService) {
      activity.tafsiliService = tafsiliService;
   }

   public static void injectUserService(TreasuryCashDeskSaveActivity activity, GeneralApi userService) {
      activity.userService = userService;
   }

   public static void injectCashDeskService(TreasuryCashDeskSaveActivity activity, TreasuryService cashDeskService) {
      activity.cashDeskService = cashDeskService;
   }
}
