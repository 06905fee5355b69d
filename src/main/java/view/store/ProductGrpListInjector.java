package view.store;

/**
 * Declares the one method a component needs to inject StoreProductGrpList.
 */
public interface ProductGrpListInjector {
    void injectProductGrpList(StoreProductGrpList storeProductGrpList);
}
