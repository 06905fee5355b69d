/*
 * Contract whose inject method ShopMainReportFragmentBase calls on its component with the
 * fragment.
 */
package view.shop;

public interface ShopMainReportFragmentInjector {
    void inject(ShopMainReportFragment fragment);
}
