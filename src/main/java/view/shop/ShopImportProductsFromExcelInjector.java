/*
 * Contract whose inject method ShopImportProductsFromExcelBase calls on its component with the
 * activity.
 */
package view.shop;

public interface ShopImportProductsFromExcelInjector {
    void inject(ShopImportProductsFromExcel instance);
}
