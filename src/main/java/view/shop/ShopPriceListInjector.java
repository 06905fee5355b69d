package view.shop;

/**
 * Injector for ShopPriceListActivity
 */
public interface ShopPriceListInjector {
    /**
     * Entry point that receives a ShopPriceListActivity for field injection.
     */
    void inject(ShopPriceListActivity instance);
}
