package modules;

import app.service.SystemApi;

import dagger.internal.Preconditions;

/**
 * Provision of the system API: the module builds it through ApiServiceFactory.
 */
public final class SystemApiFactory {
    public static SystemApi provide(ActivityRetainedModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSystemApi());
    }
}
