package modules;

import app.service.AccountingApi;

import dagger.internal.Preconditions;

/**
 * Provision of the accounting API: the module builds it through ApiServiceFactory.
 */
public final class AccountingApiFactory {
    public static AccountingApi provide(ActivityRetainedModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAccountingApi());
    }
}
