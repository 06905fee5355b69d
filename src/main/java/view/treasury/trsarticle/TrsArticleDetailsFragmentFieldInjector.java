/*
 * Static setter that stores a TreasuryService in the details fragment's package-visible api field,
 * replacing any earlier value.
 */
package view.treasury.trsarticle;

import app.service.TreasuryService;

public final class TrsArticleDetailsFragmentFieldInjector {
  public static void injectApi(TreasuryTrsArticleDetailsFragment instance,
                              TreasuryService api) {
    instance.api = api;
  }
}
