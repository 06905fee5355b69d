package app.viewmodel;

import checks.ProvisionChecks;
import di.ValueFactory;

public final class VerificationCodeFragmentViewModelKeyProvider implements ValueFactory {
    public static String key() {
        return ProvisionChecks.checkProvided(VerificationCodeFragmentViewModelKey.key());
    }
}
