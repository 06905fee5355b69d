package view.treasury;

import app.service.TreasuryService;

/**
 * Writes apiService straight into the field, which therefore must stay package-visible.
 */
public final class TreasuryPosSaveServiceInjector {

    public static void injectApiService(TreasuryPosSaveActivity host, TreasuryService apiService) {
        host.apiService = apiService;
    }
}
