package view.shop;

import app.service.GeneralApi;
import app.service.ShopService;
import settings.SettingsStore;

/**
 * This class is for imitating standard DI(Dependency Injection) pattern.
 */
public final class ShopReturnFactorListSetters {
    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity       Activity which has some variable to inject or set dependency.
     * @param reportService       GeneralApi. Used to call methods of the webservice.
     */
    public static void injectDependencyOne(ShopReturnFactorListActivity activity, GeneralApi reportService) {
        // The GeneralApi binding is stored unchecked; report calls in the activity use this
        // reference.
        activity.reportService = reportService;
    }

    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity Activity which has some variable to inject or set dependency.
     * @param tutorialState SettingsStore instance.
     */
    public static void injectDependencyTwo(ShopReturnFactorListActivity activity, SettingsStore tutorialState) {
        // The SettingsStore instance is assigned as passed; the activity reads its tutorial state
        // through this field, so a null here stays null.
        activity.tutorialState = tutorialState;
    }

    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity Activity which has some variable to inject or set dependency.
     * @param factorService ShopService. Used to call methods of the webservice.
     */
    public static void injectDependencyThree(ShopReturnFactorListActivity activity, ShopService factorService) {
        // factorService holds the ShopService binding; the three setters write separate fields and
        // may be called in any order.
        activity.factorService = factorService;
    }
}
