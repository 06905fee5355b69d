package view.store;

/**
 * Declares the one method a component needs to inject StoreProductAddEdit.
 */
public interface ProductAddEditInjector {
    void injectProductAddEdit(StoreProductAddEdit storeProductAddEdit);
}
