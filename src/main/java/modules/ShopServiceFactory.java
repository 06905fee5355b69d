package modules;

import app.service.ShopService;

import dagger.internal.Preconditions;

/**
 * Provision of the sale service: the module builds it through ApiServiceFactory.
 */
public final class ShopServiceFactory {
    public static ShopService provide(ActivityRetainedModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideShopService());
    }
}
