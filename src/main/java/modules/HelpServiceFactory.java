package modules;

import app.service.HelpService;

import dagger.internal.Preconditions;

/**
 * Provision of the help (SeyaghApi) service: the module builds it through ApiServiceFactory.
 */
public final class HelpServiceFactory {
    public static HelpService provide(ActivityRetainedModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideHelpService());
    }
}
