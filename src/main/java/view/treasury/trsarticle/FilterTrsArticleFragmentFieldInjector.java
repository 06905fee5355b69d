/*
 * Static setters that write a GeneralApi and a TreasuryService straight into the filter fragment's
 * package-visible fields. Each call overwrites any earlier value and stores null as given.
 */
package view.treasury.trsarticle;

import app.service.GeneralApi;
import app.service.TreasuryService;

public final class FilterTrsArticleFragmentFieldInjector {
  public static void injectCustomerService(TreasuryFilterTrsArticleFragment instance,
                              GeneralApi customerService) {
    instance.customerService = customerService;
  }

  public static void injectTreasuryService(TreasuryFilterTrsArticleFragment instance,
                              TreasuryService treasuryService) {
    instance.treasuryService = treasuryService;
  }
}
