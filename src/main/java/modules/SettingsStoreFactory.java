package modules;

import android.content.Context;

import dagger.internal.Preconditions;

import settings.SettingsStore;

/**
 * Provision of the settings store: the module builds it from the application context.
 */
public final class SettingsStoreFactory {
    public static SettingsStore provide(ActivityRetainedModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideSettingsStore(context));
    }
}
