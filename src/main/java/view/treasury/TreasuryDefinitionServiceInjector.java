/*
 * Stores the given TreasuryService in the fragment's package-private bankService field.
 */
package view.treasury;

import app.service.TreasuryService;

public final class TreasuryDefinitionServiceInjector {

  public static void injectBankService(TreasuryDefinitionFragment host, TreasuryService bankService) {
    host.bankService = bankService;
  }
}
