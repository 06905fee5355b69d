/*
 * Sets the package-private chequeService field of a TreasuryChangeStateChequeActivity from outside
 * the class.
 */
package view.treasury;

import app.service.TreasuryService;

public final class TreasuryChangeStateServiceInjector {

    public static void injectChequeService(TreasuryChangeStateChequeActivity host, TreasuryService chequeService) {
        host.chequeService = chequeService;
    }
}
