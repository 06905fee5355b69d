package modules;

import app.service.GeneralApi;

import dagger.internal.Preconditions;

/**
 * Provision of the general API: the module builds it through ApiServiceFactory.
 */
public final class GeneralServiceFactory {
    public static GeneralApi provide(ActivityRetainedModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGeneralService());
    }
}
