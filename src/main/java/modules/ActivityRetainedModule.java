package modules;

import android.content.Context;

import app.service.AccountingApi;
import app.service.ApiServiceFactory;
import app.service.GeneralApi;
import app.service.HelpService;
import app.service.ShopService;
import app.service.SystemApi;
import app.service.TreasuryService;

import settings.SettingsStore;

/**
 * The application's own module: it says how each injected service is built. The settings store
 * is built from the application context; every Retrofit service comes from ApiServiceFactory, which
 * reads the server address and session token at the moment the service is created.
 */
public class ActivityRetainedModule {

    public SettingsStore provideSettingsStore(Context context) {
        return new SettingsStore(context);
    }

    public HelpService provideHelpService() {
        return new ApiServiceFactory().seyaghApi();
    }

    public ShopService provideShopService() {
        return new ApiServiceFactory().saleApi();
    }

    public SystemApi provideSystemApi() {
        return new ApiServiceFactory().systemApi();
    }

    public AccountingApi provideAccountingApi() {
        return new ApiServiceFactory().accountingApi();
    }

    public TreasuryService provideTreasuryService() {
        return new ApiServiceFactory().treasuryApi();
    }

    public GeneralApi provideGeneralService() {
        return new ApiServiceFactory().generalApi();
    }
}
