/*
 * Writes the given ShopService into a ShopProductGroupingDefinition's productService field with no
 * checks, so a null is stored as is.
 */
package view.shop;

import app.service.ShopService;

/**
 * Field injector for ShopProductGroupingDefinition
 */
public final class ProductGroupingFieldInjector {

    public static void injectProductGroupingRepository(ShopProductGroupingDefinition instance, ShopService productService){
        instance.productService = productService;
    }
}
