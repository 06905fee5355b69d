/*
 * Contract with a single inject method that takes a ShopDefinitionsFragment.
 */
package view.shop;

public interface ShopDefinitionsFragmentInjector {
    void inject(ShopDefinitionsFragment fragment);
}
