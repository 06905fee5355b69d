/*
 * Member-injection entry point for ShopProductGroupingDefinition; an implementation receives the
 * instance to fill.
 */
package view.shop;

/**
 * Injector for ShopProductGroupingDefinition
 */
public interface ProductGroupingInjector {
    void inject(ShopProductGroupingDefinition instance);
}
