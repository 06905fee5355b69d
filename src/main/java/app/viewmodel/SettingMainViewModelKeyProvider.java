/*
 * Returns SettingMainViewModelKey's string through Dagger's check that provided values aren't
 * null.
 */
package app.viewmodel;

import dagger.internal.Preconditions;

public final class SettingMainViewModelKeyProvider {
    public static String key() {
        return Preconditions.checkNotNullFromProvides(SettingMainViewModelKey.key());
    }
}
