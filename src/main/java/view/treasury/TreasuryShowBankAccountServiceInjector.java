package view.treasury;

import app.service.TreasuryService;

/**
 * Writes apiService straight into the field, which therefore must stay package-visible.
 */
public final class TreasuryShowBankAccountServiceInjector {

    public static void injectApiService(TreasuryShowBankAccountDetail host, TreasuryService apiService) {
        host.apiService = apiService;
    }
}
