package app.viewmodel;

import checks.ProvisionChecks;
import di.ValueFactory;

public final class ShopReportFactorViewModelKeyProvider implements ValueFactory {
    public static String key() {
        return ProvisionChecks.checkProvided(ShopReportFactorViewModelKey.key());
    }
}
