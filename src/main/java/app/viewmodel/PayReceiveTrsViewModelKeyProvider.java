package app.viewmodel;

import checks.ProvisionChecks;
import di.ValueFactory;

public final class PayReceiveTrsViewModelKeyProvider implements ValueFactory {
    public static String key() {
        return ProvisionChecks.checkProvided(PayReceiveTrsViewModelKey.key());
    }
}
