package view.store;

/**
 * Declares the one method a component needs to inject StoreMainActivity.
 */
public interface MainActivityInjector {
    void injectMainActivity(StoreMainActivity storeMainActivity);
}
