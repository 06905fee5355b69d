package app.viewmodel;

import checks.ProvisionChecks;
import di.ValueFactory;

public final class SettingMainViewModelKeyProvider implements ValueFactory {
    public static String key() {
        return ProvisionChecks.checkProvided(SettingMainViewModelKey.key());
    }
}
