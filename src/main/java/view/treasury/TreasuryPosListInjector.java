/*
 * Writes a TreasuryService into the package-private api field of TreasuryPosListActivity.
 */
package view.treasury;

import app.service.TreasuryService;

public final class TreasuryPosListInjector {

    public static void injectApi(TreasuryPosListActivity host, TreasuryService api) {
        host.api = api;
    }
}
