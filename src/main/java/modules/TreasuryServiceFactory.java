package modules;

import app.service.TreasuryService;

import dagger.internal.Preconditions;

/**
 * Provision of the treasury service: the module builds it through ApiServiceFactory.
 */
public final class TreasuryServiceFactory {
    public static TreasuryService provide(ActivityRetainedModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTreasuryService());
    }
}
