package view.store;

import app.service.ShopService;

/**
 * Assigns the shop service to a StoreShowProduct.
 */
public final class StoreProductBinder {

    /**
     * Writes the service straight into the fragment's field, so the fragment must be non-null.
     */
    public static void assignProductLink(StoreShowProduct fragment, ShopService service) {
        fragment.productService = service;
    }
}
